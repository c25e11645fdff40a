package com.evernote.android.category.picture.provider

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrobex.clean.filemanager.util.FileUtil
import com.ralrobex.clean.filemanager.util.FormatUtil
import com.ralrobex.filemanager.R
import com.evernote.android.category.picture.EventItemChange
import com.evernote.android.category.picture.section.ItemNode
import com.evernote.android.category.picture.section.RootNode

import java.io.File

/**
 * Binds child rows (ItemNode) as view type 1. A checkbox tap copies the item's state into its
 * parent RootNode and reports that parent through eventItemChange.
 */
class ChildNodeProvider : BaseNodeProvider() {
    /**
     * Must be set before the first checkbox tap. Reading an unset lateinit throws, so the ?.
     * further down never sees null.
     */
    lateinit var eventItemChange: EventItemChange

    init {
        // Listen for taps on the image
        addChildClickViewIds(R.id.imageView)
    }

    // View type of child rows
    override val itemViewType = 1

    override val layoutId = R.layout.item_expand_child
    override fun convert(helper: BaseViewHolder, data: BaseNode) {
        if (data is ItemNode) {
            val path = data.getPath()
            val file = File(path)
            Glide.with(helper.itemView)
                .load(path)
                .into(helper.getView<ImageView>(R.id.imageView))
            helper.setText(R.id.tv_size, FormatUtil.formatFileSize(file.length()).toFullString())
            helper.getView<CheckBox>(R.id.iv_check).isChecked = data.isChecked()
            // The listener is replaced on every bind, so it always acts on the item currently
            // shown in this recycled row.
            helper.getView<CheckBox>(R.id.iv_check).setOnClickListener { v ->
                data.setChecked((v as CheckBox).isChecked)
                val provider = getAdapter() as BaseNodeAdapter
                val position = provider.findParentNode(data)
                // When the position is below zero, the parent is not updated and no event is sent.
                if (position >= 0) {
                    // Keep the parent section's checked children in step with this item
                    val fatherNode = getAdapter()!!.getItem(position) as BaseNode
                    // Only a RootNode parent keeps a checked list. Other parents are still
                    // reported below.
                    if (fatherNode is RootNode) {
                        val itemNode = data as ItemNode
                        if (itemNode.isChecked()) {
                            fatherNode.addChecked(itemNode)
                        } else {
                            fatherNode.removeChecked(itemNode)
                        }
                    }
                    eventItemChange?.onNodeChanged(fatherNode)
                }
            }
        }
    }

    override fun onChildClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        super.onChildClick(helper, view, data, position)
        if (data is ItemNode) {
            val file = File(data.getPath())
            if (view.id == R.id.imageView) {
                FileUtil.openFile(view.context, file)
            } else if (view.id == R.id.tv_size) {
                val rootNode = data
                rootNode.setChecked(!rootNode.isChecked())
            }
        }
    }
}

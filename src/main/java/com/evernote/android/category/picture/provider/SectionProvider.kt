package com.evernote.android.category.picture.provider

import android.view.View
import android.widget.CheckBox

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrobex.filemanager.R
import com.evernote.android.category.picture.EventItemChange
import com.evernote.android.category.picture.section.RootNode

/**
 * Binds section header rows (RootNode) as view type 0. Its checkbox checks or unchecks all
 * children of the section at once.
 */
class SectionProvider : BaseNodeProvider() {
    /**
     * Must be assigned before the first checkbox tap, or the listener throws.
     */
    lateinit var eventItemChange: EventItemChange
    // View type of section rows
    override val itemViewType = 0

    override val layoutId = R.layout.item_expand_group

    override fun convert(helper: BaseViewHolder, data: BaseNode) {
        if (data is RootNode) {
            helper.setText(R.id.tv_time, data.getTime())
            helper.getView<CheckBox>(R.id.iv_check).isChecked = data.isChecked()
            helper.getView<CheckBox>(R.id.iv_check).setOnClickListener { v ->
                val rootNode = data
                rootNode.setChecked((v as CheckBox).isChecked)
                // This runs after the section's own flag is set, so the children follow the new
                // state.
                if (data.isChecked()) {
                    data.checkAll()
                } else {
                    data.uncheckAll()
                }
                eventItemChange?.onNodeChanged(data)
            }
        }
    }

    /**
     * A tap on the header row passes its adapter position to the adapter's expandOrCollapse.
     */
    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        super.onClick(helper, view, data, position)
        val provider = getAdapter() as BaseNodeAdapter
        provider.expandOrCollapse(position)
    }
}

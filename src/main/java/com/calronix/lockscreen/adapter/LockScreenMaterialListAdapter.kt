package com.calronix.lockscreen.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.calronix.lockscreen.R
import com.base.common.arch.ImageDownload
import com.base.common.arch.loader.ImageLoader
import com.base.common.tools.system.AndroidUtil
import com.base.common.tools.system.ViewUtil
import com.melsaro.keepalive.entity.lockscreen.LockScreenMaterial

import java.util.ArrayList

class LockScreenMaterialListAdapter(context: Context?, private val mList: ArrayList<LockScreenMaterial>,
                                    private val mIsHd: Boolean) :
        RecyclerView.Adapter<LockScreenMaterialListAdapter.MaterialListViewHolder>() {

    var itemClickListener: View.OnClickListener? = null
    private val itemWidth: Int
    private val itemHeight: Int

    init {
        val screenWidth = AndroidUtil.getScreenWidth(context)

        // 三列排布，高宽比保持 194:109
        itemWidth = (screenWidth - ViewUtil.dip2px(context!!, 12f)) / 3
        itemHeight = itemWidth * 194 / 109

    }


    override fun getItemCount(): Int = mList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MaterialListViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_item_ls_material_list, parent, false)

        return MaterialListViewHolder(view)
    }

    override fun onBindViewHolder(holder: MaterialListViewHolder, position: Int) {
        val material = mList[position]
        holder.itemView.layoutParams.width = itemWidth
        holder.itemView.layoutParams.height = itemHeight
        holder.itemView.requestLayout()
        // 本地缓存判断，没有则加载在线
        val onlinePath = if (mIsHd) material.thumbnailHd else material.thumbnail
        val localPath = ImageDownload.getCachedPath(holder.itemView.context, onlinePath)
        val loadPath = if (!TextUtils.isEmpty(localPath)) localPath else onlinePath

        ImageLoader.getInstance().loadImage(holder.thumbnailView, loadPath)

        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                itemClickListener?.let {
                    v!!.tag = holder.layoutPosition
                    itemClickListener!!.onClick(v)
                }
            }
        })
    }


    class MaterialListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumbnailView: ImageView = itemView.findViewById(R.id.iv_item_lockscreen_material_thumbnail)
    }


}

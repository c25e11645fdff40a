/*
 * Shows a list of ClassifyListItemBean rows through the item_main_classify data-binding layout.
 * BaseQuickAdapter calls convert for each row, which passes the item to MyViewHolder.bind, where
 * it is set as the layout's classifyItem variable.
 */
package com.ralrobex.filemanager.main

import android.databinding.DataBindingUtil
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrobex.filemanager.BR
import com.ralrobex.filemanager.R
import com.ralrobex.filemanager.databinding.ItemMainClassifyBinding
import com.ralrobex.filemanager.main.bean.ClassifyListItemBean

class ClassifyAdapter(data: MutableList<ClassifyListItemBean>
?) : BaseQuickAdapter<ClassifyListItemBean, ClassifyAdapter.MyViewHolder>(R.layout.item_main_classify, data)
{

    override fun convert(holder: MyViewHolder, item: ClassifyListItemBean) {
        holder.bind(item)
    }

    class MyViewHolder(view: View) : BaseViewHolder(view) {

        /**
         * Nullable: if no binding comes back, bind below silently does nothing.
         */
        var binding: ItemMainClassifyBinding? = DataBindingUtil.bind(view)

        fun bind(classifyListItemBean: ClassifyListItemBean) {

                // setVariable is given the BR id instead of a typed setter.
                binding?.setVariable(BR.classifyItem, classifyListItemBean)
        }
    }
}

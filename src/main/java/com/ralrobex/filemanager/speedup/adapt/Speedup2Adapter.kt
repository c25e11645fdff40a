/*
 * Multi-type list adapter that sends each row to the registered provider whose itemViewType
 * matches that entity's getItemType.
 */
package com.ralrobex.filemanager.speedup.adapt

import com.chad.library.adapter.base.BaseProviderMultiAdapter

class Speedup2Adapter(data: MutableList<BaseItemEntity>?) :BaseProviderMultiAdapter<BaseItemEntity>(data){

    init {
        addItemProvider(AdItemProvider())
        addItemProvider(CleanItemProvider())
    }

    override fun getItemType(data: List<BaseItemEntity>, position: Int): Int {
        return data[position]!!.getItemType()
    }
}

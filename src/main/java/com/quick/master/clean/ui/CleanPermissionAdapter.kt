/*
 * Feeds a RecyclerView a mixed list of ad rows and permission rows, and draws each item with the
 * registered provider that matches its own getItemType.
 */
package com.quick.master.clean.ui

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.ralrobex.filemanager.speedup.adapt.AdItemProvider
import com.ralrobex.filemanager.speedup.adapt.BaseItemEntity

class CleanPermissionAdapter(data: MutableList<BaseItemEntity>?) :
    BaseProviderMultiAdapter<BaseItemEntity>(data) {
    init {
        this.addItemProvider(AdItemProvider())
        this.addItemProvider(Permission2ItemProvider())
    }

    /**
     * Permission2ItemEntity reports type 1, which is what Permission2ItemProvider declares.
     */
    override fun getItemType(data: List<BaseItemEntity>, position: Int): Int {
        return data[position].getItemType()
    }
}

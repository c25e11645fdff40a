/*
 * Shared single entry point for replaceTkl that passes every call unchanged to one
 * TbDataRemoteSource instance.
 */
package com.ralrobex.filemanager.repo.taobao

import com.alpha.core.base.GeneralCallback
import com.ralrobex.filemanager.bean.TklData

object TbDataRepo : TbDataSource {
    private val remoteSource = TbDataRemoteSource()

    override fun replaceTkl(param: String, callback: GeneralCallback<TklData>?) {
        remoteSource.replaceTkl(param, callback)
    }

}

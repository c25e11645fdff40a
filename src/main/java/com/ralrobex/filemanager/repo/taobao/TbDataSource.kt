/*
 * Contract for getting TklData for a string parameter, with the result delivered through a
 * callback.
 */
package com.ralrobex.filemanager.repo.taobao

import com.alpha.core.base.GeneralCallback
import com.ralrobex.filemanager.bean.TklData

interface TbDataSource {
    fun replaceTkl(param: String, callback: GeneralCallback<TklData>?)
}

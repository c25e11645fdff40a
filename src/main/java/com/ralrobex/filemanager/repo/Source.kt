/*
 * Contract for a single callback-based load of data of type T.
 */
package com.ralrobex.filemanager.repo

import com.alpha.core.base.GeneralCallback

interface Source<T> {
    fun load(callback: GeneralCallback<T>)
}

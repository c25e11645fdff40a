/*
 * Contract for callback-based loading of T, with a separate reload entry.
 */
package com.ralrobex.filemanager.repo

import com.alpha.core.base.GeneralCallback

interface Repo<T> {
    fun load(callback: GeneralCallback<T>)
    fun reload(callback: GeneralCallback<T>)
}

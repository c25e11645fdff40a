/*
 * Contract for data kept locally: refresh replaces it, getData returns it or null.
 */
package com.ralrobex.filemanager.repo

interface IRefreshLocal<T> {
    fun refresh(newData: T)
    fun getData() : T?
}

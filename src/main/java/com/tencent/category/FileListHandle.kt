/*
 * Contract a file-list page implements so its host can drive edit mode.
 */
package com.tencent.category

interface FileListHandle {

    fun addEditModeListener(onEditMode: (Boolean)->Unit)

    fun cancel()

    fun delete()

    fun selectAll()

}

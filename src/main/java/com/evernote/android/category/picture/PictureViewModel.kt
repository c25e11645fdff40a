/*
 * Subscribes to the category manager's picture path stream and posts each list to pictureList. The
 * caller owns the returned Disposable and must dispose it.
 */
package com.evernote.android.category.picture

import com.ralrobex.filemanager.manager.CategoryManager
import com.core.base.BaseLiveData
import com.core.base.BaseViewModel
import io.reactivex.disposables.Disposable

class PictureViewModel : BaseViewModel() {
    private var categoryManager: CategoryManager = CategoryManager.getInstance()
    var pictureList: BaseLiveData<List<String>> = BaseLiveData()

    fun getData(): Disposable {
        return categoryManager.observePicturePaths().subscribe {
            this.pictureList.postValue(it)
        }
    }
}

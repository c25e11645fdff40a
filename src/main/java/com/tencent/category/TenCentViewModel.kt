/*
 * Searches the folder chosen by tencentType for files with the given suffixes and publishes the
 * resulting list into dataList.
 */
package com.tencent.category

import android.os.Environment
import com.ralrobex.filemanager.manager.CategoryManager
import com.core.base.BaseLiveData
import com.core.base.BaseViewModel
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class TenCentViewModel(var tencentType:Int) : BaseViewModel() {

    var categoryManager: CategoryManager = CategoryManager.getInstance()

    var dataList = BaseLiveData<List<String>>()

    /** Type 1 searches the WeChat folder, type 2 the QQ folder; other types pass no path. */
    fun getData(suffixs: Array<String>): Disposable {

        // Stays null for any type other than 1 or 2 and is passed on unchanged.
        var path:String? = null

        when(tencentType){
            1 ->{
                path = Environment.getExternalStorageDirectory().absolutePath+"/Tencent/MicroMsg"
            }
            2 ->{
                path = Environment.getExternalStorageDirectory().absolutePath+"/Tencent/MobileQQ"
            }
        }


        // Returns the subscription so the caller can dispose it; each emitted list replaces
        // dataList's value.
        return categoryManager.searchPictures(path, suffixs, true)
                .subscribe(Consumer<List<String>> { files -> dataList.postValue(files) })
    }

}

/*
 * Base for view models, giving each observable error code and error message LiveData.
 */
package com.core.base

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel() {

    var errorCode = MutableLiveData<Int>()
    var errorMsg = MutableLiveData<String>()
}

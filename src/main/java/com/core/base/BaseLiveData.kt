/*
 * MutableLiveData that can be created with a starting value; that value is set synchronously
 * through setValue, so this constructor belongs on the main thread.
 */
package com.core.base

import android.arch.lifecycle.MutableLiveData

class BaseLiveData<T> : MutableLiveData<T> {

    constructor()

    constructor(data: T?) : this() {

        setValue(data)
    }

    override fun postValue(value: T?) {
        super.postValue(value)
    }
}

/*
 * Listener for an operation that ends in either a value or an error code with an optional message.
 */
package com.core.auxiliary

interface Callback<T> {
    fun onSuccess(t: T)

    fun onFail(errCode: Int, errMsg: String?)
}

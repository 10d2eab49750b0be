/*
 * One-shot LiveData observation, and a way to expose MutableLiveData under its read-only type.
 */
package com.teldelor.libraries.utils.extension

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

fun <T: Any?> LiveData<T>.observeOnce(observer: (T?) -> Unit) {
    observeForever(object : Observer<T?> {
        override fun onChanged(value: T?) {
            // Removing the observer first means a value set inside the callback is not delivered
            // to it again.
            removeObserver(this)
            observer(value)
        }
    })
}

fun <T: Any?> MutableLiveData<T>.asLiveData(): LiveData<T> {
    return this
}

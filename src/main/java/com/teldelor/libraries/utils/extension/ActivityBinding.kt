/*
 * Helpers that declare an activity's data binding as a lazily created delegate, and that create an
 * empty MutableLiveData inside a ViewModel.
 */
@file:JvmName("ActivityBindingPropertyKt")

package com.teldelor.libraries.utils.extension

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Meant for use with by; the layout is set only when the property is first read.
 */
fun <T : ViewDataBinding> FragmentActivity.activityBinding(@LayoutRes resId: Int): ActivityBindingProperty<T> {
    return ActivityBindingProperty(resId)
}

fun <T> ViewModel.mutableLiveDataOf(): MutableLiveData<T> {
    return MutableLiveData()
}

/*
 * Inflates the fragment's view through data binding from the subclass's layout ID and keeps the
 * binding for subclasses. It also gives LiveData an observe helper that drops null values.
 */
package com.teldelor.demo.core.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.teldelor.demo.fragments.BaseColorableFragment

abstract class BaseBindingFragment <Binding : ViewDataBinding> : BaseColorableFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var binding: Binding

    protected
    abstract fun getLayoutId(): Int


    /**
     * The default owner is viewLifecycleOwner, so calling this without an owner works only while
     * the fragment has a view.
     */
    fun <T> LiveData<T>.observeNotNull(
        owner: LifecycleOwner = viewLifecycleOwner,
        observer: (T) -> Unit
    ) = observe(owner, Observer {
        if (it != null) {
            observer(it)
        }
    })

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater, getLayoutId(), container, false
        )
        return binding.root
    }
}

/*
 * Read-only delegate that sets the given layout as the activity's content view on first access and
 * caches the resulting binding.
 */
package com.teldelor.libraries.utils.extension

import android.app.Activity
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ActivityBindingProperty<T : ViewDataBinding>(@LayoutRes
                                      private val resId: Int) : ReadOnlyProperty<Activity, T> {
    private var binding: T? = null

    private fun createBinding(activity: Activity): T {
        return DataBindingUtil.setContentView<T>(activity, resId)
    }

    override fun getValue(thisRef: Activity, property: KProperty<*>): T {
        // The cache matters because each later read would otherwise call setContentView again and
        // replace the view hierarchy with a new binding.
        return binding ?: createBinding(thisRef).also { binding = it }
    }
}

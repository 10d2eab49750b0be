/*
 * Wraps a view callback and exposes it as a function-typed onEditorAction property.
 */
package com.teldelor.demo.tools.utils

import android.view.View

class OnEditorEnterAction(private val action: (v: View) -> Unit) {
    val onEditorAction: (View) -> Unit = this::onAction

    internal fun onAction(view: View) {
        action(view)
    }
}

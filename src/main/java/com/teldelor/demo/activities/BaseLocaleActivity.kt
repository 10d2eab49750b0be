/*
 * Applies AppDelegate's locale again every time the activity's content view changes, for example
 * after setContentView.
 */
package com.teldelor.demo.activities

import android.annotation.SuppressLint
import com.teldelor.demo.app.AppDelegate

@SuppressLint("Registered")
open class BaseLocaleActivity : BaseActivity() {
    companion object {
        @Suppress("unused")
        private val TAG = BaseLocaleActivity::class.java.simpleName
    }

    override fun onContentChanged() {
        super.onContentChanged()
        AppDelegate.instance.updateLocale()
    }
}

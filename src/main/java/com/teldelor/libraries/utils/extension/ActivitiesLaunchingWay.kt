/*
 * Extension functions start an activity of the reified type T from a Fragment, an Activity or any
 * Context. Each builds an explicit Intent through newIntent, runs the caller's init block on it,
 * then starts it with the optional options bundle.
 */
package com.teldelor.libraries.utils.extension

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment

inline fun <reified T : Any> Fragment.launchActivity(bundle: Bundle? = null, init: Intent.() -> Unit = {}) {
    // Nothing starts when the fragment is detached, since context is then null.
    context?.run {
        val intent = newIntent<T>(this)
        intent.init()
        this@launchActivity.startActivity(intent, bundle)
    }
}

@SuppressLint("ObsoleteSdkInt")
inline fun <reified T : Any> Activity.launchActivity(requestCode: Int = -1, bundle: Bundle? = null, init: Intent.() -> Unit = {}) {
    val intent = newIntent<T>(this)
    intent.init()
    // The default requestCode of -1 is negative, so no result comes back and the call acts like
    // startActivity.
    startActivityForResult(intent, requestCode, bundle)
}

inline fun <reified T : Any> newIntent(context: Context): Intent = Intent(context, T::class.java)

@SuppressLint("ObsoleteSdkInt")
inline fun <reified T : Any> Context.launchActivity(bundle: Bundle? = null, init: Intent.() -> Unit = {}) {
    val intent = newIntent<T>(this)
    intent.init()
    startActivity(intent, bundle)
}

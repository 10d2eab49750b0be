package com.teldelor.libraries.utils.extension

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens uri in the app that handles it. Returns false when no app can.
 */
fun openInIntent(uri: Uri, context: Context): Boolean = context.startView(Intent(Intent.ACTION_VIEW, uri))

/**
 * Opens this uri in a browser. Returns false for a null uri or when no browser can open it.
 */
fun Uri?.openInBrowser(context: Context): Boolean {
    this ?: return false
    return context.startView(Intent(Intent.ACTION_VIEW, this).addCategory(Intent.CATEGORY_BROWSABLE))
}

private fun Context.startView(intent: Intent): Boolean = try {
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
    true
} catch (e: ActivityNotFoundException) {
    false
}

/*
 * Bridges page hash changes to native code. addJSInterface registers an instance under the name
 * the injected script calls, so it must run before activate, which installs a hashchange handler
 * that passes location.hash to doStuff.
 */
package com.teldelor.demo.fragments

import android.webkit.JavascriptInterface
import android.webkit.WebView

class EditHashJS(
	private val hashList: List<String>,
	private val listener: OnReceiveHash?,
) {
	private var once = true
	companion object {
		private const val JS_OBJECT = "editJS"
		fun activate(view: WebView?) {
			view?.let {
				it.loadUrl("javascript:(window.onhashchange = function() { $JS_OBJECT.doStuff(location.hash); })()")
			}
		}

		fun addJSInterface(view: WebView?, hashList: List<String>, hash: OnReceiveHash?) {
			view?.let {
				val editHashJS = EditHashJS(hashList, hash)
				it.addJavascriptInterface(editHashJS, JS_OBJECT)
			}
		}
	}
	/**
	 * Notifies the listener at most once per instance, and only for hashes found in hashList.
	 */
	@JavascriptInterface
	fun doStuff(hash: String) {
		// Event hash changed here
		if (once && hashList.contains(hash)) {
			once = false
			listener?.didReceiveHash(hash)
		}
	}
	interface OnReceiveHash {
		fun didReceiveHash(hash: String)
	}
}

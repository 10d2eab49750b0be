/*
 * Click handler contract for a login button bound to a view.
 */
package com.teldelor.demo.launch.login

import android.view.View

interface LoginClickInteraction {
    fun onLogin(view: View)
}

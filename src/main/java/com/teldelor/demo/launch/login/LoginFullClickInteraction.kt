/*
 * Extends the login click contract with register, forgot and power actions.
 */
package com.teldelor.demo.launch.login

import android.view.View

interface LoginFullClickInteraction : LoginClickInteraction {
    fun onRegister(view: View)
    fun onForgot(view: View)
    fun onPower(view: View)
}

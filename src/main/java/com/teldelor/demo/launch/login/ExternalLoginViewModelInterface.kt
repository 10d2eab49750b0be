/*
 * Receives a successful login's user data as a raw JSON string.
 */
package com.teldelor.demo.launch.login

interface ExternalLoginViewModelInterface {
    fun loginSuccess(userJson: String)
}

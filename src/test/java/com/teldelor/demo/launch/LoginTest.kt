/*
 * Calls LoginViewModel directly against the backend: a wrong password sets an error message and
 * leaves no user, then the right password yields the user with account id 101.
 */
package com.teldelor.demo.launch

import com.teldelor.demo.launch.login.LoginViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @Test
    fun badCredentialsRefusedGoodOnesAccepted() {
        // Reading url starts StubServer and sets the server system properties before the view
        // model reaches the app.
        StubServer.url
        TestKeyStore.install()
        val model = LoginViewModel(null)
        model.userLogin = "anna@example.org"
        model.userPassword = "expo-102"
        model.loginRequest()
        idleUntil { model.errorMessage.value != null }
        assertNull(model.loggedUser.value)

        model.userPassword = "expo-101"
        model.loginRequest()
        idleUntil { model.loggedUser.value != null }
        assertEquals(101L, model.loggedUser.value!!.value!!.accountId)
    }
}

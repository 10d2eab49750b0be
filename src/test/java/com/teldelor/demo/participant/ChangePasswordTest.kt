/*
 * Tests the password-change dialog's view model against the stub server while signed in as account
 * 103. A mismatched pair keeps the button disabled and sends nothing. A matching pair is sent and
 * dismisses the dialog, after which the old password is refused and the new one logs in. The test
 * then changes the password back to expo-103.
 */
package com.teldelor.demo.participant

import com.teldelor.demo.launch.idleUntil
import com.teldelor.demo.launch.login.LoginViewModel
import com.teldelor.demo.launch.signIn
import com.teldelor.demo.participant.dialog.ChangePassDialogViewModel
import com.teldelor.demo.participant.dialog.ChangePasswordDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChangePasswordTest {
    private fun change(password: String, repeated: String = password): ChangePassDialogViewModel {
        val user = com.teldelor.demo.app.AppDelegate.instance.user!!
        // The view model is created through its Factory from the arguments the dialog itself would
        // carry for the signed-in user.
        val model = ChangePassDialogViewModel.Factory(ChangePasswordDialog.instantiate(user.accountId, user.token!!, 2L).arguments)
            .create(ChangePassDialogViewModel::class.java)
        model.passwordFirst = password
        model.passwordSecond = repeated
        // The request is sent only when the button is enabled, so a mismatched pair returns
        // without contacting the server.
        if (model.enableLoginButton.value == true) model.request()
        return model
    }

    private fun login(password: String): LoginViewModel = LoginViewModel(null).apply {
        userLogin = "lena@example.org"
        userPassword = password
        loginRequest()
        // Waits for either an error or a logged user, so the caller can check which one occurred.
        idleUntil { errorMessage.value != null || loggedUser.value != null }
    }

    @Test
    fun newPasswordSentTwiceTypedAndTheOldOneRefused() {
        signIn("lena@example.org", "expo-103", 2L)
        assertEquals(false, change("lena-new", "lena-nwe").enableLoginButton.value)

        val model = change("lena-new")
        idleUntil { model.action.value != null }
        assertEquals(ChangePassDialogViewModel.Action.Dismiss, model.action.value!!.infoOrNull)
        assertNull(login("expo-103").loggedUser.value)
        // Only the new password yields a user, and it is account 103.
        assertEquals(103L, login("lena-new").loggedUser.value!!.value!!.accountId)

        val back = change("expo-103")
        idleUntil { back.action.value != null }
    }
}

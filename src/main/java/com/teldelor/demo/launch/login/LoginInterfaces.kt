package com.teldelor.demo.launch.login

import com.teldelor.demo.models.Event
import com.teldelor.demo.models.User

/**
 * Marks the fragments that log the user in, whichever form they use.
 */
interface LoginFragmentInterface

/**
 * Receives the user the login fragment signed in.
 */
interface LoginViewModelInterface {
    fun userLoginSuccess(userJson: User.UserJson)
}

/**
 * A host that knows the event the login is for, before AppDelegate has it.
 */
interface TakeEventConfigInterface {
    val event: Event?
}

package com.teldelor.demo.app

import com.teldelor.demo.launch.idleUntil
import com.teldelor.demo.launch.startHost
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch


/** The delegate as the app prepares it, on the database of event 1 (place 10) and the given account. */
object TestDelegate {
    fun withDatabase(account: Long?, token: String?): AppDelegate {
        startHost()
        val delegate = await { EPApplication.epApp.prepareAppDelegate() }
        delegate.dbRoom.updateEvent(1, 10)
        delegate.dbRoom.updateUser(account, token)
        return delegate
    }
}

/** Runs the block on the main thread, as the app's screens do, and the looper until it is done. */
fun <T> await(block: suspend () -> T): T {
    var result: Result<T>? = null
    MainScope().launch { result = runCatching { block() } }
    idleUntil { result != null }
    return result!!.getOrThrow()
}

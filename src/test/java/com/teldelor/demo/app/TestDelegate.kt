package com.teldelor.demo.app

import com.teldelor.demo.launch.StubServer
import com.teldelor.demo.launch.TestKeyStore
import com.teldelor.demo.launch.idleUntil
import com.teldelor.demo.tools.db.AppDatabase
import com.teldelor.demo.tools.db.scan.ScanRepositoryImpl
import com.teldelor.demo.tools.request.RecommendationManager
import com.teldelor.demo.tools.request.networking.ApiServiceRepository
import com.teldelor.demo.tools.scanstore.ExceptionListener
import com.teldelor.demo.tools.scanstore.ScanStoreManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import net.grandcentrix.tray.AppPreferences

/**
 * The AppDelegate parts that prepare() joins, on the database of event 1 (place 10) and the given
 * account. prepare() itself logs to Crashlytics, which this build doesn't register yet, so the
 * parts are handed in as prepare() assigns them.
 */
object TestDelegate {
    val exceptions = mutableListOf<Throwable>()

    fun withDatabase(account: Long?, token: String?): AppDelegate {
        StubServer.url
        TestKeyStore.install()
        val context = EPApplication.epApp
        val delegate = AppDelegate.instance
        val db = AppDatabase(context, 1, 10, account, token, false, AppPreferences(context))
        delegate["dbRoom"] = db
        delegate["scanStoreManager"] = ScanStoreManager(context, ScanRepositoryImpl(db, delegate.commonSettings.apiUrl, AppDelegate.userAgent),
            object : ExceptionListener {
                override fun onException(throwable: Throwable) { exceptions += throwable }
            })
        delegate["recommendationManager"] = RecommendationManager(db, ApiServiceRepository.apiAuthorizedRepository)
        return delegate
    }

    private operator fun AppDelegate.set(name: String, value: Any) =
        AppDelegate::class.java.getDeclaredField(name).apply { isAccessible = true }.set(this, value)
}

/** Runs the block on the main thread, as the app's screens do, and the looper until it is done. */
fun <T> await(block: suspend () -> T): T {
    var result: Result<T>? = null
    MainScope().launch { result = runCatching { block() } }
    idleUntil { result != null }
    return result!!.getOrThrow()
}

package com.teldelor.demo.app

import android.app.Application
import android.content.res.Resources
import android.util.Log
import androidx.work.Configuration
import com.teldelor.demo.tools.request.ApiRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.Request

/**
 * The application: holds the app context for the code that has none at hand and prepares the
 * AppDelegate (database, managers, stored event and user) once. WorkManager is set up on demand
 * from here, since the libraries' manifests are not merged into the app's.
 */
class EPApplication : Application(), Configuration.Provider {
    companion object {
        @JvmStatic
        lateinit var epApp: EPApplication
            private set

        @JvmStatic
        val appResources: Resources
            get() = epApp.resources

        @JvmStatic
        val floorPlanInfoHelper = FloorPlanInfoHelper()

        @JvmName("floorPlanInfoHelperOf")
        fun getFloorPlanInfoHelper() = floorPlanInfoHelper

        /**
         * True while the main screen's view model lives.
         */
        @JvmStatic
        var mainViewActive = false
    }

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    private val prepareLock = Mutex()
    private var prepared = false

    override fun onCreate() {
        super.onCreate()
        epApp = this
    }

    /**
     * Runs AppDelegate.prepare on the first call; every call returns the delegate.
     */
    suspend fun prepareAppDelegate(): AppDelegate = prepareLock.withLock {
        val delegate = AppDelegate.instance
        if (!prepared) {
            withContext(Dispatchers.IO) { delegate.prepare(this@EPApplication) }
            prepared = true
        }
        delegate
    }

    /**
     * The floor plan page of the event: the config's floorDataUrl is fetched and its html served
     * to the hall plan web views under baseUrl.
     */
    class FloorPlanInfoHelper {
        val baseUrl = "/floorplan/"

        @Volatile
        var html: String? = null
            private set

        fun requestMashFloorData() {
            val url = AppDelegate.instance.config?.floorDataUrl ?: return
            Thread {
                html = try {
                    ApiRequest.retrofitAuthorized.callFactory().newCall(Request.Builder().url(url).build()).execute()
                        .use { response -> if (response.isSuccessful) response.body?.string() else null }
                } catch (e: Exception) {
                    Log.e("FloorPlanInfoHelper", "requestMashFloorData", e)
                    null
                }
            }.start()
        }
    }
}

/*
 * Registers this object as the QuadaRix position provider once the QuadaRix SDK reports a
 * successful load. It then passes positions pushed in through onPositionUpdated to the single
 * listener the SDK attaches. initializeQuadaRix drives the init status flow, and a collector
 * started at construction watches that flow and calls setPositionProvider on Success. startState
 * mirrors whether this object registered itself, and stop clears that registration before any
 * reload. Coroutines launched here run on the Main dispatcher.
 */
package com.teldelor.demo.tools.utils.floorplan

import android.app.Application
import android.util.Log
import com.teldelor.demo.app.ServerSettings
import com.teldelor.demo.tools.utils.SingletonHolder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.quadarix.core.MPNetworkOptions
import com.quadarix.core.MPPositionProvider
import com.quadarix.core.MPPositionResult
import com.quadarix.core.MPPositionResultInterface
import com.quadarix.core.QuadaRix
import com.quadarix.core.OnPositionUpdateListener
import com.quadarix.core.errors.MIError
import com.quadarix.core.errors.QuadaRixException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Process-wide singleton through SingletonHolder that also serves as the QuadaRix position
 * provider. Its scope runs on Main, and SupervisorJob keeps one failed child from cancelling the
 * others.
 */
class MapsPeopleManager private constructor(private val app: Application) :
    CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.Main), MPPositionProvider {

    /**
     * True only between a registering setPositionProvider call and stop;
     * addOnPositionUpdateListener checks it.
     */
    private val _startState = MutableStateFlow(false)
    val startState: StateFlow<Boolean> = _startState.asStateFlow()

    /**
     * Starts at None; initializeQuadaRix sets it to InProgress before a load and to Success or
     * Fail afterwards.
     */
    private val mQuadaRixInitStatus = MutableStateFlow(InitState.None)
    val quadaRixInitStatus: StateFlow<InitState> = mQuadaRixInitStatus.asStateFlow()

    /**
     * Holds one listener only: a second add replaces the first, and remove clears the slot
     * whatever listener is passed.
     */
    private var onPositionUpdateListener: OnPositionUpdateListener? = null
    /**
     * Null until the first onPositionUpdated call; stop does not reset it.
     */
    private var latestPosition: MPPositionResult? = null

    init {
        launch {
            // StateFlow emits only on a change of value, so setting Success twice in a row
            // registers once, while a change from Fail to Success registers again.
            quadaRixInitStatus.onEach { mapReady ->
                Log.d(TAG, "combine mapReady: $mapReady")
                if (mapReady == InitState.Success) {
                    setPositionProvider()
                }
            }.launchIn(this)
        }
    }

    // ===============================================================================
    // Register this manager as the QuadaRix position provider.
    // ===============================================================================
    private var isStarted = false
    internal fun setPositionProvider() {
        val current = QuadaRix.getPositionProvider()
        // If another provider is already set, nothing changes and startState stays false.
        if (current == null) {
            isStarted = true
            _startState.value = true
            QuadaRix.setPositionProvider(this)
        }
    }

    // ===============================================================================
    // Implementation of the MPPositionProvider interface.
    // ===============================================================================

    /**
     * Adds the specified listener for position updates of the current device.
     *
     * @param onPositionUpdateListener The specified position change listener.
     */
    override fun addOnPositionUpdateListener(onPositionUpdateListener: OnPositionUpdateListener) {
        Log.d(TAG, "PositionProvider# addOnPositionUpdateListener($onPositionUpdateListener)")
        this.onPositionUpdateListener = onPositionUpdateListener
        if (_startState.value) {
            // TODO send the latest position.
        }
    }

    /**
     * Returns the position of the current device, or null if no position is available.
     *
     * @return the latest position of the device.
     */
    override fun getLatestPosition(): MPPositionResultInterface? {
        return latestPosition
    }

    /**
     * Remove the the specified listener for position updates.
     *
     * @param onPositionUpdateListener the position change listener to be removed.
     */
    override fun removeOnPositionUpdateListener(onPositionUpdateListener: OnPositionUpdateListener) {
        Log.d(TAG, "PositionProvider# removeOnPositionUpdateListener($onPositionUpdateListener)")
        this.onPositionUpdateListener = null
    }

    fun onPositionUpdated(position: MPPositionResult) {
        // Stored before the launch, so getLatestPosition returns the new value at once, while the
        // listener gets it on a later Main dispatch.
        latestPosition = position

        launch {
            // The listener is read when the coroutine runs, so a remove that happens first means
            // this update is not delivered.
            this@MapsPeopleManager.onPositionUpdateListener?.onPositionUpdate(position)
        }
    }

    fun stop() {
        // Guarded by isStarted, so stop leaves in place a provider this object did not register.
        if (isStarted) {
            QuadaRix.setPositionProvider(null)
            isStarted = false
            _startState.value = false
        }
    }

    fun initializeQuadaRix(apiKey: String) {
        launch {
            val oldApiKey = QuadaRix.getAPIKey()
            Log.d(TAG, "initializeQuadaRix# old event ket: $oldApiKey")
            // Reuses the existing load only when the SDK is initialized, the status is not one of
            // InitState.noneStates, and the key is unchanged; otherwise it reloads.
            if (QuadaRix.isInitialized()
                && (mQuadaRixInitStatus.value !in InitState.noneStates)
                && oldApiKey == apiKey
            ) {
                val quadaRixReady = QuadaRix.isReady()
                Log.d(TAG, "initializeQuadaRix# QuadaRix.isReady: $quadaRixReady")
                // For example, calling again with the same key while isReady is false gives Fail
                // without reloading.
                mQuadaRixInitStatus.value = if (quadaRixReady) {
                    InitState.Success
                } else {
                    InitState.Fail
                }
            } else {
                // Unregisters first, so the collector can register again once the new load reaches
                // Success.
                stop()

                mQuadaRixInitStatus.value = InitState.InProgress

                // Connection and read timeouts are both set to 60_000 against the base URL from
                // ServerSettings.
                QuadaRix.setNetworkOptions(MPNetworkOptions.Builder().setBaseUrl(ServerSettings.mapsUrl).setConnectionTimeout(60_000).setReadTimeout(60_000).build())
                QuadaRix.load(app, apiKey) { error: MIError? ->
                    Log.d(TAG, "initializeQuadaRix# QuadaRix.initialize# error: $error")
                    if (error != null) {
                        val e =
                            QuadaRixException("initialize error: ${error.code}, ${error.status}, '${error.message}')")
                        FirebaseCrashlytics.getInstance().recordException(e)
                        Log.e(TAG, "QuadaRix", e)
                    }

                    val quadaRixReady = QuadaRix.isReady()
                    // Success needs both no error and isReady; an error while isReady is true
                    // still gives Fail.
                    mQuadaRixInitStatus.value =
                        if (quadaRixReady && error == null) {
                            InitState.Success
                        } else {
                            InitState.Fail
                        }
                }
            }
        }
    }

    /**
     * Instances come from SingletonHolder through the private constructor, which takes the
     * Application.
     */
    companion object : SingletonHolder<MapsPeopleManager, Application>(::MapsPeopleManager) {
        private val TAG = MapsPeopleManager::class.java.simpleName
    }
}

package com.teldelor.demo.tools.utils.floorplan

import android.app.Application
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.service.ConfigBuilder
import app.service.Measurement
import app.service.ResultCallback
import app.service.StartUpListener
import com.teldelor.demo.models.config.PelveVikConfig
import com.teldelor.demo.tools.utils.SingletonHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import net.pelvevik.android.core.PelveVik
import net.pelvevik.android.ips.IpsProvider

/**
 * The app's side of the indoor positioning SDK, one for the process. Starts the SDK with the
 * event's PelveVik config once location access is granted (with the Bluetooth module when that is
 * granted too) and passes its measurements on as [position]. Paused and resumed with the screen
 * that observes it.
 */
class PelveVikManager private constructor(private val app: Application) :
    DefaultLifecycleObserver, ResultCallback, StartUpListener {

    private val _position = MutableStateFlow<Measurement?>(null)
    val position: StateFlow<Measurement?> = _position.asStateFlow()

    private var config: PelveVikConfig? = null

    fun updateConfig(config: PelveVikConfig?, hasLocationPermission: Boolean, hasBluetoothPermission: Boolean) {
        if (config == null || !config.isNotEmpty || !hasLocationPermission) return
        // The same config again while the SDK runs changes nothing.
        if (config == this.config && PelveVik.getInstance()?.isStarted == true) return
        stop()
        this.config = config
        val builder = ConfigBuilder()
            .withName(config.appKey)
            .withTag(config.token)
            .withUrl(config.secret)
            .withListener(this)
        if (hasBluetoothPermission) builder.addExtra(IpsProvider())
        PelveVik.start(app, builder.build())
    }

    fun stop() {
        config = null
        PelveVik.getInstance()?.stop()
        _position.value = null
    }

    override fun onStartUpSuccess() {
        PelveVik.getInstance()?.addProvider(this)
    }

    override fun onStartUpFailure(reason: String) {
        Log.w(TAG, "start failed: $reason")
    }

    override fun onMeasurement(measurement: Measurement) {
        _position.value = measurement
    }

    override fun onResume(owner: LifecycleOwner) {
        PelveVik.getInstance()?.resume()
    }

    override fun onPause(owner: LifecycleOwner) {
        PelveVik.getInstance()?.pause()
    }

    companion object : SingletonHolder<PelveVikManager, Application>(::PelveVikManager) {
        private val TAG = PelveVikManager::class.java.simpleName
    }
}

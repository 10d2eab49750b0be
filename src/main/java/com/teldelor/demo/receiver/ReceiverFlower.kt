package com.teldelor.demo.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Registers a receiver for the given broadcast actions and exposes, as a StateFlow, the value
 * that block maps each received intent to, starting from initial. close() unregisters it.
 */
class ReceiverFlower<T>(
    context: Context,
    initial: T,
    private val block: (Intent) -> T,
    vararg actions: String
) {
    private val appContext = context.applicationContext ?: context
    private val _flow = MutableStateFlow(initial)
    val flow: StateFlow<T> = _flow.asStateFlow()

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            _flow.value = block(intent)
        }
    }

    init {
        appContext.registerReceiver(receiver, IntentFilter().apply { actions.forEach(::addAction) })
    }

    fun close() {
        appContext.unregisterReceiver(receiver)
    }
}

/*
 * The countdown starts as soon as the view model is created. durationSplash counts seconds, so 3
 * gives a 3000 ms delay before finish is posted.
 */
package com.teldelor.demo.launch.video_splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.models.livedata.SingleEventInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Counts the splash duration of the settings down and then reports finish once.
 */
class CountdownViewModel : ViewModel() {
    private val _finish = MutableLiveData<SingleEventInfo<Boolean>>()
    val finish: LiveData<SingleEventInfo<Boolean>> = _finish

    init {
        viewModelScope.launch {
            // The delay runs in viewModelScope, so a cleared view model never posts finish.
            delay(1_000L * AppDelegate.instance.commonSettings.durationSplash)
            _finish.value = SingleEventInfo(true)
        }
    }
}

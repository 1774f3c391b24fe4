package com.elvodex.util

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Exposes whether the whole app process is in the background. It starts as false and then follows
 * the process lifecycle. The value becomes true when the last activity stops and false again when
 * one starts.
 */
class AppBackgroundObserver : DefaultLifecycleObserver {
    private val _isInBackground = MutableStateFlow(false)

    val isInBackground: StateFlow<Boolean> = _isInBackground

    init {
        // Registering here means each new instance begins receiving process start and stop
        // callbacks without further setup.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        _isInBackground.value = false
    }

    override fun onStop(owner: LifecycleOwner) {
        _isInBackground.value = true
    }
}

/*
 * Runs the callback once, on the first start event, and removes itself before the callback runs.
 */
package com.meetme.util.androidx.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class OneShotStartObserver(private val once: Runnable) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        once.run()
    }
}

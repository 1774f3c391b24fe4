/*
 * Runs the callback once, on the first create event, and removes itself first so it can never fire
 * again.
 */
package com.meetme.util.androidx.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class OneShotCreateObserver(private val once: Runnable) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        once.run()
    }
}

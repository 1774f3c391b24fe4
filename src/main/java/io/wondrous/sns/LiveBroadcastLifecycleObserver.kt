/*
 * Forwards a lifecycle owner's events to a LiveBroadcastHelper. On create it finds the
 * AppCompatActivity behind the owner, registers the helper's state for saving, and passes any
 * restored state to helper.onCreate before helper.onPostCreate. On destroy it stops the helper and
 * removes itself.
 */
package io.wondrous.sns

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner

class LiveBroadcastLifecycleObserver(private val helper: LiveBroadcastHelper) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        val activity = when (owner) {
            is AppCompatActivity -> owner
            is Fragment -> owner.requireActivity() as AppCompatActivity
            else -> throw IllegalArgumentException("Could not find AppCompatActivity from lifecycle owner: $owner")
        }

        // Registers the helper's state for saving and restores any previously saved state
        val saved = (owner as? SavedStateRegistryOwner)?.savedStateRegistry?.run {
            registerSavedStateProvider("state:sns.helper") { helper.saveState() }
            // consumeRestoredStateForKey throws before the registry is restored, so isRestored
            // guards it; saved stays null on a first launch or for an owner without a registry.
            if (isRestored) consumeRestoredStateForKey("state:sns.helper") else null
        }

        helper.onCreate(activity, saved)
        helper.onPostCreate()
    }

    override fun onPause(owner: LifecycleOwner) = helper.onPause()
    override fun onResume(owner: LifecycleOwner) = helper.onResume()
    override fun onStart(owner: LifecycleOwner) = helper.onStart()
    override fun onStop(owner: LifecycleOwner) = helper.onStop()

    override fun onDestroy(owner: LifecycleOwner) {
        helper.onDestroy()
        owner.lifecycle.removeObserver(this)
    }
}

package io.wondrous.sns.androidx.lifecycle

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle.State

/**
 * A [MaxLifecycle] of a fragment that follows the fragment's own lifecycle while the fragment is
 * visible to the user, and is held at CREATED while it is not (see [Fragment.setUserVisibleHint]).
 */
class UserVisibleLifecycleDispatcher(fragment: Fragment) : MaxLifecycle(fragment, maxStateOf(fragment)) {

    /**
     * Called on each user visible hint change of the fragment.
     */
    fun dispatch(fragment: Fragment) {
        setMaxState(maxStateOf(fragment))
    }

    companion object {
        @Suppress("DEPRECATION")
        private fun maxStateOf(fragment: Fragment): State =
            if (fragment.userVisibleHint) State.RESUMED else State.CREATED
    }
}

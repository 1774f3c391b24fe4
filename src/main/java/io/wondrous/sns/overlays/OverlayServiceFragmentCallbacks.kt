/*
 * Tracks the started fragments whose config wants the overlay. The service is registered on the
 * first one's activity and unregistered once the set is empty again. For example, with A and B
 * started, stopping A leaves {B}, and stopping B unregisters.
 */
package io.wondrous.sns.overlays

import androidx.annotation.VisibleForTesting
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

@VisibleForTesting
class OverlayServiceFragmentCallbacks(
        private val service: OverlayService
) : FragmentManager.FragmentLifecycleCallbacks() {

    /** Fragments that currently want the overlay shown. */
    @VisibleForTesting
    @JvmSynthetic
    val fragments = mutableSetOf<Fragment>()

    override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
        if (service.config().shouldShowForFragment(f)) {
            if (fragments.isEmpty()) {
                service.register(f.requireActivity())
            }
            fragments.add(f)
        }
    }

    /**
     * This runs for every stopped fragment, tracked or not, so any stop that leaves the set empty
     * calls unregister.
     */
    override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
        fragments.remove(f)
        if (fragments.isEmpty()) {
            service.unregister(f.requireActivity())
        }
    }

}

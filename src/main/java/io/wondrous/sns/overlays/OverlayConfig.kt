package io.wondrous.sns.overlays

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Implementations override only the checks they need; any check left alone never shows the
 * overlay.
 */
interface OverlayConfig {

    /**
     * Default implementation: always return false
     */
    fun shouldShowForActivity(activity: FragmentActivity): Boolean {
        return false
    }

    /**
     * Default implementation: always return false
     */
    fun shouldShowForFragment(fragment: Fragment): Boolean {
        return false
    }

}

package io.wondrous.sns.overlays

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Composite [OverlayConfig]: always return true if any one of the configs returns true
 */
class OverlayCompositeConfig(private vararg val configs: OverlayConfig) : OverlayConfig {

    /**
     * With no configs this returns false; checks stop at the first config that returns true.
     */
    override fun shouldShowForActivity(activity: FragmentActivity): Boolean {
        return configs.any { it.shouldShowForActivity(activity) }
    }

    override fun shouldShowForFragment(fragment: Fragment): Boolean {
        return configs.any { it.shouldShowForFragment(fragment) }
    }

}

/*
 * Adapts the level-up fragment to the OverlayService contract: register and unregister add or
 * remove that fragment on the given activity, and config returns the OverlayConfig passed to the
 * constructor.
 */
package io.wondrous.sns.overlays.viewer

import androidx.fragment.app.FragmentActivity
import io.wondrous.sns.overlays.OverlayConfig
import io.wondrous.sns.overlays.OverlayService

class ViewerLevelUpOverlayService(
    private val configCallback: OverlayConfig
) : OverlayService {

    override fun register(activity: FragmentActivity) {
        ViewerLevelUpServiceFragment.register(activity)
    }

    override fun unregister(activity: FragmentActivity) {
        ViewerLevelUpServiceFragment.unregister(activity)
    }

    override fun config(): OverlayConfig {
        return configCallback
    }

}

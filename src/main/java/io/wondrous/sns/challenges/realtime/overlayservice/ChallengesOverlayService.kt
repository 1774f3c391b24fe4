/*
 * Returns the config given to its constructor, and for each activity shows or dismisses the
 * challenges overlay fragment through that activity's supportFragmentManager.
 */
package io.wondrous.sns.challenges.realtime.overlayservice

import androidx.fragment.app.FragmentActivity

import io.wondrous.sns.overlays.OverlayConfig
import io.wondrous.sns.overlays.OverlayService

class ChallengesOverlayService(private val configCallback: OverlayConfig): OverlayService {

    override fun config(): OverlayConfig = configCallback

    override fun register(activity: FragmentActivity) {
        ChallengesOverlayServiceFragment.show(activity.supportFragmentManager)
    }

    override fun unregister(activity: FragmentActivity) {
        ChallengesOverlayServiceFragment.dismiss(activity.supportFragmentManager)
    }
}

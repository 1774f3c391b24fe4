/*
 * Video-call default config: it shows the overlay for any SnsActivity and leaves fragments to the
 * interface default, which returns false.
 */
package io.wondrous.sns.overlays.videocall

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import io.wondrous.sns.fragment.SnsActivity
import io.wondrous.sns.overlays.OverlayConfig

class VideoCallDefaultOverlayConfig : OverlayConfig {
    override fun shouldShowForActivity(activity: FragmentActivity): Boolean {
        return activity is SnsActivity
    }

    override fun shouldShowForFragment(fragment: Fragment): Boolean {
        return super.shouldShowForFragment(fragment)
    }
}

/*
 * Limits the viewer overlay to activities that are SnsActivity instances and fragments that are
 * LiveFeedFragment instances; every other activity or fragment gets false.
 */
package io.wondrous.sns.overlays.viewer

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.wondrous.sns.feed2.LiveFeedFragment
import io.wondrous.sns.fragment.SnsActivity
import io.wondrous.sns.overlays.OverlayConfig

class ViewerDefaultOverlayConfig : OverlayConfig {
    override fun shouldShowForActivity(activity: FragmentActivity): Boolean {
        return activity is SnsActivity
    }

    override fun shouldShowForFragment(fragment: Fragment): Boolean {
        return fragment is LiveFeedFragment
    }
}

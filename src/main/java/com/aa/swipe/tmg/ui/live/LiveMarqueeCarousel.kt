/*
 * Adds the live marquee fragment into the given container view, but only when the live stream
 * feature is enabled and no marquee fragment is already attached. The fragment is created with the
 * source "ConnectionsFragment", which it later hands to its view model when loading.
 */
package com.aa.swipe.tmg.ui.live

import android.view.View
import androidx.fragment.app.FragmentManager
import com.aa.swipe.connections.ConnectionsCarousel
import com.aa.swipe.tmg.repos.SnsConfigRepository
import com.aa.swipe.tmg.ui.live.view.LiveMarqueeFragment
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

@ExperimentalCoroutinesApi
@FlowPreview
class LiveMarqueeCarousel(
    private val snsConfigRepository: SnsConfigRepository
) : ConnectionsCarousel {
    override fun addCarousel(view: View, fragmentManager: FragmentManager) {
        if (!snsConfigRepository.isLiveStreamEnabled()) return
        // Any fragment already registered under the tag makes a repeated call return early, so the
        // marquee is never added twice.
        fragmentManager.findFragmentByTag(fragmentTag)?.let { return }
        val liveMarqueePrefetchFragment = LiveMarqueeFragment.newInstance(
            "ConnectionsFragment"
        )

        with(fragmentManager.beginTransaction()) {
            // Replace removes whatever fragment currently sits in the container with this view's
            // id.
            replace(view.id, liveMarqueePrefetchFragment, fragmentTag)
            commit()
        }
    }

    companion object {
        private const val fragmentTag = "LIVE_MARQUEE_FRAGMENT_TAG"
    }

}

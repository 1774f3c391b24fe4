package io.wondrous.sns.feed2

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import io.wondrous.sns.data.model.feed.LiveFeedTab

/**
 * The favorites (following) feed tab on its own, as LiveFeedFavoritesActivity shows it.
 */
class LiveFeedFavoritesFragmentFactory : LiveFeedSubTabFragment() {

    companion object {
        @JvmStatic
        fun create(): Fragment =
            LiveFeedFavoritesFragmentFactory().apply { arguments = bundleOf(ARG_TAB to LiveFeedTab.FOLLOWING) }
    }
}

/*
 * Shows the upgrade banner for a given likes count and forwards its clicks to the fragment's
 * onUpgradeBannerClicked.
 */
package com.aa.swipe.swly

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.aa.swipe.swly.compose.UpgradeBanner

class UpgradeBannerComposable(private val likesCount: Int, private val fragment: SeeWhoLikedYouFragment) {
    @Composable
    fun renderUpgradeBanner() {
        // remember keyed on the fragment keeps the same click lambda across recompositions until
        // the fragment instance changes.
        UpgradeBanner(likesCount, remember(fragment) { { onUpgradeClicked(fragment) } })
    }

    private fun onUpgradeClicked(fragment: SeeWhoLikedYouFragment) {
        fragment.onUpgradeBannerClicked()
    }
}

/*
 * Opens the smart sort launch drawer with the primary photo URL when the action runs.
 */
package com.aa.swipe.interstitial

import androidx.fragment.app.FragmentManager
import com.aa.swipe.bode.telmelix.smartsort.view.SmartSortLaunchDrawerFragment

class SmartSortPhotoAction(
    private val fragmentManager: FragmentManager,
    private val primaryPhotoUrl: String?,
    type: InterstitialType2,
) : InterstitialCallback.InterstitialActionCallback(type) {

    override fun perform() {
        // A null photo URL is passed to the drawer as an empty string.
        SmartSortLaunchDrawerFragment.show(fragmentManager, primaryPhotoUrl.orEmpty())
    }
}

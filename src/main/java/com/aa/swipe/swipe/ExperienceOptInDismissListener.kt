/*
 * When the opt-in is dismissed, refills the fragment's swipe queue only while its community
 * experience is shown.
 */
package com.aa.swipe.swipe

import com.aa.swipe.experience.optin.OptInDismissListener

class ExperienceOptInDismissListener(private val fragment: SwipeFragment) : OptInDismissListener {
    override fun onDismissed() {
        if (fragment.isCommunityExperienceShown) {
            fragment.fillSwipeQueue()
        }
    }
}

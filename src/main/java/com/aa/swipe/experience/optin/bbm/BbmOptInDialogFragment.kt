/*
 * Dialog for opting into the BBM experience. newInstance stores the given response in the
 * arguments under the provider's experience key, and confirming reads it back from there to start
 * the post-opt-in flow. Dismissing logs analytics and records an opt-out time, and each prefs
 * callback raises a presentation count.
 */
package com.aa.swipe.experience.optin.bbm

import analytics.events.AnalyticsEvent
import android.os.Bundle
import com.aa.swipe.data.response.CommunityXpResponse
import com.aa.swipe.experience.optin.ExperienceOptInDialogFragment
import com.aa.swipe.experience.optin.OptInProviderImpl
import com.aa.swipe.util.AnalyticsUtil
import com.aa.swipe.util.Prefs
import org.joda.time.DateTime

class BbmOptInDialogFragment : ExperienceOptInDialogFragment(OptInProviderImpl.BBM) {

    override val TAG: String = "BlkBusMoOptInDialogFragment"

    override fun onDismissedWithoutOptIn() {
        AnalyticsUtil.logEvent(TAG, AnalyticsEvent.BLK_BUS_MO_OPT_NO_THANKS_TAPPED)
        // The opt-out time is set two days ahead of now. If getPrefs() returns null, nothing is
        // stored.
        getPrefs()?.setBlkBMOptOutDateTime(DateTime.now().plusDays(2))
    }

    override fun onOptInConfirmed() {
        AnalyticsUtil.logEvent(TAG, AnalyticsEvent.BLK_BUS_MO_OPT_IN_BOSS_TAPPED)
        // The key must match the one written in newInstance. If there are no arguments or the
        // stored response was null, null is passed on.
        OptInProviderImpl.BBM.launchPostOptIn(activity, arguments?.getParcelable(provider.getExperienceKey()))
    }

    override fun onPrefsReady(preferences: Prefs) {
        preferences.apply {
            blkBMPresentationCount = blkBMPresentationCount + 1
            blkBMFirstTimeShown = blkBMFirstTimeShown
        }
    }

    companion object {
        fun newInstance(communityXpResponse: CommunityXpResponse?): BbmOptInDialogFragment {
            return BbmOptInDialogFragment().apply {
                arguments = Bundle().apply {
                    // A null response is stored as null under the same key that onOptInConfirmed
                    // reads.
                    putParcelable(OptInProviderImpl.BBM.getExperienceKey(), communityXpResponse)
                }
            }
        }
    }
}

/*
 * Maps each swipe experience type to the dialog fragment that presents it. Each constant only
 * overrides createFragment, and the shared buildAndShow builds that fragment from the community
 * response, attaches the dismiss listener when the fragment is an ExperienceOptInDialogFragment,
 * and shows it through showSafely on the activity's support fragment manager.
 * GenericExperienceProvider instances created in ActiveExperience receive one of these constants,
 * so callers pick the dialog by choosing the constant rather than the fragment class.
 */
package com.aa.swipe.experience

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.aa.swipe.data.response.CommunityXpResponse
import com.aa.swipe.experience.avocados.AvocadosOptInDialogFragment
import com.aa.swipe.experience.blkvoice.BlkVoiceOptInDialogFragment
import com.aa.swipe.experience.harlem.HarlemAmazonOptInDialogFragment
import com.aa.swipe.experience.optin.ExperienceOptInDialogFragment
import com.aa.swipe.experience.optin.OptInDismissListener
import com.aa.swipe.experience.optin.bbm.BbmOptInDialogFragment
import com.aa.swipe.experience.vaccine.VaccineAwarenessOptInDialogFragment
import com.aa.swipe.user.CovidInterstitialFragment
import com.aa.swipe.util.showSafely

/**
 * Experience types a user can have in the "swipe" funnel
 */
enum class SwipeExperienceTypeProvider : ExperienceTypeProvider {
    COVID {
        override fun createFragment(communityXpResponse: CommunityXpResponse?): CovidInterstitialFragment {
            return CovidInterstitialFragment.newInstance(communityXpResponse)
        }
    },

    BLK_FEEDBACK {
        override fun createFragment(communityXpResponse: CommunityXpResponse?): BlkVoiceOptInDialogFragment {
            return BlkVoiceOptInDialogFragment.newInstance(communityXpResponse)
        }
    },

    BLACK_BUSINESS_MONTH {
        override fun createFragment(communityXpResponse: CommunityXpResponse?): BbmOptInDialogFragment {
            return BbmOptInDialogFragment.newInstance(communityXpResponse)
        }
    },

    VALENTINES_2021 {
        override fun createFragment(communityXpResponse: CommunityXpResponse?): VaccineAwarenessOptInDialogFragment {
            return VaccineAwarenessOptInDialogFragment.newInstance(communityXpResponse)
        }
    },

    AVOCADOS_2021 {
        override fun createFragment(communityXpResponse: CommunityXpResponse?): AvocadosOptInDialogFragment {
            return AvocadosOptInDialogFragment.newInstance(communityXpResponse)
        }
    },

    HARLEM_AMAZON_2021 {
        override fun createFragment(communityXpResponse: CommunityXpResponse?): HarlemAmazonOptInDialogFragment {
            return HarlemAmazonOptInDialogFragment.newInstance(communityXpResponse)
        }
    };

    /**
     * Each constant returns its own DialogFragment subtype, and the response, null included, is
     * passed straight to that fragment's newInstance.
     */
    abstract fun createFragment(communityXpResponse: CommunityXpResponse?): DialogFragment

    override fun buildAndShow(
        context: AppCompatActivity?,
        dismissListener: OptInDismissListener?,
        communityXpResponse: CommunityXpResponse?
    ): Boolean {
        val fragment = createFragment(communityXpResponse)
        // Fragments that are not ExperienceOptInDialogFragment are shown with no dismiss listener,
        // so the listener passed in is dropped for them.
        if (fragment is ExperienceOptInDialogFragment) {
            fragment.setOnDismissListener(dismissListener)
        }
        // A null activity gives a null fragment manager here, and whatever Boolean showSafely
        // returns becomes the result of buildAndShow.
        return fragment.showSafely(context?.supportFragmentManager)
    }
}

package com.aa.swipe.experience.optin

import androidx.fragment.app.FragmentActivity
import com.aa.swipe.data.response.CommunityXpResponse

/**
 * Each OptInProviderImpl entry returns a different request code (1337, 1501-1504). When
 * launchPostOptIn starts an activity, that code comes back with its result.
 */
interface OptInProvider {
    /**
     * @return The opt-in modal's code that represents the experience. It's a key to determine what
     * the experience is
     */
    fun getExperienceKey(): String

    /** @return the actual request code to use for an activity result when launching an experience */
    fun getRequestCode(): Int

    /** @return The view model to specify what the progressive opt-in dialog looks like */
    fun getViewModel(): ExperienceOptInViewModel

    /**
     * Will launch the full experience if all checks out
     * @param context the [FragmentActivity]: ideally the activity instance that's currently visible
     * to the user
     * @param communityXpResponse the launch details needed to start the experience. This may or
     * may not be needed depending on the experience.
     * @return Whether or not this worked
     */
    fun launchPostOptIn(context: FragmentActivity?, communityXpResponse: CommunityXpResponse?): Boolean
}

/*
 * Three onboarding states, each fixing whether the upload overlay shows.
 */
package com.app.swipe.bode.telmelix.onboarding

import com.aa.swipe.mvi.vm.MviState

sealed class BodeTelmeLixOnboardingState(
    val showsUploadOverlay: Boolean,
) : MviState() {
    data object Editing : BodeTelmeLixOnboardingState(false)
    data object Uploading : BodeTelmeLixOnboardingState(true)
    /**
     * Completed keeps the overlay up; only Editing hides it.
     */
    data object Completed : BodeTelmeLixOnboardingState(true)
}

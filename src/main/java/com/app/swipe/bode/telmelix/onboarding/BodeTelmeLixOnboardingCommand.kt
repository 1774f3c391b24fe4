/*
 * One command reports that the photo upload has finished, carrying no data.
 */
package com.app.swipe.bode.telmelix.onboarding

import com.aa.swipe.mvi.vm.MviCommand

sealed class BodeTelmeLixOnboardingCommand : MviCommand() {
    data object PhotoUploadComplete : BodeTelmeLixOnboardingCommand()
}

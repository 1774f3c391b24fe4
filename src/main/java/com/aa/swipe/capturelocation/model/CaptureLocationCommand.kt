package com.aa.swipe.capturelocation.model

import com.aa.swipe.mvi.vm.MviCommand

/** One-off requests the location capture screen carries out for its view model. */
sealed class CaptureLocationCommand : MviCommand() {
    /** Ask the system for the location permission. */
    object PromptForPermissionsCommand : CaptureLocationCommand()

    /** Open this app's settings page, where the permission can be granted by hand. */
    object LaunchSettingsCommand : CaptureLocationCommand()
}

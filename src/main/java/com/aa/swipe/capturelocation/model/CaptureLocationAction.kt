package com.aa.swipe.capturelocation.model

import com.aa.swipe.mvi.vm.MviAction

/** What the location capture screen asks of its view model. */
sealed class CaptureLocationAction : MviAction() {
    /** The permission was granted (or already held): capture the location. */
    data object AttemptToCaptureLocation : CaptureLocationAction()

    /** The permission was denied, and the system still shows its dialog: explain why. */
    data object ShowRationaleState : CaptureLocationAction()

    /** The permission was denied for good: point at the app's settings. */
    data object ShowSettingsState : CaptureLocationAction()

    /** The brief's or the rationale's button: ask for the permission. */
    data object PromptForPermissionsTapped : CaptureLocationAction()

    /** The settings instructions' button: open the app's settings. */
    data object LaunchSettingsTapped : CaptureLocationAction()
}

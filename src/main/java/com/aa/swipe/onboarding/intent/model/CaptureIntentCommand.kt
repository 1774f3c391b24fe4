/*
 * Commands for the intent capture screen: finishing or updating with a chosen option, skipping,
 * and closing or dismissing the dating dialog.
 */
package com.aa.swipe.onboarding.intent.model

import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption

sealed class CaptureIntentCommand : MviCommand() {
    /** Continue was tapped with selectedOption chosen; the screen moves on. */
    class FinishCaptureIntent(val selectedOption: ProfileSettingOption) : CaptureIntentCommand()

    class UpdateOptionSelected(val selectedOption: ProfileSettingOption) : CaptureIntentCommand()

    /**
     * These are plain classes, not data classes, so no two instances are equal.
     */
    class SkipCaptureIntent : CaptureIntentCommand()

    class CloseDatingDialog : CaptureIntentCommand()

    class DismissDatingDialog : CaptureIntentCommand()
}

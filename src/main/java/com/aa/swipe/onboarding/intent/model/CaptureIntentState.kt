/*
 * Models the screen states for picking one profile option, and each state fixes whether continue
 * is enabled and whether the progress indicator shows. Default and UpdatingOptions show the
 * indicator and carry no options. OptionsLoaded hides the indicator but keeps continue disabled.
 * Only OptionsSelected, which carries a chosen option, enables continue.
 */
package com.aa.swipe.onboarding.intent.model

import android.view.View
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption

sealed class CaptureIntentState(
    val continueEnabled: Boolean,
    val progressIndicatorVisibility: Int,
    val onboardingFontUpdatesEnabled: Boolean = false,
) : MviState() {
    /**
     * Represents the default state of a [CaptureIntentState].
     *
     * The continue button is disabled and the progress indicator is shown.
     */
    class Default(onboardingFontUpdatesEnabled: Boolean) :
        CaptureIntentState(continueEnabled = false, View.VISIBLE, onboardingFontUpdatesEnabled)

    /**
     * Same flags as Default, so only the class itself tells an options update apart from the
     * starting state.
     */
    class UpdatingOptions(onboardingFontUpdatesEnabled: Boolean) :
        CaptureIntentState(continueEnabled = false, View.VISIBLE, onboardingFontUpdatesEnabled)

    class OptionsLoaded(
        val options: List<ProfileSettingOption>,
        onboardingFontUpdatesEnabled: Boolean,
    ) : CaptureIntentState(continueEnabled = false, View.GONE, onboardingFontUpdatesEnabled)

    /**
     * Continue is enabled here only; the chosen option travels next to the full list so the screen
     * can still draw every choice.
     */
    class OptionsSelected(
        val options: List<ProfileSettingOption>,
        val selectedOption: ProfileSettingOption,
        onboardingFontUpdatesEnabled: Boolean,
    ) : CaptureIntentState(continueEnabled = true, View.GONE, onboardingFontUpdatesEnabled)
}

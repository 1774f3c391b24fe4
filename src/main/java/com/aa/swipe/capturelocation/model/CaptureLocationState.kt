/*
 * Models each screen of the location-capture step as a fixed set of View visibility constants for
 * the simple, rationale and settings panels and the loading indicator. Each subclass pins those
 * values, and the two font flags pass through unchanged. Loading and CapturedLocation pass no
 * gender, so theirs falls back to MALE.
 */
package com.aa.swipe.capturelocation.model

import android.view.View
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.network.domains.profile.model.Gender

sealed class CaptureLocationState(
    val simpleVisibility: Int,
    val rationaleVisibility: Int,
    val settingsVisibility: Int,
    val loadingVisibility: Int = View.GONE,
    private val gender: Gender = Gender.MALE,
    val onboardingFontUpdatesEnabled: Boolean = false,
    val onboardingFontSizeUpdatesEnabled: Boolean = false
) : MviState() {

    /**
     * Recomputed on every read from loadingVisibility: Loading gives VISIBLE here, so buttons are
     * GONE; Simple keeps the default GONE, so buttons are VISIBLE.
     */
    val buttonVisibility: Int
        get() = if (loadingVisibility == View.VISIBLE) {
            View.GONE
        } else {
            View.VISIBLE
        }

    /**
     * Only the simple panel shows, and loading keeps its GONE default, so buttons stay visible.
     */
    class Simple(
        gender: Gender,
        onboardingFontUpdatesEnabled: Boolean,
        onboardingFontSizeUpdatesEnabled: Boolean
    ) : CaptureLocationState(
        simpleVisibility = View.VISIBLE,
        rationaleVisibility = View.GONE,
        settingsVisibility = View.GONE,
        gender = gender,
        onboardingFontUpdatesEnabled = onboardingFontUpdatesEnabled,
        onboardingFontSizeUpdatesEnabled = onboardingFontSizeUpdatesEnabled
    )

    /**
     * Only the rationale panel shows; loading stays GONE.
     */
    class Rationale(
        gender: Gender,
        onboardingFontUpdatesEnabled: Boolean,
        onboardingFontSizeUpdatesEnabled: Boolean
    ) : CaptureLocationState(
        simpleVisibility = View.GONE,
        rationaleVisibility = View.VISIBLE,
        settingsVisibility = View.GONE,
        gender = gender,
        onboardingFontUpdatesEnabled = onboardingFontUpdatesEnabled,
        onboardingFontSizeUpdatesEnabled = onboardingFontSizeUpdatesEnabled
    )

    /**
     * Only the settings panel shows; loading stays GONE.
     */
    class Settings(
        gender: Gender,
        onboardingFontUpdatesEnabled: Boolean,
        onboardingFontSizeUpdatesEnabled: Boolean
    ) : CaptureLocationState(
        simpleVisibility = View.GONE,
        rationaleVisibility = View.GONE,
        settingsVisibility = View.VISIBLE,
        gender = gender,
        onboardingFontUpdatesEnabled = onboardingFontUpdatesEnabled,
        onboardingFontSizeUpdatesEnabled = onboardingFontSizeUpdatesEnabled
    )

    /**
     * All three panels are hidden and only the loading indicator shows, which also hides the
     * buttons.
     */
    class Loading(
        onboardingFontUpdatesEnabled: Boolean,
        onboardingFontSizeUpdatesEnabled: Boolean
    ) : CaptureLocationState(
        simpleVisibility = View.GONE,
        rationaleVisibility = View.GONE,
        settingsVisibility = View.GONE,
        loadingVisibility = View.VISIBLE,
        onboardingFontUpdatesEnabled = onboardingFontUpdatesEnabled,
        onboardingFontSizeUpdatesEnabled = onboardingFontSizeUpdatesEnabled
    )

    /**
     * Keeps the simple panel visible while loading is also VISIBLE, so buttons are GONE; the
     * fragment reacts to this state by advancing the create-user flow.
     */
    class CapturedLocation(
        onboardingFontUpdatesEnabled: Boolean,
        onboardingFontSizeUpdatesEnabled: Boolean
    ) : CaptureLocationState(
        simpleVisibility = View.VISIBLE,
        rationaleVisibility = View.GONE,
        settingsVisibility = View.GONE,
        loadingVisibility = View.VISIBLE,
        onboardingFontUpdatesEnabled = onboardingFontUpdatesEnabled,
        onboardingFontSizeUpdatesEnabled = onboardingFontSizeUpdatesEnabled
    )
}

/*
 * Turns the permission outcomes the screen reports into screen states and one-off commands for the
 * location step. The screen calls initialize first. Without the permission it shows the brief.
 * With it, the capture runs through the same AttemptToCaptureLocation path a grant triggers. Each
 * state is built with the two font switches read at that moment, since they are getters rather
 * than stored values. The view model starts in Loading with both switches off, before any flag is
 * read.
 */
package com.aa.swipe.capturelocation.viewmodel

import com.aa.swipe.capturelocation.model.CaptureLocationAction
import com.aa.swipe.capturelocation.model.CaptureLocationCommand
import com.aa.swipe.capturelocation.model.CaptureLocationState
import com.aa.swipe.core.configuration.AppBehaviorAccessor
import com.aa.swipe.location.LocationClient
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.app.swipe.main.AppPreferences
import com.app.swipe.main.GenderStore
import app.featureflags.FeatureFlags
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.StateFlow
import javax.inject.Inject

/**
 * The location step of registration: shows the brief, the rationale or the settings
 * instructions, and captures the location once the permission is held.
 */
@HiltViewModel
class CaptureLocationViewModel @Inject constructor(
    private val locationClient: LocationClient,
    private val appConfiguration: AppPreferences,
) : MviViewModel<CaptureLocationState>(
    initialState = CaptureLocationState.Loading(
        onboardingFontUpdatesEnabled = false,
        onboardingFontSizeUpdatesEnabled = false,
    )
) {

    /** The state the capture-location binding observes. */
    val captureState: StateFlow<CaptureLocationState> get() = state

    /**
     * Recomputed on every read: true only when the feature flag and the stored preference are both
     * on.
     */
    private val textUpdatesEnabled: Boolean
        get() = FeatureFlags.OnboardingTextUpdates.isEnabled() &&
            appConfiguration.onboardingTextUpdatesEnabled.value

    /**
     * Needs the text switch as well, so with text updates off this is false whatever the app
     * behavior says.
     */
    private val fontUpdatesEnabled: Boolean
        get() = textUpdatesEnabled && AppBehaviorAccessor.appBehavior.onboardingCaptureLocationTextTypeUpdates

    /**
     * Same gate as the font switch, applied to the size setting.
     */
    private val fontSizeUpdatesEnabled: Boolean
        get() = textUpdatesEnabled && AppBehaviorAccessor.appBehavior.onboardingCaptureLocationTextSizeUpdates

    /** Without the permission the brief shows; with it the location is captured at once. */
    fun initialize(needsLocationPermission: Boolean) {
        if (needsLocationPermission) {
            updateState(CaptureLocationState.Simple(GenderStore.getGender(), fontUpdatesEnabled, fontSizeUpdatesEnabled))
        } else {
            // Dispatched rather than handled inline, so the capture runs in handleAction the same
            // way as a grant reported by the screen.
            dispatchAction(CaptureLocationAction.AttemptToCaptureLocation)
        }
    }

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is CaptureLocationAction.AttemptToCaptureLocation -> {
                updateState(CaptureLocationState.Loading(fontUpdatesEnabled, fontSizeUpdatesEnabled))
                // Registration moves on without a location too (fetchLocation throws when none is found).
                runCatching { locationClient.fetchLocation() }
                // Reached whether fetchLocation returned or threw, so the screen leaves Loading
                // after the attempt, with or without a location.
                updateState(CaptureLocationState.CapturedLocation(fontUpdatesEnabled, fontSizeUpdatesEnabled))
            }
            is CaptureLocationAction.ShowRationaleState ->
                updateState(CaptureLocationState.Rationale(GenderStore.getGender(), fontUpdatesEnabled, fontSizeUpdatesEnabled))
            is CaptureLocationAction.ShowSettingsState ->
                updateState(CaptureLocationState.Settings(GenderStore.getGender(), fontUpdatesEnabled, fontSizeUpdatesEnabled))
            is CaptureLocationAction.PromptForPermissionsTapped ->
                dispatchCommand(CaptureLocationCommand.PromptForPermissionsCommand)
            is CaptureLocationAction.LaunchSettingsTapped ->
                dispatchCommand(CaptureLocationCommand.LaunchSettingsCommand)
        }
    }
}

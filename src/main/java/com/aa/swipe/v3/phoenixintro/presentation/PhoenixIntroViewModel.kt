/*
 * This view model runs a first-run intro flow. On creation it reads two preference flags to choose
 * between onboarding, the sizzle reel, or neither. handleAction takes each user action, calls the
 * dating-status, seeking-gender or dating-intent use cases, and publishes copies of
 * PhoenixIntroState through setState. The flow leaves the screen through sendCommand with
 * GoToSettings or CloseIntro. Each of the three paths that send a command (EndSizzleReel,
 * completeIntro and deleteAccount) first writes a preference flag, so the next init knows how far
 * the user got.
 */
package com.aa.swipe.v3.phoenixintro.presentation

import com.aa.swipe.analytics.domain.EventTrackingManager
import com.app.swipe.main.AppConfiguration
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.util.AppPreferences
import com.elvodex.v3.design.components.sheet.SheetActionItem
import com.aa.swipe.v3.ext.GlobalExternalStateChangeRouter
import com.aa.swipe.v3.phoenixintro.domain.usecase.IntroStatusUseCase
import com.aa.swipe.v3.phoenixintro.domain.usecase.SeekGenderUseCase
import com.aa.swipe.v3.phoenixintro.domain.usecase.UpdateDatingIntentUseCase
import app.base.viewmodel.BaseViewModel
import com.aa.swipe.mvi.vm.MviCommand
import app.ui.action.UiAction
import app.base.viewmodel.UiState
import app.pageitem.SizzleRealPageItem
import app.pageitem.createPageItems
import analytics.AnalyticsEventBuilder
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import app.featureflags.DramerenFeatureProvider
import app.featureflags.PhoenixFeatureProvider

/**
 * The sizzle reel page items are built once, at construction, from the two sizzle feature-flag
 * values. appConfiguration is not kept as a property, so later changes to those flags do not reach
 * this screen.
 */
class PhoenixIntroViewModel(
    private val getUserDatingStatusUseCase: IntroStatusUseCase,
    private val updateUserDatingStatusUseCase: SeekGenderUseCase,
    private val updateDatingIntentUseCase: UpdateDatingIntentUseCase,
    private val eventTrackingManager: EventTrackingManager,
    private val dramerenFeatureProvider: DramerenFeatureProvider,
    private val phoenixFeatureProvider: PhoenixFeatureProvider,
    appConfiguration: AppConfiguration,
    private val prefs: AppPreferences,

) : BaseViewModel<PhoenixIntroViewModel.PhoenixIntroState, GlobalExternalStateChangeRouter>(
    GlobalExternalStateChangeRouter,
    PhoenixIntroViewModel.PhoenixIntroState(

        // page items for the sizzle reel
        sizzleRealPageItems =
            createPageItems(
                    appConfiguration.primarySizzleFeatureFlag().value,
                    appConfiguration.secondarySizzleFeatureFlag().value,
                )
                .toImmutableList(),
    ),
) {

    /**
     * Actions that can be performed in the Phoenix Intro modal
     */
    sealed class PhoenixIntroAction : UiAction() {

        data object ContinueTapped : PhoenixIntroAction()

        data object DeleteAccount : PhoenixIntroAction()

        data object CancelDeleteAccount : PhoenixIntroAction()

        data object ConfirmDeleteAccount : PhoenixIntroAction()

        /**
         * itemId is matched against SheetActionItem.id. At confirmation it is parsed as the
         * integer gender preference.
         */
        data class SelectGenderSeek(val itemId: String) : PhoenixIntroAction()

        data object ConfirmGenderSeekSelection : PhoenixIntroAction()

        data object DismissErrorDialog : PhoenixIntroAction()

        /**
         * page is the reel's page index. Only pages 1 and 2 produce analytics events.
         */
        data class UpdateSizzleReelPage(val page: Int) : PhoenixIntroAction()

        data object EndSizzleReel : PhoenixIntroAction()
    }

    /**
     * Events that the Phoenix Intro will send to the view
     */
    sealed class PhoenixIntroEvent : MviCommand() {

        /**
         * Sent only after the user confirms account deletion.
         */
        data object GoToSettings : PhoenixIntroEvent()

        data object CloseIntro : PhoenixIntroEvent()
    }

    /**
     * State for the Phoenix Intro modal
     */
    data class PhoenixIntroState(
        val onboardingVisible: Boolean = false,
        val sizzleReelVisible: Boolean = false,
        val genderSeekSheetVisible: Boolean = false,
        val deleteDialogVisible: Boolean = false,
        val errorDialogVisible: Boolean = false,
        val hasSelectedGender: Boolean = false,
        val genderSeekOptions: ImmutableList<SheetActionItem> = emptyList<SheetActionItem>().toImmutableList(),
        val showTerms: Boolean = false,
        val sizzleRealPageItems: ImmutableList<SizzleRealPageItem>,
    ) : UiState()

    /**
     * At most one screen is made visible here. When both flags are already true, every visibility
     * field stays false from the defaults, so nothing is shown.
     */
    init {
        val introShown = prefs.isPhoenixIntroShown()
        val sizzleReelShown = prefs.isPhoenixIntroSizzleReelShown()

        if(introShown.not()) {
            showOnboarding()
        } else if (sizzleReelShown.not()) {
            showSizzleReel()
        }
    }

    // region Event handling
    /**
     * Handles user actions in the Phoenix Intro modal
     */
    override suspend fun handleAction(action: UiAction) {
        // Actions not declared in PhoenixIntroAction match no branch and are ignored.
        when (action) {
            is PhoenixIntroAction.ContinueTapped -> {
                eventTrackingManager.trackEvent("PHOENIX_INTRO_MODAL_CONTINUE_TAPPED")

                val userStatus = getUserDatingStatusUseCase.execute()

                // Branch order matters: an UNDEFINED seeking gender shows the error before the
                // sheet check runs. Drameren-only and not-real-Phoenix both lead to the sizzle
                // reel, so the intro completes directly only when neither applies.
                when {
                    // An UNDEFINED seeking gender stops the flow at the error dialog. Dismissing
                    // it only hides the dialog, so the user has to tap continue again to re-fetch
                    // the status.
                    userStatus.genderSeek == Gender.UNDEFINED -> {
                        showErrorDialog()
                    }

                    // Show gender seek sheet if needed
                    userStatus.shouldShowGenderSeekOptions -> {
                        // The options come from the use case as they are, including any
                        // preselected item.
                        showGenderSeekSheet(userStatus.genderSeekOptions.toImmutableList())
                    }

                    // Show sizzle reel if feature flags are set
                    // Drameren only
                    dramerenFeatureProvider.isDramerenOnly() -> {
                        // The sizzle reel replaces onboarding in the same state through
                        // showSizzleReel.
                        showSizzleReel()
                    }

                    // Not real Phoenix
                    dramerenFeatureProvider.isRealPhoenix().not() -> {
                        showSizzleReel()
                    }

                    // Otherwise complete the intro
                    else -> {
                        completeIntro()
                    }
                }
            }

            is PhoenixIntroAction.DeleteAccount -> {
                eventTrackingManager.trackEvent("PHOENIX_INTRO_MODAL_DRAWER_NO_TAPPED")
                // In the sheet, "no" is treated as a request to delete the account. The
                // confirmation dialog opens first, so nothing is deleted until
                // ConfirmDeleteAccount arrives.
                setState(
                    state.value.copy(deleteDialogVisible = true)
                )
                eventTrackingManager.trackEvent("PHOENIX_INTRO_MODAL_DELETE_ACCOUNT_VIEWED")
            }

            is PhoenixIntroAction.CancelDeleteAccount -> {
                eventTrackingManager.trackEvent("PHOENIX_INTRO_MODAL_DELETE_ACCOUNT_CANCELED")
                setState(
                    state.value.copy(deleteDialogVisible = false)
                )
            }

            is PhoenixIntroAction.ConfirmDeleteAccount -> {
                // The delete dialog is not hidden here, because deleteAccount leaves for settings.
                deleteAccount()
            }

            is PhoenixIntroAction.SelectGenderSeek -> {
                val itemId = action.itemId
                val currentState = state.value
                // This keeps the selection single: each option is selected only if its id equals
                // itemId. For example, with options "1" and "2" and itemId "2", only the second is
                // selected. An unknown id clears every selection, but hasSelectedGender is still
                // set to true.
                val updatedItems = state.value.genderSeekOptions.map { item ->
                    item.copy(isSelected = item.id == itemId)
                }.toImmutableList()
                setState(
                    currentState.copy(
                        genderSeekOptions = updatedItems,
                        hasSelectedGender = true,
                    ),
                )
            }

            is PhoenixIntroAction.ConfirmGenderSeekSelection -> {
                // With no selected option the let block is skipped, so confirming does nothing.
                val selectedOption = state.value.genderSeekOptions.firstOrNull { it.isSelected }

                selectedOption?.let {
                    val params = mutableMapOf<String, String>()
                    // The analytics parameter carries the raw option id string.
                    params["SeekingGender"] = selectedOption.id
                    eventTrackingManager.logEvent(
                        AnalyticsEventBuilder()
                            .setParams(params)
                            .setName("PHOENIX_INTRO_MODAL_DRAWER_YES_TAPPED")
                            .build(),
                    )

                    // The option id doubles as the numeric preference, so "2" becomes 2. A
                    // non-numeric id makes toInt throw before the use case runs.
                    val userGenderSeekPref = selectedOption.id.toInt()

                    // The use case reports the update only as a boolean.
                    val success = updateUserDatingStatusUseCase.execute(userGenderSeekPref)
                    if (!success) {
                        // On failure the sheet stays visible behind the error dialog, so the user
                        // can confirm again.
                        showErrorDialog()
                    } else {
                        // Both overlays are hidden before moving on, so neither stays visible
                        // under the sizzle reel.
                        setState(
                            state.value.copy(
                                genderSeekSheetVisible = false,
                                deleteDialogVisible = false,
                            ),
                        )
                        // This repeats the flag order used after ContinueTapped. Drameren-only or
                        // not-real-Phoenix leads to the reel; otherwise the intro completes.
                        if (dramerenFeatureProvider.isDramerenOnly()) {
                            showSizzleReel()
                        } else if (!dramerenFeatureProvider.isRealPhoenix()) {
                            showSizzleReel()
                        } else {
                            completeIntro()
                        }
                    }
                }
            }

            is PhoenixIntroAction.DismissErrorDialog -> {
                setState(
                    state.value.copy(errorDialogVisible = false),
                )
            }

            is PhoenixIntroAction.UpdateSizzleReelPage -> {
                // Any other page value, such as 0 or 3, falls through the when without an event.
                when (action.page) {
                    1 ->
                        eventTrackingManager.trackEvent("PHOENIX_INTRO_MODAL_STANDOUTS_SIZZLE_VIEWED")

                    2 ->
                        eventTrackingManager.trackEvent("PHOENIX_INTRO_MODAL_LIKES_YOU_SIZZLE_VIEWED")
                }
            }

            is PhoenixIntroAction.EndSizzleReel -> {
                // The flag is saved before the close command is sent. On the next init, once the
                // intro flag is also set, the reel is skipped.
                prefs.setPhoenixIntroSizzleReelShown(true)
                eventTrackingManager.trackEvent("PHOENIX_INTRO_MODAL_GOT_IT_CTA_TAPPED")
                sendCommand(PhoenixIntroEvent.CloseIntro)
            }
        }
    }

    /**
     * Handles the confirmed account deletion: updates the dating intent and opens settings
     */
    private suspend fun deleteAccount() {
        // user has confirmed delete

        eventTrackingManager.trackEvent("PHOENIX_INTRO_MODAL_DELETE_ACCOUNT_CONFIRMED")

        // The dating intent is updated before the intro is marked shown and before settings opens.
        updateDatingIntentUseCase.execute()

        // With this flag set, the next init does not show onboarding again.
        prefs.setPhoenixIntroShown(true)
        sendCommand(PhoenixIntroEvent.GoToSettings)
    }

    // endregion

    // region Helper functions

    /**
     * Checks if Drameren or Phoenix is enabled
     *
     * @return Boolean - true if Drameren or Phoenix is enabled, false otherwise
     */
    private fun isDramerenOrPhoenixEnabled(): Boolean = dramerenFeatureProvider.isDramerenOnly() || phoenixFeatureProvider.isPhoenixEnabled()

    /**
     * Shows the error dialog
     */
    private fun showErrorDialog() {
        // Only the dialog flag changes, so any sheet or screen underneath keeps its visibility.
        setState(
            state.value.copy(errorDialogVisible = true),
        )
    }

    /**
     * Shows the gender seek sheet
     */
    private fun showGenderSeekSheet(genderSeekSheetItems: List<SheetActionItem>) {
        // The options are stored in state so SelectGenderSeek can mark one and
        // ConfirmGenderSeekSelection can read it back.
        setState(
            state.value.copy(
                genderSeekSheetVisible = true,
                genderSeekOptions = genderSeekSheetItems.toImmutableList(),
            ),
        )
        // The event is tracked after the state is published.
        eventTrackingManager.trackEvent("PHOENIX_INTRO_MODAL_DRAWER_SHOWN")
    }

    /**
     * Shows the onboarding screen
     */
    private fun showOnboarding() {
        eventTrackingManager.trackEvent("PHOENIX_INTRO_MODAL_VIEWED")
        // Turning on onboarding also hides the reel, so the two screens never show together from
        // this path. showTerms is worked out again each time from the feature providers.
        setState(
            state.value.copy(
                onboardingVisible = true,
                sizzleReelVisible = false,
                showTerms = isDramerenOrPhoenixEnabled(),
            ),
        )
    }

    /**
     * Shows the sizzle reel screen
     */
    private fun showSizzleReel() {
        eventTrackingManager.trackEvent("PHOENIX_INTRO_MODAL_DISCOVER_SIZZLE_VIEWED")
        // This mirrors showOnboarding: the reel is shown, onboarding is hidden, and showTerms is
        // recomputed.
        setState(
            state.value.copy(
                onboardingVisible = false,
                sizzleReelVisible = true,
                showTerms = isDramerenOrPhoenixEnabled(),
            ),
        )
    }

    /**
     * Completes the intro process by setting preferences and sending an event to close the intro.
     */
    private suspend fun completeIntro() {
        // Only the sizzle-reel flag is written here, and then CloseIntro dismisses the intro.
        prefs.setPhoenixIntroSizzleReelShown(true)
        sendCommand(PhoenixIntroEvent.CloseIntro)
    }
    // endregion
}

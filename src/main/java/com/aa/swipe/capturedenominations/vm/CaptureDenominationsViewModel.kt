/*
 * Runs a screen where the user picks denominations. On a display action it fetches one profile
 * setting, whose id comes from the app behavior, translates it, caches it and sends a command to
 * show it as a list. Each new pick replaces the held selection and is mirrored into state.
 * Continue sends the picks in state as one setting DTO through the attributes use case, then sets
 * Success. Every state carries both flag results, recomputed at each update from feature flags and
 * stored preferences.
 */
package com.aa.swipe.capturedenominations.vm

import androidx.lifecycle.viewModelScope
import app.profile2.ProfileSettingTranslator
import com.aa.swipe.capturedenominations.model.CaptureDenominationsAction
import com.aa.swipe.capturedenominations.model.CaptureDenominationsCommand
import com.aa.swipe.capturedenominations.model.CaptureDenominationsState
import com.aa.swipe.core.configuration.AppBehaviorAccessor
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.profile.model.setting.ProfileSetting
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingDTO
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingResponse
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingSelectionDTO
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.aa.swipe.registeruser.usecase.ProfileAttributesUseCase
import com.app.swipe.main.AppPreferences
import app.featureflags.FeatureFlags
import settings.ProfileSettingLogger
import kotlinx.coroutines.launch

class CaptureDenominationsViewModel(
    private val profileRepo: AffinityProfileRepo,
    private val registerProfileAttributesUseCase: ProfileAttributesUseCase,
    private val translateReligionOptionsUseCase: ProfileSettingTranslator,
    private val appConfiguration: AppPreferences,
) : MviViewModel<CaptureDenominationsState>(
        CaptureDenominationsState.Default(
            isDockerSensitiveDataFlagEnabled(appConfiguration),
            isOnboardingTextUpdatesEnabled(appConfiguration),
        ),
    ) {
    /**
     * Translated setting cache: null until the first fetch returns a usable attribute, after which
     * display actions reuse it and make no network call.
     */
    private var denominationsSetting: ProfileSetting? = null
    /**
     * Latest picks from the list; replaced whole on each selection action and passed along when
     * the list is shown again.
     */
    private val chosenDenominations = mutableListOf<ProfileSettingOption>()

    /**
     * Only these four action types do anything; any other action falls through the `when` with no
     * state change or command.
     */
    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is CaptureDenominationsAction.DisplayDenominationsSelected -> {
                loadDenominationsSetting()
            }
            is CaptureDenominationsAction.NewDenominationsSelected -> {
                onNewDenominationsSelected(action.denominations)
            }
            is CaptureDenominationsAction.ContinueSelected -> {
                saveDenominations()
            }
            is CaptureDenominationsAction.SkipButtonSelected -> {
                dispatchCommand(CaptureDenominationsCommand.Skip)
            }
        }
    }

    private fun onNewDenominationsSelected(selectedDenominations: List<ProfileSettingOption>) {
        // Clearing first makes each action replace the picks rather than add to them, so an empty
        // list clears the selection.
        chosenDenominations.clear()
        chosenDenominations.addAll(selectedDenominations)

        val newState =
            CaptureDenominationsState.DenominationsSelected(
                chosenDenominations,
                isDockerSensitiveDataFlagEnabled(appConfiguration),
                isOnboardingTextUpdatesEnabled(appConfiguration),
            )
        updateState(newState)
    }

    private suspend fun saveDenominations() {
        // Reads the picks from the current state, not from the local list, and returns with no
        // state change when there are none.
        val selected = getState().value.denominations

        if (selected.isEmpty()) return

        updateState(
            CaptureDenominationsState.SavingDenominations(
                selected,
                isDockerSensitiveDataFlagEnabled(appConfiguration),
                isOnboardingTextUpdatesEnabled(appConfiguration),
            ),
        )

        val id = AppBehaviorAccessor.appBehavior.denominationsSettingId()

        // Options with a null value are dropped: with three picks where one has a null value, two
        // selections are sent. If every value is null, the request still goes out with no
        // selections.
        val selectionIds =
            selected.mapNotNull {
                it.value
            }.map { selectedID ->
                ProfileSettingSelectionDTO(value = selectedID)
            }

        val request =
            ProfileSettingDTO(
                id = id,
                selections = selectionIds,
            )

        // Success is set only after this call returns; if it throws, the state stays
        // SavingDenominations.
        registerProfileAttributesUseCase.cacheAndFlush(request)
        updateState(
            CaptureDenominationsState.Success(
                selected,
                isDockerSensitiveDataFlagEnabled(appConfiguration),
                isOnboardingTextUpdatesEnabled(appConfiguration),
            ),
        )
    }

    /**
     * Does nothing while no setting is cached; otherwise shows it with the current picks.
     */
    private suspend fun showDenominationsList() {
        val setting = denominationsSetting

        setting?.let {
            dispatchCommand(
                CaptureDenominationsCommand.ShowDenominationsList(
                    setting,
                    chosenDenominations,
                ),
            )
        }
    }

    private fun loadDenominationsSetting() {
        // Only the first display fetches. The cached branch still launches a coroutine because
        // showing the list suspends.
        if (denominationsSetting == null) {
            viewModelScope.launch {
                val settingId = listOf(AppBehaviorAccessor.appBehavior.denominationsSettingId())
                val response = profileRepo.fetchProfileSettingsByIdList(settingId)
                // A body of any other type, or none, is handled like a failed response.
                val body = response.body() as? ProfileSettingResponse
                val categories = body?.profileSettingCategories
                // A failed response or a missing or empty category list sets Success with an empty
                // list instead of showing anything.
                if (response.isSuccessful && categories != null && categories.isNotEmpty()) {
                    val category = categories[0]
                    // Only the first attribute of the first category is used; if it is null, no
                    // list is shown and the state stays as it was. The same holds when the list is empty.
                    category.userProfileAttributes?.firstOrNull()?.let {
                        val translated = translateReligionOptionsUseCase.translateSettings(it)
                        ProfileSettingLogger.log(translated)
                        // Caching before showing lets later display actions go straight to the
                        // list.
                        denominationsSetting = translated
                        showDenominationsList()
                    }
                } else {
                    val newState =
                        CaptureDenominationsState.Success(
                            mutableListOf(),
                            isDockerSensitiveDataFlagEnabled(appConfiguration),
                            isOnboardingTextUpdatesEnabled(appConfiguration),
                        )
                    updateState(newState)
                }
            }
        } else {
            viewModelScope.launch {
                showDenominationsList()
            }
        }
    }

    companion object {
        /**
         * True only when the feature flag is on and the stored preference is true; a null
         * preference counts as off.
         */
        fun isDockerSensitiveDataFlagEnabled(appConfiguration: AppPreferences) =
            FeatureFlags.DockerSensitiveData.isEnabled() &&
                appConfiguration.dockerSensitiveState.value == true

        /**
         * Same pattern as above, but the app behavior must also report onboarding as enabled.
         */
        fun isOnboardingTextUpdatesEnabled(appConfiguration: AppPreferences) =
            FeatureFlags.OnboardingTextUpdates
                .isEnabled() &&
                appConfiguration.onboardingTextUpdatesState.value == true &&
                AppBehaviorAccessor.appBehavior.isOnboardingEnabled()
    }
}

/*
 * Runs an onboarding step that fetches the options of one profile setting, records the user's
 * choice and saves it. loadOptions fills the option list and attribute id on the IO context, and
 * handleAction turns UI actions into new states and commands. persistAttributes later reads the
 * stored selection and id to build the save request. Options must be loaded before
 * selectOptionByValue can match anything, and an option must be selected before Continue or Done
 * for a save to happen.
 */
package com.aa.swipe.onboarding.intent.viewmodel

import androidx.lifecycle.viewModelScope
import app.coroutine.scope.CoroutineScopeProvider
import com.aa.swipe.core.configuration.AppBehaviorAccessor
import com.aa.swipe.main.config.repo.SwipeConfigRepository
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingDTO
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingOption
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.aa.swipe.onboarding.intent.model.CaptureIntentAction
import com.aa.swipe.onboarding.intent.model.CaptureIntentCommand
import com.aa.swipe.onboarding.intent.model.CaptureIntentState
import com.aa.swipe.registeruser.usecase.ProfileAttributesUseCase
import app.featureflags.FeatureFlags
import kotlinx.coroutines.async
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import profile.mapping.ProfileSettingMapper
import logging.Logger
import settings.ProfileSettingLogger

/**
 * The initial state reads the text-updates flag once, at construction; every later state reads it
 * again through isTextUpdatesEnabled, so a changed config value appears from the next state on.
 */
class CaptureIntentViewModel(
    private val scopeManager: CoroutineScopeProvider,
    private val profileRepo: AffinityProfileRepo,
    private val registerProfileAttributesUseCase: ProfileAttributesUseCase,
    private val appConfiguration: SwipeConfigRepository,
) : MviViewModel<CaptureIntentState>(
    CaptureIntentState.Default(
        onboardingFontUpdatesEnabled = FeatureFlags.OnboardingTextUpdates.isEnabled() &&
                appConfiguration.onboardingTextUpdatesEnabled.value &&
                AppBehaviorAccessor.appBehavior.bodeSmartSortEnabled
    )
) {

    /**
     * Stays null until an IntentOptionSelected action arrives; with null, Continue dispatches no
     * finish command and the save is logged as failed.
     */
    private var selectedAttribute: ProfileSettingOption? = null
    /**
     * Stays -1 until loadOptions reaches a category, and is sent as the id of the saved setting.
     */
    private var attributeId: Int = -1

    /**
     * Empty until options load, so a lookup by value before then only logs an error.
     */
    private var profileIntentOptions: List<ProfileSettingOption> = listOf()

    fun loadOptions(attributeId: Int) {
        viewModelScope.launch(scopeManager.ioContext) {
            val result = profileRepo.fetchProfileSettingsByIdList(listOf(attributeId))
            val profileAttributes = result.data?.profileSettingCategories

            // Both null data and an empty category list skip the step.
            if (profileAttributes.isNullOrEmpty()) {
                dispatchCommand(CaptureIntentCommand.SkipCaptureIntent())
                return@launch
            }

            // If several categories contain the id, each match replaces the options and pushes a
            // new state, so the last one wins.
            profileAttributes.forEach { category ->
                // Validate scope active
                if(!isActive) return@launch

                // Remember the attribute ID used when saving the selection.
                this@CaptureIntentViewModel.attributeId = attributeId

                // If no category holds this id, nothing is dispatched and the state stays Default.
                val intentAttribute = category.userProfileFilters.firstOrNull { it.id == attributeId}

                intentAttribute?.let {
                    ProfileSettingLogger.log(it)
                    profileIntentOptions = it.options

                    updateState(CaptureIntentState.OptionsLoaded(
                        profileIntentOptions,
                        onboardingFontUpdatesEnabled = isTextUpdatesEnabled()
                    ))
                }
            }
        }
    }


    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is CaptureIntentAction.ContinueButtonSelected -> {
                updateState(CaptureIntentState.UpdatingOptions(onboardingFontUpdatesEnabled = isTextUpdatesEnabled()))

                // The save is launched without waiting, so the finish command can go out before
                // the save completes.
                scopeManager.ioScope.launch { persistAttributes() }

                // With no selection the screen stays in UpdatingOptions and no command follows.
                selectedAttribute?.let {
                    dispatchCommand(CaptureIntentCommand.FinishCaptureIntent(it))
                }
            }
            is CaptureIntentAction.SkipButtonSelected -> {
                dispatchCommand(CaptureIntentCommand.SkipCaptureIntent())
            }
            is CaptureIntentAction.DismissButtonSelected -> {
                dispatchCommand(CaptureIntentCommand.DismissDatingDialog())
            }
            is CaptureIntentAction.IntentOptionSelected -> {
                // Stored before the state update so a later save sees this option.
                selectedAttribute = action.selectedOption

                updateState(CaptureIntentState.OptionsSelected(
                    profileIntentOptions,
                    action.selectedOption,
                    onboardingFontUpdatesEnabled = isTextUpdatesEnabled()
                ))
                dispatchCommand(CaptureIntentCommand.UpdateOptionSelected(action.selectedOption))
            }
            is CaptureIntentAction.EducationButtonSelected -> {
                // checkedId is matched against each option's value, not its id.
                selectOptionByValue(action.checkedId)
            }
            is CaptureIntentAction.DoneButtonSelected -> {
                // Unlike Continue, Done waits for the save and cache clear before closing,
                // whatever their result.
                updateState(CaptureIntentState.UpdatingOptions(onboardingFontUpdatesEnabled = isTextUpdatesEnabled()))
                persistAttributes()
                dispatchCommand(CaptureIntentCommand.CloseDatingDialog())
            }
            else -> Unit
        }
    }

    fun selectOptionByValue(checkId: Int) {
        // For duplicate values the first option in the loaded list is used.
        val option = profileIntentOptions.firstOrNull { o -> o.value == checkId }

        if(option != null) {
            dispatchAction(CaptureIntentAction.IntentOptionSelected(option))
        }else{
            val e = Exception("Failed to find Education attribute.")
            Logger.error("SwipeApplication", e, e.message ?: "")
        }
    }

    // Saves the selected option and then invalidates the self-user cache, whether or not the save succeeded
    suspend fun persistAttributes() = scopeManager.ioScope.async {
        // Copied to a local so the mutable field is read once and can be smart-cast.
        val selected = selectedAttribute
        val attributeSelected = if(selected == null) {
            // Attribute not selected
            false
        }else{
            // Attribute selected, save it
            val selections = with(ProfileSettingMapper) { listOf(selected).toSettingSelections() }

            // Create profile model
            val profileSettingModel = ProfileSettingDTO(
                id = attributeId,
                responses = selections
            )

            // The use case's return value becomes the success flag logged below and returned to
            // callers.
            registerProfileAttributesUseCase.cacheAndFlush(profileSettingModel)
        }

        if (attributeSelected) {
            Logger.info("SwipeApplication", "Successfully updated intent attributes.")
        } else {
            val e = Exception("Intent attributes failed to update.")
            Logger.error(
                "SwipeApplication", e, e.message ?: ""
            )
        }

        // Invalidate the self-user cache unconditionally
        profileRepo.clearCachedSelfUser()
        Logger.info("SwipeApplication", "Self user cache invalidated after intent save, success=$attributeSelected")

        // Returned through await, so callers receive this flag only after the cache has been
        // cleared.
        attributeSelected
    }.await()

    /**
     * Uses the same three conditions as the constructor's initial state, so all states agree while
     * the inputs stay unchanged.
     */
    private fun isTextUpdatesEnabled(): Boolean = FeatureFlags.OnboardingTextUpdates.isEnabled() &&
            appConfiguration.onboardingTextUpdatesEnabled.value &&
            AppBehaviorAccessor.appBehavior.bodeSmartSortEnabled
}

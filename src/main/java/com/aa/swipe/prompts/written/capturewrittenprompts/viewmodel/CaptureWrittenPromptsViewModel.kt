/*
 * Drives an MVI screen where the user fills up to three written profile prompts. setup must run
 * first: it records whether the user is new, keeps a profile-quality step only when it is for text
 * prompts, then loads the prompts, renumbers and sorts them by display order and publishes a
 * loaded state. Tap actions map to fixed positions 0 to 2 and dispatch commands to edit, pick,
 * replace or delete a prompt. OnPromptsUpdated merges a returned prompt back in and republishes,
 * and continue or skip reports the held step type to the quality facade.
 */
package com.aa.swipe.prompts.written.capturewrittenprompts.viewmodel

import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import app.profile.quality.ProfileQualityStep
import com.aa.swipe.R
import com.aa.swipe.core.configuration.AppBehaviorAccessor
import com.app.swipe.main.AppPreferences
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.profile.model.quality.ProfileQualityType
import com.aa.swipe.network.domains.profile.repo.ProfileRepo
import com.aa.swipe.profile.quality.domain.ProfileQualityFacade
import com.aa.swipe.prompts.written.editprofile.model.EditProfileWrittenPromptsAction
import com.aa.swipe.prompts.written.editprofile.model.EditProfileWrittenPromptsCommand
import com.aa.swipe.prompts.written.editprofile.model.EditProfileWrittenPromptsState
import com.aa.swipe.prompts.written.editprofile.model.EditUserPrompt
import app.featureflags.PhoenixFeatureProvider
import kotlinx.coroutines.launch

class CaptureWrittenPromptsViewModel(
    private val appConfiguration: AppPreferences,
    private val profileRepo: ProfileRepo,
    private val profileQualityFacade: ProfileQualityFacade,
    private val phoenixFeatureProvider: PhoenixFeatureProvider,
) : MviViewModel<EditProfileWrittenPromptsState>(EditProfileWrittenPromptsState.Loading) {
    /**
     * Non-null only after setup received a TextPrompts step; it then drives the header, title,
     * minimum count and skippability.
     */
    private var ruleOverride: ProfileQualityStep? = null
    var userPrompts = mutableListOf<EditUserPrompt>() // store the user's list of prompts so we can sort and compare
    private var isNewUser = false

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is EditProfileWrittenPromptsAction.OnContinueTapped -> {
                profileQualityFacade.onStepCompleted(ruleOverride?.type)
                dispatchCommand(EditProfileWrittenPromptsCommand.ContinueTapped)
            }

            is EditProfileWrittenPromptsAction.OnSkipTapped -> {
                profileQualityFacade.onStepDismissed(ruleOverride?.type)
                dispatchCommand(EditProfileWrittenPromptsCommand.Skip)
            }
            is EditProfileWrittenPromptsAction.OnWrittenPromptOneTapped -> {
                onPromptTapped(0) // tapped first prompt
            }
            is EditProfileWrittenPromptsAction.OnWrittenPromptTwoTapped -> {
                onPromptTapped(1) // tapped second prompt
            }
            is EditProfileWrittenPromptsAction.OnWrittenPromptThreeTapped -> {
                onPromptTapped(2) // tapped third prompt
            }
            is EditProfileWrittenPromptsAction.OnReplaceOrDeletePromptOne -> {
                replaceOrDeletePrompt(0) // delete or replace first prompt
            }
            is EditProfileWrittenPromptsAction.OnReplaceOrDeletePromptTwo -> {
                replaceOrDeletePrompt(1) // delete or replace second prompt
            }
            is EditProfileWrittenPromptsAction.OnReplaceOrDeletePromptThree -> {
                replaceOrDeletePrompt(2) // delete or replace third prompt
            }
            is EditProfileWrittenPromptsAction.OnPromptsUpdated -> {
                upsertPrompt(action.writtenPrompt)
                sortPrompts()
                publishState()
            }
        }
    }

    /**
     * Replace the prompt with the same display order id, or append it as a new one at the end
     */
    fun upsertPrompt(writtenPrompt: EditUserPrompt?) {
        // A prompt whose order id is already in the list replaces that entry in place; an unknown
        // id counts as new.
        val promptIndex = this.userPrompts.indexOfFirst { it.promptDisplayOrderId == writtenPrompt?.promptDisplayOrderId }

        if (promptIndex != -1) { // Found prompt with same promptDisplayOrderId
            writtenPrompt?.let { this.userPrompts[promptIndex] = it }
        } else {
            // A new prompt takes the list size as its id: with ids 0 and 1 present, an incoming id
            // of 5 becomes 2 and is appended.
            writtenPrompt?.promptDisplayOrderId = this.userPrompts.size
            writtenPrompt?.let { this.userPrompts.add(it) }
        }
    }

    /**
     * Safely access by position
     * Useful when you know the exact prompt position you are expecting
     */
    fun getPromptAt(promptPosition: Int): EditUserPrompt? {
        val prompts = this.userPrompts

        // Returns null instead of throwing when the position is past the end, such as position 2
        // with two prompts.
        if (prompts.getOrNull(promptPosition) != null) {
            return prompts[promptPosition]
        } else {
            return null
        }
    }

    suspend fun loadUserPrompts() {
        // A missing user, prompt block or response list gives an empty list, not null.
        userPrompts = profileRepo.fetchUser().data?.userPrompts?.editUserPromptResponse?.toMutableList() ?: mutableListOf()

        // Set or sync up the prompts order
        userPrompts.forEachIndexed { index, element ->
            element.promptDisplayOrderId = index
        }

        // After renumbering the ids are exactly 0 to n-1, so later upserts can use the list size
        // as the next id.
        sortPrompts() // sort prompts according to their order
        publishState() // update the state
    }

    /**
     * The header depends on the rule override, the phoenix feature flags and whether the user is new
     */
    @StringRes
    fun getHeaderRes(): Int {
        // Checked in order, so a held text-prompt step wins over any flag state, and a fully
        // enabled flag for a new user asks for at least one prompt.
        return if (ruleOverride != null) {
            R.string.standard_profile_quality_write_things_about_yourself_optional_to_get_the_best_swipes
        } else if (phoenixFeatureProvider.isPhoenixEnabled() && !phoenixFeatureProvider.isPhoenixFullyEnabled() && isNewUser) {
            R.string.standard_profile_quality_write_things_about_yourself_to_get_the_best_swipes
        } else if (phoenixFeatureProvider.isPhoenixFullyEnabled() && isNewUser) {
            R.string.prompts_complete_at_least_one_profile_prompt
        } else {
            R.string.standard_profile_quality_write_things_about_yourself_optional_but_it_helps_people_get_to_know_you_and_drives_better_responses
        }
    }

    @StringRes
    fun getSubtitleRes(): Int {
        // Only a new user with the flag fully enabled is warned that skipping can hurt.
        return if (phoenixFeatureProvider.isPhoenixFullyEnabled() && isNewUser) {
            R.string.rateable_and_responded_to_skipping_prompts_can_impact_your_success
        } else {
            R.string.effortless_likes_feel_free_to_skip_this_and_continue_onto_the_next_stage
        }
    }

    /**
     * The userPrompts property already has a JVM getter named getUserPrompts, so this function
     * needs another JVM name to avoid a signature clash.
     */
    @JvmName("getUserPromptsList")
    fun getUserPrompts() = userPrompts

    suspend fun replaceOrDeletePrompt(promptPosition: Int) {
        // Does nothing when no prompt sits at the position, so an empty slot cannot be replaced or
        // deleted.
        if (userPrompts.isNotEmpty()) {
            getPromptAt(promptPosition)?.let { prompt ->
                dispatchCommand(EditProfileWrittenPromptsCommand.ReplaceOrDeletePrompt(prompt))
            }
        }
    }

    /**
     * Edit the tapped prompt if it already exists, otherwise go to prompt selection for that position
     */
    suspend fun onPromptTapped(promptPosition: Int) {
        // An empty list and an empty slot both lead to prompt selection for that position; only an
        // existing prompt opens its answer for editing.
        if (userPrompts.isNotEmpty()) {
            val prompt = getPromptAt(promptPosition)

            if (prompt != null) {
                dispatchCommand(
                    EditProfileWrittenPromptsCommand.EditExistingPromptResponse(prompt),
                )
            } else {
                dispatchCommand(EditProfileWrittenPromptsCommand.GoToSelectPrompt(promptPosition))
            }
        } else {
            dispatchCommand(EditProfileWrittenPromptsCommand.GoToSelectPrompt(promptPosition))
        }
    }

    fun setup(ruleOverride: ProfileQualityStep?, isNewUser: Boolean) {
        this.isNewUser = isNewUser
        if (ruleOverride?.type == ProfileQualityType.TextPrompts) {
            this.ruleOverride = ruleOverride
        }

        // Runs after both fields are set, since publishState reads isNewUser and ruleOverride.
        viewModelScope.launch {
            loadUserPrompts()
        }
    }

    fun getPromptAtPosition(promptPosition: Int) = this.userPrompts.getOrNull(promptPosition)

    fun sortPrompts() {
        // Keeps list position in line with promptDisplayOrderId, which the position lookups rely
        // on.
        userPrompts.sortWith(compareBy { it.promptDisplayOrderId })
    }

    fun publishState() {
        // New users get the onboarding minimum, others the general written-prompts minimum.
        val defaultMinPromptCount = if (isNewUser) appConfiguration.onboardingMinimumProfilePromptsRequired.value else appConfiguration.writtenPromptsMinRequired.value
        // The step's minCount replaces the default only when a step is held and gives one.
        val overrideMinPromptCount = ruleOverride?.minCount ?: defaultMinPromptCount

        // Skippable by default only with a zero minimum and the prompt count rule on; a held
        // step's own isSkippable takes precedence.
        val isSkippableByDefault = defaultMinPromptCount == 0 && AppBehaviorAccessor.appBehavior.isPromptCountRuleEnabled()
        val isSkippable = ruleOverride?.isSkippable ?: isSkippableByDefault

        // A minimum of 0 still needs one prompt: min 0 with no prompts gives false, min 2 with two
        // prompts gives true.
        val hasRequiredPrompts = this.userPrompts.size >= overrideMinPromptCount && this.userPrompts.isNotEmpty()

        // Only the first three positions reach the state; any further prompts stay in userPrompts.
        val promptOne = getPromptAtPosition(0)
        val promptTwo = getPromptAtPosition(1)
        val promptThree = getPromptAtPosition(2)
        val writtenPromptsSubtext = getSubtitleRes()
        val writtenPromptsText = getHeaderRes()
        val overrideTitle = getOverrideTitleRes()

        // The state carries the override's minimum, the same one hasRequiredPrompts uses.
        updateState(
            EditProfileWrittenPromptsState.WrittenPromptsLoaded(
                promptOne,
                promptTwo,
                promptThree,
                hasRequiredPrompts,
                writtenPromptsSubtext,
                writtenPromptsText,
                overrideTitle,
                overrideMinPromptCount,
                isSkippable,
            ),
        )
    }

    @StringRes
    private fun getOverrideTitleRes(): Int {
        return if (ruleOverride != null) {
            R.string.overridden_at_least_profile_prompts
        } else {
            R.string.complete_at_least_profile_prompts
        }
    }
}

/*
 * Describes the written-prompts editing screen as a sealed state with two subtypes: a loading
 * state and a loaded state. Each subtype passes fixed or caller-supplied values to the shared base
 * constructor, so the UI can read the base properties without checking which subtype it holds.
 */
package com.aa.swipe.prompts.written.editprofile.model

import android.view.View
import androidx.annotation.StringRes
import com.aa.swipe.mvi.vm.MviState

/**
 * The prompt and text-resource properties are nullable so that the loading state can leave them
 * all null.
 */
sealed class EditProfileWrittenPromptsState(
    val writtenPromptsLayoutVisibility: Int,
    val userPromptOne: EditUserPrompt?,
    val userPromptTwo: EditUserPrompt?,
    val userPromptThree: EditUserPrompt?,
    val onboardingContinueEnabled: Boolean,
    @StringRes val titleTextRes: Int?,
    @StringRes val subtextRes: Int?,
    @StringRes val skipTextRes: Int?,
    val subTextCount: Int?,
    val skipVisible: Boolean,
) : MviState() {
    /**
     * Hides the layout, shows no skip option and keeps continue disabled.
     */
    data object Loading : EditProfileWrittenPromptsState(
        writtenPromptsLayoutVisibility = View.GONE,
        userPromptOne = null,
        userPromptTwo = null,
        userPromptThree = null,
        onboardingContinueEnabled = false,
        titleTextRes = null,
        subtextRes = null,
        skipTextRes = null,
        subTextCount = null,
        skipVisible = false
    )

    /**
     * Title and subtext are required here even though the base allows null. The continueEnabled
     * value becomes onboardingContinueEnabled and is false when omitted.
     */
    class WrittenPromptsLoaded(
        userPromptOne: EditUserPrompt?,
        userPromptTwo: EditUserPrompt?,
        userPromptThree: EditUserPrompt?,
        continueEnabled: Boolean = false,
        @StringRes titleTextRes: Int,
        @StringRes subtextRes: Int,
        @StringRes skipTextRes: Int?,
        subTextCount: Int?,
        skipVisible: Boolean,
    ) : EditProfileWrittenPromptsState(
        writtenPromptsLayoutVisibility = View.VISIBLE,
        userPromptOne = userPromptOne,
        userPromptTwo = userPromptTwo,
        userPromptThree = userPromptThree,
        onboardingContinueEnabled = continueEnabled,
        titleTextRes = titleTextRes,
        subtextRes = subtextRes,
        skipTextRes = skipTextRes,
        subTextCount = subTextCount,
        skipVisible = skipVisible
    )
}

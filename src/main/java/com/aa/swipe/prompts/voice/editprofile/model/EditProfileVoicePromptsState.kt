/*
 * Describes the voice-prompt section's states: loading hides it with no prompt, while loaded shows
 * it only if the voice-prompt feature flag is on.
 */
package com.aa.swipe.prompts.voice.editprofile.model

import android.view.View
import com.aa.swipe.mvi.vm.MviState
import app.featureflags.FeatureFlags

sealed class EditProfileVoicePromptsState(
    val voicePromptsLayoutVisibility: Int,
    val voicePrompt: VoicePrompt?
) : MviState() {

    object Loading : EditProfileVoicePromptsState(
        voicePromptsLayoutVisibility = View.GONE,
        voicePrompt = null
    )

    class VoicePromptsLoaded(voicePrompt: VoicePrompt?) :
        EditProfileVoicePromptsState(
            voicePromptsLayoutVisibility = if (FeatureFlags.VoicePrompt.isEnabled()) View.VISIBLE else View.GONE,
            voicePrompt = voicePrompt
        )
}

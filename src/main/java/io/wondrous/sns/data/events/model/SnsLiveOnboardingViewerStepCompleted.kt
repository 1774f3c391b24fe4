/*
 * Event body for a completed viewer onboarding step, recording the onboarding and the step rather
 * than a state.
 */
package io.wondrous.sns.data.events.model

import com.google.gson.annotations.SerializedName

data class SnsLiveOnboardingViewerStepCompleted(
    @SerializedName("onboarding") private val onboarding: String,
    @SerializedName("step") private val step: String
) : TmgEventBody(schema) {

    companion object {
        private val schema = TmgEventSchema("s_tmg_onboarding_viewer_step_completed", 1)
    }
}

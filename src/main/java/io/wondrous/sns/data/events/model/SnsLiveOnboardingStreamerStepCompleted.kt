/*
 * Event body for a completed streamer onboarding step, with the same onboarding and state fields
 * as the live one but a different event name.
 */
package io.wondrous.sns.data.events.model

import com.google.gson.annotations.SerializedName

data class SnsLiveOnboardingStreamerStepCompleted(
    @SerializedName("onboarding") private val onboarding: String,
    @SerializedName("state") private val state: String
) : TmgEventBody(schema) {

    companion object {
        private val schema = TmgEventSchema("s_mobile_tmglive_streamer_onboarding_step_completed", 1)
    }
}

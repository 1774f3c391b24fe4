/*
 * Event body for a completed live onboarding step, with required onboarding and state strings,
 * under schema version 1.
 */
package io.wondrous.sns.data.events.model

import com.google.gson.annotations.SerializedName

data class SnsLiveOnboardingNueStepCompleted(
    @SerializedName("onboarding") private val onboarding: String,
    @SerializedName("state") private val state: String
) : TmgEventBody(schema) {

    companion object {
        private val schema = TmgEventSchema("s_mobile_tmglive_live_onboarding_step_completed", 1)
    }
}

/*
 * Gson-serialized event bodies for the verification blocker. All of them share one schema name at
 * version 1 and a fixed category. The subclasses differ by action, and Displayed adds an optional
 * source field.
 */
package io.wondrous.sns.verification.tracking.events

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.data.events.model.TmgEventBody
import io.wondrous.sns.data.events.model.TmgEventSchema

sealed class VerificationBlockerEvent(
    action: String
) : TmgEventBody(TmgEventSchema(eventName = "s_mobile_tmg_verification_blocker", version = 1)) {

    @SerializedName("event_category")
    private val category = "verification_blocker"

    @SerializedName("event_action")
    private val action = action

    object Clicked : VerificationBlockerEvent(action = "verify_tapped")

    data class Displayed(

        @SerializedName("event_source")
        val source: String? = null

    ) : VerificationBlockerEvent(action = "shown")
}

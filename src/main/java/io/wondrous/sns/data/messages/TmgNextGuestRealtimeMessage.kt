/*
 * Base for the next-guest messages shown here: it fixes application to "nextGuest" and exposes
 * Gson-filled incompatible action and game id values read-only.
 */
package io.wondrous.sns.data.messages

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.data.realtime.UnsupportedFeatureAction

abstract class TmgNextGuestRealtimeMessage : TmgGenericRealTimeMessage {

    /**
     * Private var so Gson can assign it, while callers only see the read-only incompatibleAction.
     */
    @SerializedName("incompatibleAction")
    private var internalIncompatibleAction = UnsupportedFeatureAction.IGNORE

    @SerializedName("gameId")
    private var internalGameId = ""

    override val application: String get() = "nextGuest"

    override val incompatibleAction: UnsupportedFeatureAction get() = internalIncompatibleAction

    val gameId: String get() = internalGameId
}

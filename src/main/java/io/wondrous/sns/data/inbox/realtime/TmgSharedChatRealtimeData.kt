/*
 * Gson-mapped realtime shared chat payload holding a profile and optional conversation name, top
 * pick and match values.
 */
package io.wondrous.sns.data.inbox.realtime

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.profile.model.TmgProfile

data class TmgSharedChatRealtimeData(
    @SerializedName("chatRequest")
    val isNewRequest: Boolean,
    @SerializedName("profile")
    val profile: TmgProfile,
    @SerializedName("conversationName")
    val conversationName: String?,
    @SerializedName("topPick")
    val topPick: Long?,
    @SerializedName("matched")
    val matched: Long?
) {
    /**
     * Uses the profile's first name when the payload has no conversation name.
     */
    val displayName: String? get() = conversationName ?: profile.firstName
}

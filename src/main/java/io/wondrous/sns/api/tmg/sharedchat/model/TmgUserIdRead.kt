/*
 * A TmgReadConversation variant holding one id, mapped to the JSON key userId.
 */
package io.wondrous.sns.api.tmg.sharedchat.model

import com.google.gson.annotations.SerializedName

data class TmgUserIdRead(
    @SerializedName("userId")
    val id: String
) : TmgReadConversation()

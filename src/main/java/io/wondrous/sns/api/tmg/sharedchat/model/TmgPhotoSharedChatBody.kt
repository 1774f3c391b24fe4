/*
 * Photo message body whose photoUrl travels under the url key.
 */
package io.wondrous.sns.api.tmg.sharedchat.model

import com.google.gson.annotations.SerializedName

data class TmgPhotoSharedChatBody(
    @SerializedName("url")
    val photoUrl: String
) : TmgSharedChatBody()

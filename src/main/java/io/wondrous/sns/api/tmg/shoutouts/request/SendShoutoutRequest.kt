package io.wondrous.sns.api.tmg.shoutouts.request

import com.google.gson.annotations.SerializedName

/**
 * Body of a shout-out order (PUT by shout-out id): the message shown in the broadcast (no file held
 * it; written from ShoutoutsRepository.sendShoutout(message, broadcastId)).
 */
data class SendShoutoutRequest(
    @SerializedName("message") val message: String,
    @SerializedName("broadcastId") val broadcastId: String
)

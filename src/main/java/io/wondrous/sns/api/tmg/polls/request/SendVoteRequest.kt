/*
 * Poll vote request body: the chosen option's index plus an optional product id.
 */
package io.wondrous.sns.api.tmg.polls.request

import com.google.gson.annotations.SerializedName

data class SendVoteRequest(
        @SerializedName("optionIndex") val optionIndex: Int,
        @SerializedName("productId") val productId: String?
)

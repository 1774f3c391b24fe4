/*
 * Exception that Gson builds from a 429 body. Only type is public, while the owner, currency,
 * requestedAt and blockedUntil fields stay private.
 */
package io.wondrous.sns.api.tmg.exception.giftorders

import com.google.gson.annotations.SerializedName

class TmgLimitExceededException(
    @SerializedName("type") val type: TmgLimitExceededType,
    @SerializedName("owner") private val tmgUserId: String,
    @SerializedName("currency") private val currency: String,
    @SerializedName("requestedAt") private val requestedAt: Long,
    @SerializedName("blockedUntil") private val blockedUntil: Long
) : Exception()

package io.wondrous.sns.api.tmg.exception.giftorders

import com.google.gson.annotations.SerializedName

/**
 * The "type" of a 429 gift order error.
 */
enum class TmgLimitExceededType {
    @SerializedName("account-limit-exceeded")
    ACCOUNT_LIMIT_EXCEEDED;
}

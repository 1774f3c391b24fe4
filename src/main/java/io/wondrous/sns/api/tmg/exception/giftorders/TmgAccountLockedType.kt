package io.wondrous.sns.api.tmg.exception.giftorders

import com.google.gson.annotations.SerializedName

/**
 * The "type" of a 423 gift order error.
 */
enum class TmgAccountLockedType {
    @SerializedName("account-locked")
    ACCOUNT_LOCKED;
}

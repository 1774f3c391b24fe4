package io.wondrous.sns.api.tmg.exception.giftorders

import com.google.gson.annotations.SerializedName

/**
 * The "type" of a 400/404 gift order error.
 */
enum class TmgInvalidGiftReason {
    @SerializedName("product-inactive")
    PRODUCT_INACTIVE,
    @SerializedName("product-not-found")
    PRODUCT_NOT_FOUND;
}

/*
 * Gson model of text limits, where the "max-length" key may be absent.
 */
package io.wondrous.sns.api.tmg.gift.customizable

import com.google.gson.annotations.SerializedName

data class TmgGiftTextInfo(
    @SerializedName("max-length")
    val maxLength: Int?
)

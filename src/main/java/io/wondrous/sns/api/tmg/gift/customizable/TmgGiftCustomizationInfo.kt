/*
 * Gson model carrying the custom text chosen for a gift.
 */
package io.wondrous.sns.api.tmg.gift.customizable

import com.google.gson.annotations.SerializedName

data class TmgGiftCustomizationInfo(
    @SerializedName("text")
    val text: String
)

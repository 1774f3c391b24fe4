/*
 * Gson model of a gift's customizable options; its text settings may be null.
 */
package io.wondrous.sns.api.tmg.gift.customizable

import com.google.gson.annotations.SerializedName

data class TmgGiftCustomizableInfo(
    @SerializedName("text")
    val textInfo: TmgGiftTextInfo?
)

/*
 * Gson-mapped customization info holding a single text value.
 */
package io.wondrous.sns.data.messages

import com.google.gson.annotations.SerializedName

data class TmgGiftCustomizationInfo(
    @SerializedName("text") val text: String
)

/*
 * Gson-mapped metadata holding gift customization info, which may be null.
 */
package io.wondrous.sns.data.messages

import com.google.gson.annotations.SerializedName

data class TmgCustomizableMetadata(
    @SerializedName("customization") val customization: TmgGiftCustomizationInfo?
)

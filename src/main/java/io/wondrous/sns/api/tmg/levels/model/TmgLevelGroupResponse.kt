/*
 * Gson model for a level group; each level points to one group when its groupId matches this id.
 */
package io.wondrous.sns.api.tmg.levels.model

import com.google.gson.annotations.SerializedName

/**
 * When either flag is missing from the JSON, it ends up false, whether Gson applies the Kotlin
 * default or not.
 */
data class TmgLevelGroupResponse(
    @SerializedName("id") val id: String,

    @SerializedName("text") val localizedName: String,

    @SerializedName("color") val hexColor: String,

    @SerializedName("secondaryColor") val secondaryHexColor: String?,

    @SerializedName("decoration") val decoration: String?,

    @SerializedName("isHidden") val isHidden: Boolean = false,

    @SerializedName("displayInChat") val displayInChat: Boolean = false

)

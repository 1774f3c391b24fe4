package io.wondrous.sns.api.tmg.contests.model

import com.google.gson.annotations.SerializedName

/**
 * Contest styling. Optional fields have default values.
 */
data class TmgContestStyling(
    @SerializedName("winners") val winners: Int,
    @SerializedName("siteUrl") val siteUrl: String,
    @SerializedName("bannerImageUrl") val bannerImagePath: String? = null,
    @SerializedName("logoImageUrl") val logoImagePath: String? = null,
    @SerializedName("primaryColor") val primaryColorHex: String,
    @SerializedName("secondaryColor") val secondaryColorHex: String,
    @SerializedName("textColor") val textColorHex: String = "#FFFFFF",
    @SerializedName("positionDisplay") val positionDisplay: String?,
    @SerializedName("positionStrokeColor") val positionStrokeColorHex: String = "#000000",
    @SerializedName("hideInStreamMinPosition") val hideInStreamMinPosition: Boolean = false,
    @SerializedName("favoriteAsset") val favoriteAsset: String = "light"
)

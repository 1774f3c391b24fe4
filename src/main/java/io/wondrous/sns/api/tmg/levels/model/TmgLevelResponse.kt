/*
 * Gson model for one level definition, carrying display text, the points threshold and relative
 * asset paths. Its three url getters pass those paths to TmgLevelUrl.buildUrl, which prefixes a
 * base url and fills in the density class.
 */
package io.wondrous.sns.api.tmg.levels.model

import com.google.gson.annotations.SerializedName

data class TmgLevelResponse(

    @SerializedName("id")
    val id: String,

    @SerializedName("displayName")
    val localizedName: String,

    @SerializedName("shortName")
    val shortName: String,

    @SerializedName("milestoneText")
    val milestoneText: String,

    @SerializedName("experience")
    val pointsRequired: Long,

    @SerializedName("groupId")
    val groupId: String,

    @SerializedName("imageUrl")
    val imagePath: String,

    @SerializedName("levelUpAnimationUrl")
    val levelUpAnimationPath: String? = null,

    @SerializedName("badgePlacementUrl")
    val badgePlacementPath: String? = null,

    @SerializedName("rewardActual")
    val unlockedRewards: List<TmgLevelRewardResponse> = emptyList(),

    @SerializedName("rewardHints")
    val lockedRewards: List<TmgLevelRewardResponse> = emptyList()

) {

    /**
     * Returns null when there is no placement path or no base url.
     */
    fun getBadgePlacementUrl(baseUrl: String?, dpi: String): String? {
        return TmgLevelUrl.buildUrl(baseUrl, badgePlacementPath, dpi)
    }

    fun getImageUrl(baseUrl: String?, dpi: String): String? {
        return TmgLevelUrl.buildUrl(baseUrl, imagePath, dpi)
    }

    /**
     * The animation path defaults to null, so this can return null even when a base url is given.
     */
    fun getLevelUpAnimationUrl(baseUrl: String?, dpi: String): String? {
        return TmgLevelUrl.buildUrl(baseUrl, levelUpAnimationPath, dpi)
    }

}

/*
 * Gson model for one reward entry, listed under a level as unlocked or locked; its image url is
 * built the same way as a level's.
 */
package io.wondrous.sns.api.tmg.levels.model

import com.google.gson.annotations.SerializedName

data class TmgLevelRewardResponse(

    @SerializedName("text") val localizedName: String,

    @SerializedName("imageUrl") val imagePath: String

) {

    fun getImageUrl(baseUrl: String?, dpi: String): String? {
        return TmgLevelUrl.buildUrl(baseUrl, imagePath, dpi)
    }

}

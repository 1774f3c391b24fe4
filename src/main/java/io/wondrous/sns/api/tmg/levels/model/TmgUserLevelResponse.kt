/*
 * Gson-mapped user level state with a point total, the current and next level ids, and boosts that
 * may be absent.
 */
package io.wondrous.sns.api.tmg.levels.model

import com.google.gson.annotations.SerializedName

data class TmgUserLevelResponse(
    @SerializedName("points") val totalPoints: Long,
    @SerializedName("now") val currentLevelId: String,
    @SerializedName("next") val nextLevelId: String,
    @SerializedName("boosts") val boosts: List<TmgUserBoost>?
)

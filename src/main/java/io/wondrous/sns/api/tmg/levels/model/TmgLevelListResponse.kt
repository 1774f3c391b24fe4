/*
 * Gson model holding one role's level groups and levels, which link to each other by group id.
 */
package io.wondrous.sns.api.tmg.levels.model

import com.google.gson.annotations.SerializedName

data class TmgLevelListResponse(

    @SerializedName("groups") val groups: List<TmgLevelGroupResponse>,

    @SerializedName("levels") val levels: List<TmgLevelResponse>
)

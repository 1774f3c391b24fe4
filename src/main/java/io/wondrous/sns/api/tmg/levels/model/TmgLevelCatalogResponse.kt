/*
 * Gson model that pairs the streamer and viewer level catalogs, each a separate list of groups and
 * levels.
 */
package io.wondrous.sns.api.tmg.levels.model

import com.google.gson.annotations.SerializedName

data class TmgLevelCatalogResponse(

    @SerializedName("streamer") val streamer: TmgLevelListResponse,

    @SerializedName("viewer") val viewer: TmgLevelListResponse
)

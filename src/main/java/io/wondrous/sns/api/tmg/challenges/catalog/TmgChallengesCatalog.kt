/*
 * One catalog page; a present nextCursor is sent as the cursor of the next request.
 */
package io.wondrous.sns.api.tmg.challenges.catalog

import com.google.gson.annotations.SerializedName

data class TmgChallengesCatalog(
        @SerializedName("total") val total: Int,
        @SerializedName("items") val items: List<TmgChallenge>,
        @SerializedName("nextCursor") val nextCursor: String?
)

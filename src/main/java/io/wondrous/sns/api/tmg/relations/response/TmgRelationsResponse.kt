/*
 * Gson model for one blocked-users page: metadata with the next cursor and limit, plus the blocked
 * user entries.
 */
package io.wondrous.sns.api.tmg.relations.response

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.relations.model.TmgBlockedUserData
import io.wondrous.sns.api.tmg.relations.model.TmgBlockedUsersMetadata

data class TmgRelationsResponse(
    @SerializedName("metadata")
    val metadata: TmgBlockedUsersMetadata,
    @SerializedName("data")
    val data: List<TmgBlockedUserData> = emptyList(),
)

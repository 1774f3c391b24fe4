/*
 * Gson model for page metadata; nextCursor may be null and limit defaults to 0.
 */
package io.wondrous.sns.api.tmg.relations.model

import com.google.gson.annotations.SerializedName

data class TmgBlockedUsersMetadata(
    @SerializedName("nextCursor")
    val nextCursor: String?,
    @SerializedName("limit")
    val limit: Int = 0,
)

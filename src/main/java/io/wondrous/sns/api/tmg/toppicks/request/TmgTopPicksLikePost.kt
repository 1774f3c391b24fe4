/*
 * Body for likeAnswer; a null comment or source is left out of the JSON unless Gson's
 * serializeNulls is on.
 */
package io.wondrous.sns.api.tmg.toppicks.request

import com.google.gson.annotations.SerializedName

data class TmgTopPicksLikePost(
    @SerializedName("answerId")
    val answerId: String,
    @SerializedName("targetId")
    val targetId: String,
    @SerializedName("comment")
    val comment: String? = null,
    @SerializedName("clientSourceLocation")
    val source: String? = null
)

/*
 * Gson model of one poll option; absent JSON fields keep the empty or zero defaults.
 */
package io.wondrous.sns.api.tmg.polls.model

import com.google.gson.annotations.SerializedName

data class TmgOption(
        @SerializedName("id") val id: String = "",
        @SerializedName("name") val name: String = "",
        @SerializedName("score") val score: Int = 0
)

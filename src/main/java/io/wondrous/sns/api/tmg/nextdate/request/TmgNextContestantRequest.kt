/*
 * Gson request body carrying a single reason string under the key "reason".
 */
package io.wondrous.sns.api.tmg.nextdate.request

import com.google.gson.annotations.SerializedName

data class TmgNextContestantRequest(
    @SerializedName("reason") private val reason: String
)

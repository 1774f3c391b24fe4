/*
 * Gson-mapped question set with the minimum answer count, the question items, and a
 * string-to-string answers map.
 */
package io.wondrous.sns.api.tmg.toppicks.response

import com.google.gson.annotations.SerializedName

data class TmgTopPicksQuestions(
    @SerializedName("minimumAnswers")
    val minimumAnswers: Int,

    @SerializedName("items")
    val items: List<TmgTopPicksQuestion>,

    @SerializedName("answersMap")
    val answersMap: Map<String, String>
)

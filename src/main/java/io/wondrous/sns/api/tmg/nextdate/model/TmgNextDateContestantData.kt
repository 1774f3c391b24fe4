/*
 * Holds one contestant's state in a date game as parsed from JSON by Gson, with each property
 * bound to its JSON key through SerializedName.
 */
package io.wondrous.sns.api.tmg.nextdate.model

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.api.tmg.profile.model.TmgProfilePhoto

/**
 * Two properties take a different name from their keys: timeLeft fills timeLeftSeconds and
 * loveOmeterRating fills loveMeterRating. Name, rating, images and dateMatch are nullable, while
 * availableVotes and oneVoteInPercents are required numbers.
 */
data class TmgNextDateContestantData(
        @SerializedName("userNetworkId")
        val userNetworkId: String,
        @SerializedName("streamClientId")
        val streamClientId: String,
        @SerializedName("timeLeft")
        val timeLeftSeconds: Long,
        @SerializedName("firstName")
        val firstName: String?,
        @SerializedName("lastName")
        val lastName: String?,
        @SerializedName("loveOmeterRating")
        val loveMeterRating: Float?,
        @SerializedName("images")
        val images: List<TmgProfilePhoto>?,
        @SerializedName("dateMatch")
        val dateMatch: Boolean?,
        @SerializedName("availableVotes")
        val availableVotes: Int,
        @SerializedName("oneVoteInPercents")
        val oneVoteInPercents: Float,
        @SerializedName("gameBadges")
        val gameBadges: List<String> = emptyList()
)

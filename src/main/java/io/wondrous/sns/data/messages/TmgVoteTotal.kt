/*
 * Gson-mapped pair of a user ID and that user's vote count.
 */
package io.wondrous.sns.data.messages

import com.google.gson.annotations.SerializedName

data class TmgVoteTotal(
        @SerializedName("userId")
        val userId: String,

        @SerializedName("votes")
        val votes: Int
)

package io.wondrous.sns.api.tmg.exception.polls

import com.google.gson.annotations.SerializedName

/**
 * The "type" of a 403 poll vote error.
 */
enum class TmgPollVoteExceptionType {
    @SerializedName("vote-limit-reached")
    VOTE_LIMIT_REACHED;
}

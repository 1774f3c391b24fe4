/*
 * Poll-vote error carrying its category, which Gson reads from the "type" key.
 */
package io.wondrous.sns.api.tmg.exception.polls

import com.google.gson.annotations.SerializedName

class TmgPollVoteException(
    @SerializedName("type")
    val type: TmgPollVoteExceptionType
) : Exception()

/*
 * Wraps a TmgPollsApi and forwards every call to the delegate. Errors from creating a poll and
 * from voting are replaced through the error converter's resume functions. Errors from ending a
 * poll or loading the catalog pass through unchanged.
 */
package io.wondrous.sns.api.tmg.polls

import io.wondrous.sns.api.tmg.economy.model.TmgPollVoteProduct
import io.wondrous.sns.api.tmg.exception.giftorders.TmgErrorConverter
import io.wondrous.sns.api.tmg.polls.request.CreatePollRequest
import io.wondrous.sns.api.tmg.polls.request.SendVoteRequest
import io.wondrous.sns.api.tmg.polls.response.TmgPollVoteResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path

class TmgPollsWrapperApi constructor(
        private val delegate: TmgPollsApi,
        private val errorConverter: TmgErrorConverter
) : TmgPollsApi {

    /**
     * On failure, subscribers receive whatever Completable the converter's resumeCompletable
     * function builds from the error, not the raw delegate error.
     */
    override fun createPoll(pollId: String, params: CreatePollRequest): Completable {
        return delegate.createPoll(pollId, params)
                .onErrorResumeNext(errorConverter.resumeCompletable())
    }

    override fun sendVote(pollId: String, voteId: String, params: SendVoteRequest): Single<TmgPollVoteResponse> {
        return delegate.sendVote(pollId, voteId, params)
                .onErrorResumeNext(errorConverter.resumeSingle())
    }

    /**
     * Unlike createPoll and sendVote, this call adds no error conversion, so delegate errors reach
     * subscribers as they are.
     */
    @DELETE("polls/{pollId}")
    override fun endPoll(@Path("pollId") pollId: String): Completable {
        return delegate.endPoll(pollId)
    }

    @GET("polls/products")
    override fun getProductCatalog(): Single<List<TmgPollVoteProduct>> {
        return delegate.getProductCatalog()
    }
}

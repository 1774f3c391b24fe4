/*
 * Declares the Retrofit poll endpoints as RxJava types. Creating and ending a poll take the poll
 * id in the path. Voting adds a vote id and returns the vote response. The product catalog is a
 * plain GET of vote products.
 */
package io.wondrous.sns.api.tmg.polls

import io.wondrous.sns.api.tmg.economy.model.TmgPollVoteProduct
import io.wondrous.sns.api.tmg.polls.request.CreatePollRequest
import io.wondrous.sns.api.tmg.polls.request.SendVoteRequest
import io.wondrous.sns.api.tmg.polls.response.TmgPollVoteResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface TmgPollsApi {
    @PUT("polls/{pollId}")
    fun createPoll(
            @Path("pollId") pollId: String,
            @Body params: CreatePollRequest
    ): Completable

    /**
     * PUT with both ids in the path, so the caller supplies the vote id along with the request
     * body.
     */
    @PUT("polls/{pollId}/votes/{voteId}")
    fun sendVote(
            @Path("pollId") pollId: String,
            @Path("voteId") voteId: String,
            @Body params: SendVoteRequest
    ): Single<TmgPollVoteResponse>

    @DELETE("polls/{pollId}")
    fun endPoll(
            @Path("pollId") pollId: String
    ): Completable

    @GET("polls/products")
    fun getProductCatalog(): Single<List<TmgPollVoteProduct>>
}

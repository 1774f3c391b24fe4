/*
 * Retrofit interface for the top-picks endpoints. Each call returns an RxJava Single or
 * Completable, and the request runs when that is subscribed. Answers are posted through
 * updateAnswers as a TmgTopPicksQuizPost, and likes are posted through likeAnswer.
 */
package io.wondrous.sns.api.tmg.toppicks

import io.wondrous.sns.api.tmg.toppicks.request.TmgTopPicksLikePost
import io.wondrous.sns.api.tmg.toppicks.request.TmgTopPicksQuizPost
import io.wondrous.sns.api.tmg.toppicks.response.TmgTopPicksAnswers
import io.wondrous.sns.api.tmg.toppicks.response.TmgTopPicksMatches
import io.wondrous.sns.api.tmg.toppicks.response.TmgTopPicksQuestions

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface TmgTopPicksApi {

    @GET("top-picks/questions")
    fun getQuestions(): Single<TmgTopPicksQuestions>

    @POST("top-picks/answers")
    fun updateAnswers(@Body payload: TmgTopPicksQuizPost): Completable

    /**
     * The userId argument fills the {id} path segment, and Retrofit URL-encodes it.
     */
    @GET("top-picks/answers/{id}")
    fun getAnswers(@Path("id") userId: String): Single<TmgTopPicksAnswers>

    @GET("top-picks/picks")
    fun getPicks(): Single<TmgTopPicksMatches>

    @POST("top-picks/messages/like")
    fun likeAnswer(@Body payload: TmgTopPicksLikePost): Completable

    /**
     * Takes the same path-id form as getAnswers and parses into the same TmgTopPicksAnswers shape.
     */
    @GET("top-picks/answers/match/{id}")
    fun getMatchingAnswers(@Path("id") userId: String): Single<TmgTopPicksAnswers>

    /**
     * Sends a DELETE with no body or id; the Completable reports only success or failure.
     */
    @DELETE("top-picks/answers")
    fun deleteAnswers(): Completable
}

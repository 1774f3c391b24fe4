/*
 * Retrofit endpoints for challenges: catalog pages, one user's progress and prize claims, each a
 * lazy RxJava request.
 */
package io.wondrous.sns.api.tmg.challenges

import io.wondrous.sns.api.tmg.challenges.catalog.TmgChallengesCatalog
import io.wondrous.sns.api.tmg.challenges.progress.TmgChallengesProgressResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface TmgChallengesApi {

    /**
     * A null cursor leaves the parameter out; later pages pass the previous catalog's nextCursor.
     */
    @GET("/live/challenges/catalog")
    fun getChallengesCatalog(@Query("cursor") cursor: String?): Single<TmgChallengesCatalog>

    @GET("/promotions/challenges/users/{userId}")
    fun getChallengesProgress(@Path("userId") userId: String): Single<TmgChallengesProgressResponse>

    /**
     * Completable reports only success or failure and reads no response body.
     */
    @POST("/promotions/challenges/{challengeId}/claim")
    fun claimPrize(@Path("challengeId") challengeId: String): Completable
}

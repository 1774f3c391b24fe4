/*
 * Retrofit endpoints for level data, each returning an RxJava Single that emits one parsed
 * response or an error.
 */
package io.wondrous.sns.api.tmg.levels

import io.wondrous.sns.api.tmg.levels.model.TmgLevelCatalogResponse
import io.wondrous.sns.api.tmg.levels.model.TmgUserLevelProfileResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface TmgLevelsApi {

    /**
     * Fetches the catalog holding both the streamer and viewer level lists.
     */
    @GET("/levels/definitions")
    fun getLevelCatalog(): Single<TmgLevelCatalogResponse>

    /**
     * @param userId network user id
     */
    @GET("/levels/user/{networkUserId}")
    fun getUserLevel(@Path("networkUserId") userId: String): Single<TmgUserLevelProfileResponse>
}

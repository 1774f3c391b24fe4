/*
 * Declares Retrofit endpoints, returned as RxJava Singles, for fetching remote configuration and
 * for reporting that the current user was assigned to a named experiment.
 */
package io.wondrous.sns.api.tmg.config

import io.wondrous.sns.api.tmg.config.model.TmgExperimentInfo
import io.wondrous.sns.api.tmg.config.request.TmgExperimentAssignmentRequest
import io.wondrous.sns.api.tmg.config.response.ConfigWithExperiments
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface TmgConfigApi {

    /**
     * When filter is null, Retrofit leaves the query parameter out of the request.
     */
    @GET("/config")
    fun getConfigAsJson(@Query("filter") filter: String? = null): Single<ConfigWithExperiments>

    /**
     * experimentName fills the path segment, and the body is serialized by the configured
     * converter.
     */
    @POST("/experiments/assignment/{experimentName}/user/me")
    fun recordExperimentAssignment(
        @Path("experimentName") experimentName: String,
        @Body experimentBody: TmgExperimentAssignmentRequest
    ): Single<TmgExperimentInfo>
}

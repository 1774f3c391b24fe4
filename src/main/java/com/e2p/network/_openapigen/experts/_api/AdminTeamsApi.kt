/*
 * Declares a Retrofit suspend call for admin teams; a null teamId leaves the TeamId query
 * parameter out of the URL.
 */
package com.e2p.network._openapigen.experts._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

public interface AdminTeamsApi {
    @KotlinxSerializationApi
    @GET("/admin/teams")
    public suspend fun getAdminTeams(
        @Query("TeamId") teamId: Int? = null,
    ): Response<TeamGetResponse>
}

/*
 * Retrofit GET to the streaks CRM single-user endpoint, with the body typed as Unit.
 */
package com.e2p.network._openapigen.streaks._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

public interface CrmSingleuserApi {
    /**
     * Null arguments are dropped from the query; taskCount defaults to 1, so it is sent as
     * taskCount=1 unless null is passed.
     */
    @KotlinxSerializationApi
    @GET("/services/streaks/crm/singleuser")
    public suspend fun getCrmSingleuser(
        @Query("siteCode")
        siteCode: Int? = null,
        @Query("userId")
        userId: Int? = null,
        @Query("crmType")
        crmType: String? = null,
        @Query("taskCount")
        taskCount: Int? = 1,
    ): Response<Unit>?
}

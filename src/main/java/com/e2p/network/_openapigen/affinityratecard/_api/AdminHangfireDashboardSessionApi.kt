/*
 * Declares a POST with no body to the admin hangfire dashboard session path; since the result type
 * is Unit, the caller sees only the HTTP status and headers.
 */
package com.e2p.network._openapigen.affinityratecard._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.POST



interface AdminHangfireDashboardSessionApi {
    @KotlinxSerializationApi
    @POST("/admin/hangfireDashboard/session")
    suspend fun postAdminHangfireDashboardSession(): Response<Unit>
}

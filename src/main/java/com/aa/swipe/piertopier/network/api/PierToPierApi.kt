/*
 * Retrofit endpoint that fetches the cross-sell token, wrapped in a Response so callers can check
 * the HTTP status.
 */
package com.aa.swipe.piertopier.network.api

import com.aa.swipe.piertopier.network.dtos.NorlaDorAuthResponseDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers

interface PierToPierApi {

    @Headers("Accept-Version: 1")
    @GET("/api/crosssell/token")
    suspend fun getNorlaDorAuth(): Response<NorlaDorAuthResponseDto>
}

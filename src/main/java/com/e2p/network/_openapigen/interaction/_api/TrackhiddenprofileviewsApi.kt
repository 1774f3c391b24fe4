/*
 * Declares a Retrofit endpoint that posts one TrackHiddenProfileViewsPostRequest body to the
 * hidden profile views tracking path.
 */
package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

public interface TrackhiddenprofileviewsApi {

    /**
     * Suspends until the call finishes; with Response<Unit>, callers check only the status and
     * headers, since no body is read.
     */
    @POST("/api/trackhiddenprofileviews")
    @KotlinxSerializationApi
    public suspend fun postTrackhiddenprofileviews(
        @Body
        request: TrackHiddenProfileViewsPostRequest,
    ): Response<Unit>
}

/*
 * Declares the Retrofit endpoint that fetches the replyforfreepurchases status as a suspending
 * GET.
 */
package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET

interface ReplyforfreepurchasesStatusApi {
    /**
     * The leading slash resolves the path from the base URL's host root, dropping any path segment
     * in the base URL.
     */
    @GET("/api/replyforfreepurchases/status")
    @KotlinxSerializationApi
    suspend fun getReplyforfreepurchasesStatus(): Response<ReplyForFreePurchasesStatusGetResponse>
}

/*
 * Fetches a remote asset from an absolute URL given per call; @Streaming leaves the body
 * unbuffered for the caller to consume.
 */
package com.lorvobex.coe.mercury.android.sdk.data.web.galriNix

import okhttp3.HttpUrl
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

internal interface GetRemoteAssetEndpoint {

    @GET
    @Streaming
    fun getRemoteWebApp(
        @Url assetUrl: HttpUrl,
    ): Call<ResponseBody>
}

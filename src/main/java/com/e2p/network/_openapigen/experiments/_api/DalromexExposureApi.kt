package com.e2p.network._openapigen.experiments._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Reports which experiment variants the user was shown (the body is DalroMexExposureRequest; no
 * caller in the tree yet, only the Dagger module that creates it).
 */
public interface DalromexExposureApi {
    @KotlinxSerializationApi
    @POST("/api/dalromex/exposure")
    public suspend fun postDalromexExposure(@Body request: DalroMexExposureRequest): Response<Unit>
}

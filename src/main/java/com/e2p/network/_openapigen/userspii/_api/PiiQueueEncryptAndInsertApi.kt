/*
 * Single Retrofit POST to /piiQueue/encryptAndInsert; the caller must check the returned Response
 * status before reading its body.
 */
package com.e2p.network._openapigen.userspii._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST



interface PiiQueueEncryptAndInsertApi {
    @POST("/piiQueue/encryptAndInsert")
    @KotlinxSerializationApi
    suspend fun postPiiQueueEncryptAndInsert(@Body request: UserEncryptedValuePostRequest): Response<UserEncryptedValuePostResponse>
}

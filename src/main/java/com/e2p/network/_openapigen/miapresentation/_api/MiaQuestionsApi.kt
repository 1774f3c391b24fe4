/*
 * Retrofit interface with a single suspending PUT that sends a PutQuestionsRequest as its body;
 * the Unit response leaves only the status and headers to inspect.
 */
package com.e2p.network._openapigen.miapresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT

interface MiaQuestionsApi {

    @KotlinxSerializationApi
    @PUT("/api/mia/questions")
    suspend fun putMiaQuestions(
        @Body() request: PutQuestionsRequest,
    ): Response<Unit>
}

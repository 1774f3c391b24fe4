package com.e2p.network._openapigen.experts._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import client.ApiResponse
import http.Get

interface MessagesCountsApi {
    /**
     * This takes no parameters. Callers must handle a null result as well as the counts.
     */
    @Get("/messages/counts")
    @KotlinxSerializationApi
    suspend fun getMessagesCounts(): ApiResponse<CountsGetResponse>?
}

package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.profile._enum.AttributeType

/**
 * The essay endpoints all share the "/api/selfessays" path and are told apart by HTTP method.
 */
interface SelfessaysApi {
    @KotlinxSerializationApi
    @http.Delete("/api/selfessays")
    suspend fun deleteSelfessays(@http.Query("AttributeType") attributeType: AttributeType? = null, ): client.ApiResponse<Unit>

    @KotlinxSerializationApi
    @http.Get("/api/selfessays")
    suspend fun getSelfessays(@http.Query("UserId") userId: kotlin.collections.List<kotlin.String>? = null, @http.Query("AttributeType") attributeType: kotlin.collections.List<AttributeType>? = null, @http.Query("IsApproved") isApproved: kotlin.Boolean? = null, @http.Query("MaxResults") maxResults: kotlin.Int? = null, ): client.ApiResponse<SelfEssaysCollectionResponseOfSelfEssaysGetResponseItem>

    @KotlinxSerializationApi
    @http.Post("/api/selfessays")
    suspend fun postSelfessays(@http.Body selfEssaysPostRequest: SelfEssaysPostRequest, ): client.ApiResponse<Unit>

    /**
     * This PUT sends lowercase "attributeType" as a plain Int. GET and DELETE send "AttributeType"
     * as the enum.
     */
    @KotlinxSerializationApi
    @http.Put("/api/selfessays")
    suspend fun putSelfessays(@http.Query("attributeType") attributeType: kotlin.Int? = null, @http.Body selfEssaysPutRequest: SelfEssaysPutRequest, ): client.ApiResponse<Unit>
}

package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query


/**
 * userIds is bound to the singular query key UserId, so renaming the parameter leaves the request
 * unchanged. Every argument defaults to null, and both the wrapper and its payload may be null.
 */
public interface PresentationConnectionshistorystatusApi{

    /**
     * Nos retorna un estado de interacción para cada usuario.
     *
     * @param userIds Los UserIds de usuarios a los que desea obtener el estado
     * @return [CollectionResponseOfConnectionsHistoryStatus]
     */
    @KotlinxSerializationApi
    @GET("/api/presentation/connectionshistorystatus")
    public suspend fun getPresentationConnectionshistorystatus(@Query("UserId") userIds: kotlin.collections.List<kotlin.String>? = null, @Query("WithGalteRex") withGalteRex: kotlin.Boolean? = null, @Query("IncludeSuperLikeStatus") includeSuperLikeStatus: kotlin.Boolean? = null, @Query("IncludeInteractionSummaryText") includeInteractionSummaryText: kotlin.Boolean? = null, @Query("WithTopSpot") withTopSpot: kotlin.Boolean? = null, @Query("TrackingId") trackingId: kotlin.String? = null, @Query("MaxResults") maxResults: kotlin.Int? = null): Response<CollectionResponseOfConnectionsHistoryStatus?>? 
}

package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import retrofit2.Response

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
    @retrofit2.http.GET("/api/presentation/connectionshistorystatus")
    public suspend fun getPresentationConnectionshistorystatus(@retrofit2.http.Query("UserId") userIds: kotlin.collections.List<kotlin.String>? = null, @retrofit2.http.Query("WithGalteRex") withGalteRex: kotlin.Boolean? = null, @retrofit2.http.Query("IncludeSuperLikeStatus") includeSuperLikeStatus: kotlin.Boolean? = null, @retrofit2.http.Query("IncludeInteractionSummaryText") includeInteractionSummaryText: kotlin.Boolean? = null, @retrofit2.http.Query("WithTopSpot") withTopSpot: kotlin.Boolean? = null, @retrofit2.http.Query("TrackingId") trackingId: kotlin.String? = null, @retrofit2.http.Query("MaxResults") maxResults: kotlin.Int? = null): Response<CollectionResponseOfConnectionsHistoryStatus?>? 
}

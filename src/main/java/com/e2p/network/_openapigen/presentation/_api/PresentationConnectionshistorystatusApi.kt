package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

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
    @rv.f_2("/api/presentation/connectionshistorystatus")
    public suspend fun getPresentationConnectionshistorystatus(@rv.t_2("UserId") userIds: kotlin.collections.List<kotlin.String>? = null, @rv.t_2("WithGalteRex") withGalteRex: kotlin.Boolean? = null, @rv.t_2("IncludeSuperLikeStatus") includeSuperLikeStatus: kotlin.Boolean? = null, @rv.t_2("IncludeInteractionSummaryText") includeInteractionSummaryText: kotlin.Boolean? = null, @rv.t_2("WithTopSpot") withTopSpot: kotlin.Boolean? = null, @rv.t_2("TrackingId") trackingId: kotlin.String? = null, @rv.t_2("MaxResults") maxResults: kotlin.Int? = null): w_2<CollectionResponseOfConnectionsHistoryStatus?>? 
}

/*
 * Declares the Retrofit endpoint that fetches the user's connections as a suspend call, with the
 * connection type, sort order, interest flag and paging values all sent as optional query
 * parameters.
 */
package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.presentation._enum.ConnectionsV3GetConnectionType
import com.e2p.network._openapigen.presentation._enum.ConnectionsV3SortBy
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query


/**
 * Every argument defaults to null, and Retrofit leaves null query values out of the URL, so a call
 * with no arguments requests the path with no query string; both the Response and its body are
 * typed nullable.
 */
public interface PresentationConnectionsApi{

    /**
     * Obtiene las conexiones del usuario.
     *
     * @param type Tipo de conexión (ConnectionsV3GetConnectionType)
     * @param sortBy Indica el orden de los datos (ConnectionsV3SortBy)
     * @return [ConnectionsPresentationV3GetResponse]
     */
    @KotlinxSerializationApi
    @GET("/api/presentation/connections")
    public suspend fun getPresentationConnections(@Query("ConnectionType") type: ConnectionsV3GetConnectionType? = null, @Query("SortBy") sortBy: ConnectionsV3SortBy? = null, @Query("IncludeCommonInterests") includeCommonInterests: kotlin.Boolean? = null, @Query("PageIndex") pageIndex: kotlin.Int? = null, @Query("PageSize") pageSize: kotlin.Int? = null, @Query("PageOffset") pageOffset: kotlin.Int? = null, @Query("MaxResults") maxResults: kotlin.Int? = null): Response<ConnectionsPresentationV3GetResponse?>? 
}

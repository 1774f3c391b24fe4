package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.presentation._enum.ConnectionsV3GetConnectionType
import com.e2p.network._openapigen.presentation._enum.ConnectionsV3SortBy

import retrofit2.Response

/**
 * Every argument defaults to null, so a bare call is valid. The server sees the query keys, not
 * the parameter names: type goes as ConnectionType. Both the wrapper and its payload may be null.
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
    @retrofit2.http.GET("/api/presentation/connections")
    public suspend fun getPresentationConnections(@retrofit2.http.Query("ConnectionType") type: ConnectionsV3GetConnectionType? = null, @retrofit2.http.Query("SortBy") sortBy: ConnectionsV3SortBy? = null, @retrofit2.http.Query("IncludeCommonInterests") includeCommonInterests: kotlin.Boolean? = null, @retrofit2.http.Query("PageIndex") pageIndex: kotlin.Int? = null, @retrofit2.http.Query("PageSize") pageSize: kotlin.Int? = null, @retrofit2.http.Query("PageOffset") pageOffset: kotlin.Int? = null, @retrofit2.http.Query("MaxResults") maxResults: kotlin.Int? = null): Response<ConnectionsPresentationV3GetResponse?>? 
}

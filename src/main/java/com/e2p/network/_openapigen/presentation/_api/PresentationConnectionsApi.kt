package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.presentation._enum.ConnectionsV3GetConnectionType
import com.e2p.network._openapigen.presentation._enum.ConnectionsV3SortBy

import nv.w_2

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
    @rv.f_2("/api/presentation/connections")
    public suspend fun getPresentationConnections(@rv.t_2("ConnectionType") type: ConnectionsV3GetConnectionType? = null, @rv.t_2("SortBy") sortBy: ConnectionsV3SortBy? = null, @rv.t_2("IncludeCommonInterests") includeCommonInterests: kotlin.Boolean? = null, @rv.t_2("PageIndex") pageIndex: kotlin.Int? = null, @rv.t_2("PageSize") pageSize: kotlin.Int? = null, @rv.t_2("PageOffset") pageOffset: kotlin.Int? = null, @rv.t_2("MaxResults") maxResults: kotlin.Int? = null): w_2<ConnectionsPresentationV3GetResponse?>? 
}

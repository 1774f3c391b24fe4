package com.e2p.network._openapigen.infrastructure._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2
import rv.t_2

/**
 * Both filters default to null, so callers can omit either; name accepts several values.
 */
interface ClientconfigurationsApi {
    @f_2("/api/clientconfigurations")
    @KotlinxSerializationApi
    suspend fun getClientconfigurations(@t_2("Name" ) name: List<String>? = null, @t_2("MaxResults" ) maxResults: Int? = null): w_2<CollectionResponseOfGetResponseItem>
}

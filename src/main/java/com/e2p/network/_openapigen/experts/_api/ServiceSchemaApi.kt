package com.e2p.network._openapigen.experts._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2
import rv.t_2

/**
 * Every parameter is optional and defaults to null. The capitalised strings in the parameter
 * annotations are the query names, not the Kotlin names. The result carries no typed payload
 * (Unit?).
 */
interface ServiceSchemaApi {
    /**
     * Запрос на получение схемы
     *
     * @param query (optional)
     * @param obsolete (optional)
     * @param samples (optional)
     * @param contracts (optional)
     * @param includeDomainTypes (optional)
     * @param group (optional)
     * @param maxResults (optional)
     * @return [w_2]<Unit?>
     */
    @f_2("/service/schema")
    @KotlinxSerializationApi
    suspend fun getServiceSchema(
        @t_2("Query") query: String? = null,
        @t_2("Obsolete") obsolete: Boolean? = null,
        @t_2("Samples") samples: Boolean? = null,
        @t_2("Contracts") contracts: Boolean? = null,
        @t_2("IncludeDomainTypes") includeDomainTypes: Boolean? = null,
        @t_2("Group") group: kotlin.collections.List<kotlin.String>? = null,
        @t_2("MaxResults") maxResults: kotlin.Int? = null
    ): w_2<Unit?>
}

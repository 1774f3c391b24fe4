package com.e2p.network._openapigen.support._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.support._enum.LegalDocumentType
import nv.w_2
import rv.a_2
import rv.f_2
import rv.o_2
import rv.t_2

/**
 * Both calls share /api/legalconsents and return a nullable result, so callers must handle null.
 */
interface LegalconsentsApi {
    /**
     * Both filters default to null, so callers may pass either, both or neither.
     */
    @KotlinxSerializationApi
    @f_2("/api/legalconsents")
    suspend fun getLegalconsents(@t_2("DocumentType") documentTypes: List<LegalDocumentType>? = null, @t_2("MaxResults") maxResults: Int? = null): w_2<LegalConsentTrackingGetResponse>?

    @KotlinxSerializationApi
    @o_2("/api/legalconsents")
    suspend fun postLegalconsents(@a_2 request: LegalConsentTrackingPostRequest): w_2<Unit>?
}

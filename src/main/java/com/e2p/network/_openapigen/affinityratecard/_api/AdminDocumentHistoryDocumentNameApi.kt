package com.e2p.network._openapigen.affinityratecard._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2
import rv.s_2
import rv.t_2

/**
 * maxResults defaults to null. The "documentName" annotation argument must match the path
 * placeholder.
 */
interface AdminDocumentHistoryDocumentNameApi {
  @KotlinxSerializationApi
  @f_2("/admin/Document/history/{documentName}")
  suspend fun getAdminDocumentHistoryDocumentName(@s_2("documentName") documentName: String, @t_2("maxResults") maxResults: Int? = null): w_2<List<DocumentHistoryItem>>
}

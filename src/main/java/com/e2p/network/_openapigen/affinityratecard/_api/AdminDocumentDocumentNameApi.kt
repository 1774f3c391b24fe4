package com.e2p.network._openapigen.affinityratecard._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2
import rv.s_2

/**
 * The "documentName" annotation argument must match the {documentName} placeholder in the path.
 */
interface AdminDocumentDocumentNameApi {
  @KotlinxSerializationApi
  @f_2("/admin/Document/{documentName}")
  suspend fun getAdminDocumentDocumentName(@s_2("documentName") documentName: String): w_2<DocumentItem>
}

package com.e2p.network._openapigen.affinityratecard._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.f_2
import rv.o_2

interface AdminDocumentApi {
  @KotlinxSerializationApi
  @f_2("/admin/Document")
  suspend fun getAdminDocument(): w_2<Map<String, String>>

  /**
   * Shares the /admin/Document path with getAdminDocument. Its response type is Unit.
   */
  @KotlinxSerializationApi
  @o_2("/admin/Document")
  suspend fun postAdminDocument(@a_2 request: UpdateDocumentRequest): w_2<Unit>
}

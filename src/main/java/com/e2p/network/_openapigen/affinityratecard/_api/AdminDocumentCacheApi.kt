package com.e2p.network._openapigen.affinityratecard._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.b_2

/**
 * Takes no arguments and targets /admin/Document/cache as a whole.
 */
interface AdminDocumentCacheApi {
  @KotlinxSerializationApi
  @b_2("/admin/Document/cache")
  suspend fun deleteAdminDocumentCache(): w_2<Unit>
}

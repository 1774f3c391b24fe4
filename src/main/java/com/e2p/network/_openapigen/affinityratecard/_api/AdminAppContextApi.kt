package com.e2p.network._openapigen.affinityratecard._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2

/**
 * Returns About, and any of its fields may be null.
 */
interface AdminAppContextApi {
  @KotlinxSerializationApi
  @f_2("/admin/AppContext")
  suspend fun getAdminAppContext(): w_2<About>
}

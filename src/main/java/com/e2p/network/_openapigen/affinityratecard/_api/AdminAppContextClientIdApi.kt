package com.e2p.network._openapigen.affinityratecard._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2

/**
 * The response is typed as a bare String, not an object wrapper.
 */
interface AdminAppContextClientIdApi {
  @KotlinxSerializationApi
  @f_2("/admin/AppContext/clientId")
  suspend fun getAdminAppContextClientId(): w_2<String>
}

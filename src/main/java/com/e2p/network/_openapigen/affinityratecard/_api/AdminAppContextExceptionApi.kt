package com.e2p.network._openapigen.affinityratecard._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2

/**
 * The response is typed as a bare String, not a structured type.
 */
interface AdminAppContextExceptionApi {
  @KotlinxSerializationApi
  @f_2("/admin/AppContext/exception")
  suspend fun getAdminAppContextException(): w_2<String>
}

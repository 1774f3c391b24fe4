package com.e2p.network._openapigen.affinityratecard._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2

/**
 * The response is typed only as a map from string to string. Nothing here gives its keys a type.
 */
interface AdminAbTestApi {
  @KotlinxSerializationApi
  @f_2("/admin/AbTest")
  suspend fun getAdminAbTest(): w_2<Map<String, String>>
}

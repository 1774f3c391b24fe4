package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2

/**
 * Suspending call without parameters; the decoded phrase list may be null.
 */
interface ObscenityApi {
    @f_2("/api/obscenity")
    @KotlinxSerializationApi
    suspend fun getObscenity(): w_2<ObscenityGetResponse>
}

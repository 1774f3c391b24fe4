package com.e2p.network._openapigen.affinityratecard._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.f_2

interface AdminDocumentationApi {
    /**
     * Declared with Unit as the payload type, so callers get no body content typed from this call.
     */
    @KotlinxSerializationApi
    @f_2("/admin/Documentation")
    suspend fun getAdminDocumentation(): w_2<Unit>
}

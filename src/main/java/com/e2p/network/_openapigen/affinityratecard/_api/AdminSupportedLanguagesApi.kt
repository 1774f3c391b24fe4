package com.e2p.network._openapigen.affinityratecard._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.f_2

interface AdminSupportedLanguagesApi {
    /**
     * The payload is a list of plain strings, with no wrapper object.
     */
    @KotlinxSerializationApi
    @f_2("/admin/SupportedLanguages")
    suspend fun getAdminSupportedLanguages(): w_2<List<String>>
}

package com.e2p.network._openapigen.affinityratecard._api

import com.e2p.network._openapigen.affinityratecard._enum.MetadataType
import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.f_2
import rv.t_2

/**
 * Each filter defaults to null, so callers may pass any subset of metadataType, siteCode and
 * documentName, including none.
 */
interface AdminDocumentTemplatesNewApi {
    /**
     * @param metadataType (optional)
     * @param siteCode (optional)
     * @param documentName (optional)
     */
    @KotlinxSerializationApi
    @f_2("/admin/Document/templates/new")
    suspend fun getAdminDocumentTemplatesNew(
        @t_2("metadataType") metadataType: MetadataType? = null,
        @t_2("siteCode") siteCode: Int? = null,
        @t_2("documentName") documentName: String? = null
    ): w_2<DocumentItem>
}

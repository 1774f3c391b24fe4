/*
 * Turns one configured Retrofit instance into the two document store service interfaces, so base
 * URL, HTTP client and converters all come from the caller's Retrofit setup.
 */
package com.e2p.network._openapigen.documentstore._di

import com.e2p.network._openapigen.documentstore._api.DocumentsApi
import com.e2p.network._openapigen.documentstore._api.DocumentsHistoryApi
import retrofit2.Retrofit

class DocumentStoreApiNetworkModule
{
    // Each call asks Retrofit to build a new proxy for the interface.
    fun documentsApi(retrofit: Retrofit): DocumentsApi = retrofit.create(DocumentsApi::class.java)

    fun documentsHistoryApi(retrofit: Retrofit): DocumentsHistoryApi = retrofit.create(DocumentsHistoryApi::class.java)
}

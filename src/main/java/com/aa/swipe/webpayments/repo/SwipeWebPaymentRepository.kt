/*
 * Keeps one web-payment URI in an in-memory field and asks the API for a payment redirect URI by
 * link id. Save, get and clear touch only that field, so the stored URI lasts only as long as this
 * instance.
 */
package com.aa.swipe.webpayments.repo

import android.net.Uri

import com.aa.swipe.api.SwipeApi
import com.aa.swipe.retrofit.RetrofitService
import com.aa.swipe.webpayments.model.WebPaymentTargetUrl

import javax.inject.Provider

class SwipeWebPaymentRepository
constructor(swipeApi: Provider<SwipeApi>) :
    RetrofitService<Provider<SwipeApi>>(
        swipeApi,
    ),
    WebPaymentRepository {
    private var webPaymentUri: Uri? = null

    override suspend fun getWebPaymentUrl(): Uri? {
        return webPaymentUri
    }

    override suspend fun saveWebPaymentUrl(uri: Uri) {
        webPaymentUri = uri
    }

    override suspend fun clearWebPaymentUrl() {
        webPaymentUri = null
    }

    override suspend fun getRedirectUrlForPayment(linkId: String): Uri? {
        val urlResponse =
            getResult {
                service.get().getWebPaymentRedirectUri(linkId)
            }
        // Any failed result from getResult ends here with null, before the data is read.
        if (!urlResponse.isSuccess) return null

        // A missing body or a null targetUrl also gives null; otherwise the string is parsed as
        // given.
        val url = (urlResponse.data as WebPaymentTargetUrl?)?.targetUrl?.let { Uri.parse(it) } ?: return null
        return url
    }
}

/*
 * Declares suspend operations to store, read and clear a payment URI and to resolve a link's
 * redirect URI.
 */
package com.aa.swipe.webpayments.repo

import android.net.Uri

interface WebPaymentRepository {

    suspend fun getWebPaymentUrl(): Uri?

    suspend fun saveWebPaymentUrl(uri: Uri)

    suspend fun clearWebPaymentUrl()

    suspend fun getRedirectUrlForPayment(linkId: String): Uri?
}

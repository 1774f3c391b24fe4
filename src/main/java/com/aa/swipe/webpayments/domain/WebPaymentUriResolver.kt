/*
 * Defines the contract for saving a payment link and later resolving its redirect uri.
 */
package com.aa.swipe.webpayments.domain

import android.net.Uri

interface WebPaymentUriResolver {
    suspend fun getRedirectUriForPayment(): Uri?

    fun saveWebPaymentUri(uri: Uri)

    companion object {
        const val TAG = "WebPaymentResolver"
    }
}

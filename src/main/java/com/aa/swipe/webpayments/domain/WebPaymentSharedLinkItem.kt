/*
 * Passes each shared link to the web payment resolver for saving, provided it is non-null.
 */
package com.aa.swipe.webpayments.domain

import android.net.Uri
import com.aa.swipe.swipe.share.SharedLinkItem

class WebPaymentSharedLinkItem(private val webPaymentUriResolver: WebPaymentUriResolver) : SharedLinkItem {
    override fun sharedLink(uri: Uri?) {
        uri?.let {
            webPaymentUriResolver.saveWebPaymentUri(uri)
        }
    }
}

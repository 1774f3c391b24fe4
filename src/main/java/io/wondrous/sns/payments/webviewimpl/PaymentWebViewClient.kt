/*
 * WebView client for the payment page. It forwards page start, finish and error callbacks to a
 * SnsMultiStateWebViewClient, which drives the given multi-state view. It keeps the back-press
 * callback enabled only while the WebView has history. Every link navigation is sent out of the
 * WebView to another app.
 */
package io.wondrous.sns.payments.webviewimpl

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import io.wondrous.sns.payments.paypal.WebViewOnBackPressedCallback
import io.wondrous.sns.ui.views.multistateview.SnsMultiStateView
import io.wondrous.sns.ui.views.multistateview.SnsMultiStateWebViewClient
import app.ui.res.ViewUtils

class PaymentWebViewClient(
    multiStateView: SnsMultiStateView,
    private val onBackPressedCallback: WebViewOnBackPressedCallback,
) : WebViewClient() {

    /**
     * Wrapped rather than inherited, so each override below calls both the base WebViewClient and
     * this helper.
     */
    private val multiStateWebViewClient = SnsMultiStateWebViewClient(multiStateView)

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        multiStateWebViewClient.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView, url: String?) {
        ViewUtils.onPageFinished(this, view, url)
        super.onPageFinished(view, url)
        multiStateWebViewClient.onPageFinished(view, url)
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        multiStateWebViewClient.onReceivedError(view, errorCode, description, failingUrl)
    }

    override fun onLoadResource(view: WebView, url: String?) {
        super.onLoadResource(view, url)
        // Rechecked on every loaded resource. Once the page has history, Back steps through it;
        // with none, the callback turns off and Back reaches the activity.
        onBackPressedCallback.isEnabled = view.canGoBack()
    }

    /**
     * Returning true stops the WebView from loading any navigated URL itself. Only navigations
     * reach this method, not loadUrl calls, so the first page still loads inside the WebView.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        openExternalUrl(view.context, request.url)
        return true
    }

    /**
     * Older string overload used below Lollipop, with the same external-open behaviour.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        openExternalUrl(view.context, Uri.parse(url))
        return true
    }

    /**
     * Opens the link through an ACTION_VIEW intent. Only ActivityNotFoundException is swallowed;
     * other exceptions from startActivity propagate.
     */
    private fun openExternalUrl(context: Context, uri: Uri) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            // No installed app can handle this link; leave the page as it is.
        }
    }
}

/*
 * Contract for the object that a WebView page talks to. The WebView client asks it whether to
 * override URL loads. Only the methods marked @JavascriptInterface can be called from page
 * JavaScript, and they exchange plain strings. Longer operations are split into begin and
 * tryComplete pairs, where the tryComplete call takes an asyncId.
 */
package inapp.display

import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView

interface WebBridge {
    /**
     * Not exposed to JavaScript. RevealWebViewClient delegates shouldOverrideUrlLoading here, and
     * returning true stops the WebView from loading the request itself.
     */
    fun shouldOverrideUrl(request: WebResourceRequest?, webView: WebView?): Boolean

    fun setDisplayLocation(displayLocation: String?)

    @JavascriptInterface
    fun closeModal()

    @JavascriptInterface
    fun sendEvent(eventDetails: String)

    @JavascriptInterface
    fun fetchCommonState(): String

    @JavascriptInterface
    fun fetchCoregState(): String

    @JavascriptInterface
    fun fetchMoreSitesState(): String

    @JavascriptInterface
    fun fetchTransferState(): String

    @JavascriptInterface
    fun fetchShowcasePromotionState(): String

    @JavascriptInterface
    fun beginChooseMoreSitesAsync(payload: String): String

    @JavascriptInterface
    fun tryCompleteChooseMoreSitesAsync(asyncId: String): String

    @JavascriptInterface
    fun beginSubmitCoregAsync(payload: String): String

    @JavascriptInterface
    fun tryCompleteSubmitCoregAsync(asyncId: String): String

    /**
     * Overloaded, so page script can call it with or without a payload argument.
     */
    @JavascriptInterface
    fun beginStartTransferAsync(): String

    @JavascriptInterface
    fun beginStartTransferAsync(payload: String): String

    @JavascriptInterface
    fun tryCompleteStartTransferAsync(asyncId: String): String

    @JavascriptInterface
    fun beginConfirmTransferAsync(gap: String): String

    @JavascriptInterface
    fun tryCompleteConfirmTransferAsync(asyncId: String): String

    @JavascriptInterface
    fun beginFetchTokenAsync(): String

    @JavascriptInterface
    fun tryCompleteFetchTokenAsync(asyncId: String): String
}

package inapp.display

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class RevealWebViewClient(
    var controller: WebBridge,
    private val reveal: (WebView) -> Unit
) :
    WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        // Inject the reveal script once the page has loaded
        view?.evaluateJavascript(revealScript, null)

        // Reveal the view after three seconds
        view?.postDelayed({
            reveal(view)
        }, 3000)

        super.onPageFinished(view, url)
    }

    /**
     * Navigation decisions go to controller, which can be replaced at any time.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?) =
        controller.shouldOverrideUrl(request, view)
}

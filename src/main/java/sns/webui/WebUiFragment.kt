/*
 * Hosts a WebView that loads the URL given to newInstance and ties it to the activity's action bar
 * and back button. newInstance stores the URL in the arguments. onCreateView inflates the layout.
 * onViewCreated then configures the WebView, registers the back callback, and installs Client.
 * After each page finishes loading, Client sends the page title to the action bar and uses
 * canGoBack to turn the back callback on or off. On first creation the URL is loaded; after
 * recreation the history saved in onSaveInstanceState is restored instead.
 */
package sns.webui

import com.aa.swipe.R

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.ui.res.ViewUtils
import sns.webui.web.internal.ExternalWindowWebChromeClient
import sns.webui.web.internal.WebViewOnBackPressedCallback

class WebUiFragment : Fragment() {
    private var webView: WebView? = null
    private var backPressedCallback: OnBackPressedCallback? = null

    override fun onDestroyView() {
        // The callback is added to the activity's dispatcher without a lifecycle owner, so it
        // stays registered until it is removed here.
        backPressedCallback?.remove()
        backPressedCallback = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the WebView's back/forward history into the bundle that onViewCreated later
        // passes to restoreState.
        webView?.saveState(outState)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws if the inflated layout has no view with this id.
        val webView = view.findViewById<WebView>(R.id.sns_webview)!!
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.setSupportMultipleWindows(true) // handle target="_blank" in WebChromeClient

        // accept third-party cookies, e.g. for iframes
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)

        // back button
        backPressedCallback = WebViewOnBackPressedCallback(webView).also {
            requireActivity().onBackPressedDispatcher.addCallback(it)
        }

        // web
        webView.webViewClient = Client { title, canGoBack ->
            ((activity as? AppCompatActivity)?.supportActionBar)?.title = title
            // The callback is enabled only while there is history to go back to, so otherwise the
            // press goes to the dispatcher's other handlers.
            backPressedCallback?.isEnabled = canGoBack
        }
        webView.webChromeClient = ExternalWindowWebChromeClient()

        // load
        if (savedInstanceState == null) {
            // initial load
            webView.loadUrl(requireArguments().getString("arguments:url")!!.also {
                // The also block runs before loadUrl, because the argument is evaluated first.
                ViewUtils.onLoadUrl(webView)
            })
        } else {
            // restore from savedInstance
            webView.restoreState(savedInstanceState)
        }

        // Kept so onSaveInstanceState can reach the WebView.
        this.webView = webView
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(
        R.layout.sns_fragment_webui,
        container,
        false
    )!!

    class Client(val callback: (title: String?, canGoBack: Boolean) -> Unit) :
        WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            ViewUtils.onPageFinished(this, view, url)
            super.onPageFinished(view, url)
            // Runs after super, passing the finished page's title and whether it has history.
            callback(
                view.title,
                view.canGoBack()
            )
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(url: String): Fragment {
            return WebUiFragment().apply {
                // The key must match the one read with getString in onViewCreated.
                arguments = bundleOf(
                    "arguments:url" to url
                )
            }
        }
    }
}

/*
 * Hosts a payment provider's page in a WebView, driven by its view model's LiveData. A missing URL
 * shows an empty state and is tracked. URL events load the page, and refresh events reload it. A
 * currency event toasts the purchase and finishes the activity with RESULT_OK. Page script reports
 * success through the ExternalContainer bridge, which calls back into this fragment and then the
 * view model. Injection happens in onAttach, and the WebView is torn down in onDestroyView.
 */
package io.wondrous.sns.payments.webviewimpl

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Observer
import com.aa.swipe.R
import com.meetme.util.android.ToastUtils
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.data.model.payments.PaymentType
import io.wondrous.sns.fragment.SnsFragment
import io.wondrous.sns.payments.paypal.WebViewOnBackPressedCallback
import io.wondrous.sns.tracking.TrackingEvent
import io.wondrous.sns.ui.views.multistateview.SnsMultiStateView
import javax.inject.Inject
import tracking.Tracker
import app.ui.res.ViewUtils

class PaymentWebViewFragment : SnsFragment(), PaymentWebViewInterfaceCallback {

    @ViewModel
    @Inject
    lateinit var viewModel: PaymentWebViewViewModel

    @Inject
    lateinit var snsTracker: Tracker

    private lateinit var webView: WebView

    private lateinit var onBackPressedCallback: WebViewOnBackPressedCallback

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.sns_payment_web_main, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val snsPaymentWebMultiState = view.findViewById<SnsMultiStateView>(R.id.sns_payment_web_multistate)!!

        // Only true acts here; false leaves the multi-state view as it is.
        viewModel.urlEmpty.observe(viewLifecycleOwner, Observer { missingUrl ->
            if (missingUrl) {
                snsPaymentWebMultiState.apply {
                    showEmptyGeneric()
                    setRefreshEnabled(false)
                    // With pull-to-refresh switched off just above, this button is the way to
                    // retry from the empty state.
                    setActionBtnOnClickListener {
                        snsPaymentWebMultiState.refresh()
                    }
                }
                snsTracker.track(TrackingEvent.PAYMENT_CONFIG_MISSING_WEBVIEW_URL)
            }
        })
        val webView = view.findViewById<WebView>(R.id.sns_payment_webview_id)!!
        // A fresh WebView cannot go back, so the callback starts disabled until
        // PaymentWebViewClient enables it. Tying it to viewLifecycleOwner lets the dispatcher drop
        // it with the view.
        onBackPressedCallback = WebViewOnBackPressedCallback(webView).also {
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, it)
        }
        // Placed before the url observer, so the client, cookies and JavaScript bridge exist
        // before any loadUrl.
        setupWebView(webView, snsPaymentWebMultiState)
        viewModel.url.observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let { url ->
                ViewUtils.onLoadUrl(webView)
                webView.loadUrl(url)
            }
        })
        // reload() repeats the WebView's current page, which may differ from the URL first loaded.
        viewModel.refreshEvents.observe(viewLifecycleOwner, Observer {
            webView.reload()
        })
        // Only assigned here, so onDestroyView relies on onViewCreated having run.
        this.webView = webView
        // Pull-to-refresh goes to the view model; the WebView itself reloads only on
        // refreshEvents.
        snsPaymentWebMultiState.setOnRefreshListener {
            viewModel.requestRefresh()
        }
        // The event carries a string resource id for the currency name, which is inserted into the
        // purchase-complete message.
        viewModel.currencyBalance.observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let { currencyName ->
                val activity = activity ?: return@let
                val message = activity.resources.getString(
                    R.string.sns_app_currency_purchase_complete,
                    activity.resources.getString(currencyName)
                )
                ToastUtils.showToast(activity, message)
                activity.apply {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        })
    }

    /**
     * Runs on the WebView's JavaScript thread rather than the main thread, as calls through a
     * JavascriptInterface do.
     */
    override fun handlePaymentProviderSuccess() {
        viewModel.setPurchaseComplete(true)
    }

    override fun onAttach(context: Context) {
        // Injected before super.onAttach, so viewModel and snsTracker are set before any later
        // lifecycle callback reads them.
        buildFragmentComponent().paymentComponent().webViewComponent().inject(this)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        // The callback holds the WebView that is destroyed next.
        onBackPressedCallback.remove()
        webView.apply {
            // A plain client detaches PaymentWebViewClient, so late callbacks no longer touch the
            // multi-state view or back callback.
            webViewClient = WebViewClient()
            destroy()
        }
        super.onDestroyView()
    }

    private fun setupWebView(webView: WebView, multiStateView: SnsMultiStateView) {
        webView.apply {
            settings.apply {
                // JavaScript must be on for the page to call the ExternalContainer bridge added
                // below.
                javaScriptEnabled = true
                domStorageEnabled = true
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // From Lollipop, third-party cookies are off by default and can be allowed per
                // WebView. Older versions only have the global cookie switch.
                CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
            } else {
                CookieManager.getInstance().setAcceptCookie(true)
            }

            webViewClient = PaymentWebViewClient(
                multiStateView = multiStateView,
                onBackPressedCallback,
            )
            // Page script sees this object as window.ExternalContainer. It reaches the fragment
            // only through PaymentWebViewInterfaceCallback.
            val javascriptInterface = PaymentWebViewInterface(this@PaymentWebViewFragment)
            addJavascriptInterface(javascriptInterface, EXTERNAL_CONTAINER_INTERFACE_NAME)
        }
    }

    class PaymentWebViewInterface(private val paymentWebViewInterfaceCallback: PaymentWebViewInterfaceCallback) {

        @JavascriptInterface
        fun handlePaymentProviderSuccess(provider: String) {
            paymentWebViewInterfaceCallback.handlePaymentProviderSuccess()
        }
    }

    companion object {
        /**
         * Must match the object name the web page calls.
         */
        private const val EXTERNAL_CONTAINER_INTERFACE_NAME = "ExternalContainer"

        @JvmStatic
        fun newInstance(type: PaymentType) = PaymentWebViewFragment().apply {
            val args = Bundle().apply {
                // Passed only through fragment arguments, so the type survives the fragment being
                // recreated.
                putSerializable("args:payment_type", type)
            }
            arguments = args
        }
    }
}

/*
 * Shows a rendered message WebView full screen inside a dialog and reports its lifecycle, keyed by
 * message id, to the analytics object of the Mercury engine component. The WebView comes from the
 * constructor or, when the field is empty, from the analytics lookup; if neither yields one, the
 * dialog dismisses itself. onResume marks the message displayed, and a registered close callback
 * dismisses the dialog by posting to the view. Dismissal or a finishing activity unregisters the
 * message.
 */
package app.interstitial2

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import app.mercury2.MercuryEngineProvider
import com.aa.swipe.R
import app.ui2.makeEdgeToEdge

internal class InterstitialDialogFragment() : DialogFragment() {
    private var webView: WebView? = null
    private var resuming = false
    private var closing = false
    /**
     * Called when no WebView can be found, and it dismisses the dialog.
     */
    private var onClose: () -> Unit = ::dismissFromCallback

    companion object {
        private const val MESSAGE_ID_KEY = "messageId"
    }

    constructor(webView: WebView, messageId: String) : this() {
        this.webView = webView

        arguments = Bundle().apply {
            putString(MESSAGE_ID_KEY, messageId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NO_TITLE, R.style.dialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_fragment_mercury_interstitial, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The close callback is registered only when the field was empty on entry, that is, when
        // the WebView is looked up by message id rather than handed to the constructor.
        val isFirstShow = webView == null
        val webView = getWebView() ?: return
        if (isFirstShow) {
            registerDisplayCallback()
        }

        dialog?.window?.let { window ->
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window.setWindowAnimations(R.style.dialogAnimation)
            (webView.parent as? ViewGroup)?.removeView(webView)
            window.findViewById<ViewGroup?>(R.id.container)?.addView(webView)
        }
    }

    override fun onResume() {
        super.onResume()

        clearRegistration()
        dialog?.window?.let { window ->
            window.makeEdgeToEdge()
        }
    }

    override fun onDestroy() {
        // While super.onDestroy runs, this flag stops any onDismiss it triggers from reporting.
        // The close is then reported here only if the activity is finishing.
        resuming = true
        try {
            super.onDestroy()
        } finally {
            resuming = false
        }

        if (activity?.isFinishing == true) {
            reportClosed()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        if (resuming) {
            return
        }

        reportClosed()
    }

    private fun dismissFromCallback() {
        dismiss()
    }

    private fun clearRegistration() {
        val messageId = arguments?.getString(MESSAGE_ID_KEY) ?: return

        MercuryEngineProvider
            .component
            ?.getAnalytics()
            ?.markDisplayed(messageId)
    }

    private fun reportClosed() {
        // The flag is set before the id check, so isClosing becomes true even when no message id
        // is stored.
        closing = true

        val messageId = arguments?.getString(MESSAGE_ID_KEY) ?: return
        MercuryEngineProvider
            .component
            ?.getAnalytics()
            ?.unregister(messageId)
    }

    private fun registerDisplayCallback() {
        val messageId = arguments?.getString(MESSAGE_ID_KEY) ?: return
        MercuryEngineProvider.component?.let { component ->
            component.getAnalytics().registerCloseCallback(messageId) {
                dismissAfterLayout()
            }
        }
    }

    private fun getWebView(): WebView? {
        val webView = findWebView() ?: run {
            onClose()
            null
        }

        this.webView = webView

        return webView
    }

    private fun findWebView(): WebView? {
        webView?.let {
            return this.webView
        }

        val messageId = arguments?.getString(MESSAGE_ID_KEY) ?: return null

        return MercuryEngineProvider
            .component
            ?.getAnalytics()
            ?.getWebView(messageId)
    }

    private fun dismissAfterLayout() {
        // Posting defers the dismiss to the view's message queue. If the view is already gone,
        // nothing is dismissed.
        view?.post {
            dismissDialog()
        }
    }

    private fun dismissDialog() {
        dismiss()
    }

    fun isClosing(): Boolean {
        return closing
    }
}

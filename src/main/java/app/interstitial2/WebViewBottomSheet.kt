package app.interstitial2

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.mercury2.MercuryEngineProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet showing a sheet message's rendered [WebView]. Like [InterstitialDialogFragment], it marks the
 * message displayed in the web view registry once shown and unregisters it when dismissed; [onClose] runs on
 * dismissal. Recreated without its web view (after process death), it dismisses itself.
 */
internal class WebViewBottomSheet() : BottomSheetDialogFragment() {
    private var webView: WebView? = null
    private var onClose: () -> Unit = {}

    companion object {
        private const val MESSAGE_ID_KEY = "messageId"
    }

    constructor(webView: WebView, messageId: String, onClose: () -> Unit) : this() {
        this.webView = webView
        this.onClose = onClose

        arguments = Bundle().apply {
            putString(MESSAGE_ID_KEY, messageId)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val webView = webView
        if (webView == null) {
            dismissAllowingStateLoss()
            return null
        }
        (webView.parent as? ViewGroup)?.removeView(webView)
        return webView
    }

    override fun onResume() {
        super.onResume()

        val messageId = arguments?.getString(MESSAGE_ID_KEY) ?: return
        MercuryEngineProvider.component?.getAnalytics()?.markDisplayed(messageId)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        arguments?.getString(MESSAGE_ID_KEY)?.let { messageId ->
            MercuryEngineProvider.component?.getAnalytics()?.unregister(messageId)
        }
        onClose()
    }
}

package app.interstitial2

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import app.mercury2.MercuryEngineProvider
import app.mercury2.R
import app.ui2.makeEdgeToEdge

internal class CoregDialogFragment() : DialogFragment() {
    override fun g1() {
        super.g1()
        markMessageDisplayed()
        p2()?.window?.let { window -> window.makeEdgeToEdge() }
    }

    override fun N0(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.dialog_fragment_mercury_briravik, container, false)

    /**
     * Property initializers run before this body, so these fields keep the passed values. Only the
     * message id goes into the arguments; after recreation webView and onClose are null and the
     * web view is looked up by id.
     */
    constructor(webView: WebView, messageId: String, onClose: () -> Unit) : this() {
        this.webView = webView
        this.onClose = onClose

        val bundle = Bundle()
        bundle.putString(MessageId, messageId)
        T1(bundle)
    }

    private val messageId: String?
        get() = G()?.getString(MessageId)

    private var webView: WebView? = null
    private var onClose: (() -> Unit)? = null

    // Suppresses notifyClosed() from onDismiss while Q0() runs; Q0() handles closing itself.
    private var dismissing = false
    /**
     * ensureWebView calls this when no web view is found, so the dialog closes instead of showing
     * empty.
     */
    private var closeAction: () -> Unit = ::dismissDialog

    companion object {
        private const val MessageId = "messageId"
    }

    override fun J0(savedInstanceState: Bundle?) {
        super.J0(savedInstanceState)

        y2(STYLE_NO_TITLE, R.style.CoregDialogTheme)
    }

    override fun i1(view: View, savedInstanceState: Bundle?) {
        super.i1(view, savedInstanceState)

        val webView = ensureWebView() ?: return
        attachDismissListener()

        val dialog: Dialog? = p2()
        val window: Window? = dialog?.window

        window?.let {
            it.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
            )
            it.setWindowAnimations(R.style.CoregDialogAnimation)
            (webView.parent as? ViewGroup)?.removeView(webView)
            val content = it.findViewById<ViewGroup>(R.id.content)
            content?.addView(webView)
        }
    }

    private fun ensureWebView(): WebView? {
        val existingView = findWebView()
        webView = existingView
        if (existingView == null) {
            closeAction()
        }
        return existingView
    }

    private fun findWebView(): WebView? = webView ?: messageId?.let { id -> MercuryEngineProvider.consentComponent?.network?.findWebView(id) }

    private fun attachDismissListener() {
        messageId?.let { id -> MercuryEngineProvider.consentComponent?.preferences?.attachDismissCallback(id, ::postDismissDialog) }
    }

    private fun markMessageDisplayed() {
        messageId?.let { id -> MercuryEngineProvider.consentComponent?.preferences?.markMessageDisplayed(id) }
    }

    private fun removeMessage() {
        messageId?.let { id -> MercuryEngineProvider.consentComponent?.preferences?.removeMessage(id) }
    }

    private fun dismissDialog() {
        n2()
    }

    private fun dismissDialogNow() {
        n2()
    }

    /**
     * The dismissal is posted, not run inside the dismiss callback; if n0() returns null nothing
     * happens.
     */
    private fun postDismissDialog() {
        n0()?.post(::dismissDialogNow)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        if (dismissing) {
            return
        }
        notifyClosed()
    }

    override fun Q0() {
        dismissing = true
        try {
            super.Q0()
        } finally {
            dismissing = false
        }

        handleDismiss(y0(), C()?.isFinishing == true)
    }

    /**
     * Closing is reported only when y0() is true or the activity is finishing. When it is
     * finishing, onClose is dropped and only the message is removed.
     */
    private fun handleDismiss(isRemoving: Boolean, isActivityFinishing: Boolean) {
        if (!isRemoving && !isActivityFinishing) {
            return
        }
        if (isActivityFinishing) {
            onClose = null
        }
        notifyClosed()
    }

    /**
     * onClose is cleared after invoking, so it runs at most once; removeMessage runs on every
     * call.
     */
    private fun notifyClosed() {
        removeMessage()
        onClose?.invoke()
        onClose = null
    }
}

/*
 * Shows a message's WebView full screen in a dialog and reports when it closes. Only the message
 * id is stored in the arguments. A recreated fragment therefore has no constructor WebView or
 * onClose, and it finds the WebView by id through MercuryEngineProvider. onViewCreated moves the
 * WebView into the dialog and onStart marks the message displayed. Closing from either onDismiss
 * or onDestroyView ends in notifyClosed.
 */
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
import com.aa.swipe.R
import app.ui2.makeEdgeToEdge

internal class CoregDialogFragment() : DialogFragment() {
    override fun onStart() {
        super.onStart()
        markMessageDisplayed()
        dialog?.window?.let { window -> window.makeEdgeToEdge() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.dialog_fragment_mercury_briravik, container, false)

    constructor(webView: WebView, messageId: String, onClose: () -> Unit) : this() {
        this.webView = webView
        this.onClose = onClose

        val bundle = Bundle()
        bundle.putString(MessageId, messageId)
        arguments = bundle
    }

    private val messageId: String?
        get() = arguments?.getString(MessageId)

    private var webView: WebView? = null
    private var onClose: (() -> Unit)? = null

    // Suppresses notifyClosed() from onDismiss while onDestroyView() runs; onDestroyView() handles
    // closing itself.
    private var dismissing = false
    /**
     * Called by ensureWebView when no WebView can be found, so a dialog with nothing to show
     * closes itself.
     */
    private var closeAction: () -> Unit = ::dismissDialog

    companion object {
        private const val MessageId = "messageId"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NO_TITLE, R.style.CoregDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null result has already triggered closeAction, so no dismiss callback is attached and
        // nothing is laid out.
        val webView = ensureWebView() ?: return
        attachDismissListener()

        val dialog: Dialog? = getDialog()
        val window: Window? = dialog?.window

        window?.let {
            it.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
            )
            it.setWindowAnimations(R.style.CoregDialogAnimation)
            (webView.parent as? ViewGroup)?.removeView(webView)
            // The detach on the line above is needed because a View may belong to only one parent;
            // if no content container is found, the WebView is left unattached.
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

    private fun findWebView(): WebView? = webView ?: messageId?.let { id -> MercuryEngineProvider.component?.getNetwork()?.findWebView(id) }

    private fun attachDismissListener() {
        // Registration is keyed by message id; if the component or preferences are missing,
        // outside code has no way to close this dialog.
        messageId?.let { id -> MercuryEngineProvider.component?.getPreferences()?.attachDismissCallback(id, ::postDismissDialog) }
    }

    private fun markMessageDisplayed() {
        messageId?.let { id -> MercuryEngineProvider.component?.getPreferences()?.markMessageDisplayed(id) }
    }

    private fun removeMessage() {
        messageId?.let { id -> MercuryEngineProvider.component?.getPreferences()?.removeMessage(id) }
    }

    private fun dismissDialog() {
        dismiss()
    }

    private fun dismissDialogNow() {
        dismiss()
    }

    /**
     * The dismissal is posted, not run inside the dismiss callback; if view is null nothing
     * happens.
     */
    private fun postDismissDialog() {
        view?.post(::dismissDialogNow)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        if (dismissing) {
            return
        }
        notifyClosed()
    }

    override fun onDestroyView() {
        dismissing = true
        try {
            super.onDestroyView()
        } finally {
            dismissing = false
        }

        // isRemoving is false when the view is torn down for reasons such as a configuration
        // change, so that teardown does not report closing.
        handleDismiss(isRemoving, activity?.isFinishing == true)
    }

    /**
     * Closing is reported only when isRemoving is true or the activity is finishing. When it is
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

    private fun notifyClosed() {
        // onClose is cleared after the call, so a later onDismiss or onDestroyView does not run it
        // again; removeMessage itself can still run more than once.
        removeMessage()
        onClose?.invoke()
        onClose = null
    }
}

/*
 * Shows a banner interstitial as a DialogFragment through the host activity's fragment manager,
 * and returns a ShowResult saying whether it was shown, was already live, failed, or should be
 * drawn as a Compose dialog instead. show first checks the manager and looks for a live fragment
 * under the message's tag. It then builds the dialog through the factory, whose close callback
 * dismisses that dialog by posting to the main thread.
 */
package app.interstitial2

import android.content.Context
import android.util.Log
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.mercury2.MercuryInterstitial
import app.ui2.findFragmentActivity

class BannerInterstitialShower(
    private val dialogFactory: InterstitialDialogFactory,
    private val postToMainThread: (Runnable) -> Unit,
) {
    constructor(dialogFactory: InterstitialDialogFactory) : this(
        dialogFactory = dialogFactory,
        postToMainThread = ::postOnMainLooper,
    )

    fun show(context: Context, message: MercuryInterstitial, targetDisplayId: String?): ShowResult {
        val manager = context.findFragmentActivity()?.supportFragmentManager
            ?: return ShowResult.UseComposeDialog

        // Adding a fragment after state is saved or after the manager is destroyed throws, so the
        // caller is sent to the Compose fallback before any attempt.
        if (manager.isStateSaved() || manager.isDestroyed()) {
            Log.w(
                TAG,
                "FragmentManager can't add fragments (stateSaved=${manager.isStateSaved()}, " +
                    "destroyed=${manager.isDestroyed()}); using the Compose dialog for ${message.messageId}",
            )
            return ShowResult.UseComposeDialog
        }

        val tag = tagFor(message.messageId)
        if (manager.findFragmentByTag(tag).canAddFragment()) return ShowResult.AlreadyShowing

        // The close callback reads this variable when it runs. It is assigned only after create
        // returns, and if it is still null the dismiss does nothing.
        var currentDialog: DialogFragment? = null

        return when (val result = dialogFactory.create(context, message, null, targetDisplayId) {
            postDismiss { currentDialog }
        }) {
            is InterstitialDialogFactory.InterstitialDialogState.Created -> {
                currentDialog = result.dialog
                try {
                    // show commits a transaction and can still throw IllegalStateException, which
                    // is mapped to the Compose fallback.
                    result.dialog.show(manager, tag)
                    ShowResult.Shown
                } catch (e: IllegalStateException) {
                    Log.w(TAG, "Couldn't add the fragment; using the Compose dialog for ${message.messageId}", e)
                    ShowResult.UseComposeDialog
                }
            }

            is InterstitialDialogFactory.InterstitialDialogState.Fail -> {
                Log.w(TAG, "Banner interstitial not shown for message ${message.messageId}", result.error)
                ShowResult.NotShown
            }
        }
    }

    private fun postDismiss(currentDialog: () -> DialogFragment?) {
        // Allowing state loss keeps a dismiss that lands after onSaveInstanceState from throwing.
        postToMainThread { currentDialog()?.dismissAllowingStateLoss() }
    }

    // True when a live fragment with this tag is already shown and not closing.
    private fun Fragment?.canAddFragment(): Boolean = when {
        this == null -> false
        !isAdded -> false
        isRemoving -> false
        this is InterstitialDialogFragment -> !isClosing()
        else -> true
    }

    sealed interface ShowResult {
        data object Shown : ShowResult
        data object AlreadyShowing : ShowResult
        data object UseComposeDialog : ShowResult
        data object NotShown : ShowResult
    }

    companion object {
        private const val TAG = "BannerInterstitial"

        /**
         * The tag is fixed for each message id, for example "42" gives
         * "mercury_banner_interstitial_42", which is how show finds a duplicate.
         */
        fun tagFor(messageId: String): String = "mercury_banner_interstitial_$messageId"
    }
}

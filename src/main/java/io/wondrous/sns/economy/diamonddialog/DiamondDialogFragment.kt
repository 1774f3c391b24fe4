/*
 * Shows the diamond dialog and tells its caller whether the user chose to buy more. Views are
 * bound to the view model's message and refill streams, and button taps go to the view model. The
 * view model emits a Result, which the fragment stores in dialogResult before dismissing itself.
 * On any dismissal, onDismiss publishes a fragment result under RESULT_TAG whose
 * RESULT_BUY_MORE_CLICKED flag is true only for BUY_MORE.
 */
package io.wondrous.sns.economy.diamonddialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.di.SnsInjector
import io.wondrous.sns.fragment.SnsDialogDaggerFragment
import io.wondrous.sns.util.extensions.setVisible
import javax.inject.Inject
import com.aa.swipe.R
import app.ui.res.ViewUtils

class DiamondDialogFragment : SnsDialogDaggerFragment<DiamondDialogFragment>() {

    companion object {
        @JvmOverloads
        @JvmStatic
        fun newInstance(isBroadcaster: Boolean, showBuyMore: Boolean = true): DiamondDialogFragment {
            return DiamondDialogFragment().apply {
                arguments = bundleOf(
                    DIAMOND_DIALOG_ARG_IS_BROADCASTER to isBroadcaster,
                    DIAMOND_DIALOG_ARG_SHOW_BUY_MORE to showBuyMore
                )
            }
        }
    }

    /**
     * This injection is what fills the lateinit viewModel field; reading the field before it runs
     * throws UninitializedPropertyAccessException.
     */
    override fun createInjector() = SnsInjector<DiamondDialogFragment> {
        buildFragmentComponent().diamondDialogComponent().inject(it)
    }

    @Inject
    @ViewModel
    lateinit var viewModel: DiamondDialogViewModel

    // Reported to the caller on dismiss
    private var dialogResult: Int = RESULT_CANCEL

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sns_fragment_diamond_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each lookup is nullable, so a layout without that view skips its binding, and for refill
        // it also skips the visibility stream.
        val message = view.findViewById<TextView?>(R.id.sns_message)
        if (message != null) {
            viewModel.message.observe { state ->
                message.text = buildMessageText(state!!)
            }
        }

        val okButton = view.findViewById<View?>(R.id.sns_ok)
        if (okButton != null) {
            ViewUtils.setOnClickListener(okButton) {
                viewModel.onOkClicked()
            }
        }

        val refillButton = view.findViewById<View?>(R.id.sns_refill)
        if (refillButton != null) {
            viewModel.shouldShowRefill.observe { showRefill ->
                refillButton.setVisible(showRefill!!)
            }

            ViewUtils.setOnClickListener(refillButton) {
                viewModel.onBuyMoreClicked()
            }
        }

        // dialogResult must be set before dismissAllowingStateLoss, because onDismiss reads it to
        // build the fragment result; the fragment acts only when getContentIfNotHandled returns a
        // result.
        viewModel.result().observe { eventResult ->
            eventResult.getContentIfNotHandled()?.let { result ->
                when (result) {
                    DiamondDialogViewModel.Result.OK -> {
                        dialogResult = RESULT_OK
                    }
                    DiamondDialogViewModel.Result.BUY_MORE -> {
                        dialogResult = RESULT_BUY_MORE
                    }
                }
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Picks one of four strings from the two flags: for example, isEnabled true with isBroadcaster
     * false gives the viewer-enabled body with the currency name string formatted in.
     */
    private fun buildMessageText(message: DiamondDialogViewModel.Message): String {
        return when {
            message.isEnabled && message.isBroadcaster -> {
                getString(R.string.sns_live_gifts_diamonds_dialog_body_broadcaster_enabled)
            }
            message.isEnabled && !message.isBroadcaster -> {
                getString(R.string.sns_live_gifts_diamonds_dialog_body_viewer_enabled, getString(message.currencyResource))
            }
            message.isBroadcaster -> {
                getString(R.string.sns_live_gifts_diamonds_dialog_body_broadcaster_disabled)
            }
            else -> {
                getString(R.string.sns_live_gifts_diamonds_dialog_body_viewer_disabled)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style has to be set before super.onCreateDialog builds the dialog, or it would not
        // apply.
        setStyle(STYLE_NO_TITLE, R.style.SnsSimpleFragmentDialogStyle)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCancel(dialog: DialogInterface) {
        // A cancel resets the result, so the dismissal that follows reports false.
        dialogResult = RESULT_CANCEL
        super.onCancel(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Example: RESULT_BUY_MORE (-2) reports true, while RESULT_OK (-1) or RESULT_CANCEL (0)
        // reports false.
        setFragmentResult(
            RESULT_TAG,
            bundleOf(
                RESULT_BUY_MORE_CLICKED to (dialogResult == RESULT_BUY_MORE)
            )
        )
        super.onDismiss(dialog)
    }
}

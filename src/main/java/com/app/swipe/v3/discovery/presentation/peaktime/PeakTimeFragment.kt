/*
 * Shows a full-screen, transparent interstitial dialog whose Compose content is driven by
 * PeakTimeInterstitialViewModel, and reports a PeakTimeInterstitialResponse through a callback
 * supplied to show. The companion's show stores that callback and flags InterstitialPendingState
 * before showing. A PeakTimeEffect.Close command from the content hands its response to the
 * callback and dismisses the dialog. Cancelling dispatches PeakTimeAction.Dismissed to the view
 * model. Every dismissal restores the saved status-bar appearance and clears the pending flag.
 */
package com.app.swipe.v3.discovery.presentation.peaktime

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import app.interstitial.PeakTimeInterstitialResponse
import com.aa.swipe.mvi.vm.MviCommand
import user.summary.AiSuggestionsContentView
import user.summary.AiSuggestionsStateMapper

class PeakTimeFragment : PeakTimeBaseFragment() {
    companion object {
        private const val TAG = "PeakTimeInterstitialWrapperFragment"
        fun show(
            fragmentManager: FragmentManager,
            onResult: (PeakTimeInterstitialResponse) -> Unit,
        ) {
            // If a fragment with this tag is already in the manager, the call returns before
            // setting a callback or marking pending, so repeated calls show one dialog.
            if (fragmentManager.findFragmentByTag(TAG) != null) return
            // The callback is set and the pending flag raised before show, so both are in place
            // before any lifecycle callback runs.
            PeakTimeFragment()
                .apply { this.onResult = onResult }
                .also { InterstitialPendingState.markPending() }
                .show(fragmentManager, TAG)
        }

        private fun ignoreResult(response: PeakTimeInterstitialResponse) {}
    }

    private val viewModel: PeakTimeInterstitialViewModel by viewModels()
    /**
     * Defaults to a no-op, so an instance never configured through show drops its result.
     */
    private var onResult: (PeakTimeInterstitialResponse) -> Unit = Companion::ignoreResult
    /**
     * Holds true until onCreateDialog reads the window's real value.
     */
    private var savedIsLightStatusBar: Boolean = true

    /**
     * Other command types are ignored; the result is delivered before dismiss is called.
     */
    private fun handleCommand(command: MviCommand) {
        if (command is PeakTimeEffect.Close) {
            onResult(command.response)
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(requireContext()).apply {
            // Disposes the composition when the view detaches from the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            setContent {
                val dispatcher = AiSuggestionsStateMapper.dispatcherFor(viewModel)
                val state = viewModel.state
                val effects = viewModel.effects
                // Keyed on the fragment, so recompositions reuse the same function reference.
                val onCommand = remember(this@PeakTimeFragment) { ::handleCommand }
                // The close handler dispatches PeakTimeAction.Start and is rebuilt only when the
                // dispatcher changes.
                val onClose = remember(dispatcher) { { dispatcher.dispatch(PeakTimeAction.Start) } }

                AiSuggestionsContentView(
                    state = state,
                    effects = effects,
                    dispatcher = dispatcher,
                    onClose = onClose,
                    onCommand = onCommand,
                    content = { state, dispatcher, onClose, onCommand ->
                        PeakTimeComposables.interstitialContent.invoke(
                            state,
                            dispatcher,
                            onClose,
                            onCommand,
                        )
                    },
                )
            }
        }

    /**
     * With touch-outside cancelling turned off in onCreateDialog, this runs for other
     * cancellations such as the back button.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.dispatch(PeakTimeAction.Dismissed)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // If the interface is not a Dialog or has no window, status-bar restoration is skipped,
        // but the pending flag is still cleared.
        val platformDialog = dialog as? Dialog
        platformDialog?.window?.let { window ->
            WindowInsetsControllerCompat(window, window.decorView).apply {
                isAppearanceLightStatusBars = savedIsLightStatusBar
            }
        }
        // Runs on every dismissal path, cancel included, so the flag set in show is always
        // released.
        InterstitialPendingState.clearPending()
        super.onDismiss(dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        // 2132017506: full-screen dialog theme resource
        Dialog(requireActivity(), 2132017506).apply {
            // Taps outside the content do not cancel the dialog.
            setCanceledOnTouchOutside(false)
            window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // Removes dimming and lets the window extend past the screen insets at full size.
                clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

                // Content draws behind the system bars, which are made transparent.
                WindowCompat.setDecorFitsSystemWindows(this, false)
                statusBarColor = Color.TRANSPARENT
                navigationBarColor = Color.TRANSPARENT

                val insetsController = WindowInsetsControllerCompat(this, decorView)
                savedIsLightStatusBar = insetsController.isAppearanceLightStatusBars

                // Remember the previous appearance so onDismiss can restore it
                insetsController.isAppearanceLightStatusBars = false
            }
        }
}

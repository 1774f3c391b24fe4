/*
 * Shows a bottom sheet dialog that hosts a Compose page for an active boost, optionally seeded
 * with a BoostSummary carried in the fragment arguments. The companion show helper adds at most
 * one sheet per fragment manager, keyed by TAG. The page's start callback forwards the summary to
 * the view model as a Start action, and each command the page emits either dismisses the sheet,
 * opens the boost selection sheet or launches the rate card. The sheet closes itself when the rate
 * card returns RESULT_OK, when the selection sheet reports a chosen offer, or when the process
 * lifecycle stops. The process observer is added in onAttach and removed in onDetach.
 */
package com.aa.swipe.boost.ui.active

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.hilt.navigation.compose.hiltViewModel
import com.e2p.network._openapigen.affinityratecard._enum.OfferType
import app.ratecard.RateCardType2
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin
import boostsummary.BoostSummary
import com.app.swipe.main.BoostSource
import com.aa.swipe.boost.ui.model.BoostActiveAction
import com.aa.swipe.boost.ui.model.BoostActiveCommand
import com.aa.swipe.boost.ui.selection.BoostSelectionBottomSheet
import com.aa.swipe.mvi.vm.MviCommand
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BoostActiveBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Registered as a field initializer because registerForActivityResult has to be called before
     * the fragment is created; the LaunchRateCard branch hands this launcher to the rate card.
     */
    private val rateCardResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Any other result code, such as a cancel, leaves the sheet open.
                dismiss()
            }
        }

    // Closes the sheet once the whole app moves to the background.
    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onStop(owner: LifecycleOwner) {
            // dismissAllowingStateLoss is used because the app can stop after the fragment state
            // is saved, when a plain dismiss() would throw.
            dismissAllowingStateLoss()
        }
    }

    companion object {
        private const val BOOST_SUMMARY_RESPONSE_KEY = "boostSummaryResponseKey"
        private var TAG = "BoostActiveBottomSheetFragment"

        fun newInstance(boostSummaryResponse: BoostSummary?): BoostActiveBottomSheetFragment {
            val fragment = BoostActiveBottomSheetFragment()
            // With a null summary no arguments bundle is set at all, so onCreateView later reads a
            // null summary.
            boostSummaryResponse?.let {
                fragment.setArguments(
                    Bundle().apply {
                        putParcelable(BOOST_SUMMARY_RESPONSE_KEY, it)
                    },
                )
            }
            return fragment
        }

        fun show(
            fragmentManager: FragmentManager,
            boostSummaryResponse: BoostSummary? = null,
        ) {
            // If a fragment with this tag is already in the manager the call does nothing, so
            // repeated calls don't stack sheets.
            if (fragmentManager.findFragmentByTag(TAG) != null) return
            newInstance(boostSummaryResponse).show(fragmentManager, TAG)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Pairs with the removal in onDetach, so the observer is only registered while the
        // fragment is attached.
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Yields null both when no arguments were set and when the key is absent.
        val boostSummaryResponse = arguments?.getParcelable<BoostSummary?>(BOOST_SUMMARY_RESPONSE_KEY)
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the destruction of the view tree's lifecycle
            // owner, not to the view leaving the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // error throws IllegalStateException, so the page never composes without a store
                // owner.
                val owner = LocalViewModelStoreOwner.current
                    ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                // hiltViewModel takes Hilt's factory for the owner and its default creation extras
                // (CreationExtras.Empty when the owner has none).
                val viewModel: BoostActiveViewModel = hiltViewModel(owner)
                // Keyed on the view model and summary so the same lambda instance is reused across
                // recompositions and rebuilt only when either one changes.
                val onStartBoost = remember(viewModel, boostSummaryResponse) {
                    { startBoost(viewModel, boostSummaryResponse) }
                }
                // Keyed on the fragment, so the command callback stays stable for as long as this
                // fragment instance composes the page.
                val onCommand: (MviCommand) -> Unit = remember(this@BoostActiveBottomSheetFragment) {
                    { handleCommand(it) }
                }
                BoostActivePage(
                    viewModel = viewModel,
                    onStart = onStartBoost,
                    commandHandler = onCommand,
                )
            }
        }
    }

    override fun onDetach() {
        ProcessLifecycleOwner.get().lifecycle.removeObserver(lifecycleObserver)
        super.onDetach()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), 2132017470)
        dialog.setCanceledOnTouchOutside(true)
        dialog.behavior.isHideable = true
        dialog.dismissWithAnimation = true
        // Combined with skipCollapsed, the sheet opens fully expanded and skips the collapsed
        // state when dragged down, going straight to hidden.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.behavior.skipCollapsed = true
        return dialog
    }

    private fun startBoost(
        viewModel: BoostActiveViewModel,
        boostSummary: BoostSummary?,
    ) {
        viewModel.dispatchAction(BoostActiveAction.Start(boostSummary))
    }

    private fun handleCommand(command: MviCommand) {
        // The when is a statement over MviCommand, so any command not listed here is ignored.
        when (command) {
            is BoostActiveCommand.Dismiss -> dismiss()

            is BoostActiveCommand.ShowBoostSelectionSheet -> {
                // Added to parentFragmentManager, so the selection sheet sits next to this sheet
                // in the same manager rather than as its child; its result feeds
                // dismissIfSelected.
                BoostSelectionBottomSheet.show(
                    source = BoostSource.MAIN,
                    fragmentManager = parentFragmentManager,
                    sourceOrigin = SourceOrigin.BOOST_SUMMARY_MODAL,
                    sourceEvent = SourceEvent.BOOST_CTA,
                    onRateCardResult = ::dismissIfSelected,
                )
            }

            is BoostActiveCommand.LaunchRateCard -> {
                // Launching through rateCardResult routes the activity result back to the callback
                // above, with Promotion and None as the offer types.
                RateCardType2.Boost.launch(
                    context = requireContext(),
                    sourceOrigin = SourceOrigin.BOOST_SUMMARY_MODAL,
                    sourceEvent = SourceEvent.BOOST_CTA,
                    intentLauncher = rateCardResult,
                    offerDetailsType = listOf(OfferType.Promotion, OfferType.None),
                )
            }
        }
    }

    private fun dismissIfSelected(isOfferSelected: Boolean) {
        // A false value keeps this sheet open after the selection sheet reports back.
        if (isOfferSelected) {
            dismiss()
        }
    }
}

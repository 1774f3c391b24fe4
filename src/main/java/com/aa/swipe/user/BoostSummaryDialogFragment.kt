/*
 * Shows a modal that summarizes a boost from a BoostSummary placed in the fragment arguments. The
 * view model is the single source of state: onCreate hands it the summary, every emitted state is
 * drawn by renderState and may also open an error dialog, and commands it emits close the modal,
 * open the boost selection sheet or launch the rate card. Button taps and error-dialog dismissals
 * only dispatch actions, so the view model decides every outcome. The binding is set in
 * onCreateView and must exist before onViewCreated wires listeners and before any state is
 * rendered.
 */
package com.aa.swipe.user

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import boostsummary.BoostSummary
import com.aa.swipe.R
import com.aa.swipe.boost.ui.selection.BoostSelectionBottomSheet
import com.aa.swipe.core.configuration.AppBehaviorAccessor
import com.aa.swipe.databinding.BoostActionBindingBase
import com.app.swipe.main.BoostSource
import com.app.swipe.main.MemberBalanceManager
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.elvodex.network.id.SessionStore
import com.aa.swipe.user.model.BoostSummaryAction
import com.aa.swipe.user.model.BoostSummaryCommand
import com.aa.swipe.user.model.BoostSummaryState
import com.aa.swipe.user.viewmodel.BoostSummaryViewModel
import app.coroutine.scope.CoroutineScopeProvider
import javax.inject.Inject
import logging.Logger
import com.e2p.network._openapigen.affinityratecard._enum.OfferType
import app.ratecard.RateCardType2
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin

class BoostSummaryDialogFragment : HiltMviComponentFragment() {
    companion object {
        /**
         * The key newInstance writes the parcelable under and onCreate reads it back with; both
         * must use this same constant.
         */
        private const val BOOST_SUMMARY_RESPONSE_KEY = "boostSummaryResponseKey"
        const val TAG = "BoostSummaryDialogFragment"

        /**
         * Passing the summary through arguments rather than a constructor lets the fragment get it
         * back when the system recreates it.
         */
        fun newInstance(boostSummaryResponse: BoostSummary): BoostSummaryDialogFragment {
            val bundle =
                Bundle().apply {
                    putParcelable(BOOST_SUMMARY_RESPONSE_KEY, boostSummaryResponse)
                }

            return BoostSummaryDialogFragment().apply { arguments = bundle }
        }
    }

    private val viewModel: BoostSummaryViewModel by viewModels()
    private lateinit var binding: BoostActionBindingBase

    @Inject
    lateinit var memberManager: MemberBalanceManager

    @Inject
    lateinit var scope: CoroutineScopeProvider

    @Inject
    lateinit var userIdProvider: SessionStore

    /**
     * Registered as a property initializer so it exists before the fragment starts, which the
     * Activity Result API requires; any result other than RESULT_OK leaves the modal open.
     */
    private val rateCardResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) {
            if (it.resultCode == Activity.RESULT_OK) {
                dismiss()
            }
        }

    override fun getBindings(): List<MviViewModel<*>> = listOf(viewModel)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when arguments are missing or nothing was stored under the key, and then there is
        // nothing to show.
        val response = arguments?.getParcelable<BoostSummary>(BOOST_SUMMARY_RESPONSE_KEY)

        if (response != null) {
            viewModel.setSummary(response)
        } else {
            // With no summary the view model is never given one, so the modal closes at once
            // instead of rendering empty text.
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.boost_action_binding_base, container, false)
        // Window features must be requested before the dialog sets its content, so this runs while
        // the view is inflated rather than after.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return binding.root
    }

    // On the new boost UI every word of the CTA text is capitalized.
    fun formatCtaText(
        text: String,
        isNewBoosUi: Boolean,
    ): String {
        var formattedText = text
        if (isNewBoosUi) {
            // Example: "bOOST  now" becomes "boost  now" and then "Boost  Now"; splitting on
            // single spaces keeps the empty word between the two spaces, so the spacing survives.
            formattedText = text.lowercase().split(" ").joinToString(" ") { word -> word.replaceFirstChar { it.uppercaseChar() } }
        }

        return formattedText
    }

    override fun onStart() {
        super.onStart()
        viewModel.dispatchAction(BoostSummaryAction.OnScreenViewed)
    }

    private fun renderState(state: BoostSummaryState) {
        val summary = state.summary
        // Read on every render, so the current value applies to the next state drawn.
        val isNewBoostUi = AppBehaviorAccessor.appBehavior.isNewBoostUi

        binding.oldBoostUi = !isNewBoostUi
        binding.boostSummaryTitle.text = summary?.title
        binding.boostSummarySubtitle.text = summary?.subtitle

        // canShowSuperBoost switches between two layouts: true shows the one-click purchase group
        // and close button with the main CTA moved to a secondary button, false shows only the
        // action and exit CTAs.
        binding.boostActionCta.isVisible = !state.canShowSuperBoost
        binding.boostExitCta.isVisible = !state.canShowSuperBoost
        binding.oneClickPurchaseGroup.isVisible = state.canShowSuperBoost
        binding.boostCloseButton.isVisible = state.canShowSuperBoost

        if (state.canShowSuperBoost) {
            binding.boostActionAsSecondaryCta.text = summary?.ctaText?.let { formatCtaText(it, isNewBoostUi) }
            binding.boostDividerText.text = summary?.dividerText
            binding.boostOneClickPurchaseCta.text = summary?.oneClickCtaText
            // The disclaimer may carry HTML markup, which is turned into styled text here.
            binding.boostDisclaimerText.text = Html.fromHtml(summary?.disclaimerText, Html.FROM_HTML_MODE_LEGACY)
        } else {
            binding.boostActionCta.text = summary?.ctaText?.let { formatCtaText(it, isNewBoostUi) }
            binding.boostExitCta.text = summary?.exitCtaText?.let { formatCtaText(it, isNewBoostUi) }
        }
    }

    override fun handleState(state: MviState) {
        // Throws ClassCastException if any other state type reaches this method.
        state as BoostSummaryState

        renderState(state)

        // When both flags are set, only the load failure message is shown.
        if (state.showLoadFailedDialog) {
            showErrorDialog(getString(R.string.something_went_wrong), getString(R.string.could_not_get_boost_info))
        } else if (state.showUnsupportedErrorDialog) {
            showErrorDialog(getString(R.string.something_went_wrong), getString(R.string.device_unsupported_purchase_error, getString(R.string.store_name)))
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.lifecycleOwner = viewLifecycleOwner

        // The primary and secondary boost buttons send the same action, as do the exit and close
        // buttons, so the view model does not depend on which layout is visible.
        binding.boostActionCta.setOnClickListener {
            viewModel.dispatchAction(BoostSummaryAction.BoostAgainTapped)
        }
        binding.boostActionAsSecondaryCta.setOnClickListener {
            viewModel.dispatchAction(BoostSummaryAction.BoostAgainTapped)
        }
        binding.boostExitCta.setOnClickListener {
            viewModel.dispatchAction(BoostSummaryAction.CloseTapped)
        }
        binding.boostCloseButton.setOnClickListener {
            viewModel.dispatchAction(BoostSummaryAction.CloseTapped)
        }

        binding.boostOneClickPurchaseCta.setOnClickListener {
            // The host activity travels with the action and is null if the fragment is no longer
            // attached.
            viewModel.dispatchAction(BoostSummaryAction.OneClickPurchaseTapped(activity))
        }
    }

    override fun handleCommand(command: MviCommand) {
        when (command) {
            is BoostSummaryCommand.ShowBoostSelectionSheet -> {
                // The activity's manager is captured before dismissing, so the sheet is added to
                // the activity rather than to this closing dialog.
                val fragmentManager = requireActivity().supportFragmentManager

                this@BoostSummaryDialogFragment.dismiss()
                BoostSelectionBottomSheet.show(
                    source = BoostSource.MAIN,
                    fragmentManager = fragmentManager,
                    sourceOrigin = SourceOrigin.BOOST_SUMMARY_MODAL,
                    sourceEvent = SourceEvent.BOOST_CTA,
                )
            }

            is BoostSummaryCommand.LaunchRateCard -> {
                // The rate card result comes back to rateCardResult, which closes this modal only
                // on RESULT_OK.
                RateCardType2.Boost.launch(
                    context = requireContext(),
                    sourceOrigin = SourceOrigin.BOOST_SUMMARY_MODAL,
                    sourceEvent = SourceEvent.BOOST_CTA,
                    intentLauncher = rateCardResult,
                    offerDetailsType =
                        listOf(
                            OfferType.Promotion,
                            OfferType.None,
                        ),
                )
            }

            is BoostSummaryCommand.Dismiss -> {
                Logger.log(TAG, "Tried to dismiss dialog.")
                dismiss()
            }

            else -> {}
        }
    }

    /**
     * A plain Dialog with the app dialog theme whose back press dismisses it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog =
            object : Dialog(requireActivity(), R.style.Theme_Swipe_Dialog) {
                override fun onBackPressed() {
                    dismiss()
                }
            }
        return dialog
    }

    private fun showErrorDialog(
        title: String,
        message: String,
    ) {
        AlertDialog
            .Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.got_it) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }.setOnDismissListener {
                // Runs however the error dialog closes, by its button, back press or outside tap,
                // so the view model learns of each dismissal.
                viewModel.dispatchAction(BoostSummaryAction.DismissFromErrorDialog)
            }.show()
    }
}

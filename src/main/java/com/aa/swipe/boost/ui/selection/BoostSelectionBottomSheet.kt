package com.aa.swipe.boost.ui.selection

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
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
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.core.os.bundleOf
import com.aa.swipe.R
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.app.swipe.boost.domain.BoostSyncer
import com.app.swipe.boost.domain.TriggerBoostScheduler
import com.app.swipe.main.BoostSource
import com.app.swipe.main.MemberBalanceManager
import com.aa.swipe.model.User
import com.aa.swipe.mvi.vm.MviCommand
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.featureflags.PhoenixFeatureProvider
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.e2p.network._openapigen.affinityratecard._enum.OfferType
import app.ratecard.RateCardType2
import com.aa.swipe.rate_card.SourceEvent
import com.aa.swipe.rate_card.SourceOrigin
import app.viewmodel.createViewModelFactory

/**
 * Bottom-sheet container for the boost-selection drawer.
 *
 * The arguments set in [show] select the entry source, the Rate Card origin and events,
 * and whether the page may commit the default boost.
 */
class BoostSelectionBottomSheet : BaseHiltBottomSheetFragment() {
    /**
     * Feature flag access, used to gate analytics tracking in [onDismiss] and clearing
     * of a pending boost in [onCancel].
     */
    @Inject
    lateinit var phoenixFeatureProvider: PhoenixFeatureProvider

    /** Tracks boost drawer analytics events. */
    @Inject
    lateinit var eventTrackingManager: EventTrackingManager

    /** Schedules the boost trigger — [onDismiss] fires one after the sheet closes. */
    @Inject
    lateinit var triggerBoostUseCase: TriggerBoostScheduler

    /** Clears any pending boost request if the drawer is cancelled. */
    @Inject
    lateinit var clearPendingBoostUseCase: BoostSyncer

    /** Provides the flow that signals a started boost session; see [observeDismissal]. */
    @Inject
    lateinit var memberManager: MemberBalanceManager

    /**
     * When true, the next successful paid-boost rate-card result should activate
     * the boost immediately after the purchase is confirmed.
     */
    private var activateBoostOnPurchase = false

    /** Current user, forwarded to [RateCardType2.Boost.launch]. */
    private var user: User? = null

    /**
     * Callback invoked with the purchase outcome when the Rate Card flow returns.
     * Set before `show()` and read in the [rateCardResult] callback.
     */
    private var onRateCardResult: (Boolean) -> Unit = {}

    // Registered at construction; forwards the purchase outcome from the returned Intent
    // to [onRateCardResult] and, when requested, activates the boost and closes the sheet.
    private val rateCardResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val purchaseSuccessful =
                result.data?.getBooleanExtra(
                    "purchaseSuccessfulParameter",
                    false,
                ) == true
            // Both conditions are needed: a successful purchase alone does not trigger the boost
            // or close the sheet unless the last DisplayRateCard armed activation.
            if (purchaseSuccessful && activateBoostOnPurchase) {
                triggerBoostUseCase.scheduleTriggerBoost()
                dismissAllowingStateLoss()
            }
            // This runs for every result, including a cancelled Rate Card or one with no data,
            // both of which report false.
            onRateCardResult(purchaseSuccessful)
        }

    /**
     * This observes the whole process, not the host screen, so the sheet closes whenever the app
     * as a whole moves to the background.
     */
    private val lifecycleObserver =
        object : DefaultLifecycleObserver {
            override fun onStop(owner: LifecycleOwner) {
                dismissAllowingStateLoss()
            }
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The observer added here is removed in onDestroyView; the two calls must stay paired, or
        // the observer outlives the sheet.
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed with the fragment's view lifecycle, not its window, so
            // each new view builds a fresh one.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // This fails fast rather than falling back to another store owner.
                val owner = LocalViewModelStoreOwner.current ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val viewModel =
                    viewModel<BoostSelectionViewModel>(
                        viewModelStoreOwner = owner,
                        factory = createViewModelFactory(owner),
                    )
                val source = source
                // Keyed on this fragment, so the page receives the same handler instance across
                // recompositions.
                val onCommand = remember(this@BoostSelectionBottomSheet) { ::handleCommand }

                BoostSelectionPage(viewModel, source, onCommand, isCommitDefaultBoost)
            }
        }

    override fun onDestroyView() {
        ProcessLifecycleOwner.get().lifecycle.removeObserver(lifecycleObserver)
        super.onDestroyView()
    }

    /**
     * Handles commands emitted by the ViewModel. [BoostSelectionCommand.DisplayRateCard]
     * launches the Rate Card flow; [BoostSelectionCommand.Dismiss] closes the sheet.
     */
    private fun handleCommand(command: MviCommand) {
        when (command) {
            is BoostSelectionCommand.DisplayRateCard -> {
                // Activation is armed only when the command asks for it and at least one boost is
                // counted. For example, activateBoostOnPurchase = true with boostCount = 0 leaves
                // it false, so a purchase then only reports its result.
                activateBoostOnPurchase = command.activateBoostOnPurchase && command.boostCount > 0
                RateCardType2.Boost.launch(
                    context = requireContext(),
                    sourceOrigin = sourceOrigin,
                    sourceEvent = sourceEvent,
                    intentLauncher = rateCardResult,
                    user = user,
                    offerDetailsType = listOf(OfferType.Promotion, OfferType.None),
                    previousSourceEvent = previousSourceEvent,
                )
            }

            is BoostSelectionCommand.Dismiss -> {
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * This is true both when arguments are null and when the key is absent.
     */
    private val isCommitDefaultBoost: Boolean
        /**
         * Whether the page may commit the default boost; true when the argument is absent.
         */
        get() = arguments?.getBoolean(COMMIT_DEFAULT_BOOST_KEY, true) ?: true

    /**
     * This is null when the key is absent or the stored name matches no SourceEvent constant.
     */
    private val previousSourceEvent: SourceEvent?
        get() =
            arguments
                ?.getString(PREVIOUS_SOURCE_EVENT_KEY)
                ?.let { SourceEvent.values().find { event -> event.name == it } }

    /**
     * A missing or unrecognised name falls back to MAIN.
     */
    private val source: BoostSource
        get() = arguments?.getString(SOURCE_KEY).let { s -> BoostSource.values().find { it.name == s } ?: BoostSource.MAIN }

    /**
     * A missing or unrecognised name falls back to BOOST_DRAWER.
     */
    private val sourceEvent: SourceEvent
        get() =
            arguments?.getString(SOURCE_EVENT_KEY).let { name ->
                SourceEvent.values().find { it.name == name } ?: SourceEvent.BOOST_DRAWER
            }

    /**
     * A missing or unrecognised name falls back to SETTINGS.
     */
    private val sourceOrigin: SourceOrigin
        get() =
            arguments?.getString(SOURCE_ORIGIN_KEY).let { name ->
                SourceOrigin.values().find { it.name == name } ?: SourceOrigin.SETTINGS
            }

    /**
     * Dismisses the sheet as soon as the member manager reports that a boost session
     * has started. While the flow stays false the sheet behaves normally.
     */
    private fun observeDismissal() {
        // Collection is tied to the view lifecycle, so it stops in onDestroyView and restarts with
        // each new view.
        viewLifecycleOwner.lifecycleScope.launch {
            memberManager.boostSessionStartedFlow.collect { shouldDismiss ->
                if (shouldDismiss) dismiss()
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        observeDismissal()
    }

    override fun onCancel(dialog: DialogInterface) {
        // Closing the dialog by cancelling calls onCancel and then onDismiss, so this path both
        // clears the pending boost and schedules the trigger.
        if (phoenixFeatureProvider.isEnabled()) {
            lifecycleScope.launch {
                clearPendingBoostUseCase.runBoostSync()
            }
        }
        super.onCancel(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Every boost-drawer dismissal schedules the boost trigger.
        triggerBoostUseCase.scheduleTriggerBoost()
        // Tracking uses the same flag as the pending-boost clearing in onCancel.
        if (phoenixFeatureProvider.isEnabled()) {
            eventTrackingManager.track(eventType = "BOOST_DRAWER_DISMISSED")
        }
        super.onDismiss(dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.Widget_App_BottomSheetDialogTheme).apply {
            // Tapping outside cancels the dialog, which goes through onCancel before onDismiss.
            setCanceledOnTouchOutside(true)
            behavior.isHideable = true
            dismissWithAnimation = true
        }
    }

    companion object {
        private var TAG = "BoostSelectionBottomSheet"
        private const val SOURCE_KEY = "boostSelectionSource"
        private const val COMMIT_DEFAULT_BOOST_KEY = "boostSelectionCommitDefaultBoost"
        private const val SOURCE_ORIGIN_KEY = "boostSelectionSourceOrigin"
        private const val SOURCE_EVENT_KEY = "boostSelectionSourceEvent"
        private const val PREVIOUS_SOURCE_EVENT_KEY = "boostSelectionPreviousSourceEvent"

        /**
         * Shows the boost selection drawer unless one is already shown.
         *
         * @param source Where the entry point originated
         * @param fragmentManager The hosting [FragmentManager]
         * @param sourceOrigin Entry surface for Rate Card analytics
         * @param sourceEvent Entry event for Rate Card analytics
         * @param commitDefaultBoostOnOpen Whether the page may commit the default boost
         * @param previousSourceEvent Earlier entry event forwarded to the Rate Card, if any
         * @param user User represented by the current session
         * @param onRateCardResult Callback receiving whether the Rate Card purchase succeeded
         */
        fun show(
            source: BoostSource,
            fragmentManager: FragmentManager,
            sourceOrigin: SourceOrigin,
            sourceEvent: SourceEvent,
            commitDefaultBoostOnOpen: Boolean = true,
            previousSourceEvent: SourceEvent? = null,
            user: User? = null,
            onRateCardResult: (Boolean) -> Unit = {},
        ) {
            // Prevent fragment-stacking when an instance is already shown.
            if (fragmentManager.findFragmentByTag(TAG) != null) {
                // The new call's user and onRateCardResult are dropped here; the sheet already
                // shown keeps its own.
                return
            }
            BoostSelectionBottomSheet().apply {
                // User and callback are plain fields rather than arguments, so a sheet recreated
                // by the FragmentManager starts with a null user and the empty callback.
                this.user = user
                this.onRateCardResult = onRateCardResult
                arguments =
                    bundleOf(
                        SOURCE_KEY to source.name,
                        COMMIT_DEFAULT_BOOST_KEY to commitDefaultBoostOnOpen,
                        SOURCE_ORIGIN_KEY to sourceOrigin.name,
                        SOURCE_EVENT_KEY to sourceEvent.name,
                        PREVIOUS_SOURCE_EVENT_KEY to previousSourceEvent?.name,
                    )
            }.show(fragmentManager, TAG)
        }

        /**
         * This does nothing when no sheet with this tag is shown.
         */
        fun dismissExisting(fragmentManager: FragmentManager) {
            (fragmentManager.findFragmentByTag(TAG) as? BoostSelectionBottomSheet)?.dismiss()
        }
    }
}

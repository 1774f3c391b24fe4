/*
 * Drives the active-boost and boost-summary screen by turning MVI actions into state copies and
 * one-off commands. Start fills the state from a given summary and subscribes to member balances.
 * Each server-loaded balance either updates the remaining time or, once it reaches zero, triggers
 * one summary fetch. Button taps are debounced and routed by their lowercased name to analytics,
 * boost start, rate card or dismissal. The super boost path runs a location check and then a
 * consumable purchase, whose results set the dialog flags that DismissFromErrorDialog later
 * clears.
 */
package com.aa.swipe.boost.ui.active

import android.app.Activity
import android.text.Html
import android.text.Spanned
import androidx.lifecycle.viewModelScope
import analytics.events.AnalyticsEvent
import app.coroutine.scope.CoroutineScopeProvider
import boostsummary.BoostSummary
import text.FormattedText
import com.aa.swipe.billing.usecase.BillingUseCase
import com.app.swipe.boost.domain.BoostStateResolver
import com.app.swipe.boost.domain.ThumbnailPrefetcher
import com.aa.swipe.boost.ui.model.BoostActiveAction
import com.aa.swipe.boost.ui.model.BoostActiveCommand
import com.aa.swipe.boost.ui.model.BoostActiveState
import com.aa.swipe.location.LocationCheck
import com.app.swipe.main.BoostSource
import com.app.swipe.main.MemberBalanceManager
import com.aa.swipe.main.config.domain.AppConfigLoader
import com.aa.swipe.model.LoadingState
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.elvodex.network.id.SessionStore
import com.aa.swipe.ratecard.domain.GetBoostSummaryUseCase
import com.aa.swipe.rive.ui.AssetLoader
import com.elvodex.util.AnalyticsTracker
import com.elvodex.util.ClickDebouncer
import app.featureflags.PhoenixFeatureProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import popup.state.BoostPopupState
import purchase.PurchaseResult

/**
 * The assetLoader constructor argument is not kept as a property; it only reaches the state after
 * the init block wraps it in an AssetLoader.
 */
internal class BoostActiveViewModel(
    assetLoader: BoostActiveAssetLoader,
    private val memberManager: MemberBalanceManager,
    private val userIdProvider: SessionStore,
    private val scope: CoroutineScopeProvider,
    private val locationCheck: LocationCheck,
    private val boostSummaryUseCase: GetBoostSummaryUseCase,
    private val purchaseRateCardUseCase: BillingUseCase,
    private val prepareBoostThumbnailUseCase: ThumbnailPrefetcher,
    private val resetAppConfig: AppConfigLoader,
    private val phoenixFeatureProvider: PhoenixFeatureProvider,
    private val getBoostEntryPoint: BoostStateResolver,
) : MviViewModel<BoostActiveState>(BoostActiveState()) {
    /**
     * The three jobs let each kind of background work be skipped while an earlier run of it is
     * still active.
     */
    private var boostChangesJob: Job? = null
    private var summaryJob: Job? = null
    private var purchaseJob: Job? = null

    init {
        // The state's assetLoader stays at its default until prefetchThumbnails returns, because
        // the update is queued after that suspend call.
        viewModelScope.launch {
            prepareBoostThumbnailUseCase.prefetchThumbnails()
            updateState(
                state.value.copy(assetLoader = AssetLoader(assetLoader)),
            )
        }
    }

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is BoostActiveAction.Start -> {
                // The given summary is applied before the balance subscription starts, so the
                // first state shows the summary fields and the current time remaining.
                showSummary(action.summary)
                observeBoostChanges()
            }
            is BoostActiveAction.GenericButtonTapped -> {
                // All generic buttons share one debounce key, so a quick second tap on any button
                // is dropped.
                if (!ClickDebouncer.isClickAllowed(DOUBLE_CLICK_PREVENTER)) return
                // Names are lowercased before matching, so "Boost Again" matches BOOST_ACTION_ALT
                // the same way "boost again" does.
                when (action.name.lowercase()) {
                    BOOST_ACTION, BOOST_ACTION_ALT -> {
                        AnalyticsTracker.trackEvent("SwipeFragment", AnalyticsEvent.BOOST_SUCCESS_BOOST_AGAIN_CTA)
                        if (phoenixFeatureProvider.isPhoenixEnabled()) {
                            when (getBoostEntryPoint.resolveBoostState()) {
                                BoostPopupState.ActiveBoost -> dispatchCommand(BoostActiveCommand.Dismiss)
                                BoostPopupState.RateCard -> dispatchCommand(BoostActiveCommand.LaunchRateCard)
                                // Dismiss is sent before ShowBoostSelectionSheet, so the sheet
                                // opens after this page's close command.
                                BoostPopupState.ManualBoostPopup, BoostPopupState.SelectionSheet -> {
                                    dispatchCommand(BoostActiveCommand.Dismiss)
                                    dispatchCommand(BoostActiveCommand.ShowBoostSelectionSheet)
                                }
                            }
                        } else {
                            // The rate card opens when no boost is available or one is already
                            // running; only an available, inactive boost is started here.
                            if (!memberManager.hasBoostAvailable() ||
                                memberManager.isBoostActive()
                            ) {
                                dispatchCommand(BoostActiveCommand.LaunchRateCard)
                            } else {
                                // The collector is launched before startBoostSession is called and
                                // sends Dismiss on every true value it receives.
                                viewModelScope.launch(scope.computeContext) {
                                    // Close the page once the boost session has started
                                    memberManager.boostSessionStartedFlow.collect { started ->
                                        if (started) dispatchCommand(BoostActiveCommand.Dismiss)
                                    }
                                }
                                memberManager.startBoostSession()
                            }
                        }
                    }
                    // Example: with summaryShown false and a boost still active, the flag is false
                    // and only Dismiss is sent; if either condition flips, the dismiss CTA event
                    // is tracked first.
                    DISMISS_ACTION -> {
                        // Check if we should send boost success dismiss analytics
                        // Send when summaryShown is true OR when boost is not active
                        val shouldTrackSuccessDismiss = state.value.summaryShown || !memberManager.isBoostActive()

                        if (shouldTrackSuccessDismiss) {
                            AnalyticsTracker.trackEvent(
                                "SwipeFragment",
                                AnalyticsEvent.BOOST_SUCCESS_DISMISS_CTA,
                            )
                        }
                        dispatchCommand(BoostActiveCommand.Dismiss)
                    }
                    SUPER_BOOST_ACTION -> {
                        // Only one purchase runs at a time; taps made while a purchase job is
                        // active are ignored.
                        if (purchaseJob?.isActive == true) return
                        // The activity is taken from the action and the action's field is cleared,
                        // so the action no longer holds it; with no activity, nothing happens.
                        val activity = action.activity ?: return
                        action.activity = null
                        purchaseJob = viewModelScope.launch(scope.ioContext) {
                            runOneClickPurchase(activity)
                        }
                    }
                }
            }
            is BoostActiveAction.BoostTimerFinished -> {
                // The balance collector can report zero time more than once, so a second
                // BoostTimerFinished is ignored while a fetch is still running.
                if (summaryJob?.isActive == true) return
                summaryJob = viewModelScope.launch(scope.ioContext) {
                    // A null summary is passed on as well, which makes showSummary track the
                    // active screen instead of the summary screen.
                    val summary = boostSummaryUseCase.fetch()
                    showSummary(summary)
                }
            }
            is BoostActiveAction.DismissFromErrorDialog -> {
                // The flag is read before clearDialogState resets it to false.
                val closeActivity = state.value.closePageFromDialogDismiss
                clearDialogState()
                if (closeActivity) {
                    dispatchCommand(BoostActiveCommand.Dismiss)
                }
            }
        }
    }

    /**
     * Observes purchase result for a super boost rate card purchase
     */
    private fun observePurchase(purchaseFlow: Flow<PurchaseResult>) =
        purchaseFlow
            .onEach { result ->
                when (result) {
                    is PurchaseResult.Failure.Cancelled -> return@onEach
                    is PurchaseResult.Success -> {
                        // When refreshMemberInfo returns a job, the code waits for it so balances
                        // are fresh before the config reload and Dismiss; when it returns null, it
                        // goes on at once.
                        memberManager.refreshMemberInfo()?.join()
                        resetAppConfig.load()
                        dispatchCommand(BoostActiveCommand.Dismiss)
                        resetState()
                    }
                    is PurchaseResult.Failure.Unavailable -> {
                        // Unavailable shows the error bottom sheet and marks that closing the
                        // dialog should also close the page.
                        updateState(
                            state.value.copy(
                                showErrorBottomSheet = true,
                                closePageFromDialogDismiss = true,
                            ),
                        )
                    }
                    is PurchaseResult.Failure.Rejected -> {
                        // Rejected sets no dialog and clears both flags.
                        updateState(
                            state.value.copy(
                                showChallengeFailedDialog = false,
                                closePageFromDialogDismiss = false,
                            ),
                        )
                    }
                    else -> {
                        // Every other failure, including any not listed here, shows the
                        // challenge-failed dialog and keeps the page open when it is dismissed.
                        updateState(
                            state.value.copy(
                                showChallengeFailedDialog = true,
                                closePageFromDialogDismiss = false,
                            ),
                        )
                    }
                }
            }.catch {
                // An exception from the flow is handled like a generic failure; each
                // observePurchase call starts a new collection in viewModelScope.
                updateState(
                    state.value.copy(
                        showChallengeFailedDialog = true,
                        closePageFromDialogDismiss = false,
                    ),
                )
            }.launchIn(viewModelScope)

    // region Data fetching
    private fun observeBoostChanges() {
        // Prevent multiple subscriptions
        if (boostChangesJob?.isActive == true) return
        // Only FROM_SERVER emissions are acted on, so locally loaded balances can neither update
        // the countdown nor end it.
        boostChangesJob = viewModelScope.launch(scope.computeContext) {
            memberManager.balancesFlow.collect { info ->
                if (info.loadingStatus == LoadingState.FROM_SERVER) {
                    // Example: 90000 ms remaining updates timeRemaining; 0 or less hides the
                    // summary and dispatches BoostTimerFinished.
                    if (info.boostTimeRemaining > 0) {
                        updateState(
                            state.value.copy(
                                timeRemaining = info.boostTimeRemaining,
                            ),
                        )
                    } else {
                        memberManager.hideBoostSummary()
                        dispatchAction(BoostActiveAction.BoostTimerFinished)
                    }
                }
            }
        }
        // The refresh is requested after the collector is launched, so its server result reaches
        // the collector.
        memberManager.refreshMemberInfo()
    }

    /**
     * A null summary means the boost is still running. The text fields then keep their earlier
     * values, while image, badge and detail fields are set to null.
     */
    fun showSummary(summaryInfo: BoostSummary?) {
        val isSummaryAvailable = summaryInfo != null
        AnalyticsTracker.trackScreenView(
            userId = userIdProvider.getUserId(),
            screen =
                if (!isSummaryAvailable) {
                    "BoostActiveDialogFragment"
                } else {
                    "BoostSummaryDialogFragment"
                },
        )
        // Get current member info for timing data
        val memberInfo = memberManager.balancesFlow.value
        // Negative remaining time is clamped, so -500 becomes 0; a missing duration then falls
        // back to that clamped value.
        val timeRemaining = memberInfo.boostTimeRemaining.coerceAtLeast(0L)
        val totalDuration = memberInfo.boostDurationInMs ?: timeRemaining

        // The boost-again CTA needs an expired boost, a non-null summary, boost eligibility and a
        // shown upsell; any one failing hides it.
        val showBoostAgain = 
            memberManager.balancesFlow.value.boostTimeRemaining <= 0 && 
            summaryInfo != null && 
            summaryInfo.isBoostEligible && 
            summaryInfo.isUpsellShown

        // The summary message is parsed as HTML with flags 0 before it is wrapped in
        // FormattedText.
        val message: Spanned? = summaryInfo?.message?.let { Html.fromHtml(it, 0) }
        val currentState = state.value
        updateState(
            state.value.copy(
                summaryShown = isSummaryAvailable,
                summaryTitle = summaryInfo?.title ?: currentState.summaryTitle,
                summarySubTitle = summaryInfo?.subtitle ?: currentState.summarySubTitle,
                summaryCtaText = summaryInfo?.ctaText ?: currentState.summaryCtaText,
                summaryDismissText = summaryInfo?.exitCtaText ?: currentState.summaryDismissText,
                summaryImageUri = summaryInfo?.imageUrl,
                badgeText = summaryInfo?.badgeText,
                footNote = summaryInfo?.footnote,
                highlightText = summaryInfo?.highlight,
                detailText = summaryInfo?.detail,
                summaryMessage = message?.let { FormattedText(it) },
                shouldShowBoostAgain = showBoostAgain,
                timeRemaining = timeRemaining,
                boostDuration = totalDuration,
            ),
        )
    }

    /**
     * Clears only the optional summary fields and the boost-again flag; titles and CTA texts keep
     * their values.
     */
    private fun resetState() {
        updateState(
            state.value.copy(
                summaryImageUri = null,
                badgeText = null,
                footNote = null,
                highlightText = null,
                detailText = null,
                summaryMessage = null,
                shouldShowBoostAgain = false,
            ),
        )
    }

    private fun clearDialogState() {
        updateState(
            state.value.copy(
                showErrorBottomSheet = false,
                showChallengeFailedDialog = false,
                closePageFromDialogDismiss = false,
            ),
        )
    }

    /**
     * Performs a one-click consumable purchase after concluding the location check
     */
    private suspend fun runOneClickPurchase(activity: Activity) {
        // The one-click purchase IDs come from the current state; if any of the three is null, the
        // page is dismissed and no purchase starts.
        val skuId = state.value.oneClickPurchaseProductId
        val productId = state.value.oneClickPurchaseRefId
        val configId = state.value.oneClickPurchaseAppRateCardKey

        if (skuId == null || productId == null || configId == null) {
            dispatchCommand(BoostActiveCommand.Dismiss)
            return
        }

        // The purchase starts only when the location check reports RESULT_OK; any other result
        // code leaves the page as it is.
        locationCheck.checkLocation(activity) { resultCode ->
            if (resultCode == Activity.RESULT_OK) {
                observePurchase(
                    purchaseRateCardUseCase.startConsumablePurchase(
                        activity = activity,
                        sku = skuId,
                        appRateCardKey = configId,
                        rateCardRefId = productId,
                        promoId = null,
                    ),
                )
            }
        }
    }

    /**
     * The button-name constants are lowercase because tapped names are lowercased before they are
     * compared with them.
     */
    companion object {
        private const val BOOST_ACTION = "boost"
        private const val DISMISS_ACTION = "close"
        private const val SUPER_BOOST_ACTION = "24h superboost"
        private const val BOOST_ACTION_ALT = "boost again"
        private const val DOUBLE_CLICK_PREVENTER = "swipeFragmentBoostInitiate"
    }
}

/*
 * View model for a boost summary dialog that turns MVI actions into background jobs, copies of
 * immutable state and one-shot commands. Boost-again and one-click purchase taps share two job
 * fields, so neither starts while the other is running. setSummary stores the summary whose ids
 * oneClickPurchase later reads; without them a purchase tap only dismisses. Purchase results
 * arrive as a flow that sets dialog flags, which DismissFromErrorDialog reads to decide whether
 * the page also closes.
 */
package com.aa.swipe.user.viewmodel

import android.app.Activity
import androidx.lifecycle.viewModelScope
import app.coroutine.scope.CoroutineScopeProvider
import popup.state.BoostPopupState
import boostsummary.BoostSummary
import analytics.events.AnalyticsEvent
import com.aa.swipe.billing.usecase.BillingUseCase
import com.aa.swipe.location.LocationCheck
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.user.model.BoostSummaryAction
import com.aa.swipe.user.model.BoostSummaryCommand
import com.aa.swipe.user.model.BoostSummaryState
import com.app.swipe.boost.domain.BoostStateResolver
import com.app.swipe.main.BoostSource
import com.app.swipe.main.MemberBalanceManager
import com.aa.swipe.main.config.domain.AppConfigLoader
import com.elvodex.network.id.SessionStore
import com.elvodex.util.AnalyticsTracker
import app.featureflags.PhoenixFeatureProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import purchase.PurchaseResult

class BoostSummaryViewModel(
    private val scope: CoroutineScopeProvider,
    private val memberManager: MemberBalanceManager,
    private val userIdProvider: SessionStore,
    private val locationCheck: LocationCheck,
    private val purchaseRateCardUseCase: BillingUseCase,
    private val resetAppConfig: AppConfigLoader,
    private val phoenixFeatureProvider: PhoenixFeatureProvider,
    private val getBoostEntryPoint: BoostStateResolver
) : MviViewModel<BoostSummaryState>(BoostSummaryState()) {

    /**
     * Tracks the launched call to oneClickPurchase. The purchase flow is collected separately
     * through launchIn in viewModelScope, so that collection has its own job and is not covered by
     * this field.
     */
    private var oneClickPurchaseJob: Job? = null
    private var boostAgainJob: Job? = null

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is BoostSummaryAction.BoostAgainTapped -> {
                if (boostAgainJob?.isActive == true) return
                if (oneClickPurchaseJob?.isActive == true) return
                boostAgainJob = viewModelScope.launch(scope.ioContext) { boostAgain() }
            }
            is BoostSummaryAction.OneClickPurchaseTapped -> {
                if (boostAgainJob?.isActive == true) return
                if (oneClickPurchaseJob?.isActive == true) return
                // A tap without an activity is ignored. The field is cleared after it is read, so
                // the action object no longer holds the activity.
                val activity = action.activity ?: return
                action.activity = null
                oneClickPurchaseJob = viewModelScope.launch(scope.ioContext) {
                    oneClickPurchase(activity)
                }
            }
            is BoostSummaryAction.CloseTapped -> {
                AnalyticsTracker.trackEvent("SwipeFragment", AnalyticsEvent.BOOST_SUCCESS_DISMISS_CTA)
                dismiss()
            }
            is BoostSummaryAction.OnScreenViewed -> {
                AnalyticsTracker.trackScreenView(
                    userIdProvider.getUserId(),
                    "BoostSummaryDialogFragment"
                )
            }
            is BoostSummaryAction.DismissFromErrorDialog -> {
                // Read before the reset below clears the flag. For example, after a Rejected
                // result the flag is true, so closing the declined dialog also dismisses the page.
                val closePage = state.value.closePageFromDialogDismiss
                updateState(
                    state.value.copy(
                        showErrorDialog = false,
                        showDeclinedDialog = false,
                        closePageFromDialogDismiss = false
                    )
                )
                if (closePage) {
                    dismiss()
                }
            }
        }
    }

    suspend fun dismiss() {
        dispatchCommand(BoostSummaryCommand.Dismiss)
    }

    suspend fun boostAgain() {
        AnalyticsTracker.trackEvent("SwipeFragment", AnalyticsEvent.BOOST_SUCCESS_BOOST_AGAIN_CTA)
        // Without Phoenix, the member balance decides the path. An available boost with none
        // active is started through a member refresh. Every other case opens the rate card.
        if (!phoenixFeatureProvider.isPhoenixEnabled()) {
            if (memberManager.hasBoostAvailable() && !memberManager.isBoostActive()) {
                // Close the summary as soon as the refreshed member state reports a started boost session
                viewModelScope.launch(scope.mainContext) {
                    memberManager.boostSessionStartedFlow.collect(object : FlowCollector<Boolean> {
                        override suspend fun emit(value: Boolean) {
                            if (value) dismiss()
                        }
                    })
                }
                memberManager.refreshMemberInfo()
            } else {
                dispatchCommand(BoostSummaryCommand.LaunchRateCard)
            }
        } else {
            // With Phoenix on, the resolver picks the next step. For the manual popup and the
            // selection sheet, the summary is dismissed before the sheet command is sent.
            when (getBoostEntryPoint.resolveBoostState()) {
                BoostPopupState.ActiveBoost -> dismiss()
                BoostPopupState.RateCard -> {
                    dispatchCommand(BoostSummaryCommand.LaunchRateCard)
                }

                BoostPopupState.ManualBoostPopup,
                BoostPopupState.SelectionSheet -> {
                    dismiss()
                    dispatchCommand(BoostSummaryCommand.ShowBoostSelectionSheet)
                }
            }
        }
    }

    fun setSummary(summary: BoostSummary) {
        // Content counts only when title, subtitle and message are all non-blank and both the
        // rate-card key and ref id are present. productId is not checked here, although
        // oneClickPurchase requires it.
        val hasContent = !summary.title.isNullOrBlank() &&
                !summary.subtitle.isNullOrBlank() &&
                !summary.message.isNullOrBlank() &&
                summary.appRateCardKey != null &&
                summary.refId != null
        // Builds a fresh state rather than a copy, so any dialog flags left from an earlier
        // summary return to their BoostSummaryState defaults.
        updateState(BoostSummaryState(summary = summary, hasContent = hasContent))
    }

    private fun collectPurchaseFlow(purchaseFlow: Flow<PurchaseResult>) =
        purchaseFlow.onEach { result ->
            when (result) {
                is PurchaseResult.Failure.Cancelled -> Unit
                is PurchaseResult.Failure.Rejected -> {
                    // Shows the declined dialog and marks that closing it should also close the
                    // page.
                    updateState(state.value.copy(showDeclinedDialog = true, closePageFromDialogDismiss = true))
                }
                is PurchaseResult.Pending -> {
                    updateState(state.value.copy(showErrorDialog = false, closePageFromDialogDismiss = false))
                }
                is PurchaseResult.Success -> {
                    // Waits for the refresh job, when one is returned, before reloading config and
                    // dismissing, so the new balance is fetched first.
                    memberManager.refreshMemberInfo()?.join()
                    resetAppConfig.load()
                    dismiss()
                }

                else -> {
                    // Any other result shows the error dialog, and so does any exception caught
                    // from the flow below. Neither closes the page when the dialog is dismissed.
                    updateState(state.value.copy(showErrorDialog = true, closePageFromDialogDismiss = false))
                }
            }
        }.catch {
            updateState(state.value.copy(showErrorDialog = true, closePageFromDialogDismiss = false))
        }.launchIn(viewModelScope)

    suspend fun oneClickPurchase(activity: Activity) {
        val productId = state.value.summary?.productId
        val refId = state.value.summary?.refId
        val appRateCardKey = state.value.summary?.appRateCardKey
        // All three values are needed to start the purchase. If any one is missing, the summary is
        // simply dismissed.
        if (productId != null && refId != null && appRateCardKey != null) {
            locationCheck.checkLocation(activity) {
                // The purchase starts only when the location check reports RESULT_OK. Any other
                // result does nothing.
                if (it == Activity.RESULT_OK) {
                    val flow =
                        purchaseRateCardUseCase.startConsumablePurchase(
                            activity,
                            productId,
                            appRateCardKey,
                            refId,
                            null,
                            null,
                            null
                        )
                    collectPurchaseFlow(flow)

                }
            }
        } else {
            dismiss()
        }
    }
}

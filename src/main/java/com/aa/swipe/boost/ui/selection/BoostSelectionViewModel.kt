/*
 * Drives the boost selection modal. It records which analytics event to send for the opening
 * balance, then reacts to user actions. It loads the title and options into state, consumes the
 * chosen boost count, and emits Dismiss or DisplayRateCard commands. The source set by Start is
 * shared state that later consume and sync calls rely on, so Start is expected before
 * BoostSelected.
 */
package com.aa.swipe.boost.ui.selection

import analytics.events.AnalyticsEvent
import app.boost.BoostOptionModel
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.app.swipe.boost.domain.BoostStateProvider
import com.app.swipe.boost.domain.BoostSyncManager
import com.app.swipe.boost.domain.BoostSyncer
import com.app.swipe.boost.domain.BoostUseCase
import com.app.swipe.main.BoostSource
import com.app.swipe.main.MemberBalanceManager
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import app.featureflags.PhoenixFeatureProvider
import analytics.AnalyticsEventBuilder

class BoostSelectionViewModel(
    private val boostOptionsUseCase: BoostStateProvider,
    private val checkBoostUseCase: BoostUseCase,
    private val saveBoostUseCase: BoostSyncManager,
    private val clearPendingBoostUseCase: BoostSyncer,
    private val memberManager: MemberBalanceManager,
    private val eventTrackingManager: EventTrackingManager,
    private val phoenixFeatureProvider: PhoenixFeatureProvider,
) : MviViewModel<BoostSelectionState>(BoostSelectionState()) {

    /**
     * Defaults to MAIN until a Start action supplies the real source, so a selection handled
     * before Start is attributed to MAIN.
     */
    private var source: BoostSource = BoostSource.MAIN

    /**
     * Runs once per view model instance. A balance of 2 or more logs the "many" display event; 1,
     * 0 or less logs the "single" one.
     */
    init {
        trackEvent(
            if (memberManager.getBalances().boost > 1) {
                AnalyticsEvent.BOOST_SELECTION_MODAL_BALANCE_MANY_DISPLAYED
            } else {
                AnalyticsEvent.BOOST_SELECTION_MODAL_BALANCE_SINGLE_DISPLAYED
            },
        )
    }

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is BoostSelectionAction.Start -> {
                this.source = action.source
                // The default boost is committed before the options load, so the load sees the
                // synced state when the flag is set.
                if (action.commitDefaultBoostOnOpen) {
                    saveBoostUseCase.syncBoost(source)
                }
                // The flag tells the provider whether options were already loaded in this state,
                // for example on a repeated Start.
                val result = boostOptionsUseCase.loadBoostState(state.value.options.isNotEmpty())
                updateState(
                    state.value.copy(
                        title = result.title,
                        options = result.options,
                        isPhoenixDrawer = phoenixFeatureProvider.isEnabled(),
                    )
                )
            }

            is BoostSelectionAction.BoostSelected -> {
                trackBoostSelected(action.option)
                // The selection is tracked before consuming, so the event reflects the balance
                // before this use. If consume returns false, the rate card opens and activates the
                // same count after purchase.
                val consumed = checkBoostUseCase.consumeBoost(source, action.option.consumableCount)
                dispatchCommand(
                    if (consumed) {
                        BoostSelectionCommand.Dismiss
                    } else {
                        BoostSelectionCommand.DisplayRateCard(
                            activateBoostOnPurchase = true,
                            boostCount = action.option.consumableCount,
                        )
                    },
                )
            }

            is BoostSelectionAction.EmptySpaceTapped -> {
                // The pending boost is cleared on outside taps only with the feature flag on.
                // Dismiss is sent either way.
                if (phoenixFeatureProvider.isEnabled()) {
                    clearPendingBoostUseCase.runBoostSync()
                }
                dispatchCommand(BoostSelectionCommand.Dismiss)
            }

            is BoostSelectionAction.GetMoreBoostsTapped -> {
                // Unlike the empty-space tap, this sync runs regardless of the feature flag.
                clearPendingBoostUseCase.runBoostSync()
                dispatchCommand(
                    BoostSelectionCommand.DisplayRateCard(),
                )
            }
            else -> {}
        }
    }

    fun trackBoostSelected(option: BoostOptionModel) {
        val boosts = memberManager.balancesFlow.value.boost
        // Any count other than 1, including 0, counts as a multi-boost option.
        val selectedBoostType = when (option.consumableCount) {
            1 -> BoostAvailability.ONE_BOOST
            else -> BoostAvailability.MANY_BOOST
        }

        // Balance 3 with a 5-boost option logs MANY_POWER, and balance 1 with a 5-boost option
        // logs SINGLE_POWER. A 1-boost option, or a balance of 0 or less, logs SINGLE_BOOST.
        if (boosts > 1 && selectedBoostType == BoostAvailability.MANY_BOOST) {
            trackEvent(AnalyticsEvent.BOOST_SELECTION_MODAL_BALANCE_MANY_POWER_BOOST_SELECTED)
        } else if (boosts == 1 && selectedBoostType == BoostAvailability.MANY_BOOST) {
            trackEvent(AnalyticsEvent.BOOST_SELECTION_MODAL_BALANCE_SINGLE_POWER_BOOST_SELECTED)
        } else {
            trackEvent(AnalyticsEvent.BOOST_SELECTION_MODAL_SINGLE_BOOST_SELECTED)
        }
    }

    fun trackEvent(event: AnalyticsEvent) {
        // Only the enum constant's name is sent as the event name, so renaming a constant changes
        // the reported name.
        eventTrackingManager.track(AnalyticsEventBuilder().setName(event.name).build())
    }
}

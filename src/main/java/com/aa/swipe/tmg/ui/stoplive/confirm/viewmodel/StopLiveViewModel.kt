/*
 * Drives the Stop Live confirmation screen by turning each tapped action into a UI command or an
 * opt-out request. When created, it checks the config repository and switches from Default to
 * PermanentFlow if the permanent flow is on. Both opt-out paths share one helper. It needs the
 * terms-of-service hash set beforehand, runs the call on the IO context, and answers with
 * GoToFeedback on success or ShowError on failure.
 */
package com.aa.swipe.tmg.ui.stoplive.confirm.viewmodel

import androidx.lifecycle.viewModelScope
import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.tmg.domain.optout.LiveOptOut
import com.aa.swipe.tmg.repos.SnsConfigRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.aa.swipe.analytics.domain.EventTrackingManager
import analytics.events.AnalyticsEvent
import analytics.AnalyticsEventBuilder

@HiltViewModel
class StopLiveViewModel @Inject constructor(
    private val scopeManager: CoroutineScopeManager,
    private val tracking: EventTrackingManager,
    @Named("TemporaryLiveOptOut") private val tempOptOut: LiveOptOut,
    @Named("PermanentlyLiveOptOut") private val permOptOut: LiveOptOut,
    private val snsConfigRepository: SnsConfigRepository,
) : MviViewModel<StopLiveState>(StopLiveState.Default) {

    /**
     * Stays null until updateTermsOfServiceHash runs; while null, both opt-out actions send no
     * request and dispatch no command.
     */
    private var termsOfServiceHash: String? = null

    init {
        // Switch to the permanent opt-out variant when the remote config enables it
        viewModelScope.launch {
            // If this returns false the state stays Default; nothing here moves it back from
            // PermanentFlow.
            if (snsConfigRepository.isLivePermanentOptOutFlowEnabled()) {
                updateState(StopLiveState.PermanentFlow)
            }
        }
    }

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            StopLiveAction.ConfirmTapped -> {
                // Re-queries the config rather than reading the current state, so the temporary
                // opt-out event is tracked only in the permanent-flow variant; the request runs
                // either way.
                if (snsConfigRepository.isLivePermanentOptOutFlowEnabled()) {
                    AnalyticsEventBuilder()
                        .setEvent(AnalyticsEvent.LIVESTREAM_TEMP_OPT_OUT_TAPPED)
                        .build().apply { tracking.track(this) }
                }
                optOutRequest { tempOptOut.optOutLive(it) }
            }
            StopLiveAction.PermanentlyRemoveTapped -> {
                dispatchCommand(StopLiveCommand.ShowPermanentlyDialog)
            }
            StopLiveAction.PermanentlyRemoveConfirmedTapped -> {
                // Tracked before the request, so it is recorded even when no hash is set or the
                // request fails.
                AnalyticsEventBuilder()
                    .setEvent(AnalyticsEvent.LIVESTREAM_PERM_OPT_OUT_TAPPED)
                    .build().apply { tracking.track(this) }
                optOutRequest { permOptOut.optOutLive(it) }
            }
            StopLiveAction.DismissTapped -> {
                dispatchCommand(StopLiveCommand.ClosePage)
            }
            StopLiveAction.DismissPermanentlyRemoveDialogTapped -> {
                dispatchCommand(StopLiveCommand.DismissPermanentlyDialog)
            }
            else -> Unit // do nothing
        }
    }

    fun updateTermsOfServiceHash(termsOfServiceHash: String?) {
        this.termsOfServiceHash = termsOfServiceHash
    }

    private suspend fun optOutRequest(callback: suspend (hash: String) -> Boolean) {
        // Returns silently, dispatching nothing, when no hash has been supplied.
        val hash = termsOfServiceHash ?: return
        val succeeded = withContext(scopeManager.ioContext) {
            callback(hash)
        }
        if (succeeded) {
            dispatchCommand(StopLiveCommand.GoToFeedback)
        } else {
            dispatchCommand(StopLiveCommand.ShowError)
        }
    }
}

/*
 * Turns the three button actions of the are-you-sure screen into analytics events and commands.
 * Each click is logged and DismissDialog is dispatched at once. The matching edit, delete or send
 * command follows 250 ms later from a coroutine in viewModelScope.
 */
package com.aa.swipe.conversation.areyousure.viewmodel

import androidx.lifecycle.viewModelScope
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.conversation.areyousure.model.AreYouSureAction
import com.aa.swipe.conversation.areyousure.model.AreYouSureCommand
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import analytics.events.AnalyticsEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import analytics.AnalyticsEventBuilder
import java.util.HashMap

class AreYouSureViewModel(
    private val eventTrackingManager: EventTrackingManager
) : MviViewModel<MviState>(MviState()) {

    private fun trackEvent(eventType: AnalyticsEvent){
        val params: MutableMap<String, String> = HashMap()
        // Hard-coded to the same origin value the fragment reports as its screen name.
        params["sourceOrigin"] = "AreYouSureFragment"
        eventTrackingManager.trackEvent(
            event =
                AnalyticsEventBuilder()
                    .setName(eventType.name)
                    .setParams(params)
                    .build(),
        )
    }
    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is AreYouSureAction.EditClicked -> {
                trackEvent(AnalyticsEvent.ARE_YOU_SURE_EDIT_TAPPED)
                emitCommandAfterDelay(AreYouSureCommand.EditMessage)
            }
            is AreYouSureAction.DeleteClicked -> {
                trackEvent(AnalyticsEvent.ARE_YOU_SURE_DELETE_TAPPED)
                emitCommandAfterDelay(AreYouSureCommand.DeleteMessage)
            }
            is AreYouSureAction.SendAnywaysClicked -> {
                trackEvent(AnalyticsEvent.ARE_YOU_SURE_SEND_TAPPED)
                emitCommandAfterDelay(AreYouSureCommand.SendMessage)
            }
        }
        // Runs after the when, so it fires for every handled action. It goes out before the
        // delayed command, because emitCommandAfterDelay only launches a coroutine and returns.
        dispatchCommand(AreYouSureCommand.DismissDialog)
    }

    fun emitCommandAfterDelay(command: AreYouSureCommand) {
        // viewModelScope lives as long as the view model, which the fragment takes from the
        // activity, so the command still goes out after the fragment is popped.
        viewModelScope.launch {
            delay(250)
            dispatchCommand(command)
        }
    }
}

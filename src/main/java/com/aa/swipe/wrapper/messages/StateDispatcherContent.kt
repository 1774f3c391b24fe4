/*
 * Composable renderer that draws the messages screen from the current view state, passing along
 * the action sink and the banner actions it was built with.
 */
package com.aa.swipe.wrapper.messages

import app.telmelix.navigation.ActionSink
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.messages2.MessagesScreen
import app.messages2.MessagesViewState
import notification.banner.BannerActions

/**
 * Renders the messages screen for the current MessagesViewState.
 */
class StateDispatcherContent(
    private val realTimeNotificationManager: BannerActions
) {
    @Composable
    fun renderContent(state: State<MessagesViewState>, dispatcher: ActionSink) {
        // Reading state.value inside the composable makes each new state value trigger a
        // recomposition with it.
        MessagesScreen(state.value, dispatcher, realTimeNotificationManager)
    }
}

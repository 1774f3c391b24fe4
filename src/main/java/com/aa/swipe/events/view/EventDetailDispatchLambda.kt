/*
 * Dispatches one EventChatDisplayed action through the given dispatcher from a suspend context.
 */
package com.aa.swipe.events.view

import com.elvodex.events.ui.EventScreenAction
import dispatch.ActionDispatcher

suspend fun EventDetailDispatchLambda(dispatcher: ActionDispatcher) {
    dispatcher.dispatch(EventScreenAction.EventChatDisplayed)
}

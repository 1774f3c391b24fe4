/*
 * Renders ProfileScreen and forwards its actions to an ActionDispatcher. Because the callback is
 * remembered per dispatcher, recompositions with the same dispatcher reuse one lambda instance, so
 * ProfileScreen does not receive a new callback argument each time.
 */
package com.aa.swipe.v3.profile.presentation.routes

import app.profile.screen.ProfileScreenState
import com.aa.swipe.v3.profile.presentation.view.ProfileScreen
import com.aa.swipe.v3.profile.presentation.viewmodel.ProfileScreenAction
import androidx.compose.runtime.State
import dispatch.ActionDispatcher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal object ProfileRouteContentLambda {

    @Composable
    fun renderContent(
        state: State<ProfileScreenState>,
        dispatcher: ActionDispatcher,
    ) {
        // Recreated only when the dispatcher changes
        val onAction = remember(dispatcher) {
            { action: ProfileScreenAction -> dispatch(dispatcher, action) }
        }
        ProfileScreen(
            state,
            onAction,
        )
    }

    /**
     * Passes each action unchanged to the dispatcher.
     */
    private fun dispatch(dispatcher: ActionDispatcher, action: ProfileScreenAction) {
        dispatcher.dispatch(action)
    }
}

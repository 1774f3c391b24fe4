/*
 * Builds a composable entry that shows ProfileScreen and passes each screen action to an
 * ActionDispatcher. lambda1 calls renderContent. renderContent hands the state holder on unchanged
 * and builds one remembered callback. That callback sends each ProfileScreenAction through
 * dispatchAction to dispatcher.dispatch.
 */
package com.aa.swipe.v25.wrapper.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.profile.screen.ProfileScreenState
import com.aa.swipe.v3.profile.presentation.view.ProfileScreen
import com.aa.swipe.v3.profile.presentation.viewmodel.ProfileScreenAction
import dispatch.ActionDispatcher

internal object ProfileWrapperFragmentComposables {

    private object ProfileWrapperFragmentContent {

        @Composable
        fun renderContent(
            state: State<ProfileScreenState>,
            dispatcher: ActionDispatcher
        ) {
            // The action callback is recreated only when the dispatcher changes.
            val onAction = remember(dispatcher) {
                { action: ProfileScreenAction -> dispatchAction(dispatcher, action) }
            }
            // The State holder is passed on without reading its value here.
            ProfileScreen(pfState = state, onAction = onAction)
        }

        private fun dispatchAction(
            dispatcher: ActionDispatcher,
            action: ProfileScreenAction
        ) {
            dispatcher.dispatch(action)
        }
    }

    /**
     * A composable function value, so the host calls it with a state holder and a dispatcher and
     * never reaches the private content object.
     */
    val lambda1: @Composable (State<ProfileScreenState>, ActionDispatcher) -> Unit = { state, dispatcher ->
        ProfileWrapperFragmentContent.renderContent(state, dispatcher)
    }
}

/*
 * Supplies a composable lambda that renders the preference edit screen from the current edit state
 * and turns its dismiss callback into a close action on the dispatcher, so closing goes through
 * the same action flow as other edits.
 */
package com.aa.swipe.v3.preferences

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.aa.swipe.v3.preferences.presentation.PreferenceEditScreen
import com.aa.swipe.v3.preferences.presentation.PreferenceEditState
import com.aa.swipe.v3.preferences.presentation.PreferencesAction
import dispatch.ActionDispatcher

internal object PreferenceEditComposables {
    val lambda1 =
        @Composable { state: State<PreferenceEditState>, dispatch: ActionDispatcher ->
            PreferenceEditLambda.renderEditContent(state, dispatch)

        }

    private object PreferenceEditLambda {
        @Composable
        fun renderEditContent(
            state: State<PreferenceEditState>,
            dispatch: ActionDispatcher,
        ) {
            PreferenceEditScreen(
                state = state.value,
                dispatcher = dispatch,
                onDismiss = { dispatchBack(dispatch) }
            )
        }

        /**
         * Sends OnCloseClicked instead of navigating directly, so whatever handles the dispatched
         * actions decides how to close.
         */
        private fun dispatchBack(dispatch: ActionDispatcher) {
            dispatch.dispatch(PreferencesAction.OnCloseClicked)
        }
    }
}

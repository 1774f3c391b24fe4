/*
 * Holds the profile route's content as one composable lambda in an object, so every caller gets
 * the same instance, which only delegates to ProfileRouteContentLambda.renderContent.
 */
package com.aa.swipe.v3.profile.presentation.routes

import app.profile.screen.ProfileScreenState
import androidx.compose.runtime.State
import dispatch.ActionDispatcher
import androidx.compose.runtime.Composable

internal object ProfileRouteSingletons {

    val content: @Composable (
        state: State<ProfileScreenState>,
        dispatcher: ActionDispatcher,
    ) -> Unit = { state, dispatcher ->
        ProfileRouteContentLambda.renderContent(state, dispatcher)
    }
}

/*
 * Passes the user's choice from a dialog destination back to the screen that opened it, through
 * that screen's saved state. The dialog's handlers store a response on the previous back stack
 * entry and pop; the opener's composable collects that key from its own entry, forwards each
 * non-null response and clears it.
 */
package com.aa.swipe.v3.profilequality.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.dialog
import com.aa.swipe.v3.navigation.LocalTopLevelNavController
import com.aa.swipe.v3.navigation.NavigationTag
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.serialization.Serializable

@Serializable
internal data object ProfileQualityDecisionRoute : NavigationTag {
    const val NAV_ARG_RESPONSE =
        "com.aa.swipe.v3.profilequality.presentation#ProfileQualityDecisionResponse"
}

@Composable
internal fun ProfileQualityDecisionRouteResponse(
    callback: (ProfileQualityDecisionResponse) -> Unit,
) {
    // The long-running collector reads the latest callback, so recomposing with a new lambda does
    // not restart the effect.
    val callbackUpdatedState = rememberUpdatedState(callback)
    val navController = LocalTopLevelNavController.current
    LaunchedEffect(navController) {
        // Without a current entry nothing is collected.
        val backStackEntry = navController.currentBackStackEntry?.savedStateHandle ?: return@LaunchedEffect
        backStackEntry.getStateFlow<ProfileQualityDecisionResponse?>(
            ProfileQualityDecisionRoute.NAV_ARG_RESPONSE,
            null
        ).filterNotNull().collect { response ->
            callbackUpdatedState.value(response)
            // Resetting the key to null makes filterNotNull skip it, so each response is delivered
            // once.
            navController.currentBackStackEntry?.savedStateHandle
                ?.set<ProfileQualityDecisionResponse>(ProfileQualityDecisionRoute.NAV_ARG_RESPONSE, null)
        }
    }
}

private fun returnResponse(
    navController: NavController,
    response: ProfileQualityDecisionResponse
) {
    navController.setResponseAndPop(response)
}

private fun NavController.setResponseAndPop(
    response: ProfileQualityDecisionResponse
) {
    // This must come before popBackStack, while the previous entry is still the opener's.
    previousBackStackEntry?.savedStateHandle?.set(ProfileQualityDecisionRoute.NAV_ARG_RESPONSE, response)
    popBackStack()
}


fun NavGraphBuilder.addProfileQualityDecisionRoute(
    navController: NavController,
) =
    dialog<ProfileQualityDecisionRoute> {
        decisionSheet(
            onConfirm = { returnResponse(navController, ProfileQualityDecisionResponse(ProfileQualityDecision.Confirmed)) },
            onDismiss = { returnResponse(navController, ProfileQualityDecisionResponse(ProfileQualityDecision.Dismissed)) }
        )
    }

package com.aa.swipe.evvetra.feature.presentation.groupdetails

import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.aa.swipe.evvetra.feature.presentation.groupdetails.view.GroupDetailsScreen
import com.aa.swipe.evvetra.feature.presentation.groupdetails.viewmodel.GroupDetailsViewModel
import com.aa.swipe.mvi.vm.MviCommand
import app.appbar.V2_2
import mvi.AiSuggestionsContentView
import mvi.toActionDispatcher

fun NavController.navigateToGroupDetails(groupId: Int) {
    this.navigate(EvveTraGroupDetails(groupId = groupId))
}

fun NavGraphBuilder.groupDetails(
    navController: NavController,
    externalCommandHandler: (MviCommand) -> Boolean
) {
    // This destination is keyed by the route class, so navigateToGroupDetails must navigate with
    // this same type.
    composable<EvveTraGroupDetails> { backStackEntry ->
        val viewModel: GroupDetailsViewModel = hiltViewModel()
        // The id is decoded from the back stack entry's arguments.
        val groupId = backStackEntry.toRoute<EvveTraGroupDetails>().groupId
        // Remembered so the same snackbar host state survives recomposition.
        val hostState = remember { V2_2() }

        val state = viewModel.state
        val effects = viewModel.effects
        val dispatch = viewModel.toActionDispatcher()
        // Application context, so the handler and its launched messages do not reference the
        // Activity.
        val context = LocalContext.current.applicationContext
        // Coroutines launched here are cancelled when this destination leaves composition.
        val scope = rememberCoroutineScope()

        AiSuggestionsContentView(
            state = state,
            effects = effects,
            dispatch = dispatch,
            commandHandler = GroupDetailsCommandHandler(
                context,
                scope,
                hostState,
                externalCommandHandler,
                viewModel
            ).getCommandHandler()
        ) { vs, d ->
            GroupDetailsScreen(
                navController = navController,
                snackBarHostState = hostState,
                state = vs.value,
                dispatch = d,
                groupId = groupId
            )
        }
    }
}

package app.telmelix.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import app.base.viewmodel.BaseViewModel
import app.base.viewmodel.UiState
import app.base.viewmodel.ViewModelEventDefaults

/**
 * Hosts a screen's view model: hands [content] the live state and an [ActionSink] that dispatches
 * to the view model, and passes every command the view model sends to [onCommand].
 */
@Composable
fun <S : UiState> NorvaRelScreen(
    viewModel: BaseViewModel<S, *>,
    onCommand: (ViewModelEventDefaults) -> Unit,
    content: @Composable (State<S>, ActionSink) -> Unit,
) {
    val state = viewModel.state.collectAsState()
    val currentOnCommand = rememberUpdatedState(onCommand)
    // Commands are not replayed, so collection starts with the host and lasts while it is shown.
    LaunchedEffect(viewModel) {
        viewModel.commandFlow.collect { command ->
            if (command is ViewModelEventDefaults) currentOnCommand.value(command)
        }
    }
    val actionSink = remember(viewModel) { ActionSink { viewModel.dispatch(it) } }
    content(state, actionSink)
}

object NorvaRelScreen {
    /** The same host, named by the review route: [onNavEvent] receives the commands. */
    @Composable
    fun <S : UiState> Screen(
        viewModel: BaseViewModel<S, *>,
        onNavEvent: (ViewModelEventDefaults) -> Unit,
        instructionContent: @Composable (State<S>, ActionSink) -> Unit,
    ) {
        NorvaRelScreen(viewModel = viewModel, onCommand = onNavEvent, content = instructionContent)
    }
}

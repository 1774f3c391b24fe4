package mvi

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberUpdatedState
import app.base.viewmodel.BaseViewModel
import com.aa.swipe.mvi.vm.MviCommand
import dispatch.ActionDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Hosts an MVI screen: draws [content] with the view model's current state, hands each one-off
 * command to [onCommand] while the screen is composed, and calls [onStart] once when it first
 * appears (the screen's start action).
 */
@Composable
fun <S> AiSuggestionsContentView(
    state: StateFlow<S>,
    commands: Flow<MviCommand>,
    dispatcher: ActionDispatcher,
    onStart: () -> Unit = {},
    onCommand: (MviCommand) -> Unit,
    content: @Composable (State<S>, ActionDispatcher) -> Unit,
) {
    val currentState = state.collectAsState()
    val commandHandler = rememberUpdatedState(onCommand)
    LaunchedEffect(commands) {
        commands.collect { commandHandler.value(it) }
    }
    LaunchedEffect(Unit) { onStart() }
    content(currentState, dispatcher)
}

/** The screen's user actions go to the view model's dispatch. */
fun BaseViewModel<*, *>.toActionDispatcher(): ActionDispatcher = ActionDispatcher { dispatch(it) }

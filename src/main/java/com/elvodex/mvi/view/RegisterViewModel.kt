package com.elvodex.mvi.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberUpdatedState
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel

/**
 * Hosts a screen on an [MviViewModel]: calls [onCreate] once when the screen first appears, hands
 * each command to [onCommand] while it is composed, and draws [content] with the current state.
 */
@Composable
fun <S : MviState> MviViewModel<S>.RegisterViewModel(
    onCreate: () -> Unit = {},
    onCommand: (MviCommand) -> Unit,
    content: @Composable (State<S>) -> Unit,
) {
    val currentState = state.collectAsState()
    val commandHandler = rememberUpdatedState(onCommand)
    LaunchedEffect(this) {
        command.collect { commandHandler.value(it) }
    }
    LaunchedEffect(Unit) { onCreate() }
    content(currentState)
}

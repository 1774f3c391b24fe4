package com.elvodex.mvi.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberUpdatedState
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import kotlinx.collections.immutable.ImmutableList

/**
 * Hosts a screen on several [MviViewModel]s: hands each one's commands to [commandHandler] while it
 * is composed, and draws [content] with every view model's current state, keyed by view model.
 */
@Composable
fun RegisterViewModels(
    models: ImmutableList<MviViewModel<*>>,
    commandHandler: (MviCommand) -> Unit,
    content: @Composable (Map<MviViewModel<*>, MviState>) -> Unit,
) {
    val handler = rememberUpdatedState(commandHandler)
    val states = models.associateWith { it.state.collectAsState().value as MviState }
    models.forEach { model ->
        LaunchedEffect(model) { model.command.collect { handler.value(it) } }
    }
    content(states)
}

package com.elvodex.mvi.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.collections.immutable.ImmutableList
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import kotlinx.coroutines.launch

/**
 * MULTI:
 * يفتح subscription لكل VM داخل LifecycleOwner lifecycle.
 * يخزّن آخر state لكل VM في SnapshotStateMap.
 * ويطلق onCommand عند كل command.
 */
@Composable
fun MviComposeRegistries(
    viewModels: ImmutableList<MviViewModel<*>>,
    onStart: (() -> Unit)? = null,
    onStop: (() -> Unit)? = null,
    onCommand: ((MviCommand) -> Unit)? = null,
    content: @Composable (SnapshotStateMap<MviViewModel<*>, MviState>) -> Unit
) {
    val owner = LocalLifecycleOwner.current

    // always call the latest callbacks without restarting the effects
    val onStartRef = rememberUpdatedState(onStart)
    val onStopRef = rememberUpdatedState(onStop)
    val commandRef = rememberUpdatedState(onCommand)

    // Keyed on viewModels so a new collection gets a fresh map. Seeding from each state.value
    // gives the first composition an entry per VM.
    val states = remember(viewModels) {
        mutableStateMapOf<MviViewModel<*>, MviState>().apply {
            viewModels.forEach { vm -> this[vm] = vm.state.value }
        }
    }

    // lifecycle callbacks
    DisposableEffect(owner) {
        val lifecycle = owner.lifecycle
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_START) onStartRef.value?.invoke()
            if (event == Lifecycle.Event.ON_STOP) onStopRef.value?.invoke()
        }

        lifecycle.addObserver(observer)
        // Runs when the owner changes or this leaves composition, so no callbacks fire afterwards.
        onDispose { lifecycle.removeObserver(observer) }
    }

    // collect state & commands for all vms
    LaunchedEffect(owner, viewModels) {
        // Collectors run only while the owner is at least STARTED. On ON_STOP they are cancelled,
        // and on the next ON_START they start again. While stopped, the map keeps its last values
        // and onCommand is not called.
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Each collect suspends until its flow ends, so every flow needs its own launch.
            // Otherwise one VM would block the rest.
            viewModels.forEach { vm ->
                launch {
                    vm.state.collect { st -> states[vm] = st }
                }

                launch {
                    vm.command.collect { cmd -> commandRef.value?.invoke(cmd) }
                }
            }
        }
    }

    content(states)
}

/**
 * SINGLE:
 * يفتح subscription لواحد فقط داخل LifecycleOwner lifecycle.
 * State عبر MutableState<T> ويُمرَّر كـ State<T> لتسهيل الاستهلاك.
 */
@Composable
fun <T : MviState> MviComposeRegistry(
    viewModel: MviViewModel<T>,
    onStart: (() -> Unit)? = null,
    onStop: (() -> Unit)? = null,
    onCommand: ((MviCommand) -> Unit)? = null,
    content: @Composable (State<T>) -> Unit
) {
    val owner = LocalLifecycleOwner.current

    // always call the latest callbacks without restarting the effects
    val onStartRef = rememberUpdatedState(onStart)
    val onStopRef = rememberUpdatedState(onStop)
    val commandRef = rememberUpdatedState(onCommand)

    // Keyed on viewModel. After a swap it is seeded from the new VM's current value, so content
    // never shows the old VM's state while waiting for the collector to emit.
    val refState: MutableState<T> = remember(viewModel) {
        mutableStateOf(viewModel.state.value)
    }

    DisposableEffect(owner) {
        val lifecycle = owner.lifecycle
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_START) onStartRef.value?.invoke()
            if (event == Lifecycle.Event.ON_STOP) onStopRef.value?.invoke()
        }

        lifecycle.addObserver(observer)
        onDispose { lifecycle.removeObserver(observer) }
    }

    LaunchedEffect(owner, viewModel) {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                viewModel.state.collect { st -> refState.value = st }
            }
            launch {
                viewModel.command.collect { cmd -> commandRef.value?.invoke(cmd) }
            }
        }
    }

    // نمرّر MutableState كـ State<T>
    content(refState)
}

/*
 * Binds a counting view model to a view through the view registry and records what the view
 * receives: nothing before the owner is STARTED, then the current state, then the state and
 * command an action produces, in that order.
 */
package com.elvodex.mvi.view

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ViewRegistryTest {
    private data class Shown(val count: Int) : MviState()
    private object Done : MviCommand()
    private object Tapped : MviAction()

    /**
     * Each action raises the count by one and then sends Done, so a single tap yields Shown(1) and
     * then Done.
     */
    private class CounterViewModel : MviViewModel<Shown>(Shown(0)) {
        override suspend fun handleAction(action: MviAction) {
            updateState(Shown(state.value.count + 1))
            dispatchCommand(Done)
        }
    }

    private class Owner : LifecycleOwner {
        /**
         * A new registry sits at INITIALIZED, so binding alone delivers nothing until the test
         * moves it.
         */
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun statesAndCommandsReachTheViewOnceStarted() {
        val seen = mutableListOf<Any>()
        val view = object : MviView {
            override fun handleState(state: MviState) { seen += state }
            override fun handleCommand(command: MviCommand) { seen += command }
        }
        val owner = Owner()
        val viewModel = CounterViewModel()
        ViewRegistry(owner, view).bind(listOf(viewModel))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<Any>(), seen)

        owner.registry.currentState = Lifecycle.State.STARTED
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.dispatchAction(Tapped)
        shadowOf(Looper.getMainLooper()).idle()

        // Shown(0), the initial state, arrives on reaching STARTED, ahead of the tap's state and
        // command.
        assertEquals(listOf(Shown(0), Shown(1), Done), seen)
    }
}

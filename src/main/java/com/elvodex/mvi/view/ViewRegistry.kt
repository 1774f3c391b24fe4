package com.elvodex.mvi.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.aa.swipe.mvi.vm.MviViewModel
import kotlinx.coroutines.launch

/**
 * Connects view models to a screen: while the screen (a fragment's view) is started, every state
 * and command of each bound view model is handed to [mviView].
 */
class ViewRegistry(private val target: LifecycleOwner, private val mviView: MviView) {

    fun bind(viewModels: List<MviViewModel<*>>) {
        val owner = if (target is Fragment) target.viewLifecycleOwner else target
        viewModels.forEach { viewModel ->
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    launch { viewModel.state.collect { mviView.handleState(it) } }
                    launch { viewModel.command.collect { mviView.handleCommand(it) } }
                }
            }
        }
    }
}

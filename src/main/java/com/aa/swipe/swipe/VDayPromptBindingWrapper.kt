package com.aa.swipe.swipe

import android.view.View
import databinding.SwipePromptBinding

class VDayPromptBindingWrapper(private val binding: SwipePromptBinding) : PromptBindingWrapper {
    override fun getRoot(): View {
        return binding.root
    }

    override fun getViewModel(): PromptViewModel? {
        return binding.viewModel
    }

    /**
     * Only the view model is cleared. The inflated view stays so the pool can reuse it.
     */
    override fun reset() {
        binding.viewModel = null
    }

    override fun setViewModel(viewModel: PromptViewModel?) {
        binding.viewModel = viewModel
    }
}

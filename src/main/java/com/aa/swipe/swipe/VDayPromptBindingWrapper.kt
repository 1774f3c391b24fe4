/*
 * Adapts the generated SwipePromptBinding to PromptBindingWrapper, passing the view model straight
 * through; reset detaches the view model so a pooled prompt holds no old data.
 */
package com.aa.swipe.swipe

import android.view.View
import com.aa.swipe.databinding.SwipePromptBinding

class VDayPromptBindingWrapper(private val binding: SwipePromptBinding) : PromptBindingWrapper {
    override fun getRoot(): View {
        return binding.root
    }

    override var viewModel: PromptViewModel?
        get() = binding.viewModel
        set(viewModel) {
            binding.viewModel = viewModel
        }

    override fun reset() {
        binding.viewModel = null
    }
}

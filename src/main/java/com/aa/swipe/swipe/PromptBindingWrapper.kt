package com.aa.swipe.swipe

import android.view.View

/**
 * Abstracts a prompt card's binding: its PromptViewModel, its root view and a reset.
 */
interface PromptBindingWrapper {

    var viewModel: PromptViewModel?

    fun getRoot(): View

    fun reset()

}

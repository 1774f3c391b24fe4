/*
 * Adapts the Tragos question item binding to the wrapper interface, exposing its root view and
 * passing view model reads and writes straight to the binding; reset sets the binding's view model
 * to null.
 */
package com.aa.swipe.game.question.view

import android.view.View
import com.aa.swipe.game.question.viewmodel.GameQuestionViewModel
import com.aa.swipe.databinding.ItemTragosGameQuestionBinding

class TragosGameQuestionBindingWrapper(private val binding: ItemTragosGameQuestionBinding) :
    GameQuestionBindingWrapper {
    override val view: View
        get() = binding.root
    override var viewModel: GameQuestionViewModel?
        get() = binding.getViewModel()
        set(viewModel) {
            binding.setViewModel(viewModel)
        }

    override fun reset() {
        binding.setViewModel(null)
    }
}

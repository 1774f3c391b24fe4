package com.aa.swipe.game.question.view

import android.view.View
import com.aa.swipe.game.question.viewmodel.GameQuestionViewModel
import databinding.TragosGameQuestionBinding

class TragosGameQuestionBindingWrapper(private val binding: TragosGameQuestionBinding) :
    GameQuestionBindingWrapper {
    override val view: View
        get() = binding.root
    override fun getViewModel(): GameQuestionViewModel? {
        return binding.getViewModel()
    }

    override fun setViewModel(viewModel: GameQuestionViewModel?) {
        binding.setViewModel(viewModel)
    }

    /**
     * Reset only detaches the view model; the same binding root stays as the view.
     */
    override fun reset() {
        binding.setViewModel(null)
    }
}

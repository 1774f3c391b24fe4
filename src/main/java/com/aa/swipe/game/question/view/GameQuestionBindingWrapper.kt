/*
 * Wraps a question-card view binding so callers can set or clear its view model.
 */
package com.aa.swipe.game.question.view

import android.view.View
import com.aa.swipe.game.question.viewmodel.GameQuestionViewModel

interface GameQuestionBindingWrapper {
    val view: View
    var viewModel: GameQuestionViewModel?
    fun reset()
}

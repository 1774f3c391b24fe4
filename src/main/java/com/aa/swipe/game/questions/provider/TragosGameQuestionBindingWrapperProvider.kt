/*
 * Supplies question item views by inflating the Tragos question layout through data binding and
 * wrapping that binding in a TragosGameQuestionBindingWrapper.
 */
package com.aa.swipe.game.questions.provider

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.aa.swipe.game.question.view.GameQuestionBindingWrapper
import com.aa.swipe.game.question.view.TragosGameQuestionBindingWrapper
import com.aa.swipe.R
import com.aa.swipe.databinding.ItemTragosGameQuestionBinding

class TragosGameQuestionBindingWrapperProvider: GameQuestionBindingWrapperProvider {
    override fun initGameQuestionBindingWrapper(context: Context, viewGroup: ViewGroup): GameQuestionBindingWrapper {
        // attachToRoot is false, so the parent only supplies layout parameters and the caller must
        // add the view itself.
        val viewBinding = DataBindingUtil.inflate<ItemTragosGameQuestionBinding>(
            LayoutInflater.from(context),
            R.layout.item_tragos_game_question,
            viewGroup,
            false
        )
        return TragosGameQuestionBindingWrapper(viewBinding)    }
}

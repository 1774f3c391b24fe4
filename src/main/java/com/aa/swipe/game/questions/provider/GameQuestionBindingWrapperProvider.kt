/*
 * Abstracts how a question item view is inflated and wrapped for a given context and parent.
 */
package com.aa.swipe.game.questions.provider

import android.content.Context
import android.view.ViewGroup
import com.aa.swipe.game.question.view.GameQuestionBindingWrapper

interface GameQuestionBindingWrapperProvider {
    fun initGameQuestionBindingWrapper(context: Context, viewGroup: ViewGroup): GameQuestionBindingWrapper
}

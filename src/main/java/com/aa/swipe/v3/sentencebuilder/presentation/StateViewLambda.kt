/*
 * Shows the tradition icon for the selected answer of a blank question, centred in a plain Box
 * that adds no size or padding of its own.
 */
package com.aa.swipe.v3.sentencebuilder.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.aa.swipe.v3.sentencebuilder.presentation.model.SentenceBuilderState
import com.aa.swipe.v3.sentencebuilder.presentation.view.traditionIcon

class StateViewLambda(
    private val state: SentenceBuilderState.BlankQuestion
) :
    Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // The icon reads selectedAnswerValue from the held state, so it changes only when a new
        // StateViewLambda is built with a different state.
        Box(
            modifier = Modifier,
            content = {
                traditionIcon(
                    selectedTradition = state.selectedAnswerValue,
                    modifier = Modifier.align(Alignment.Center),
                    composer = composer,
                    changed = 0,
                    defaults = 0,
                )
            }
        )
    }
}

/*
 * Renders the sentence card for a blank question: each call builds the sentence text from the held
 * state and passes it, with the dispatcher as the action callback, to sentenceCardRetain inside a
 * full-width modifier.
 */
package com.aa.swipe.v3.sentencebuilder.presentation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.aa.swipe.v3.sentencebuilder.presentation.model.SentenceBuilderAction
import com.aa.swipe.v3.sentencebuilder.presentation.model.SentenceBuilderState

class CenteredCardContentLambda(
    private val state: SentenceBuilderState.BlankQuestion,
    private val dispatcher: (SentenceBuilderAction) -> Unit,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Vertical padding is zero, so only the two sides get the screen-edge margin.
        sentenceCardRetain(
            sentenceText = state.buildSentence(),
            onAction = dispatcher,
            modifier = Modifier
                .padding(horizontal = getScreenEdgeMargin(), vertical = 0.dp)
                .fillMaxWidth(),
            composer = composer,
            changed = 384,
            defaults = 0,
        )
    }

}

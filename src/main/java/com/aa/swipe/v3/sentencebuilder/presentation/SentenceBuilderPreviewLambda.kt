/*
 * Adapts the observed state holder into the screen. It reads the current state value and, when
 * that value is question content, composes SentenceBuilderScreen with the dispatcher.
 */
package com.aa.swipe.v3.sentencebuilder.presentation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import com.aa.swipe.v3.sentencebuilder.presentation.model.SentenceBuilderState
import dispatch.ActionDispatcher

object SentenceBuilderPreviewLambda : Function4<State<SentenceBuilderState>, ActionDispatcher, Composer, Int, Unit> {
    override fun invoke(
        state: State<SentenceBuilderState>,
        dispatcher: ActionDispatcher,
        composer: Composer,
        changed: Int
    ) {
        // Only question content is rendered; any other state shows nothing.
        (state.value as? SentenceBuilderState.QuestionContent)
            ?.let {
                // Only the 0x70 bits of the incoming flags are passed on, so 0x7f becomes 0x70.
                SentenceBuilderScreen(
                    state = it,
                    dispatcher = dispatcher,
                    composer = composer,
                    changed = changed and 0x70,
                )
            }
    }
}

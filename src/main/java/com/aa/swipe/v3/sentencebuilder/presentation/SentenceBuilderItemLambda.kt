/*
 * Chooses the body for one question entry. A blank question goes to blankQuestionContentRetain
 * with a remembered forwarding callback, and a summary goes to SentenceBuilderSummaryContent with
 * the dispatcher passed straight through. Each branch sits in its own replace group, so the
 * composer tracks the two shapes separately when an entry switches between them.
 */
package com.aa.swipe.v3.sentencebuilder.presentation

import androidx.compose.runtime.Composer
import com.aa.swipe.v3.sentencebuilder.presentation.model.SentenceBuilderAction
import com.aa.swipe.v3.sentencebuilder.presentation.model.SentenceBuilderState
import com.aa.swipe.v3.sentencebuilder.presentation.view.SentenceBuilderSummaryContent
import dispatch.ActionDispatcher

class SentenceBuilderItemLambda(
    private val current: SentenceBuilderState.QuestionContent,
    private val dispatcher: ActionDispatcher,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        when (current) {
            is SentenceBuilderState.BlankQuestion -> {
                composer.startReplaceGroup(1604499116)
                // The inner group holds only the remembered callback slot. Its start and end must
                // stay paired around the check and update, and must close before the content call.
                composer.startReplaceGroup(1604502437)
                // The forwarding callback is re-created only when the dispatcher changes.
                val dispatcherChanged = composer.changed(dispatcher)
                var dispatch = composer.rememberedValue()
                // Composer.Empty means nothing has been stored yet, as on the first composition.
                // In that case, or when the dispatcher has changed, a fresh lambda is made and
                // stored for later passes.
                if (dispatcherChanged || dispatch === Composer.Empty) {
                    dispatch = { action: SentenceBuilderAction ->
                        dispatcher.dispatch(action)
                        Unit
                    }
                    composer.updateRememberedValue(dispatch)
                }
                composer.endReplaceGroup()
                @Suppress("UNCHECKED_CAST")
                blankQuestionContentRetain(current, dispatch as (SentenceBuilderAction) -> Unit, composer, 0)
                composer.endReplaceGroup()
            }

            is SentenceBuilderState.Summary -> {
                composer.startReplaceGroup(1604506616)
                SentenceBuilderSummaryContent(
                    state = current,
                    onAction = dispatcher,
                    composer = composer,
                    changed = 0,
                )
                composer.endReplaceGroup()
            }
        }
    }
}

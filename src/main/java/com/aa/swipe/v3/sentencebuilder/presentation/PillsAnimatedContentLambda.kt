/*
 * Draws the pills section for whichever blank question AnimatedContent passes in, so each animated
 * entry renders its own state rather than one fixed at construction. The height comes from a pixel
 * value held at construction and is converted to dp through the held measure scope. This keeps the
 * pixel height given to pillsSectionRetain and the modifier's layout height the same size.
 */
package com.aa.swipe.v3.sentencebuilder.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeMeasureScope
import com.aa.swipe.v3.sentencebuilder.presentation.model.SentenceBuilderAction
import com.aa.swipe.v3.sentencebuilder.presentation.model.SentenceBuilderState

class PillsAnimatedContentLambda(
    private val dispatcher: (SentenceBuilderAction) -> Unit,
    private val pillsAreaHeight: Int,
    private val subcomposeMeasureScope: SubcomposeMeasureScope,
) : Function4<AnimatedContentScope, SentenceBuilderState.BlankQuestion, Composer, Int, Unit> {
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        current: SentenceBuilderState.BlankQuestion,
        composer: Composer,
        changed: Int
    ) {

        // The flag expression shifts right by three and keeps bits 1 to 3. For example, changed
        // 0x30 becomes 0x6, while 0x01 becomes 0.
        pillsSectionRetain(
            state = current,
            onAction = dispatcher,
            pillsAreaHeightPx = pillsAreaHeight,
            modifier = Modifier
                .fillMaxWidth()
                .height(with(subcomposeMeasureScope) { pillsAreaHeight.toDp() }),
            composer = composer,
            // Forwards the caller's flags for the target state.
            changed = changed shr 3 and 0xe,
            defaults = 0,
        )
    }
}

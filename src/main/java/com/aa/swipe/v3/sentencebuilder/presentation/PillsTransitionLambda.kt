/*
 * Cross-fades the pills area between blank questions. AnimatedContent targets the held state and
 * renders each entry through a remembered PillsAnimatedContentLambda, which draws the pills for
 * the state it is given. Fade-in and fade-out run together, each over a 500 millisecond tween.
 */
package com.aa.swipe.v3.sentencebuilder.presentation

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.layout.SubcomposeMeasureScope
import com.aa.swipe.v3.sentencebuilder.presentation.model.SentenceBuilderAction
import com.aa.swipe.v3.sentencebuilder.presentation.model.SentenceBuilderState

class PillsTransitionLambda(
    private val state: SentenceBuilderState.BlankQuestion,
    private val dispatcher: (SentenceBuilderAction) -> Unit,
    private val pillsAreaHeight: Int,
    private val subcomposeMeasureScope: SubcomposeMeasureScope,
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // For example, moving from blank id 1 to id 2 fades the old pills out while the new ones
        // fade in. A new state that keeps id 1 redraws the existing content without a fade. The
        // pill lambda is remembered under its key, so the same wrapper is kept across
        // recompositions.
        AnimatedContent(
            targetState = state,
            transitionSpec = {
                fadeIn(animationSpec = tween(durationMillis = 500)) togetherWith
                        fadeOut(animationSpec = tween(durationMillis = 500))
            },
            label = "Pills Transition",
            // Content is only swapped when the current blank changes.
            contentKey = { it.currentBlank.id },
            content = rememberComposableLambda(
                -1235078843,
                true,
                PillsAnimatedContentLambda(
                    dispatcher = dispatcher,
                    pillsAreaHeight = pillsAreaHeight,
                    subcomposeMeasureScope = subcomposeMeasureScope,
                ),
            ) as @Composable AnimatedContentScope.(SentenceBuilderState.BlankQuestion) -> Unit,
        )
    }
}

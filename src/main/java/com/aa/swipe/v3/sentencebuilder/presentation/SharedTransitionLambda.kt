/*
 * Wraps each question entry shown by an animated content container in composition locals, so
 * content below can find the shared transition scope and the visibility scope for the entry it
 * draws. The entry itself is drawn through a remembered SentenceBuilderItemLambda built from the
 * current state and dispatcher.
 */
package com.aa.swipe.v3.sentencebuilder.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.internal.rememberComposableLambda
import com.aa.swipe.v3.sentencebuilder.presentation.model.SentenceBuilderState
import dispatch.ActionDispatcher

class SharedTransitionLambda(
    private val sharedTransitionScope: SharedTransitionScope,
    private val morphIntoSummary: Boolean,
    private val dispatcher: ActionDispatcher,
) : Function4<AnimatedContentScope, SentenceBuilderState.QuestionContent, Composer, Int, Unit> {
    /**
     * When morphIntoSummary is false, both locals are provided as null, so code reading them must
     * handle a missing scope. The flag is fixed per instance, so switching it needs a new
     * SharedTransitionLambda.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        current: SentenceBuilderState.QuestionContent,
        composer: Composer,
        changed: Int
    ) {
        // The shared-element scopes are only exposed when morphing into the summary.
        CompositionLocalProvider(
            *arrayOf(
                LocalSentenceBuilderSharedTransitionScope.provides(
                    if (morphIntoSummary) sharedTransitionScope else null
                ),
                LocalSentenceBuilderAnimatedVisibilityScope.provides(
                    if (morphIntoSummary) animatedContentScope else null
                )),
            content = rememberComposableLambda(
                -1741787334,
                true,
                SentenceBuilderItemLambda(current = current,
                    dispatcher = dispatcher)
            ) as @Composable () -> Unit)
    }
}

/*
 * Holds one shared composable lambda, created once with the object, that wraps
 * SentenceBuilderPreviewLambda and takes the state holder, dispatcher, composer and change flags.
 */
package com.aa.swipe.v3.sentencebuilder.presentation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import com.aa.swipe.v3.sentencebuilder.presentation.model.SentenceBuilderState
import dispatch.ActionDispatcher

object `ComposableSingletons$SentenceBuilderActivityKt` {

    @Suppress("UNCHECKED_CAST")
    val lambda1: Function4<State<SentenceBuilderState>, ActionDispatcher, Composer, Int, Unit> =
        composableLambdaInstance(847396854, false, SentenceBuilderPreviewLambda)
            as Function4<State<SentenceBuilderState>, ActionDispatcher, Composer, Int, Unit>

}

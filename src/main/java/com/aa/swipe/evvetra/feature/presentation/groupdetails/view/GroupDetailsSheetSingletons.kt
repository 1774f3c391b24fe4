/*
 * Builds the sheet's empty composable lambda once under key -1640166516, the same key as the trace
 * in GroupDetailsSheetLambda1. It hands the lambda out only through getContent, so every caller
 * gets the same instance.
 */
package com.aa.swipe.evvetra.feature.presentation.groupdetails.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

internal object GroupDetailsSheetSingletons {
    @Suppress("UNCHECKED_CAST")
    private val lambda1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -1640166516,
            false,
            GroupDetailsSheetLambda1,
        ) as Function2<Composer, Int, Unit>

    fun getContent(): Function2<Composer, Int, Unit> = this.lambda1
}

/*
 * Holds the group details screen's two composable lambdas as shared single instances, each built
 * once from its object under a fixed key.
 */
package com.aa.swipe.evvetra.feature.presentation.groupdetails.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

internal object GroupDetailsScreenSingletons {
    /**
     * composableLambdaInstance's result is cast back to Function3. Its key equals the trace key in
     * GroupDetailsScreenLambda1.
     */
    @Suppress("UNCHECKED_CAST")
    val lambda1: Function3<AnimatedVisibilityScope, Composer, Int, Unit> =
        composableLambdaInstance(
            1002402204,
            false,
            GroupDetailsScreenLambda1,
        ) as Function3<AnimatedVisibilityScope, Composer, Int, Unit>

    @Suppress("UNCHECKED_CAST")
    val lambda2: Function3<AnimatedVisibilityScope, Composer, Int, Unit> =
        composableLambdaInstance(
            1818435327,
            false,
            GroupDetailsScreenLambda2,
        ) as Function3<AnimatedVisibilityScope, Composer, Int, Unit>
}

package com.aa.swipe.v3.profile.presentation.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Container for singleton Compose lambdas used in ProfileScreen
 */
object ProfileScreenSingletons {
    /**
     * Empty composable content
     */
    val emptyContentLambda: (Composer, Int) -> Unit =
        composableLambdaInstance(-1913306920, false, ProfileScreenEmptyContent) as (Composer, Int) -> Unit

    /**
     * Close icon composable
     */
    val closeIconLambda: (Composer, Int) -> Unit =
        composableLambdaInstance(-1395360097, false, ProfileScreenCloseIcon) as (Composer, Int) -> Unit
}

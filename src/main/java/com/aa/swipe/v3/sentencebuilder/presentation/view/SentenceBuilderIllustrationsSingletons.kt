/*
 * Holds one shared composable lambda meant as AnimatedContent content, which draws the drawable
 * resource id passed as the target state.
 */
package com.aa.swipe.v3.sentencebuilder.presentation.view

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

object SentenceBuilderIllustrationsSingletons {

    // Shows the illustration drawable for the current target state, nothing when it is null
    val animatedContentLambda: @Composable AnimatedContentScope.(Int?) -> Unit =
        { key: Int? ->
            key?.let {
                // A null contentDescription marks the image as decorative for accessibility
                // services, and Fit scales it to fit the bounds.
                Image(
                    painter = painterResource(id = it),
                    contentDescription = null,
                    contentScale = ContentScale.Fit
                )
            }
        }
}

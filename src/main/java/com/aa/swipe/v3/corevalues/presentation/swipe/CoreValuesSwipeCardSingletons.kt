/*
 * Holds ready-made composable lambdas: a heading and two sample core-values cards. Each is stored
 * once in an object property, so every read returns the same lambda instance. The two card lambdas
 * wrap CoreValuesSwipeCard in the same padded full-width box with the same three fixed values, and
 * differ only in the explanation text.
 */
package com.aa.swipe.v3.corevalues.presentation.swipe

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyHeadingTokens
import app.ui.text2.Text

/**
 * Properties are built once, on first access to this object.
 */
object CoreValuesSwipeCardSingletons {
    /**
     * The title text comes from a string resource, and the padding adds 16dp of space below the
     * heading.
     */
    val titleLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(id = app.design.R.string.your_top_core_values),
            modifier = Modifier.padding(bottom = 16.dp),
            color = DesignTokens.Color.OnBackground.primary.color,
            style = TypographyHeadingTokens.textStyle(TypographyHeadingTokens.Familia),
        )
    }

    /**
     * Sample card with a filled-in explanation, on a full-width primary background with 16dp inner
     * padding.
     */
    val familyValuesLambda: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(DesignTokens.Color.Background.primary.color)
                .padding(16.dp),
        ) {
            // All three values pass a null icon URL, so the card gets no icon address for any of
            // them.
            CoreValuesSwipeCard(
                values = listOf(
                    CoreValueDisplay("Freedom", null),
                    CoreValueDisplay("Family", null),
                    CoreValueDisplay("Hard Work", null),
                ),
                explanation = "Family is everything and I believe in lifelong learning!",
            )
        }
    }

    /**
     * Same three values as familyValuesLambda but with an empty explanation, so the card can be seen
     * with no explanation text.
     */
    val emptyTextValuesLambda: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(DesignTokens.Color.Background.primary.color)
                .padding(16.dp),
        ) {
            CoreValuesSwipeCard(
                values = listOf(
                    CoreValueDisplay("Freedom", null),
                    CoreValueDisplay("Family", null),
                    CoreValueDisplay("Hard Work", null),
                ),
                explanation = "",
            )
        }
    }
}

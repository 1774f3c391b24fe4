/*
 * Holds the Core Values Explanation screen's composable content as lambdas stored in one object,
 * so every caller reuses the same lambda instance. Two of them draw small pieces of UI: a one-line
 * title and the core values icon. The other four render the full CoreValuesExplanationScreen with
 * fixed sample state for previews. In each preview the action dispatcher is built with a null
 * dispatchAction.
 */
package com.aa.swipe.v3.corevalues.presentation.explanation.view

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.ratecard.SourceOrigin
import com.aa.swipe.R
import corevalues.explanation.CoreValuesExplanationState
import dj.CoreValuesActionDispatcher
import kotlinx.collections.immutable.persistentListOf
import app.ui.text2.Text

/**
 * Singleton composables to avoid lambda allocation in Core Values Explanation screen
 */
object CoreValuesExplanationSingletons {
    /**
     * Limited to one line, so a translated title that is too long is cut off with an ellipsis
     * instead of wrapping.
     */
    val titleText: @Composable () -> Unit = {
        val text = stringResource(R.string.core_values_explanation_title)
        val textStyleToUse = TypographyBodyTokens.textStyle
        Text(
            text = text,
            color = DesignTokens.Color.OnBackground.primary,
            style = textStyleToUse,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }

    /**
     * The icon has a fixed size of 11 by 20 dp and takes the primary design colour as its tint.
     */
    val iconLabel: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_core_values_neon),
            contentDescription = stringResource(R.string.core_values),
            modifier = Modifier.size(width = 11.dp, height = 20.dp),
            tint = DesignTokens.Color.primary.color
        )
    }

    /**
     * Sample values with empty text and a character limit of zero. Only the source differs from
     * the edit chips preview below.
     */
    val valuesChipsPreviewLambda: @Composable () -> Unit = {
        CoreValuesExplanationScreen(
            state = CoreValuesExplanationState(
                values = persistentListOf("Freedom", "Family", "Integrity"),
                explanationText = "",
                characterLimit = 0,
                isEditMode = false,
                error = null
            ),
            actionDispatcher = CoreValuesActionDispatcher(dispatchAction = null),
            source = SourceOrigin.ONBOARDING
        )
    }

    /**
     * Same state as the onboarding chips preview, but with the EDIT_USER source.
     */
    val valuesChipsEditPreviewLambda: @Composable () -> Unit = {
        CoreValuesExplanationScreen(
            state = CoreValuesExplanationState(
                values = persistentListOf("Freedom", "Family", "Integrity"),
                explanationText = "",
                characterLimit = 0,
                isEditMode = false,
                error = null
            ),
            actionDispatcher = CoreValuesActionDispatcher(dispatchAction = null),
            source = SourceOrigin.EDIT_USER
        )
    }

    /**
     * The character limit of 63 equals the length of the sample sentence. No source is passed, so
     * the screen's default for that parameter is used.
     */
    val valuesDescriptionPreviewLambda: @Composable () -> Unit = {
        CoreValuesExplanationScreen(
            state = CoreValuesExplanationState(
                values = persistentListOf("Freedom", "Family", "Integrity"),
                explanationText = "Family is everything to me and I strive to live with integrity.",
                characterLimit = 63,
                isEditMode = true,
                error = null
            ),
            actionDispatcher = CoreValuesActionDispatcher(dispatchAction = null)
        )
    }

    /**
     * The character limit of 9 equals the length of "Test text", and a non-null error string is
     * given so the error message is shown.
     */
    val errorMessagePreviewLambda: @Composable () -> Unit = {
        CoreValuesExplanationScreen(
            state = CoreValuesExplanationState(
                values = persistentListOf("Freedom", "Family", "Integrity"),
                explanationText = "Test text",
                characterLimit = 9,
                isEditMode = false,
                error = "Failed to save explanation. Please try again."
            ),
            actionDispatcher = CoreValuesActionDispatcher(dispatchAction = null)
        )
    }
}

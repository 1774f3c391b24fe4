/*
 * Holds four fixed composable lambdas. The first two draw nothing when invoked. The third draws
 * the continue label as centered text that stays on one line. The fourth draws a tinted
 * forward-arrow icon.
 */
package com.aa.swipe.v3.corevalues.presentation.selection.view

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import app.ui.text2.Text
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens

object CoreValuesSelectionComposables {
    val lambda1: @Composable () -> Unit = {
    }
    val lambda2: @Composable () -> Unit = {
    }
    /**
     * maxLines = 1 keeps the label on a single line however long the localized string is.
     */
    val lambda3: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.continue_button),
            color = DesignTokens.Colors.OnBackground.primary,
            style = TypographyBodyTokens.style,
            textAlign = TextAlign.Center,
            maxLines = 1
        )
    }
    /**
     * The explicit 11 by 20 dp size sets the drawn arrow's width and height directly.
     */
    val lambda4: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_forward_arrow_white),
            contentDescription = stringResource(R.string.settings),
            modifier = Modifier.size(11.dp, 20.dp),
            tint = DesignTokens.Colors.icon.primary
        )
    }
}

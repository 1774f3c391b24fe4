/*
 * Lays out an empty state as a centered column of a headline, a body text and a button whose label
 * and click action come from the caller. The texts are resolved from string ids during
 * composition, and each child gets its own padding from a spacing token instead of a gap set on
 * the column.
 */
package emptyblock

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.tokens.SpacingToken
import app.tokens.applySpacingPadding

/**
 * Empty state: title, description and a button. mediumPadding surrounds the texts and
 * largePadding the button.
 */
@Composable
fun EmptyBlock(
    @StringRes title: Int,
    @StringRes description: Int,
    modifier: Modifier = Modifier,
    mediumPadding: SpacingToken,
    largePadding: SpacingToken,
    @StringRes buttonText: Int,
    onButtonClick: () -> Unit,
) {
    // The caller's modifier applies only to the column; the children start from a fresh Modifier,
    // so the caller's sizing never reaches them.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(title),
            modifier = Modifier.applySpacingPadding(mediumPadding),
            style = MaterialTheme.typography.h6,
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(description),
            modifier = Modifier.applySpacingPadding(mediumPadding),
            style = MaterialTheme.typography.body2,
            textAlign = TextAlign.Center
        )
        // Only the button reacts to taps; the two texts have no click handling.
        Button(
            onClick = onButtonClick,
            modifier = Modifier.applySpacingPadding(largePadding)
        ) {
            Text(text = stringResource(buttonText))
        }
    }
}

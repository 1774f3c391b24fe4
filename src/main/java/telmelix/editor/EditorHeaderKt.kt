/*
 * Draws a full-width column, centred horizontally, holding a title and a centred body text, both
 * styled from DesignTokens through the TelmeLixEditorHeader keys.
 */
package telmelix.editor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.design.DesignTokens
import app.design.toColorValue
import app.telmelix.defaults.PhotoTileDimens
import com.e2p.feature.telmelix.presentation.shared.editor.TelmeLixEditorHeader

/**
 * Title and body text; the body shows [bodyRes] when given, else a text chosen by [isSelected].
 */
@Composable
fun EditorHeader(
    isSelected: Boolean = true,
    modifier: Modifier = Modifier,
    bodyRes: Int? = null,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title text is always PhotoTileDimens.titleRes; copy applies the resolved colour on
        // top of the resolved typography.
        Text(
            text = stringResource(PhotoTileDimens.titleRes),
            style = DesignTokens.typography.resolve(TelmeLixEditorHeader.Title).copy(
                color = DesignTokens.colors.resolve(TelmeLixEditorHeader.TitleColor).toColorValue(),
            ),
        )
        // The vertical gap between title and body comes from the spacing tokens.
        Spacer(modifier = Modifier.height(DesignTokens.spacing.resolve(TelmeLixEditorHeader.TitleBodyGap)))
        // A non-null bodyRes wins; otherwise isSelected picks the text, e.g. bodyRes null with
        // isSelected false shows defaultBodyRes. Because isSelected defaults to true, a call with
        // no arguments shows selectedBodyRes.
        Text(
            text = stringResource(
                bodyRes ?: if (isSelected) PhotoTileDimens.selectedBodyRes else PhotoTileDimens.defaultBodyRes,
            ),
            style = DesignTokens.typography.resolve(TelmeLixEditorHeader.Body).copy(
                color = DesignTokens.colors.resolve(TelmeLixEditorHeader.BodyColor).toColorValue(),
            ),
            textAlign = TextAlign.Center,
        )
    }
}

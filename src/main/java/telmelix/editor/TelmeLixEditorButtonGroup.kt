package telmelix.editor

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.design.DesignTokens
import button.DALFilledButton
import com.e2p.dal.ButtonColorPaletteRoles
import com.e2p.dal.ButtonTypeRoles

/**
 * The editor's completion button: a large primary button labelled with [textRes]. The screen
 * places it and gives it its padding.
 */
@Composable
internal fun TelmeLixEditorButtonGroup(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    textRes: Int,
) {
    DALFilledButton(
        onClick = onClick,
        text = stringResource(textRes),
        palette = DesignTokens.buttons.resolvePalette(ButtonColorPaletteRoles.primary),
        type = DesignTokens.buttons.resolveType(ButtonTypeRoles.large),
        modifier = modifier,
    )
}

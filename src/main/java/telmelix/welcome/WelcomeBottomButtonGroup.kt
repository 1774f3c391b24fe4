/*
 * Draws one large primary filled button across the full available width and calls the caller's
 * add-photos callback on click. Padding, palette and button type are all resolved through
 * AppTheme2 from spacing tokens and role objects, so the button's look follows the theme rather
 * than fixed values.
 */
package telmelix.welcome

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import app.design.AppTheme2
import app.telmelix.defaults.PhotoTileDimens
import button.DALFilledButton
import com.e2p.dal.ButtonColorPaletteRoles
import com.e2p.dal.ButtonTypeRoles
import com.e2p.feature.telmelix.presentation.onboarding.welcome.TelmeLixWelcomeButtonGroup

/**
 * Full-width large primary button for adding photos. Only the horizontal inset can be overridden;
 * top and bottom padding always come from the TelmeLixWelcomeButtonGroup spacing tokens.
 */
@Composable
public fun WelcomeBottomButtonGroup(
    onAddPhotosClick: () -> Unit,
    modifier: Modifier = Modifier,
    horizontalPadding: Dp = AppTheme2.spacing.resolve(TelmeLixWelcomeButtonGroup.HorizontalPadding),
) {
    // The caller's modifier comes first, then fillMaxWidth and padding, so padding insets the
    // button inside any constraints the caller adds. The button's own fillMaxWidth then fills what
    // is left: with 16.dp on each side of a 360.dp box, the button is 328.dp wide.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = horizontalPadding,
                top = AppTheme2.spacing.resolve(TelmeLixWelcomeButtonGroup.TopPadding),
                end = horizontalPadding,
                bottom = AppTheme2.spacing.resolve(TelmeLixWelcomeButtonGroup.BottomPadding),
            ),
        content = {
            DALFilledButton(
                text = stringResource(PhotoTileDimens.addPhotosButtonText),
                onClick = onAddPhotosClick,
                palette = AppTheme2.buttons.resolvePalette(ButtonColorPaletteRoles.primary),
                type = AppTheme2.buttons.resolveType(ButtonTypeRoles.large),
                modifier = Modifier.fillMaxWidth(),
            )
        }
    )
}

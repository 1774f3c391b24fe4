/*
 * Shows a modal Material 3 alert dialog that states how many photos are required, with one confirm
 * button and no dismiss button or body text. The title and button are private composables passed
 * in as slots. Shape, background, title style and button look all come from AppTheme2.
 */
package telmelix.welcome

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import app.design.AppTheme2
import app.design.toColorValue
import app.telmelix.defaults.TelmeLixWelcomeStrings
import app.telmelix.defaults.PhotoTileDimens
import com.e2p.dal.ButtonColorPaletteRoles
import com.e2p.dal.ButtonTypeRoles
import com.e2p.feature.telmelix.presentation.onboarding.welcome.TelmeLixWelcomeInsufficientPhotosDialog
import button.DALTextButton

@Composable
internal fun telmeLixWelcomeInsufficientPhotosDialog(
    requiredCount: Int,
    onChooseTapped: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    // onDismiss runs on a back press or a tap outside, while the confirm button only calls
    // onChooseTapped, so closing the dialog is left to the caller's state.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { dialogConfirmButton(onChooseTapped) },
        modifier = modifier,
        title = { dialogTitle(requiredCount) },
        shape = AppTheme2.cornerRadii.resolveRadius(TelmeLixWelcomeInsufficientPhotosDialog.CornerRadius),
        containerColor = AppTheme2.colors.resolve(TelmeLixWelcomeInsufficientPhotosDialog.Background).toColorValue()
    )
}

@Composable
private fun dialogConfirmButton(onChooseTapped: () -> Unit) {
    DALTextButton(
        onClick = onChooseTapped,
        text = stringResource(PhotoTileDimens.insufficientPhotosChooseButton),
        palette = AppTheme2.buttons.resolvePalette(ButtonColorPaletteRoles.primary),
        type = AppTheme2.buttons.resolveType(ButtonTypeRoles.medium)
    )
}

@Composable
private fun dialogTitle(requiredCount: Int) {
    // requiredCount both selects the plural form and fills the single format argument.
    Text(
        text = pluralStringResource(
            TelmeLixWelcomeStrings.insufficientPhotosTitle,
            requiredCount,
            requiredCount
        ),
        style = AppTheme2.typography.resolve(TelmeLixWelcomeInsufficientPhotosDialog.Title).copy(
            color = AppTheme2.colors.resolve(TelmeLixWelcomeInsufficientPhotosDialog.TitleColor).toColorValue()
        )
    )
}

/*
 * Renders a modal confirmation dialog for deleting in the selfie-verified photo flow: a close
 * icon, a face-verified badge, centered title and body text, a filled confirm button and a
 * tappable cancel text. The dialog keeps no state of its own. Every way of dismissing it (back
 * press, outside tap, close icon, cancel text) calls onDismiss, and the confirm button calls only
 * onConfirmDelete. All sizes, gaps, colors, the corner radius and text styles come from role
 * constants that AppTheme2 resolves during composition.
 */
package norvarel

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.Dialog
import badge.DALFaceVerifiedBadge
import button.DALFilledButton
import com.e2p.dal.ButtonColorPaletteRoles
import com.e2p.dal.ButtonTypeRoles
import com.e2p.feature.telmelix.presentation.norvarel.NorvaRelSelfieVerifiedDeleteDialog.Background
import com.e2p.feature.telmelix.presentation.norvarel.NorvaRelSelfieVerifiedDeleteDialog.BadgeGap
import com.e2p.feature.telmelix.presentation.norvarel.NorvaRelSelfieVerifiedDeleteDialog.Body
import com.e2p.feature.telmelix.presentation.norvarel.NorvaRelSelfieVerifiedDeleteDialog.BodyColor
import com.e2p.feature.telmelix.presentation.norvarel.NorvaRelSelfieVerifiedDeleteDialog.ButtonGap
import com.e2p.feature.telmelix.presentation.norvarel.NorvaRelSelfieVerifiedDeleteDialog.ButtonGroupTopGap
import com.e2p.feature.telmelix.presentation.norvarel.NorvaRelSelfieVerifiedDeleteDialog.Cancel
import com.e2p.feature.telmelix.presentation.norvarel.NorvaRelSelfieVerifiedDeleteDialog.CancelColor
import com.e2p.feature.telmelix.presentation.norvarel.NorvaRelSelfieVerifiedDeleteDialog.CancelGap
import com.e2p.feature.telmelix.presentation.norvarel.NorvaRelSelfieVerifiedDeleteDialog.CloseIconPadding
import com.e2p.feature.telmelix.presentation.norvarel.NorvaRelSelfieVerifiedDeleteDialog.CloseIconSize
import com.e2p.feature.telmelix.presentation.norvarel.NorvaRelSelfieVerifiedDeleteDialog.ContentPadding
import com.e2p.feature.telmelix.presentation.norvarel.NorvaRelSelfieVerifiedDeleteDialog.CornerRadius
import com.e2p.feature.telmelix.presentation.norvarel.NorvaRelSelfieVerifiedDeleteDialog.IconTextGap
import com.e2p.feature.telmelix.presentation.norvarel.NorvaRelSelfieVerifiedDeleteDialog.Title
import com.e2p.feature.telmelix.presentation.norvarel.NorvaRelSelfieVerifiedDeleteDialog.TitleBodyGap
import com.e2p.feature.telmelix.presentation.norvarel.NorvaRelSelfieVerifiedDeleteDialog.TitleColor
import com.e2p.feature.telmelix.presentation.norvarel.NorvaRelSelfieVerifiedDeleteDialog.VerifiedBadgeSize
import app.design.AppTheme2
import app.design.toColorValue
import com.aa.swipe.R

/**
 * The dialog shows for as long as the caller keeps it in composition. Confirming does not call
 * onDismiss, so after onConfirmDelete the caller must hide the dialog if it should close.
 */
@Composable
internal fun NorvaRelSelfieVerifiedDeleteDialog(
    onConfirmDelete: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Dialog calls onDismissRequest on a back press or a tap outside the card, so those routes
    // share the callback used by the close icon and the cancel text.
    Dialog(onDismissRequest = onDismiss) {
        // The caller's modifier applies only to the card; the inner layout starts from fresh
        // Modifier chains.
        Card(
            modifier = modifier,
            shape = AppTheme2.cornerRadii.resolveRadius(CornerRadius),
            colors = CardDefaults.cardColors(
                containerColor = AppTheme2.colors.resolve(Background).toColorValue(),
            ),
        ) {
            // Full width with center alignment centers the badge and the cancel text, which are
            // not full width themselves. ContentPadding applies inside the card.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(AppTheme2.spacing.resolve(ContentPadding)),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A full-width Box gives the close icon a row of its own, so TopEnd pins it to the
                // end edge above the badge.
                Box(modifier = Modifier.fillMaxWidth()) {
                    // Modifier order matters here. Padding comes before size and clickable, so the
                    // padding lies outside the tap target and only the CloseIconSize square
                    // responds to taps.
                    Icon(
                        painter = painterResource(R.drawable.ic_close),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(AppTheme2.spacing.resolve(CloseIconPadding))
                            .size(AppTheme2.spacing.resolve(CloseIconSize))
                            .clickable { onDismiss() },
                    )
                }
                // BadgeGap separates the close-icon row from the badge, and IconTextGap separates
                // the badge from the title.
                Spacer(modifier = Modifier.height(AppTheme2.spacing.resolve(BadgeGap)))
                DALFaceVerifiedBadge(size = AppTheme2.spacing.resolve(VerifiedBadgeSize))
                Spacer(modifier = Modifier.height(AppTheme2.spacing.resolve(IconTextGap)))
                // The title and body apply their resolved color role as a brush in the text style,
                // while the cancel text converts its role to a plain color value.
                Text(
                    text = stringResource(R.string.manage_photos_selfie_verified_delete_title),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = AppTheme2.typography.resolve(Title).copy(brush = AppTheme2.colors.resolve(TitleColor)),
                )
                Spacer(modifier = Modifier.height(AppTheme2.spacing.resolve(TitleBodyGap)))
                Text(
                    text = stringResource(R.string.manage_photos_selfie_verified_delete_body),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = AppTheme2.typography.resolve(Body).copy(brush = AppTheme2.colors.resolve(BodyColor)),
                )
                Spacer(modifier = Modifier.height(AppTheme2.spacing.resolve(ButtonGroupTopGap)))
                // This is the confirm action, using the primary palette and large type roles and
                // stretched to the column width.
                DALFilledButton(
                    onClick = onConfirmDelete,
                    text = stringResource(R.string.manage_photos_selfie_verified_delete_confirm),
                    palette = AppTheme2.buttons.resolvePalette(ButtonColorPaletteRoles.primary),
                    type = AppTheme2.buttons.resolveType(ButtonTypeRoles.large),
                    modifier = Modifier.fillMaxWidth(),
                )
                Spacer(modifier = Modifier.height(AppTheme2.spacing.resolve(ButtonGap)))
                // Here clickable comes before padding, so the CancelGap padding falls inside the
                // tap target and makes it larger than the text bounds. The text keeps its own
                // width and the column centers it.
                Text(
                    text = stringResource(R.string.manage_photos_selfie_verified_delete_cancel),
                    modifier = Modifier
                        .clickable { onDismiss() }
                        .padding(AppTheme2.spacing.resolve(CancelGap)),
                    style = AppTheme2.typography.resolve(Cancel).copy(
                        color = AppTheme2.colors.resolve(CancelColor).toColorValue(),
                    ),
                )
            }
        }
    }
}

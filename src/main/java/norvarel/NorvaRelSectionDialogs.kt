/*
 * Two composables for the photo section: the smart sort switch row and the confirmation dialog for
 * the secondary action. Neither keeps state. They draw from their parameters and report taps
 * through callbacks, so the caller owns whether the switch is on and whether the dialog is shown.
 * The row takes its shape, colors, spacing and text styles from the
 * TelmeLixNorvaRelSmartSortToggle design tokens.
 */
package norvarel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import app.design.AppTheme2
import app.design.DesignTokens
import app.design.toColorValue
import com.aa.swipe.R
import com.e2p.feature.telmelix.presentation.norvarel.TelmeLixNorvaRelSmartSortToggle

/**
 * The smart sort row of the manage-photos section: title and body beside a switch. The switch
 * shows [isOn] and sends [onToggle]; it is inactive while [enabled] is false.
 */
@Composable
internal fun SmartSortSwitch(
    isOn: Boolean,
    enabled: Boolean,
    onToggle: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The same shape is used for clip and then background, so the background color is cut to the
    // rounded corners.
    val shape = AppTheme2.cornerRadii.resolveRadius(TelmeLixNorvaRelSmartSortToggle.CornerRadius)
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape)
            .background(DesignTokens.colors.colorFor(TelmeLixNorvaRelSmartSortToggle.BackgroundColor).toColorValue())
            .padding(DesignTokens.spacing.resolve(TelmeLixNorvaRelSmartSortToggle.ContentPadding)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // weight(1f) gives the text column the width left after the gap and the switch, so long
        // text wraps instead of pushing the switch out of the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResource(R.string.photo_studio_smart_sort_toggle_title),
                style = DesignTokens.typography.resolve(TelmeLixNorvaRelSmartSortToggle.TitleStyle),
                color = DesignTokens.colors.colorFor(TelmeLixNorvaRelSmartSortToggle.TitleColor).toColorValue(),
            )
            Spacer(modifier = Modifier.height(DesignTokens.spacing.resolve(TelmeLixNorvaRelSmartSortToggle.TitleBodyGap)))
            Text(
                text = stringResource(R.string.photo_studio_smart_sort_toggle_body),
                style = DesignTokens.typography.resolve(TelmeLixNorvaRelSmartSortToggle.BodyStyle),
                color = DesignTokens.colors.colorFor(TelmeLixNorvaRelSmartSortToggle.BodyColor).toColorValue(),
            )
        }
        Spacer(modifier = Modifier.width(DesignTokens.spacing.resolve(TelmeLixNorvaRelSmartSortToggle.TextToggleGap)))
        // onCheckedChange ignores the new value and only calls onToggle, so the switch moves only
        // when the caller flips isOn. Only the checked track color is overridden; the other colors
        // stay Material defaults.
        Switch(
            checked = isOn,
            onCheckedChange = { onToggle() },
            enabled = enabled,
            colors = SwitchDefaults.colors(
                checkedTrackColor = DesignTokens.colors.colorFor(TelmeLixNorvaRelSmartSortToggle.ToggleTint).toColorValue(),
            ),
        )
    }
}

/**
 * Asks the user to confirm the section's pending secondary action: confirm sends [onClick],
 * cancel or tapping outside sends [onDismiss].
 */
@Composable
internal fun SecondaryActionDialog(
    onClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Tapping outside and the cancel button both call onDismiss. The dialog does not hide itself,
    // so the caller must stop composing it after either callback.
    AlertDialog(
        onDismissRequest = onDismiss,
        text = { Text(stringResource(R.string.photo_studio_secondary_action_body)) },
        confirmButton = {
            TextButton(onClick = onClick) {
                Text(stringResource(R.string.ok))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(stringResource(R.string.cancel))
            }
        },
    )
}

/*
 * Draws the row of round buttons under the selected editor card and turns each tap into an action
 * sent through the ActionSink. The caption and delete buttons read state.selectedIndex inside
 * their click lambdas, so each action names the index held by the state passed in.
 * EditorActionButton does the disabling: it fades the whole button to the disabled-opacity token
 * and turns off its click handling. The caller decides separately whether the delete button exists
 * at all.
 */
package telmelix.editor

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Create
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import app.design.AppTheme2
import app.design.DesignTokens
import app.design.toColorValue
import app.telmelix.navigation.ActionSink
import com.aa.swipe.R
import com.e2p.feature.telmelix.presentation.shared.editor.TelmeLixEditorActionButton

/**
 * The actions under the selected editor card: crop, caption and, for a local photo, delete. Each
 * acts on the selected index. While [visible] is false the buttons take no taps.
 */
@Composable
internal fun TelmeLixEditorActionRow(
    state: TelmeLixEditorState,
    dispatcher: ActionSink,
    modifier: Modifier = Modifier,
    visible: Boolean = true,
    showDeleteButton: Boolean,
) {
    // Top alignment keeps the icon boxes level even when one label wraps onto more lines than the
    // others.
    Row(
        modifier = modifier.padding(
            vertical = DesignTokens.spacing.resolve(com.e2p.feature.telmelix.presentation.shared.editor.TelmeLixEditorActionRow.VerticalPadding),
        ),
        horizontalArrangement = Arrangement.spacedBy(DesignTokens.spacing.resolve(TelmeLixEditorActionButton.ButtonSpacing)),
        verticalAlignment = Alignment.Top,
    ) {
        // Crop sends StartCrop with no index, unlike the other two buttons, so it depends on the
        // selection held outside this row.
        EditorActionButton(Icons.Filled.Edit, R.string.photo_studio_editor_action_crop, visible) {
            dispatcher.onAction(TelmeLixEditorAction.StartCrop)
        }
        EditorActionButton(Icons.Filled.Create, R.string.photo_studio_editor_action_caption, visible) {
            dispatcher.onAction(TelmeLixEditorAction.SelectIndex(state.selectedIndex))
        }
        // When false, the delete button is not composed at all and the row shrinks to two buttons;
        // visible only fades and disables the buttons it does show.
        if (showDeleteButton) {
            EditorActionButton(Icons.Filled.Delete, R.string.photo_studio_editor_action_delete, visible) {
                dispatcher.onAction(TelmeLixEditorAction.RemovePhoto(state.selectedIndex))
            }
        }
    }
}

@Composable
private fun EditorActionButton(
    icon: ImageVector,
    labelRes: Int,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // One shape serves the clip, the background and the border, so the fill and the outline follow
    // the same rounded corners.
    val shape = AppTheme2.cornerRadii.resolveRadius(TelmeLixEditorActionButton.CornerRadius)
    // The alpha covers icon and label together: 1f when enabled, otherwise the disabled-opacity
    // token's value.
    Column(
        modifier = Modifier.alpha(if (enabled) 1f else DesignTokens.state.resolve(TelmeLixEditorActionButton.DisabledOpacity)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Modifier order matters here: clip comes before background so the fill stays inside the
        // rounded shape. The border draws over the fill, and clickable comes last so its ripple is
        // drawn within the clipped shape.
        Column(
            modifier = Modifier
                .size(DesignTokens.spacing.resolve(TelmeLixEditorActionButton.ButtonSize))
                .clip(shape)
                .background(DesignTokens.colors.colorFor(TelmeLixEditorActionButton.Background).toColorValue())
                .border(
                    DesignTokens.spacing.resolve(TelmeLixEditorActionButton.BorderWidth),
                    DesignTokens.colors.colorFor(TelmeLixEditorActionButton.BorderColor).toColorValue(),
                    shape,
                )
                .clickable(enabled = enabled, onClick = onClick),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            // The icon has no content description, and the label below sits outside the clickable
            // box, so tapping the label does nothing.
            Icon(
                icon,
                contentDescription = null,
                tint = DesignTokens.colors.colorFor(TelmeLixEditorActionButton.IconColor).toColorValue(),
                modifier = Modifier.size(DesignTokens.spacing.resolve(TelmeLixEditorActionButton.IconSize)),
            )
        }
        Spacer(modifier = Modifier.height(DesignTokens.spacing.resolve(TelmeLixEditorActionButton.IconLabelGap)))
        Text(
            text = stringResource(labelRes),
            style = DesignTokens.typography.resolve(TelmeLixEditorActionButton.LabelStyle),
            color = DesignTokens.colors.colorFor(TelmeLixEditorActionButton.LabelColor).toColorValue(),
        )
    }
}

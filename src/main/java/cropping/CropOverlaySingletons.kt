/*
 * Defines two composable lambdas for the crop overlay toolbar. Each one renders a localized text
 * label whose color and typography come from design-token keys.
 */
package cropping

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import design.DesignTokens
import design.toColorValue
import com.e2p.feature.telmelix.presentation.shared.editor.TelmeLixEditorCropOverlay.ToolbarCancelColor
import com.e2p.feature.telmelix.presentation.shared.editor.TelmeLixEditorCropOverlay.ToolbarCancelText
import com.e2p.feature.telmelix.presentation.shared.editor.TelmeLixEditorCropOverlay.ToolbarSaveColor
import com.e2p.feature.telmelix.presentation.shared.editor.TelmeLixEditorCropOverlay.ToolbarSaveText
import com.aa.swipe.R

/**
 * Because these are object properties, each lambda is built once and the same instance is handed
 * out on every read.
 */
private object CropOverlaySingletons {
    /**
     * Save label. The text comes from R.string.cd_save, and the color and style come from the
     * ToolbarSave token keys. As a RowScope extension it can be passed as Row-based slot content.
     */
    val toolbarSaveButton: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(R.string.cd_save),
                color = DesignTokens.colors[ToolbarSaveColor].toColorValue(),
                style = DesignTokens.typography[ToolbarSaveText],
            )
        }

    /**
     * Cancel label, built the same way but using cd_cancel and the ToolbarCancel token keys.
     */
    val toolbarCancelButton: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(R.string.cd_cancel),
                color = DesignTokens.colors[ToolbarCancelColor].toColorValue(),
                style = DesignTokens.typography[ToolbarCancelText],
            )
        }
}

/*
 * Prebuilt composable lambdas that draw overlays on editor cards: a spinner and a pending label
 * styled from design tokens, dim, scrim and placeholder layers, and three error overlays whose tap
 * handlers do nothing. Callers read these properties instead of writing their own lambdas at each
 * call site.
 */
package telmelix.editor

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.design.DesignTokens
import app.design.toColorValue
import app.telmelix.defaults.PhotoTileDimens
import app.ui.overlay.EditorCardOverlayScope
import com.e2p.feature.telmelix.presentation.shared.editor.TelmeLixEditorCardOverlay

//
// Overlay content lambdas for the editor cards. None of them captures state,
// so each keeps a single stable instance across recompositions.
//
internal object EditorCarouselOverlayLambdas {
    /**
     * Size and color both come from TelmeLixEditorCardOverlay tokens resolved through
     * DesignTokens; the color reuses PendingTextColor, so changing that token also recolors the
     * pending label.
     */
    val spinnerOverlay: @Composable EditorCardOverlayScope.() -> Unit = {
        CircularProgressIndicator(
            modifier = Modifier.Companion.size(DesignTokens.spacing.resolve(TelmeLixEditorCardOverlay.SpinnerSize)),
            color = DesignTokens.colors.resolve(TelmeLixEditorCardOverlay.PendingTextColor).toColorValue()
        )
    }


    /**
     * Always passes the fixed 0.65, so every card using this lambda gets the same dim value.
     */
    val dimOverlay: @Composable () -> Unit = {
        EditorCardDimOverlay(0.65)
    }


    val scrimOverlay: @Composable () -> Unit = {
        EditorCardUploadingOverlay()
    }


    val placeholderOverlay: @Composable () -> Unit = {
        EditorCardPlaceholderOverlay()
    }


    /**
     * The resolved text style is copied with the pending color, so any color in the style token
     * itself is replaced.
     */
    val pendingTextOverlay: @Composable EditorCardOverlayScope.() -> Unit = {
        Text(
            text = stringResource(PhotoTileDimens.pendingLabel),
            style = DesignTokens.typography.resolve(TelmeLixEditorCardOverlay.PendingTextStyle)
                .copy(
                    color = DesignTokens.colors.resolve(TelmeLixEditorCardOverlay.PendingTextColor)
                        .toColorValue()
                )
        )
    }

    // Empty click handlers for the error overlays.
    private fun noOpButtonClick() {
    }

    private fun noOpSwitchClick() {
    }

    private fun noOpToggleClick() {
    }

    /**
     * The retry tap goes to noOpButtonClick, so tapping it has no effect.
     */
    val buttonOverlay: @Composable () -> Unit = {
        EditorCardFailedOverlay(onRetryTapped = ::noOpButtonClick)
    }

    /**
     * Passes loading = true, unlike toggleOverlay, which leaves loading at its default.
     */
    val switchOverlay: @Composable () -> Unit = {
        EditorCardPrimaryErrorOverlay(onActionTapped = ::noOpSwitchClick, loading = true)
    }

    val toggleOverlay: @Composable () -> Unit = {
        EditorCardPrimaryErrorOverlay(onActionTapped = ::noOpToggleClick)
    }

}

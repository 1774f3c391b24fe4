/*
 * Defines one shared composable lambda that draws a circular progress indicator whose diameter and
 * color come from design tokens.
 */
package cropping

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import design.DesignTokens
import design.toColorValue
import com.e2p.feature.telmelix.presentation.shared.editor.TelmeLixEditorCropOverlay.ProcessingIndicatorColor
import com.e2p.feature.telmelix.presentation.shared.editor.TelmeLixEditorCropOverlay.ProcessingIndicatorSize

private object ProcessingIndicatorSingletons {
    /**
     * The AnimatedVisibilityScope receiver lets this lambda be passed directly as
     * AnimatedVisibility content. The spacing token sets both the width and height of the
     * indicator.
     */
    val processingIndicator: @Composable AnimatedVisibilityScope.() -> Unit = {
            CircularProgressIndicator(
                modifier = Modifier.size(DesignTokens.spacing[ProcessingIndicatorSize]),
                color = DesignTokens.colors[ProcessingIndicatorColor].toColorValue()
            )
        }
}

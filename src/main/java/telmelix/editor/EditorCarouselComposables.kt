/*
 * Provides the undersized-photo warning pill for the editor carousel, both as a plain composable
 * and as a lambda that takes an AnimatedVisibilityScope, so it can be passed straight in as
 * animated-visibility content.
 */
package telmelix.editor

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.design.DesignTokens
import app.design.toColorValue
import com.aa.swipe.R
import com.e2p.feature.telmelix.presentation.shared.component.OverlayPillBadge.WarningTextStyle
import com.e2p.feature.telmelix.presentation.shared.editor.TelmeLixEditorCarousel.WarningPillBackground
import com.e2p.feature.telmelix.presentation.shared.editor.TelmeLixEditorCarousel.WarningPillTextColor
import telmelix.component.PillBadge

internal object EditorCarouselComposables {
    /**
     * The scope argument is ignored, and because this val sits on an object it is created once and
     * shared by every caller.
     */
    val warningPillLambda = @Composable { _: AnimatedVisibilityScope -> warningPillContent() }

    @Composable
    fun warningPillContent() {
        // Both colours are resolved from DesignTokens and converted with toColorValue; the text
        // style is used as resolved.
        PillBadge(
            text = stringResource(R.string.editor_undersized_photo_warning_text),
            backgroundColor = DesignTokens.colors.resolve(WarningPillBackground).toColorValue(),
            textStyle = DesignTokens.typography.resolve(WarningTextStyle),
            textColor = DesignTokens.colors.resolve(WarningPillTextColor).toColorValue(),
        )
    }
}

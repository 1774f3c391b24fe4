/*
 * Shared loading content: a circular progress spinner whose color comes from the screen's loading
 * color role, resolved through AppTheme2.
 */
package norvarel

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import com.e2p.feature.telmelix.presentation.norvarel.TelmeLixNorvaRelScreen.LoadingIndicatorColor
import app.design.AppTheme2
import app.design.toColorValue

/**
 * This is typed as an AnimatedVisibilityScope extension so it can be passed as animated content,
 * but the scope is not used.
 */
internal val LoadingIndicatorContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    CircularProgressIndicator(
        color = AppTheme2.colors.resolve(LoadingIndicatorColor).toColorValue(),
    )
}

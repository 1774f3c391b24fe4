package telmelix.preprocessing

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Shown over the editor while picked photos are being prepared: a progress ring filled to
 * [progress] (0..1), faded in and out with [isPreprocessing].
 */
@Composable
fun TelmeLixPreprocessingPlaceholder(
    isPreprocessing: Boolean,
    progress: Float,
    modifier: Modifier = Modifier,
) {
    AnimatedVisibility(
        visible = isPreprocessing,
        modifier = modifier,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        CircularProgressIndicator(progress = { progress })
    }
}

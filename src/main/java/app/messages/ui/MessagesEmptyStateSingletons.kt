/*
 * Holds one shared lambda for a Coil subcompose image slot that ignores the painter state and
 * always renders EmptyState().
 */
package app.messages.ui

import androidx.compose.runtime.Composable
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

internal object MessagesEmptyStateSingletons {
    val emptyStateContent: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State) -> Unit = { _ ->
        EmptyState()
    }
}

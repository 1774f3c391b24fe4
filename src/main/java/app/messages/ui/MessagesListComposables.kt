/*
 * Provides the lazy-list item content that shows a centred, indeterminate circular progress
 * indicator for the messages list, with its size, stroke and colour taken from design tokens.
 */
package app.messages.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.e2p.dal.ColorRoles
import com.e2p.feature.messaging.presentation.messages.MessagesListLoading
import design.DesignTokens
import design.displayColor

/** Slot composables used by the messages list. */
internal object MessagesListComposables {
    /**
     * The LazyItemScope receiver lets this be passed as item content, though the scope itself is
     * unused.
     */
    val loadingIndicatorContent: @Composable LazyItemScope.() -> Unit = { drawLoadingIndicator() }
}

@Composable
private fun drawLoadingIndicator() {
    // A full-width box centres the spinner horizontally, and the default vertical padding
    // separates it from neighbouring list items.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = DesignTokens.spacing.defaultPadding()),
        contentAlignment = Alignment.Center
    ) {
        // Arguments are positional: modifier, colour (the primary role's default), then stroke
        // width. No progress value is given, so it spins indefinitely.
        CircularProgressIndicator(Modifier.size(DesignTokens.spacing.resolve(MessagesListLoading.IndicatorSize)), displayColor(DesignTokens.colors.resolve(ColorRoles.primary.defaultRole())), DesignTokens.spacing.resolve(MessagesListLoading.IndicatorStrokeWidth))
    }
}

/*
 * Supplies ready-made composable lambdas for the messages header's slots: an avatar fallback shown
 * while an image loads, and leading, trailing and action icons. All three icons share the same
 * token-resolved size and tint. The leading and trailing icons use painter resources, and the
 * action icon uses the Material overflow vector. Holding the lambdas as object values means
 * callers receive the same instances on every use.
 */
package app.messages.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageScope
import com.e2p.feature.messaging.presentation.messages.MessagesHeader.ActionIconSize
import com.e2p.feature.messaging.presentation.messages.MessagesHeader.IconTint
import design.DesignTokens
import design.displayColor
import app.messaging.ChatResources
import app.messaging.HeaderIcon

/** Slot composables used by the messages header. */
internal object MessagesHeaderComposables {
    /**
     * Used as the Loading-state content of a subcompose image; the state argument is ignored and
     * AvatarFallback is drawn every time.
     */
    val subcomposeImageContent: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit =
        { AvatarFallback() }
    /**
     * Each slot lambda simply delegates to a private drawing function below.
     */
    val trailingIconContent: @Composable () -> Unit = { drawTrailingIcon() }
    val actionIconContent: @Composable () -> Unit = { drawActionIcon() }
    val leadingIconContent: @Composable () -> Unit = { drawLeadingIcon() }
}

@Composable
private fun drawTrailingIcon() {
    // The content description comes from a string resource, so screen readers announce the
    // trailing icon.
    Icon(
        painter = painterResource(ChatResources.Trailing),
        contentDescription = stringResource(HeaderIcon.Trailing),
        modifier = Modifier.size(DesignTokens.spacing.resolve(ActionIconSize)),
        tint = displayColor(DesignTokens.colors.resolve(IconTint))
    )
}

@Composable
private fun drawLeadingIcon() {
    // Same size and tint as the trailing icon; only the painter and description differ.
    Icon(
        painter = painterResource(ChatResources.Leading),
        contentDescription = stringResource(HeaderIcon.Leading),
        modifier = Modifier.size(DesignTokens.spacing.resolve(ActionIconSize)),
        tint = displayColor(DesignTokens.colors.resolve(IconTint))
    )
}

@Composable
private fun drawActionIcon() {
    // A built-in vector instead of a painter resource, with the same token size and tint as the
    // other header icons.
    Icon(
        imageVector = Icons.Default.MoreVert,
        contentDescription = stringResource(HeaderIcon.Action),
        modifier = Modifier.size(DesignTokens.spacing.resolve(ActionIconSize)),
        tint = displayColor(DesignTokens.colors.resolve(IconTint))
    )
}

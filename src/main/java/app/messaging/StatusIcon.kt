package app.messaging

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Configuration for Custom/Default message delivery status icons.
 */
sealed interface StatusIcon {

    /**
     * Sets custom Composable for status that will be set as the icon.
     *
     * @param content Custom Composable content covering a status icon. Receives a status as an argument.
     * */
    data class Custom(val content: @Composable (status: String, onClick: (() -> Unit), modifier: Modifier) -> Unit) : StatusIcon

    /**
     * Uses default Composable with the given icon resource.
     */
    data class Default(
        @DrawableRes val iconResId: Int
    ) : StatusIcon
}

/*
 * Holds a status icon as either a composable taking status text, a click handler and a modifier,
 * or a drawable resource id; both are reassignable.
 */
package app.messaging

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

sealed interface MutableStatusIcon {
    data class Custom(var content: @Composable (status: String, onClick: (() -> Unit), modifier: Modifier) -> Unit) : MutableStatusIcon
    data class Default(@DrawableRes var iconResId: Int) : MutableStatusIcon
}

/*
 * Supplies shared toast constants and a remembered, observable toast state. Callers get a
 * ToastState through rememberState, then call show to swap in a new ToastData and usually make it
 * visible, hide to clear visibility, and clearToastData to drop the content; composables reading
 * either property recompose when it changes.
 */
package com.aa.swipe.v3.design.components.toast

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object ToastDefaults {
    private val MIN_HEIGHT = 48.dp

    private val MIN_HEIGHT_SPACIOUS = 72.dp

    const val LENGTH_SHORT = 2000L

    const val LENGTH_LONG = 3500L

    const val ANIMATION_DURATION_MS = 300

    /**
     * Exceeds ANIMATION_DURATION_MS by 50 ms.
     */
    const val ANIMATION_BUFFER_MS = 350L

    val minHeight: Dp
        get() = MIN_HEIGHT

    val minHeightSpacious: Dp
        get() = MIN_HEIGHT_SPACIOUS

    data class ToastData(
        val title: String,
        val subtitle: String? = null,
        val avatarUrl: String? = null,
        val icon: Painter? = null,
        val iconDescription: String? = null,
        val iconSize: Dp = 48.dp,
        val durationMillis: Long = LENGTH_SHORT,
        val minHeight: Dp = MIN_HEIGHT,
        val actionLabel: String? = null
    )

    /**
     * remember has no keys, so the arguments apply only on first composition; later values are
     * ignored.
     */
    @Composable
    fun rememberState(
        initialData: ToastData? = null,
        showImmediately: Boolean = false
    ): ToastState =
        remember { ToastState(initialData, showImmediately) }

    class ToastState internal constructor(
        initialData: ToastData? = null,
        showImmediately: Boolean = false
    ) {
        var currentToastData by mutableStateOf(initialData)

        /**
         * Starts visible only with data present, so rememberState(null, true) starts hidden.
         */
        var isVisible by mutableStateOf(showImmediately && initialData != null)

        fun show(
            title: String,
            subtitle: String? = null,
            avatarUrl: String? = null,
            icon: Painter? = null,
            iconDescription: String? = null,
            iconSize: Dp = 48.dp,
            durationMillis: Long = LENGTH_SHORT,
            showImmediately: Boolean = true,
            minHeight: Dp = MIN_HEIGHT,
            actionLabel: String? = null
        ) {
            currentToastData = ToastData(
                title = title,
                subtitle = subtitle,
                avatarUrl = avatarUrl,
                icon = icon,
                iconDescription = iconDescription,
                iconSize = iconSize,
                durationMillis = durationMillis,
                minHeight = minHeight,
                actionLabel = actionLabel
            )

            // With false, the content is swapped but visibility is left as it was, so an already
            // visible toast shows the new data at once.
            if (showImmediately) {
                isVisible = true
            }
        }

        fun hide() {
            isVisible = false
        }

        /**
         * Does not change isVisible; hide is a separate call.
         */
        fun clearToastData() {
            currentToastData = null
        }
    }
}

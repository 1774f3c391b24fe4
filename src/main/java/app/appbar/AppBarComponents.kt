/*
 * Provides app bar building blocks: spacing constants, a generic AppBar that lays its content out
 * in a fixed-height row on a Surface, and TopAppBar, which fills in Material defaults and a
 * rectangular shape before delegating to AppBar.
 */
package app.appbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.material.primarySurface

val AppBarHeight = 56.dp

val AppBarSmallPadding = 4.dp
/**
 * The small padding is subtracted from the nominal widths, giving a 12dp start spacer here and a
 * 68dp end slot below.
 */
val AppBarStartModifier = Modifier
    .width(16.dp - AppBarSmallPadding)

val AppBarEndModifier = Modifier
    .fillMaxHeight()
    .width(72.dp - AppBarSmallPadding)

val AppBarTitleSpacing = 8.dp

val AppBarIconSpacing = 4.dp

/**
 * Zero insets on every side, for callers that want no window inset padding.
 */
val AppBarContentPadding = WindowInsets(0.dp)

@Composable
fun AppBar(
    backgroundColor: Color,
    contentColor: Color,
    elevation: Dp,
    contentPadding: PaddingValues,
    shape: Shape,
    windowInsets: WindowInsets,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit
) {
    // Surface arguments are passed by position as modifier, shape, color and content color, so
    // their order must match Surface's parameters; elevation is passed by name.
    Surface(
        modifier,
        shape,
        backgroundColor,
        contentColor,
        elevation = elevation
    ) {
        // Content inside the bar defaults to medium content alpha unless a child provides its own.
        CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
            // Modifier order matters: window insets are applied first, then contentPadding, and
            // height last, so the 56dp is the space left for content and the bar grows by the
            // insets and padding; for example, with no vertical padding a 24dp top inset gives an
            // 80dp bar.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .windowInsetsPadding(windowInsets)
                    .padding(contentPadding)
                    .height(AppBarHeight),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                content = content
            )
        }
    }
}

/**
 * A top app bar that pads its content by the given window insets.
 */
@Composable
fun TopAppBar(
    windowInsets: WindowInsets,
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.colors.primarySurface,
    contentColor: Color = contentColorFor(backgroundColor),
    elevation: Dp = AppBarDefaults.TopAppBarElevation,
    contentPadding: PaddingValues = AppBarDefaults.ContentPadding,
    content: @Composable RowScope.() -> Unit
) {
    // RectangleShape is fixed here, so a top bar has square corners; every other parameter passes
    // through unchanged.
    AppBar(
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        elevation = elevation,
        contentPadding = contentPadding,
        shape = RectangleShape,
        windowInsets = windowInsets,
        modifier = modifier,
        content = content
    )
}

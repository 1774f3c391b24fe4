/*
 * Groups a page top bar's theme, title, insets, icons, call-to-action text and menu entries with
 * their tap callbacks.
 */
package app.topbar

import androidx.annotation.StyleRes
import androidx.compose.foundation.layout.WindowInsets

/**
 * The icon and call-to-action fields hold plain Int values, with no resource annotation.
 */
data class TopBarPageGroupModel(
    @StyleRes val themeId: Int,
    val title: String,
    val windowInsets: WindowInsets,
    val backIcon: Int,
    val optionsIcon: Int,
    val ctaText: Int,
    val onCtaTapped: () -> Unit,
    val menuOptions: List<TopBarPageMenuOption>,
    val onBackTapped: () -> Unit
)

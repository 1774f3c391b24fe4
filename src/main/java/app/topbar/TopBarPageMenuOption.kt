/*
 * Pairs a string resource for one menu entry with the action it runs.
 */
package app.topbar

import androidx.annotation.StringRes

data class TopBarPageMenuOption(
    @StringRes val option: Int,
    val onOptionTapped: () -> Unit
)

package topbar

import androidx.compose.foundation.layout.WindowInsets
import app.topbar.TopBarPageMenuOption
import author.lockup.AuthorModel

/**
 * A post header's bar: the [author] row padded by [windowInsets], and the options icon opening
 * [menuOptions]. [onMenuAction] gets true when the menu opens and false when it closes.
 */
data class TopBarProps(
    val author: AuthorModel,
    val windowInsets: WindowInsets,
    val menuOptions: List<TopBarPageMenuOption>,
    val onAuthorTapped: () -> Unit,
    val onMenuAction: (Boolean) -> Unit,
)

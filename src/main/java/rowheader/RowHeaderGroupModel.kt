package rowheader

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.WindowInsets
import app.topbar.TopBarPageMenuOption

/**
 * A group's header: cover image, title, subtitle (member count), the description shown in
 * [maxLines] lines with read more/less, and the join button while [isPublic]. With [showIcons] the
 * leading icon (back) runs [onCancelTapped] and the trailing one opens [contentOptions]; the join
 * button runs [onOptionsTapped]. [topInsets] pads its top, [bottomInsets] its bottom.
 */
data class RowHeaderGroupModel(
    val id: Int,
    val title: String,
    val subtitle: String,
    val content: String,
    val imageUrl: String?,
    @StringRes val readMoreText: Int,
    @StringRes val readLessText: Int,
    @StringRes val joinCtaText: Int,
    @DrawableRes val leadingIconId: Int,
    @DrawableRes val trailingIconId: Int,
    val contentOptions: List<TopBarPageMenuOption>,
    val onOptionsTapped: () -> Unit,
    val onCancelTapped: () -> Unit,
    val isPublic: Boolean,
    val showIcons: Boolean,
    val maxLines: Int,
    val topInsets: WindowInsets,
    val bottomInsets: WindowInsets,
)

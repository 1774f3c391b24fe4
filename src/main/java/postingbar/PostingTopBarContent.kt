package postingbar

import androidx.annotation.StringRes
import groupselector.GroupSelectorModel

/**
 * What the posting top bar shows: the [title], the group selector with its [description], and the
 * post button ([ctaText], tappable only while [ctaEnabled]) running [onPostTapped].
 */
data class PostingTopBarContent(
    @StringRes val title: Int,
    val ctaText: String,
    val description: String,
    val ctaEnabled: Boolean,
    val groupSelector: GroupSelectorModel,
    val onPostTapped: () -> Unit,
)

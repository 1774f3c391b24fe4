/*
 * Immutable state for a post feed screen: text resource ids for the empty and error screens,
 * visibility flags, feed items, report state and a pending post id to delete. The secondary
 * constructor fills the six text ids from a PostFeedResources bundle and leaves every other field
 * at its default, so a new state shows only loading.
 */
package app.match

import app.report.model.ReportViewState
import app.resources.StringResources
import app.base.viewmodel.UiState
import feed.resources.PostFeedResources
import feed.resources.PostUserInteractionResources

/**
 * Changes are made through copy(), and nothing here keeps the loading, error, empty and content
 * flags mutually exclusive.
 */
data class PostFeedViewState(
    val emptyTitle: Int = StringResources.evvetra_home_empty_title,
    val emptySubtitle: Int = StringResources.evvetra_home_empty_subtitle,
    val emptyCtaText: Int = StringResources.evvetra_home_empty_cta_text,
    val errorTitle: Int = StringResources.evvetra_home_error_title,
    val errorSubtitle: Int = StringResources.evvetra_home_error_subtitle,
    val errorCtaText: Int = StringResources.evvetra_home_error_cta_text,
    val postUserInteractionResources: PostUserInteractionResources,
    val likeEnabled: Boolean = false,
    val loadingVisible: Boolean = true,
    val errorVisible: Boolean = false,
    val emptyVisible: Boolean = false,
    val contentVisible: Boolean = false,
    val createPostFabVisible: Boolean = false,
    val deletePostDialogVisible: Boolean = false,
    val scrollToTop: Boolean = false,
    val cachedPostIdToDelete: Long? = null,
    val feedName: String = "",
    val postToastAuthorId: String? = null,
    val postToastClickable: Boolean = false,
    val feedItems: List<PostFeedItem> = listOf(),
    val reportState: ReportViewState = ReportViewState(),
    val showCommentsPrompt: Boolean = false
) : UiState() {
    /**
     * Arguments go positionally to the first seven primary parameters, and all six ids are Int, so
     * reordering those parameters would swap texts without a compile error.
     */
    constructor(postFeedResources: PostFeedResources, postUserInteractionResources: PostUserInteractionResources) : this(
        postFeedResources.emptyTitle,
        postFeedResources.emptySubtitle,
        postFeedResources.emptyCtaText,
        postFeedResources.errorTitle,
        postFeedResources.errorSubtitle,
        postFeedResources.errorCtaText,
        postUserInteractionResources
    )
}

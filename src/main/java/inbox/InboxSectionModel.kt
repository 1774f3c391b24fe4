package inbox

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Represents a UI model for a section in the inbox.
 *
 * This data class encapsulates all necessary information to render a section,
 * including its title, subtext, total item count, loaded items, and various
 * loading states.
 *
 * @property title The title of the section.
 * @property subtext The optional subtext of the section.
 * @property totalCount The total number of items in this section.
 * @property items The list of items currently loaded and displayed.
 * @property isExpanded Indicates if the section is currently expanded.
 * @property hasMore Indicates if there are more items available to load for this section.
 * @property isLoadingMore Indicates if items are currently being loaded for this section.
 * @property loadMoreError Indicates if an error occurred the last time this section attempted to load more items.
 * @property isLoadingSection Indicates if the section itself is currently being loaded.
 */
data class InboxSectionModel(
    val title: String,
    val subtext: String? = null,
    val totalCount: Int,
    val items: ImmutableList<InboxItem> = persistentListOf(),
    val isExpanded: Boolean = false,
    val hasMore: Boolean = false,
    val isLoadingMore: Boolean = false,
    val loadMoreError: Boolean = false,
    val isLoadingSection: Boolean = false,
)

/*
 * Holds a section's items, total, paging cursor and more flag, title and optional subtext.
 */
package inbox

data class InboxDomainSection(
    val items: List<InboxItem> = emptyList(),
    val total: Int = 0,
    val hasMore: Boolean = false,
    val nextCursor: String? = null,
    val title: String = "",
    val subtext: String? = null
)

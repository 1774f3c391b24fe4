/*
 * Groups three inbox sections with loading and error flags; a default instance starts loading,
 * error-free and empty.
 */
package inbox

data class InboxDomainModel(
    val yourTurn: InboxDomainSection = InboxDomainSection(),
    val theirTurn: InboxDomainSection = InboxDomainSection(),
    val hidden: InboxDomainSection = InboxDomainSection(),
    val isLoading: Boolean = true,
    val isError: Boolean = false
)

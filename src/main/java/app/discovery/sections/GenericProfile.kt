/*
 * Holds one user's profile as a deck item: its identity, ordered profile sources, tracking data
 * and flags. Visitor dispatch goes to visitSpacer. Both access checks combine the first header
 * source in items with the optional additional user data.
 */
package app.discovery.sections

import com.aa.swipe.v3.discovery.domain.visitors.DiscoveryContext
import com.aa.swipe.v3.discovery.domain.visitors.DiscoveryItemVisitorContract
import kotlinx.collections.immutable.ImmutableList
import discovery.deck.DeckItem

data class GenericProfile(
    val userId: String,
    val username: String,
    val additionalUserData: AdditionalUserData? = null,
    val items: ImmutableList<ProfilePhotoSource>,
    val trackingId: String?,
    val itemsPresented: String = "",
    val willCauseMutual: Boolean = false,
    val messageFromSender: String = "",
    var itemsSeen: MutableSet<String> = mutableSetOf(),
    val canSendContextualLike: Boolean = false,
    val canSendSuperLike: Boolean = false,
) : DeckItem {
    override val id: String = userId

    override suspend fun accept(
        discoveryContext: DiscoveryContext,
        visitor: DiscoveryItemVisitorContract,
    ) = visitor.visitSpacer(discoveryContext, this)

    /**
     * Order follows the set's iteration order; the default LinkedHashSet keeps insertion order, so
     * {"a","b"} gives "a,b" and an empty set gives an empty string.
     */
    val itemsSeenJoined: String
        get() = itemsSeen.joinToString(",")

    /**
     * A message of only whitespace counts as no message.
     */
    fun hasMessage() = messageFromSender.isNotBlank()

    /**
     * Any one source is enough. Only the first GenericHeaderItem in items is checked. A missing header
     * or null additional data counts as false.
     */
    fun hasContextualLikeAccess(): Boolean {
        val headerItem = items.filterIsInstance<GenericHeaderItem>().firstOrNull()
        val headerLikesYou = headerItem?.profileHeaderData?.showLikesYouBadge == true
        val headerMessagedYou = headerItem?.profileHeaderData?.showMessagedYouBadge == true
        val injectedMessagedYou = additionalUserData?.isLikesYouTagAvailable == true
        return headerLikesYou || headerMessagedYou || injectedMessagedYou
    }

    /**
     * Either the first header's super-like flag or the additional data's reveal flag is enough; a
     * null on either side counts as false.
     */
    fun hasSuperLikeAccess(): Boolean {
        val headerItem = items.filterIsInstance<GenericHeaderItem>().firstOrNull()
        val headerSuperLiked = headerItem?.profileHeaderData?.isSuperLikedYou == true
        val interestedHeaderSuperLiked = additionalUserData?.isSuperLikeReveal == true
        return headerSuperLiked || interestedHeaderSuperLiked
    }

    override fun toString(): String =
        "GenericProfile(userId=$userId, username=$username, additionalUserData=$additionalUserData, items=$items, " +
            "trackingId=$trackingId, itemsPresented=$itemsPresented, willCauseMutual=$willCauseMutual, " +
            "messageFromSender=$messageFromSender, itemsSeen=$itemsSeen, " +
            "canSendContextualLike=$canSendContextualLike, canSendSuperLike=$canSendSuperLike)"
}

/*
 * Turns a GenericProfile into one of the FeedItem card variants shown in the feed.
 * toReceivedCardAttention builds a card from a received interaction: it picks the variant from the
 * interaction's media type and gets the like type from resolveLikeType. The four other converters
 * each take one profile element (an interest, a future-vision item, a photo or a text prompt) and
 * build the matching variant. In those four, the like type comes from the caller and defaults to
 * LikeType.None. Every converter fills the shared profile fields (name, popularity, super-like
 * reveal, presented and seen items, mutual flag, badges) in the same way, so a change to how one
 * of those is mapped has to be repeated in each builder.
 */
package app.discovery.mapping

import app.chat.received.ReceivedCardData
import app.discovery.sections.GenericPhotoItem
import app.discovery.sections.GenericProfile
import app.discovery.sections.GenericFutureVisionItem
import app.discovery.sections.GenericTextPromptItem
import app.discovery.sections.InterestData
import app.feed.item.AttentionKind
import app.feed.item.FeedItem
import app.feed.item.LikeType
import com.aa.swipe.rate_card.SourceOrigin
import com.aa.swipe.network.domains.interactions.model.MediaType

// ============================================================================
// MediaType → LikeType resolution utility
// ============================================================================

/**
 * Resolves which [LikeType] to use for the given media type: contextual for
 * any media other than [MediaType.None], and a super like variant when Like+
 * was received.
 */
fun resolveLikeType(isLikePlusReceived: Boolean, mediaType: MediaType): LikeType =
    when (mediaType) {
        // Only MediaType.None gives a non-contextual like. For example, Like+ received with None
        // gives NonContextualSuperLike, while Like+ received with Photo gives ContextualSuperLike.
        MediaType.None -> if (isLikePlusReceived) LikeType.NonContextualSuperLike else LikeType.NonContextualLike
        // This when is an expression with no else branch, so the compiler requires a branch for
        // every MediaType value. A new value will not compile here, or in toReceivedCardAttention,
        // until it is handled in both places.
        MediaType.FutureVision,
        MediaType.Photo,
        MediaType.Bio,
        MediaType.Prompt,
        MediaType.DordaRia,
        -> if (isLikePlusReceived) LikeType.ContextualSuperLike else LikeType.ContextualLike
    }

// ============================================================================
// Conversion Functions: GenericProfile → Card
// ============================================================================

fun GenericProfile.toReceivedCardAttention(
    receivedCardData: ReceivedCardData,
    source: AttentionKind = AttentionKind.Swly,
): FeedItem {
    // The other converters take likeType from the caller. This path instead derives it from the
    // received interaction, so the card reflects how the sender actually liked.
    val likeType = resolveLikeType(
        isLikePlusReceived = receivedCardData.isLikePlusReceived,
        mediaType = receivedCardData.interactionContext.mediaType,
    )
    // If additionalUserData is missing, the card gets an empty name and is marked not popular
    // rather than failing.
    val cardName = this.additionalUserData?.name ?: ""
    val cardIsPopular = this.additionalUserData?.isPopular ?: false
    // The sender's message is taken from the received data for every media type, whatever the
    // source. The element-based converters below keep a message only for AttentionKind.Swly.
    val cardMessage = receivedCardData.messageFromSender
    // The result of hasSuperLikeAccess() becomes isSuperLikeReveal on the card.
    val cardSuperLike = this.hasSuperLikeAccess()

    // ifEmpty { null } gives the card null instead of an empty value, so an empty value and a
    // missing one reach the card the same way. A non-empty value passes through unchanged.
    val items = itemsPresented.ifEmpty { null }
    val itemsJoined = itemsSeenJoined.ifEmpty { null }
    val willCause = willCauseMutual
    // Contextual like access is what sets likesYouTagDisplay on the built card.
    val canContextual = hasContextualLikeAccess()

    // Badge example: a list of two tracking ids gives badgeCount 2, and that same list becomes
    // badgeTypesDisplayed. A null list gives 0 and an empty list. Despite its name,
    // cardBadgeLatestId holds the whole list, not a single id.
    val cardBadges = this.additionalUserData?.activeBadgeTrackingIds
    val cardBadgeCount = cardBadges?.size ?: 0
    val cardBadgeLatestId = cardBadges ?: emptyList()
    // This is the same media type passed to resolveLikeType above. Because one value both selects
    // the variant and sets the like type, the card variant and the like type always agree.
    val mediaType = receivedCardData.interactionContext.mediaType

    // primaryPhotoUrl is read only by the MediaType.None branch. The Photo branch takes its url
    // from the interaction's mediaUri instead.
    val primaryPhotoUrl = receivedCardData.primaryPhotoUrl
    val context = receivedCardData.interactionContext
    // contextTrackingId is null in every branch of this when. The element-based converters below
    // take it from the element they convert.
    return when (mediaType) {
        // With no interaction media, the card is still a PhotoItem, showing the sender's primary
        // photo.
        MediaType.None -> FeedItem.PhotoItem(
            userId = this.userId,
            userName = cardName,
            isPopularUser = cardIsPopular,
            source = source,
            messageFromSender = cardMessage,
            likeType = likeType,
            trackingId = this.trackingId,
            contextTrackingId = null,
            itemsPresented = items,
            itemsSeen = itemsJoined,
            willCauseMutual = willCause,
            likesYouTagDisplay = canContextual,
            isSuperLikeReveal = cardSuperLike,
            badgeCount = cardBadgeCount,
            badgeTypesDisplayed = cardBadgeLatestId,
            url = primaryPhotoUrl,
        )
        // The FutureVision, Photo and DordaRia cards take their media from mediaUri, which
        // becomes "" when absent.
        MediaType.FutureVision -> FeedItem.FutureVisionItem(
            userId = this.userId,
            userName = cardName,
            isPopularUser = cardIsPopular,
            source = source,
            messageFromSender = cardMessage,
            likeType = likeType,
            trackingId = this.trackingId,
            contextTrackingId = null,
            itemsPresented = items,
            itemsSeen = itemsJoined,
            willCauseMutual = willCause,
            likesYouTagDisplay = canContextual,
            isSuperLikeReveal = cardSuperLike,
            badgeCount = cardBadgeCount,
            badgeTypesDisplayed = cardBadgeLatestId,
            bannerUrl = context.mediaUri.orEmpty(),
        )
        // This branch uses the same variant as the None branch but shows the liked photo. When
        // mediaUri is absent, the url stays empty; it does not fall back to primaryPhotoUrl.
        MediaType.Photo -> FeedItem.PhotoItem(
            userId = this.userId,
            userName = cardName,
            isPopularUser = cardIsPopular,
            source = source,
            messageFromSender = cardMessage,
            likeType = likeType,
            trackingId = this.trackingId,
            contextTrackingId = null,
            itemsPresented = items,
            itemsSeen = itemsJoined,
            willCauseMutual = willCause,
            likesYouTagDisplay = canContextual,
            isSuperLikeReveal = cardSuperLike,
            badgeCount = cardBadgeCount,
            badgeTypesDisplayed = cardBadgeLatestId,
            url = context.mediaUri.orEmpty(),
        )
        // Bio and Prompt read the same two context fields, titleText and contentText. They differ
        // only in which card variant and which parameter names receive them.
        MediaType.Bio -> FeedItem.BioItem(
            userId = this.userId,
            userName = cardName,
            isPopularUser = cardIsPopular,
            source = source,
            messageFromSender = cardMessage,
            likeType = likeType,
            trackingId = this.trackingId,
            contextTrackingId = null,
            itemsPresented = items,
            itemsSeen = itemsJoined,
            willCauseMutual = willCause,
            likesYouTagDisplay = canContextual,
            isSuperLikeReveal = cardSuperLike,
            badgeCount = cardBadgeCount,
            badgeTypesDisplayed = cardBadgeLatestId,
            bioTitle = context.titleText.orEmpty(),
            bioBody = context.contentText.orEmpty(),
        )
        MediaType.Prompt -> FeedItem.PromptItem(
            userId = this.userId,
            userName = cardName,
            isPopularUser = cardIsPopular,
            source = source,
            messageFromSender = cardMessage,
            likeType = likeType,
            trackingId = this.trackingId,
            contextTrackingId = null,
            itemsPresented = items,
            itemsSeen = itemsJoined,
            willCauseMutual = willCause,
            likesYouTagDisplay = canContextual,
            isSuperLikeReveal = cardSuperLike,
            badgeCount = cardBadgeCount,
            badgeTypesDisplayed = cardBadgeLatestId,
            promptTitle = context.titleText.orEmpty(),
            promptBody = context.contentText.orEmpty(),
        )
        // For DordaRia, titleText becomes categoryName and contentText becomes contextName.
        // Bio and Prompt instead map the same fields to title and content.
        MediaType.DordaRia -> FeedItem.DordaRiaItem(
            userId = this.userId,
            userName = cardName,
            isPopularUser = cardIsPopular,
            source = source,
            messageFromSender = cardMessage,
            likeType = likeType,
            trackingId = this.trackingId,
            contextTrackingId = null,
            itemsPresented = items,
            itemsSeen = itemsJoined,
            willCauseMutual = willCause,
            likesYouTagDisplay = canContextual,
            isSuperLikeReveal = cardSuperLike,
            badgeCount = cardBadgeCount,
            badgeTypesDisplayed = cardBadgeLatestId,
            dordaRiaImageUrl = context.mediaUri.orEmpty(),
            dordaRiaCategory = context.titleText.orEmpty(),
            dordaRiaName = context.contentText.orEmpty(),
        )
    }
}

/**
 * This builds a DordaRiaItem from an interest. likeType defaults to None and sourceOrigin
 * stays null unless an override is passed.
 */
fun GenericProfile.toDordaRiaAttention(
    interest: InterestData,
    source: AttentionKind = AttentionKind.Discover,
    likeType: LikeType = LikeType.None,
    sourceOriginOverride: SourceOrigin? = null,
): FeedItem {
    // Extract sticker information from the first item that has sticker info
    val stickerData = this.items.firstNotNullOfOrNull { (it as? GenericPhotoItem)?.profilePhotoData?.stickerInfo }

    // These shared fields match those in toReceivedCardAttention, plus the sticker, new-here and
    // verified values, which this path passes and that one does not.
    val cardName = this.additionalUserData?.name ?: ""
    val cardIsPopular = this.additionalUserData?.isPopular ?: false
    // The message is kept only when the card is built for AttentionKind.Swly. With the default
    // Discover source it is always "", and a null message also becomes "".
    val cardMessage = if (source == AttentionKind.Swly) this.messageFromSender.orEmpty() else ""
    val cardSuperLike = this.hasSuperLikeAccess()
    // stickerName stays null when no photo item in the profile has sticker info.
    val cardStickerText = stickerData?.title
    // isNewHere and isSelfieVerified pass through as nullable values. No default is applied, so a
    // missing additionalUserData leaves both null on the card.
    val cardIsNew = this.additionalUserData?.isNewHere
    val cardIsVerified = this.additionalUserData?.isSelfieVerified

    val items = this.itemsPresented.ifEmpty { null }
    val itemsJoined = this.itemsSeenJoined.ifEmpty { null }
    val willCause = this.willCauseMutual
    val canContextual = this.hasContextualLikeAccess()

    val cardBadges = this.additionalUserData?.activeBadgeTrackingIds
    val cardBadgeCount = cardBadges?.size ?: 0
    val cardBadgeLatestId = cardBadges ?: emptyList()
    // canSendSuperLike is copied straight from the profile property. It is separate from
    // hasSuperLikeAccess(), which feeds isSuperLikeReveal.
    val cardHasMyId = this.canSendSuperLike

    // The card type is always DordaRiaItem. Image, category and name come from the interest,
    // and each becomes "" when null.
    return FeedItem.DordaRiaItem(
        userId = this.userId,
        userName = cardName,
        isPopularUser = cardIsPopular,
        source = source,
        messageFromSender = cardMessage,
        likeType = likeType,
        trackingId = this.trackingId,
        contextTrackingId = interest.contextTrackingId,
        stickerName = cardStickerText,
        isNewHere = cardIsNew,
        isSelfieVerified = cardIsVerified,
        itemsPresented = items,
        itemsSeen = itemsJoined,
        willCauseMutual = willCause,
        likesYouTagDisplay = canContextual,
        sourceOriginOverride = sourceOriginOverride,
        isSuperLikeReveal = cardSuperLike,
        badgeCount = cardBadgeCount,
        badgeTypesDisplayed = cardBadgeLatestId,
        canSendSuperLike = cardHasMyId,
        dordaRiaImageUrl = interest.imageUrl.orEmpty(),
        dordaRiaCategory = interest.categoryTitle.orEmpty(),
        dordaRiaName = interest.name.orEmpty(),
    )
}

/**
 * Builds a FutureVisionItem for one future-vision element of the profile. The like type is None
 * and there is no source-origin override unless the caller passes them.
 */
fun GenericProfile.toFutureVisionAttention(
    item: GenericFutureVisionItem,
    source: AttentionKind = AttentionKind.Discover,
    likeType: LikeType = LikeType.None,
    sourceOriginOverride: SourceOrigin? = null,
): FeedItem {
    // Extract sticker information from the first item that has sticker info
    val stickerData = this.items.firstNotNullOfOrNull { (it as? GenericPhotoItem)?.profilePhotoData?.stickerInfo }

    val cardName = this.additionalUserData?.name ?: ""
    val cardIsPopular = this.additionalUserData?.isPopular ?: false
    val cardMessage = if (source == AttentionKind.Swly) this.messageFromSender.orEmpty() else ""
    val cardSuperLike = this.hasSuperLikeAccess()
    val cardStickerText = stickerData?.title
    val cardIsNew = this.additionalUserData?.isNewHere
    val cardIsVerified = this.additionalUserData?.isSelfieVerified

    val items = this.itemsPresented.ifEmpty { null }
    val itemsJoined = this.itemsSeenJoined.ifEmpty { null }
    val willCause = this.willCauseMutual
    val canContextual = this.hasContextualLikeAccess()

    val cardBadges = this.additionalUserData?.activeBadgeTrackingIds
    val cardBadgeCount = cardBadges?.size ?: 0
    val cardBadgeLatestId = cardBadges ?: emptyList()
    val cardHasMyId = this.canSendSuperLike

    // contextTrackingId is taken from the element's futureVisionData rather than from the profile.
    return FeedItem.FutureVisionItem(
        userId = this.userId,
        userName = cardName,
        isPopularUser = cardIsPopular,
        source = source,
        messageFromSender = cardMessage,
        likeType = likeType,
        trackingId = this.trackingId,
        contextTrackingId = item.futureVisionData.contextTrackingId,
        stickerName = cardStickerText,
        isNewHere = cardIsNew,
        isSelfieVerified = cardIsVerified,
        itemsPresented = items,
        itemsSeen = itemsJoined,
        willCauseMutual = willCause,
        likesYouTagDisplay = canContextual,
        sourceOriginOverride = sourceOriginOverride,
        isSuperLikeReveal = cardSuperLike,
        badgeCount = cardBadgeCount,
        badgeTypesDisplayed = cardBadgeLatestId,
        canSendSuperLike = cardHasMyId,
        bannerUrl = "",
    )
}

/**
 * Converts a photo item to FeedItem.PhotoItem, taking the sticker text from the photo itself.
 */
fun GenericProfile.toPhotoAttention(
    item: GenericPhotoItem,
    source: AttentionKind = AttentionKind.Discover,
    likeType: LikeType = LikeType.None,
    sourceOriginOverride: SourceOrigin? = null,
): FeedItem {
    // Unlike the other element converters, this one does not search the profile's items for a
    // sticker.
    val cardName = this.additionalUserData?.name ?: ""
    val cardIsPopular = this.additionalUserData?.isPopular ?: false
    val cardMessage = if (source == AttentionKind.Swly) this.messageFromSender.orEmpty() else ""
    val cardSuperLike = this.hasSuperLikeAccess()
    // The sticker comes only from this photo. If it has no stickerInfo, the card gets no sticker
    // name, even when another photo in the profile has one.
    val cardStickerText = item.profilePhotoData.stickerInfo?.title
    val cardIsNew = this.additionalUserData?.isNewHere
    val cardIsVerified = this.additionalUserData?.isSelfieVerified

    // A null photo URL becomes an empty string, so the card's url is never null.
    val cardPhotoUrl = item.profilePhotoData.photoUrl.orEmpty()

    val items = this.itemsPresented.ifEmpty { null }
    val itemsJoined = this.itemsSeenJoined.ifEmpty { null }
    val willCause = this.willCauseMutual
    val canContextual = this.hasContextualLikeAccess()

    val cardBadges = this.additionalUserData?.activeBadgeTrackingIds
    val cardBadgeCount = cardBadges?.size ?: 0
    val cardBadgeLatestId = cardBadges ?: emptyList()
    val cardHasMyId = this.canSendSuperLike

    // contextTrackingId comes from this photo's own profilePhotoData, not from the profile.
    return FeedItem.PhotoItem(
        userId = this.userId,
        userName = cardName,
        isPopularUser = cardIsPopular,
        source = source,
        messageFromSender = cardMessage,
        likeType = likeType,
        trackingId = this.trackingId,
        contextTrackingId = item.profilePhotoData.contextTrackingId,
        stickerName = cardStickerText,
        isNewHere = cardIsNew,
        isSelfieVerified = cardIsVerified,
        itemsPresented = items,
        itemsSeen = itemsJoined,
        willCauseMutual = willCause,
        likesYouTagDisplay = canContextual,
        sourceOriginOverride = sourceOriginOverride,
        isSuperLikeReveal = cardSuperLike,
        badgeCount = cardBadgeCount,
        badgeTypesDisplayed = cardBadgeLatestId,
        canSendSuperLike = cardHasMyId,
        url = cardPhotoUrl,
    )
}

/**
 * Converts to FeedItem.BioItem or FeedItem.PromptItem based on isBio flag.
 */
fun GenericProfile.toTextPromptAttention(
    item: GenericTextPromptItem,
    source: AttentionKind = AttentionKind.Discover,
    likeType: LikeType = LikeType.None,
    sourceOriginOverride: SourceOrigin? = null,
): FeedItem {
    // Sticker example: for items [text prompt, photo without sticker, photo with sticker], the
    // result is the third item's sticker. The safe cast skips non-photo items, and
    // firstNotNullOfOrNull skips photos whose stickerInfo is null.
    val stickerData = this.items.firstNotNullOfOrNull { (it as? GenericPhotoItem)?.profilePhotoData?.stickerInfo }

    val cardName = this.additionalUserData?.name ?: ""
    val cardIsPopular = this.additionalUserData?.isPopular ?: false
    val cardMessage = if (source == AttentionKind.Swly) this.messageFromSender.orEmpty() else ""
    val cardSuperLike = this.hasSuperLikeAccess()
    val cardStickerText = stickerData?.title
    val cardIsNew = this.additionalUserData?.isNewHere
    val cardIsVerified = this.additionalUserData?.isSelfieVerified
    // A null title or body becomes "". These two values feed whichever variant isBio selects.
    val cardTitle = item.textPromptData.promptTitle.orEmpty()
    val cardContent = item.textPromptData.promptBody.orEmpty()

    val items = this.itemsPresented.ifEmpty { null }
    val itemsJoined = this.itemsSeenJoined.ifEmpty { null }
    val willCause = this.willCauseMutual
    val canContextual = this.hasContextualLikeAccess()

    val cardBadges = this.additionalUserData?.activeBadgeTrackingIds
    val cardBadgeCount = cardBadges?.size ?: 0
    val cardBadgeLatestId = cardBadges ?: emptyList()
    val cardHasMyId = this.canSendSuperLike

    // isBio alone decides the variant. Both branches pass the same arguments, including the
    // contextTrackingId from textPromptData, and differ only in whether title and body go into the
    // bio fields or the prompt fields.
    return if (item.isBio) {
        FeedItem.BioItem(
            userId = this.userId,
            userName = cardName,
            isPopularUser = cardIsPopular,
            source = source,
            messageFromSender = cardMessage,
            likeType = likeType,
            trackingId = this.trackingId,
            contextTrackingId = item.textPromptData.contextTrackingId,
            stickerName = cardStickerText,
            isNewHere = cardIsNew,
            isSelfieVerified = cardIsVerified,
            itemsPresented = items,
            itemsSeen = itemsJoined,
            willCauseMutual = willCause,
            likesYouTagDisplay = canContextual,
            sourceOriginOverride = sourceOriginOverride,
            isSuperLikeReveal = cardSuperLike,
            badgeCount = cardBadgeCount,
            badgeTypesDisplayed = cardBadgeLatestId,
            canSendSuperLike = cardHasMyId,
            bioTitle = cardTitle,
            bioBody = cardContent,
        )
    } else {
        // In the prompt branch, the same title and body go into promptTitle and promptBody instead
        // of bioTitle and bioBody.
        FeedItem.PromptItem(
            userId = this.userId,
            userName = cardName,
            isPopularUser = cardIsPopular,
            source = source,
            messageFromSender = cardMessage,
            likeType = likeType,
            trackingId = this.trackingId,
            contextTrackingId = item.textPromptData.contextTrackingId,
            stickerName = cardStickerText,
            isNewHere = cardIsNew,
            isSelfieVerified = cardIsVerified,
            itemsPresented = items,
            itemsSeen = itemsJoined,
            willCauseMutual = willCause,
            likesYouTagDisplay = canContextual,
            sourceOriginOverride = sourceOriginOverride,
            isSuperLikeReveal = cardSuperLike,
            badgeCount = cardBadgeCount,
            badgeTypesDisplayed = cardBadgeLatestId,
            canSendSuperLike = cardHasMyId,
            promptTitle = cardTitle,
            promptBody = cardContent,
        )
    }
}

package app.feed.item

import com.aa.swipe.rate_card.SourceOrigin
import com.aa.swipe.swiper.model.config.CallaRoType

/**
 * Data models for feed items (items shown in the feed to users).
 */
sealed class FeedItem(
    val type: String,
    val userName: String,
    val userId: String,
    val isPopularUser: Boolean,
    val source: AttentionKind,
    val messageFromSender: String,
    val likeType: LikeType,
    val trackingId: String?,
    val contextTrackingId: String?,
    val stickerName: String? = null,
    val isNewHere: Boolean? = null,
    val isSelfieVerified: Boolean? = null,
    val itemsPresented: String? = null,
    val itemsSeen: String? = null,
    val willCauseMutual: Boolean = false,
    
    /** Whether the likes-you tag is displayed. */
    val likesYouTagDisplay: Boolean = false,
    
    /** Optional override for the source origin. */
    val sourceOriginOverride: SourceOrigin? = null,
    
    /** True when this item is a Super Like reveal. */
    val isSuperLikeReveal: Boolean = false,
    
    /** Number of badges to display on the feed card (0 = no badges). */
    val badgeCount: Int = 0,
    
    /** Types of badges to display. */
    val badgeTypesDisplayed: List<String> = emptyList(),
    
    /** Whether a Super Like can be sent. */
    val canSendSuperLike: Boolean = false
) {
    /**
     * Bio feed item - shows person's bio title and content.
     */
    class BioItem(
        userName: String,
        userId: String,
        isPopularUser: Boolean,
        source: AttentionKind,
        messageFromSender: String,
        likeType: LikeType,
        trackingId: String?,
        contextTrackingId: String?,
        stickerName: String? = null,
        isNewHere: Boolean? = null,
        isSelfieVerified: Boolean? = null,
        itemsPresented: String? = null,
        itemsSeen: String? = null,
        willCauseMutual: Boolean = false,
        likesYouTagDisplay: Boolean = false,
        sourceOriginOverride: SourceOrigin? = null,
        isSuperLikeReveal: Boolean = false,
        badgeCount: Int = 0,
        badgeTypesDisplayed: List<String> = emptyList(),
        canSendSuperLike: Boolean = false,
        val bioTitle: String,
        val bioBody: String
    ) : FeedItem(
        "Bio", userName, userId, isPopularUser, source, messageFromSender, 
        likeType, trackingId, contextTrackingId, stickerName, isNewHere, 
        isSelfieVerified, itemsPresented, itemsSeen, willCauseMutual, 
        likesYouTagDisplay, sourceOriginOverride, isSuperLikeReveal,
        badgeCount, badgeTypesDisplayed, canSendSuperLike
    )

    /**
     * Photo feed item - shows person's photo.
     */
    class PhotoItem(
        userName: String,
        userId: String,
        isPopularUser: Boolean,
        source: AttentionKind,
        messageFromSender: String,
        likeType: LikeType,
        trackingId: String?,
        contextTrackingId: String?,
        stickerName: String? = null,
        isNewHere: Boolean? = null,
        isSelfieVerified: Boolean? = null,
        itemsPresented: String? = null,
        itemsSeen: String? = null,
        willCauseMutual: Boolean = false,
        likesYouTagDisplay: Boolean = false,
        sourceOriginOverride: SourceOrigin? = null,
        isSuperLikeReveal: Boolean = false,
        badgeCount: Int = 0,
        badgeTypesDisplayed: List<String> = emptyList(),
        canSendSuperLike: Boolean = false,
        val url: String
    ) : FeedItem(
        "Photo", userName, userId, isPopularUser, source, messageFromSender, 
        likeType, trackingId, contextTrackingId, stickerName, isNewHere, 
        isSelfieVerified, itemsPresented, itemsSeen, willCauseMutual, 
        likesYouTagDisplay, sourceOriginOverride, isSuperLikeReveal,
        badgeCount, badgeTypesDisplayed, canSendSuperLike
    )
    
    /**
     * DordaRia feed item - shows what person is currently into.
     */
    class DordaRiaItem(
        userName: String,
        userId: String,
        isPopularUser: Boolean,
        source: AttentionKind,
        messageFromSender: String,
        likeType: LikeType,
        trackingId: String?,
        contextTrackingId: String?,
        stickerName: String? = null,
        isNewHere: Boolean? = null,
        isSelfieVerified: Boolean? = null,
        itemsPresented: String? = null,
        itemsSeen: String? = null,
        willCauseMutual: Boolean = false,
        likesYouTagDisplay: Boolean = false,
        sourceOriginOverride: SourceOrigin? = null,
        isSuperLikeReveal: Boolean = false,
        badgeCount: Int = 0,
        badgeTypesDisplayed: List<String> = emptyList(),
        canSendSuperLike: Boolean = false,
        val dordaRiaImageUrl: String,
        val dordaRiaCategory: String,
        val dordaRiaName: String
    ) : FeedItem(
        CallaRoType.DordaRia.value, userName, userId, isPopularUser, 
        source, messageFromSender, likeType, trackingId, contextTrackingId, 
        stickerName, isNewHere, isSelfieVerified, itemsPresented, itemsSeen, 
        willCauseMutual, likesYouTagDisplay, sourceOriginOverride, isSuperLikeReveal,
        badgeCount, badgeTypesDisplayed, canSendSuperLike
    )
    
    /**
     * Prompt feed item - shows person's prompt question and answer.
     */
    class PromptItem(
        userName: String,
        userId: String,
        isPopularUser: Boolean,
        source: AttentionKind,
        messageFromSender: String,
        likeType: LikeType,
        trackingId: String?,
        contextTrackingId: String?,
        stickerName: String? = null,
        isNewHere: Boolean? = null,
        isSelfieVerified: Boolean? = null,
        itemsPresented: String? = null,
        itemsSeen: String? = null,
        willCauseMutual: Boolean = false,
        likesYouTagDisplay: Boolean = false,
        sourceOriginOverride: SourceOrigin? = null,
        isSuperLikeReveal: Boolean = false,
        badgeCount: Int = 0,
        badgeTypesDisplayed: List<String> = emptyList(),
        canSendSuperLike: Boolean = false,
        val promptTitle: String,
        val promptBody: String
    ) : FeedItem(
        "Prompt", userName, userId, isPopularUser, source, messageFromSender, 
        likeType, trackingId, contextTrackingId, stickerName, isNewHere, 
        isSelfieVerified, itemsPresented, itemsSeen, willCauseMutual, 
        likesYouTagDisplay, sourceOriginOverride, isSuperLikeReveal,
        badgeCount, badgeTypesDisplayed, canSendSuperLike
    )
    
    /**
     * FutureVision feed item - shows a banner image.
     */
    class FutureVisionItem(
        userName: String,
        userId: String,
        isPopularUser: Boolean,
        source: AttentionKind,
        messageFromSender: String,
        likeType: LikeType,
        trackingId: String?,
        contextTrackingId: String?,
        stickerName: String? = null,
        isNewHere: Boolean? = null,
        isSelfieVerified: Boolean? = null,
        itemsPresented: String? = null,
        itemsSeen: String? = null,
        willCauseMutual: Boolean = false,
        likesYouTagDisplay: Boolean = false,
        sourceOriginOverride: SourceOrigin? = null,
        isSuperLikeReveal: Boolean = false,
        badgeCount: Int = 0,
        badgeTypesDisplayed: List<String> = emptyList(),
        canSendSuperLike: Boolean = false,
        val bannerUrl: String
    ) : FeedItem(
        CallaRoType.FutureVision.value, userName, userId, isPopularUser, 
        source, messageFromSender, likeType, trackingId, contextTrackingId, 
        stickerName, isNewHere, isSelfieVerified, itemsPresented, itemsSeen, 
        willCauseMutual, likesYouTagDisplay, sourceOriginOverride, isSuperLikeReveal,
        badgeCount, badgeTypesDisplayed, canSendSuperLike
    )
}

/*
 * Turns one feed item, the member's feature and balance state, and app configuration into a fully
 * resolved AttentionState for an attention card. The item's source decides which buttons, header
 * and counters appear, and its like type and subtype decide the message shown. buildCardState
 * first computes the fields shared by every card, then copies that state once per item subtype to
 * add its content and default message. resolveMessage supplies the non-contextual defaults, and
 * toSourceOrigin supplies the analytics origin when the item carries no override.
 */
package com.aa.swipe.v3.attention.presentation

import android.content.Context
import com.aa.swipe.R
import com.aa.swipe.rate_card.SourceOrigin
import com.app.swipe.main.AppPreferences
import com.app.swipe.main.MemberBalanceManager
import com.app.swipe.main.MemberFeature
import app.feed.item.AttentionKind
import app.feed.item.FeedItem
import app.feed.item.LikeType
import kotlinx.collections.immutable.toImmutableList
import profileview.ProfileViewTimestampRepo

/**
 * Returns the sender's message if present, otherwise falls back to a default
 * string for non-contextual likes and super likes.
 */
fun resolveMessage(
    context: Context,
    messageFromSender: String,
    likeType: LikeType,
): String {
    // A whitespace-only message counts as absent, so "  " falls through to a default.
    if (messageFromSender.isNotBlank()) return messageFromSender

    // Contextual likes and any other type get an empty string here; buildCardState later gives
    // contextual likes a default that depends on the item subtype.
    return when (likeType) {
        LikeType.NonContextualLike -> context.getString(R.string.attention_cards_liked_you_message)
        LikeType.NonContextualSuperLike -> context.getString(R.string.attention_cards_super_liked_you_message)
        else -> ""
    }
}

/**
 * Maps this feed item and the member's state to a pre-resolved AttentionState.
 *
 * Suspends because it reads the last profile view timestamp from [profileViewTimestampRepo].
 */
suspend fun FeedItem.buildCardState(
    context: Context,
    memberManager: MemberBalanceManager,
    appConfiguration: AppPreferences,
    profileViewTimestampRepo: ProfileViewTimestampRepo,
): AttentionState {
    // --- Live flow reads ---
    val sticker3EnabledFromBE = appConfiguration.discoverEnabledFlow().value
    // Both flags are read as current snapshots through value, so a change after this call is not
    // reflected in the returned state.
    val sendMessageEnabledFromBE = appConfiguration.sendMessageEnabledFlow().value

    // --- Source classification ---
    val source = this.source
    // StickerSearch counts as a discover surface, so it also gets the super-like button and the
    // disabled back button.
    val isDiscoverSource = source == AttentionKind.Discover ||
        source == AttentionKind.StickerSearch
    // Both standout kinds only gate showStandout below, and only when the configuration flag is
    // on.
    val isStandoutSource = source == AttentionKind.Standout ||
        source == AttentionKind.StandoutProfile
    val isSwlySource = source == AttentionKind.Swly
    val isEventGuestListSource = source == AttentionKind.EventGuestList

    // --- Member feature gates ---
    val isSendMessageEnabled =
        sendMessageEnabledFromBE && memberManager.isFeatureEnabled(MemberFeature.SendMessage)
    // The configuration flag must be on; then discover sources always qualify, while the event
    // guest list needs canSendSuperLike. For example, EventGuestList with canSendSuperLike false
    // gives false, and Swly or Standout never qualify.
    val showSuperLike = sticker3EnabledFromBE && (isDiscoverSource ||
        (isEventGuestListSource && canSendSuperLike))
    val hideBackButton = isDiscoverSource
    val showStandout = sticker3EnabledFromBE && isStandoutSource
    // The counter flag also swaps the like button for the match button in the shared state.
    val showAttentionCounter = isSwlySource

    // --- Super-like flags ---
    val isContextualSuperLike = likeType == LikeType.ContextualSuperLike
    val isNonContextualSuperLike = likeType == LikeType.NonContextualSuperLike
    // Both super-like kinds mark the sender message as super-liked, whatever the item subtype.
    val isCurrentSuperLike = isContextualSuperLike || isNonContextualSuperLike

    // --- Header title ---
    val headerTitle = when {
        // The sources are disjoint, so order does not change the result; every other source, such
        // as standouts or events, gets the generic title.
        isSwlySource -> context.getString(R.string.attention_cards_swly)
        isDiscoverSource -> context.getString(R.string.attention_cards_someone_liked_your_photo)
        else -> context.getString(R.string.attention_cards_someone_liked_or_commented_photo)
    }

    // --- Time since previous like ---
    val lastProfileViewTimestamp =
        profileViewTimestampRepo.getCachedProfile()?.timestamp ?: 0L
    // With no cached profile the timestamp is 0, so the elapsed time is 0 rather than the full
    // epoch. For example, a timestamp of 1_000 and a clock of 61_000 give 60_000 ms.
    val timeSinceLastLike =
        if (lastProfileViewTimestamp > 0) System.currentTimeMillis() - lastProfileViewTimestamp else 0L

    // --- Super-like balance ---
    val superLikeBalance = memberManager.balancesFlow.value.superLike

    // --- Common fields shared across all card types ---
    val senderMessage = resolveMessage(
        context,
        messageFromSender = messageFromSender,
        likeType = likeType,
    )
    // Uses the raw sender text, not the resolved message, so a default message never shows the
    // gold tag.
    val showGoldTagOnCard = messageFromSender.isNotBlank()

    // An origin override on the item wins over the one derived from its source.
    val origin = sourceOriginOverride ?: source.toSourceOrigin()
    // Built once and copied per subtype; fields not overridden in a copy keep these values.
    val commonFields = AttentionState(
        isLoading = false,
        showTextField = isSendMessageEnabled,
        isPopularUser = isPopularUser,
        showSuperLikeCounter = showSuperLike,
        // A like back from See Who Liked You makes a match, so that source gets the match button.
        showLikeButton = !showAttentionCounter,
        showSuperLikeButton = showSuperLike,
        showMatchButton = showAttentionCounter,
        isSenderMessageSuperLiked = isCurrentSuperLike,
        isSuperLikeReveal = isSuperLikeReveal,
        isSenderMessage = showGoldTagOnCard,
        disableBackButton = hideBackButton,
        spentInProfileInMs = timeSinceLastLike,
        userName = userName,
        userId = userId,
        senderMessage = senderMessage,
        headerTitle = headerTitle,
        showStandout = showStandout,
        analyticEventOrigin = origin.originName,
        analyticEventElement = type,
        trackingId = trackingId,
        contextTrackingId = contextTrackingId,
        stickerName = stickerName,
        isNewHere = isNewHere,
        isSelfieVerified = isSelfieVerified,
        superLikeCounter = superLikeBalance,
        sourceOrigin = origin,
        itemsPresented = itemsPresented,
        itemsSeen = itemsSeen,
        willCauseMutual = willCauseMutual,
        likesYouTagDisplay = likesYouTagDisplay,
        badgeCount = badgeCount,
        badgeTypesDisplayed = badgeTypesDisplayed.toImmutableList(),
    )

    // Map type-specific fields
    return when (this) {
        is FeedItem.PhotoItem -> commonFields.copy(
            showPhoto = true,
            url = url,
            senderMessage = when {
                // senderMessage already holds a sender text or a non-contextual default, so only
                // contextual likes reach the photo-specific defaults; other cases give an empty
                // string.
                senderMessage.isNotBlank() -> senderMessage
                likeType == LikeType.ContextualLike ->
                    context.getString(R.string.attention_cards_default_message_photo_like)
                likeType == LikeType.ContextualSuperLike ->
                    context.getString(R.string.attention_cards_default_message_photo_super_like)
                else -> ""
            },
        )
        is FeedItem.BioItem -> commonFields.copy(
            showBio = true,
            bioTitle = bioTitle,
            bioBody = bioBody,
            senderMessage = when {
                // Same precedence as the photo card, with bio-specific default strings.
                senderMessage.isNotBlank() -> senderMessage
                likeType == LikeType.ContextualLike ->
                    context.getString(R.string.attention_cards_default_message_bio_like)
                likeType == LikeType.ContextualSuperLike ->
                    context.getString(R.string.attention_cards_default_message_bio_super_like)
                else -> ""
            },
        )
        is FeedItem.DordaRiaItem -> commonFields.copy(
            showDordaRia = true,
            url = dordaRiaImageUrl,
            dordaRiaCategory = dordaRiaCategory,
            dordaRiaName = dordaRiaName,
            senderMessage = when {
                // The currently-into default strings apply to this card, and its image comes from
                // dordaRiaImageUrl.
                senderMessage.isNotBlank() -> senderMessage
                likeType == LikeType.ContextualLike ->
                    context.getString(R.string.attention_cards_default_message_currently_into_like)
                likeType == LikeType.ContextualSuperLike ->
                    context.getString(R.string.attention_cards_default_message_currently_into_super_like)
                else -> ""
            },
        )
        is FeedItem.PromptItem -> commonFields.copy(
            showPrompt = true,
            promptTitle = promptTitle,
            promptBody = promptBody,
            senderMessage = when {
                // Prompt cards follow the same order: sender text, then the contextual like or
                // super-like default.
                senderMessage.isNotBlank() -> senderMessage
                likeType == LikeType.ContextualLike ->
                    context.getString(R.string.attention_cards_default_message_prompt_like)
                likeType == LikeType.ContextualSuperLike ->
                    context.getString(R.string.attention_cards_default_message_prompt_super_like)
                else -> ""
            },
        )
        is FeedItem.FutureVisionItem -> commonFields.copy(
            showFutureVision = true,
            url = bannerUrl,
            senderMessage = when {
                // This card's picture comes from bannerUrl, and it keeps the same message fallback
                // order.
                senderMessage.isNotBlank() -> senderMessage
                likeType == LikeType.ContextualLike ->
                    context.getString(R.string.attention_cards_default_message_future_vision_like)
                likeType == LikeType.ContextualSuperLike ->
                    context.getString(R.string.attention_cards_default_message_future_vision_super_like)
                else -> ""
            },
        )
    }
}

/** The source origin a like from this surface is reported under (the reverse of ProfileViewModel's mapping). */
private fun AttentionKind.toSourceOrigin(): SourceOrigin = when (this) {
    // The when has no else, so adding an AttentionKind value fails to compile until a branch is
    // added here.
    AttentionKind.Discover -> SourceOrigin.DISCOVERY
    AttentionKind.EventChat -> SourceOrigin.EVENT_CHAT
    AttentionKind.EventGuestList -> SourceOrigin.EVENT_GUEST_LIST
    // Both standout kinds map to one origin, so analytics cannot tell them apart by origin.
    AttentionKind.Standout, AttentionKind.StandoutProfile -> SourceOrigin.STANDOUTS
    AttentionKind.StickerSearch -> SourceOrigin.PHOENIX_STICKER_SEARCH
    AttentionKind.Swly -> SourceOrigin.LIKES_YOU
}

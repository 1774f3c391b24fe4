/*
 * Turns a session and the latest message's state into banner and icon flags, plus the next session
 * to keep. resolveVisibility picks one of three helper paths, each asking ReadReceiptBannerPolicy
 * for the flags, and returns a fresh session keyed to the newest message id. Passing that session
 * back in makes a repeat call with the same last message id return null.
 */
package com.aa.swipe.conversation.domain.usecase

import com.elvodex.conversation.domain.ReadReceiptBannerPolicy

/**
 * Resolves read-receipt banner/icon visibility from the session and message state.
 */
class ReadReceiptVisibilityUseCase(
    private val isReadReceiptVisibleFacade: ReadReceiptBannerPolicy,
) {
    data class ReceiptVisibility(
        val banner: Boolean = false,
        val icon: Boolean = false,
    ) {
        override fun toString(): String = "Visibility(banner=$banner, icon=$icon)"
    }

    data class ResolvedReadReceipt(
        val session: ReadReceiptSession,
        val isBannerVisible: Boolean,
        val isIconVisible: Boolean,
    ) {
        override fun toString(): String =
            "Result(session=$session, isBannerVisible=$isBannerVisible, isIconVisible=$isIconVisible)"
    }

    suspend fun resolveVisibility(
        session: ReadReceiptSession,
        lastMessageId: String?,
        isLastMessageFromMe: Boolean,
        isBannerCurrentlyVisible: Boolean,
    ): ResolvedReadReceipt? {
        // Null means there is nothing to update: either there is no message yet, or this message
        // was already resolved.
        if (lastMessageId == null || lastMessageId == session.lastSeenMessageId) return null
        // A banner already on screen counts as interaction, so a true flag with a visible banner
        // gives false.
        val noInteraction = session.noMessageInteraction && !isBannerCurrentlyVisible
        val visibility =
            when {
                // On the first resolution, with no earlier id, the policy decides from the sender
                // alone.
                !session.hasLastSeenMessage -> resolveFromMessageSender(isLastMessageFromMe)
                // After that, a message from the other side hides both the banner and the icon.
                isLastMessageFromMe.not() -> ReceiptVisibility()
                noInteraction -> resolveFromRecipient()
                else -> resolveWithoutMessage()
            }
        return ResolvedReadReceipt(
            session =
                ReadReceiptSession(
                    lastSeenMessageId = lastMessageId,
                    noMessageInteraction = isReceiptEligible(session, isLastMessageFromMe, isBannerCurrentlyVisible),
                ),
            isBannerVisible = visibility.banner,
            isIconVisible = visibility.icon,
        )
    }

    /**
     * Stays true only while the flag is set and either nothing was seen before, or an incoming
     * message arrived with no banner showing. Once it is false, it stays false in every later
     * session.
     */
    fun isReceiptEligible(
        session: ReadReceiptSession,
        isLastMessageFromMe: Boolean,
        isBannerCurrentlyVisible: Boolean,
    ): Boolean =
        session.noMessageInteraction &&
            (!session.hasLastSeenMessage || (!isLastMessageFromMe && !isBannerCurrentlyVisible))

    suspend fun resolveFromMessageSender(isLastMessageFromMe: Boolean): ReceiptVisibility {
        val isIconVisible = isReadReceiptVisibleFacade.shouldShowIconForLastMessage(isLastMessageFromMe)
        val isBannerVisible = isReadReceiptVisibleFacade.shouldShowBannerForLastMessage(isLastMessageFromMe)
        return ReceiptVisibility(banner = isBannerVisible, icon = isIconVisible)
    }

    suspend fun resolveFromRecipient(): ReceiptVisibility {
        val isBannerVisible = isReadReceiptVisibleFacade.shouldShowBannerOnLaunch()
        return ReceiptVisibility(
            banner = isBannerVisible,
            icon = isReadReceiptVisibleFacade.updateBannerVisibility(isBannerVisible),
        )
    }

    /**
     * The banner is forced off, but the policy still reports the icon state for a hidden banner.
     */
    suspend fun resolveWithoutMessage(): ReceiptVisibility = ReceiptVisibility(
        banner = false,
        icon = isReadReceiptVisibleFacade.updateBannerVisibility(false),
    )
}

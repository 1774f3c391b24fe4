package com.aa.swipe.bode.messaging

import com.e2p.dal.BaseDALColors
import com.e2p.dal.BaseDALSpacing
import com.e2p.dal.BaseDALTypography
import com.e2p.feature.messaging.presentation.messages.MessagesHeader
import com.e2p.feature.messaging.presentation.messages.MessagesHeaderMenu
import com.e2p.feature.messaging.presentation.messages.MessagesHeaderSpecialInteractionSlot
import com.e2p.feature.messaging.presentation.messages.MessagesScreen
import com.e2p.feature.messaging.presentation.messages.OnlineStatusIndicator
import com.e2p.feature.messaging.presentation.messages.components.ContextualAttachmentPhoto
import com.e2p.feature.messaging.presentation.messages.components.ContextualAttachmentTopic
import com.e2p.feature.messaging.presentation.messages.components.ContextualMessageBubble
import com.e2p.feature.messaging.presentation.messages.components.ContextualOverlayPill
import com.e2p.feature.messaging.presentation.messages.components.FailedMessageBubble
import com.e2p.feature.messaging.presentation.messages.components.MessageInputBar
import com.e2p.feature.messaging.presentation.messages.components.MessageModerationIntercept
import com.e2p.feature.messaging.presentation.messages.components.MessagesAdSlotScrim
import com.e2p.feature.messaging.presentation.messages.components.MessagesEmptyState
import com.e2p.feature.messaging.presentation.messages.components.MessagesEmptyStateSpecialInteractionSlot
import com.e2p.feature.messaging.presentation.messages.components.MessagesFooterAdSlot
import com.e2p.feature.messaging.presentation.messages.components.MessagesHeaderAdSlot
import com.e2p.feature.messaging.presentation.messages.components.MessagesListItems
import com.e2p.feature.messaging.presentation.messages.components.MessagesTooltipSlot
import com.e2p.feature.messaging.presentation.messages.components.ReceivedMessageBubble
import com.e2p.feature.messaging.presentation.messages.components.SendButton
import com.e2p.feature.messaging.presentation.messages.components.SentMessageBubble
import com.e2p.feature.messaging.presentation.realtime.RealTimeNotificationBanner
import app.messaging.MessagingDalDefaults
import app.design.tokens.DesignTokens
import tokens.TypographyTokens

/**
 * Registers the messaging color, shape and typography overrides
 * on top of the base DAL defaults.
 */
class AffinityMessagingRegistrar : ActionCallback {

    /**
     * Registration runs when the callback fires. MessagingDalDefaults.initialize() comes first
     * because the class doc places these overrides on top of the base DAL defaults.
     */
    override fun onDone() {
        // Register the library defaults first
        MessagingDalDefaults.initialize()

        // Then apply the overrides
        registerColors()
        // Colors, typography and spacing each write to their own builder instance, and none reads
        // what another wrote, so swapping these three calls changes nothing in the code here.
        registerTypography()
        registerShapes()
    }

    // ── Colors ─────────────────────────────────────────────────────────────

    fun registerColors() {
        // Each override pairs a component key with a lambda that yields its value. Only the keys
        // listed here are touched by this method; any other key is left as it was.
        BaseDALColors().apply {
            // MessagesScreen
            override(MessagesScreen.Background)               { MessagingPrimaryColorOverride }

            // MessagesHeader
            override(MessagesHeader.Background)               { MessagesHeaderBackground }
            override(MessagesHeader.TitleColor)               { MessagesHeaderTitleColor }
            override(MessagesHeader.IconTint)                 { MessagesHeaderIconTint }
            override(MessagesHeader.DividerColor)             { MessagesHeaderDividerColor }
            // The header avatar placeholder has its own value, separate from the empty-state and
            // banner placeholders below, so changing one leaves the others as they are.
            override(MessagesHeader.AvatarPlaceholderBackground) { MessagingMutedColorOverride }

            // MessagesHeaderSpecialInteractionSlot
            override(MessagesHeaderSpecialInteractionSlot.BorderColor)          { MessagingSecondaryColorOverride }
            // The header slot draws on the shared Messaging*Override values, while the empty-state
            // slot further down uses its own EmptyStateSlot* values, so the two slots can be tuned
            // apart.
            override(MessagesHeaderSpecialInteractionSlot.SuperLikeBackground)  { MessagingLinkColorOverride }
            override(MessagesHeaderSpecialInteractionSlot.BoostBackground)      { MessagingHintColorOverride }
            override(MessagesHeaderSpecialInteractionSlot.DefaultIconTint)      { HeaderSlotDefaultIconTint }

            // MessagesHeaderMenu
            override(MessagesHeaderMenu.Background)           { MessagesHeaderMenuBackground }

            // OnlineStatusIndicator
            override(OnlineStatusIndicator.DotColor)          { OnlineStatusDotColor }
            override(OnlineStatusIndicator.TextColor)         { OnlineStatusTextColor }

            // SentMessageBubble
            override(SentMessageBubble.Background)            { SentMessageBubbleBackground }
            override(SentMessageBubble.TextColor)             { SentMessageBubbleTextColor }

            // ReceivedMessageBubble
            override(ReceivedMessageBubble.Background)        { MessagingBackgroundColorOverride }
            // Received bubble text takes MessagingBorderColorOverride, so any edit to that value
            // shows up in this text.
            override(ReceivedMessageBubble.TextColor)         { MessagingBorderColorOverride }

            // FailedMessageBubble
            override(FailedMessageBubble.Background)          { MessagingAccentColorOverride }
            override(FailedMessageBubble.StatusColor)         { MessagingHighlightColorOverride }
            // A failed bubble uses three separate values, for background, status and text, so the
            // status marker can differ from the body text.
            override(FailedMessageBubble.TextColor)           { MessagingErrorColorOverride }

            // MessageInputBar
            override(MessageInputBar.Background)              { MessagingIconColorOverride }
            override(MessageInputBar.BorderColor)             { MessagingBadgeColorOverride }
            override(MessageInputBar.TextColor)               { MessagingCaptionColorOverride }
            override(MessageInputBar.HintColor)               { MessagingSubtitleColorOverride }

            // SendButton
            override(SendButton.Background)                   { MessagingSelectionColorOverride }
            override(SendButton.IconTint)                     { SendButtonIconTint }
            override(SendButton.CounterColor)                 { SendButtonCounterColor }

            // MessagesListItems
            override(MessagesListItems.SystemEventTextColor)    { SystemEventTextColor }
            override(MessagesListItems.DateSeparatorTextColor)  { DateSeparatorTextColor }

            // MessagesEmptyState
            override(MessagesEmptyState.TitleColor)                 { EmptyStateTitleColor }
            override(MessagesEmptyState.SubtitleColor)              { EmptyStateSubtitleColor }
            override(MessagesEmptyState.AvatarPlaceholderBackground) { EmptyStateAvatarPlaceholderBackground }

            // MessagesEmptyStateSpecialInteractionSlot
            override(MessagesEmptyStateSpecialInteractionSlot.BorderColor)         { EmptyStateSlotBorderColor }
            // These two entries read design tokens at the call site and wrap them with brush(),
            // instead of using a named value like the entries around them. They therefore track
            // the surface and on-background tokens directly.
            override(MessagesEmptyStateSpecialInteractionSlot.DefaultIconBackground) {
                DesignTokens.Colors.Surface.surfaceColor().brush()
            }
            override(MessagesEmptyStateSpecialInteractionSlot.DefaultIconTint) {
                DesignTokens.Colors.OnBackground.onBackgroundPrimary().brush()
            }
            override(MessagesEmptyStateSpecialInteractionSlot.SuperLikeBackground) { EmptyStateSlotSuperLikeBackground }
            override(MessagesEmptyStateSpecialInteractionSlot.BoostBackground)     { EmptyStateSlotBoostBackground }

            // MessagesTooltipSlot
            override(MessagesTooltipSlot.Background) { TooltipBackground }
            override(MessagesTooltipSlot.TextColor)  { TooltipTextColor }

            // MessageModerationIntercept
            override(MessageModerationIntercept.Background)   { ModerationInterceptBackground }
            override(MessageModerationIntercept.TitleColor)   { ModerationInterceptTitleColor }
            override(MessageModerationIntercept.BodyColor)    { ModerationInterceptBodyColor }

            // RealTimeNotificationBanner
            override(RealTimeNotificationBanner.Background)                { NotificationBannerBackground }
            override(RealTimeNotificationBanner.TitleColor)                { NotificationBannerTitleColor }
            override(RealTimeNotificationBanner.SubtitleColor)             { NotificationBannerSubtitleColor }
            override(RealTimeNotificationBanner.CloseIconColor)            { NotificationBannerCloseIconColor }
            override(RealTimeNotificationBanner.AvatarPlaceholderBackground) { NotificationBannerAvatarPlaceholderBackground }

            // MessagesHeaderAdSlot
            override(MessagesHeaderAdSlot.BackgroundBrush) { HeaderAdSlotBackgroundBrush }
            override(MessagesHeaderAdSlot.TitleColor)      { HeaderAdSlotTitleColor }
            override(MessagesHeaderAdSlot.DescriptionColor){ HeaderAdSlotDescriptionColor }

            // MessagesAdSlotScrim
            override(MessagesAdSlotScrim.Color)            { AdSlotScrimColor }


            // MessagesFooterAdSlot
            override(MessagesFooterAdSlot.BackgroundBrush) { FooterAdSlotBackgroundBrush }
            override(MessagesFooterAdSlot.TitleColor)      { FooterAdSlotTitleColor }
            override(MessagesFooterAdSlot.DescriptionColor){ FooterAdSlotDescriptionColor }

            // ContextualMessageBubble
            override(ContextualMessageBubble.Background)      { ContextualBubbleBackground }
            // Super-like bubbles have a background key of their own, apart from the plain
            // contextual bubble background.
            override(ContextualMessageBubble.SuperLikeBackground) { ContextualBubbleSuperLikeBackground }
            override(ContextualMessageBubble.MessageTextColor){ ContextualBubbleMessageTextColor }
            override(ContextualMessageBubble.ReactionTextColor){ ContextualBubbleReactionTextColor }

            // ContextualOverlayPill
            override(ContextualOverlayPill.Background)        { OverlayPillBackground }
            override(ContextualOverlayPill.TextColor)         { OverlayPillTextColor }

            // ContextualAttachmentPhoto
            override(ContextualAttachmentPhoto.PlaceholderBackground) { AttachmentPhotoPlaceholderBackground }

            // ContextualAttachmentTopic
            override(ContextualAttachmentTopic.Background)    { AttachmentTopicBackground }
            override(ContextualAttachmentTopic.TitleColor)    { AttachmentTopicTitleColor }
            override(ContextualAttachmentTopic.BodyColor)     { AttachmentTopicBodyColor }
            override(ContextualAttachmentTopic.BorderColor)   { AttachmentTopicBorderColor }
        }
    }

    // ── Shapes ─────────────────────────────────────────────────────────────

    fun registerShapes() {
        // This shapes step writes spacing values on BaseDALSpacing: the pill overhang and the
        // avatar overlap distances.
        BaseDALSpacing().apply {
            // ContextualOverlayPill overhang
            override(ContextualOverlayPill.Overhang) { MessagingLargeSpacingOverride }

            // MessagesEmptyState layout
            override(MessagesEmptyState.AvatarOverlap)     { MessagingSmallSpacingOverride }
            // The wide overlap uses the inset spacing value and the regular overlap uses the small
            // one, so the two layouts can be adjusted separately.
            override(MessagesEmptyState.AvatarOverlapWide) { MessagingInsetSpacingOverride }
        }
    }

    // ── Typography ─────────────────────────────────────────────────────────

    fun registerTypography() {
        // Typography goes through customizeStyle rather than override. Two entries, the header
        // title and the contextual message text, take TypographyTokens styles directly; the rest
        // use named styles.
        BaseDALTypography().apply {
            // MessagesHeader
            customizeStyle(MessagesHeader.Title)               { TypographyTokens.title().textStyle() }

            // OnlineStatusIndicator
            customizeStyle(OnlineStatusIndicator.Text)         { OnlineStatusText }

            // SentMessageBubble
            customizeStyle(SentMessageBubble.Text)             { SentMessageBubbleText }

            // ReceivedMessageBubble
            customizeStyle(ReceivedMessageBubble.Text)         { ReceivedMessageBubbleText }

            // MessageInputBar
            customizeStyle(MessageInputBar.Text)               { MessageInputBarText }

            // MessagesListItems
            customizeStyle(MessagesListItems.SystemEventText)   { SystemEventText }
            // System events and date separators have separate styles, so one can change without
            // affecting the other.
            customizeStyle(MessagesListItems.DateSeparatorText) { DateSeparatorText }

            // MessagesEmptyState
            customizeStyle(MessagesEmptyState.Title)           { EmptyStateTitle }
            customizeStyle(MessagesEmptyState.Subtitle)        { EmptyStateSubtitle }

            // MessagesTooltipSlot
            customizeStyle(MessagesTooltipSlot.Text)           { MessagingTypographyOverride }

            // MessageModerationIntercept
            customizeStyle(MessageModerationIntercept.Title)  { ModerationInterceptTitle }
            customizeStyle(MessageModerationIntercept.Body)   { ModerationInterceptBody }

            // RealTimeNotificationBanner
            customizeStyle(RealTimeNotificationBanner.Title)    { NotificationBannerTitle }
            customizeStyle(RealTimeNotificationBanner.Subtitle) { NotificationBannerSubtitle }

            // MessagesHeaderAdSlot
            customizeStyle(MessagesHeaderAdSlot.Title)      { HeaderAdSlotTitle }
            customizeStyle(MessagesHeaderAdSlot.Description){ HeaderAdSlotDescription }

            // MessagesFooterAdSlot
            customizeStyle(MessagesFooterAdSlot.Title)      { FooterAdSlotTitle }
            customizeStyle(MessagesFooterAdSlot.Description){ FooterAdSlotDescription }

            // ContextualMessageBubble
            customizeStyle(ContextualMessageBubble.ReactionText) { ContextualBubbleReactionText }
            // Message text follows the body token, while reaction text just above uses its own
            // named style.
            customizeStyle(ContextualMessageBubble.MessageText) { TypographyTokens.body().textStyle() }

            // ContextualOverlayPill
            customizeStyle(ContextualOverlayPill.Text) { OverlayPillText }

            // ContextualAttachmentTopic
            customizeStyle(ContextualAttachmentTopic.Title) { AttachmentTopicTitle }
            customizeStyle(ContextualAttachmentTopic.Body)  { AttachmentTopicBody }
        }
    }
}

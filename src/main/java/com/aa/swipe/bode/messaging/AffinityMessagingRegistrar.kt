/*
 * Sets up the messaging screens' look: when onDone runs, library defaults are initialized, then
 * color, typography and spacing providers are registered against keys exposed by the messaging UI
 * components. Each provider is a lambda. Most return one of the private @Composable getters at the
 * end of the file, which turn DesignTokens colors into Brush values or pick a TypographyBodyTokens
 * or TypographyHeadingTokens style. The rest call resolveColor, resolveSpacing or
 * resolveTypography on Messaging…Override objects. The three register methods share no state in
 * this class; each builds its own BaseDAL object and makes its registrations with that object as
 * the apply receiver.
 */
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
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.TextStyle
import app.messaging.MessagingDalDefaults
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.design.tokens.TypographyHeadingTokens

/**
 * Registers the messaging color, shape and typography overrides
 * on top of the base DAL defaults.
 */
class AffinityMessagingRegistrar : ActionCallback {

    /**
     * Entry point from ActionCallback. MessagingDalDefaults.initialize() runs before any
     * registration, so every override here is layered over whatever initialize() sets up. No key
     * is registered in more than one of the three methods, so the order among them does not change
     * which provider a key ends up with. Calling registerColors, registerTypography or
     * registerShapes directly skips the defaults step.
     */
    override fun onDone() {
        // Register the library defaults first
        MessagingDalDefaults.initialize()

        // Then apply the overrides
        registerColors()
        registerTypography()
        // Despite its name, registerShapes registers spacing values through BaseDALSpacing, not
        // shape objects.
        registerShapes()
    }

    // ── Colors ─────────────────────────────────────────────────────────────

    fun registerColors() {
        // The BaseDALColors instance is not stored by this class. apply is used only to make the
        // registration calls with it as receiver, so those calls are the method's whole effect.
        // Every provider yields either a named Brush getter from below or the result of a
        // resolveColor() call on an override object.
        BaseDALColors().apply {
            // MessagesScreen
            registerOverrideProvider(MessagesScreen.Background)               { MessagingPrimaryColorOverride.resolveColor() }

            // MessagesHeader
            registerOverrideProvider(MessagesHeader.Background)               { MessagesHeaderBackground }
            // Title and icon tint are separate getters that both read OnBackground.primary, so
            // changing one getter leaves the other untouched.
            registerOverrideProvider(MessagesHeader.TitleColor)               { MessagesHeaderTitleColor }
            registerOverrideProvider(MessagesHeader.IconTint)                 { MessagesHeaderIconTint }
            registerOverrideProvider(MessagesHeader.DividerColor)             { MessagesHeaderDividerColor }
            // The empty-state, banner and attachment placeholders all read Neutral.container. This
            // header placeholder instead comes from MessagingMutedColorOverride.
            registerOverrideProvider(MessagesHeader.AvatarPlaceholderBackground) { MessagingMutedColorOverride.resolveColor() }

            // MessagesHeaderSpecialInteractionSlot
            registerOverrideProvider(MessagesHeaderSpecialInteractionSlot.BorderColor)          { MessagingSecondaryColorOverride.resolveColor() }
            // Super-like and boost backgrounds in the header slot come from override objects. The
            // empty-state slot's equivalents read the likeAlc and boost tokens through getters.
            registerOverrideProvider(MessagesHeaderSpecialInteractionSlot.SuperLikeBackground)  { MessagingLinkColorOverride.resolveColor() }
            registerOverrideProvider(MessagesHeaderSpecialInteractionSlot.BoostBackground)      { MessagingHintColorOverride.resolveColor() }
            registerOverrideProvider(MessagesHeaderSpecialInteractionSlot.DefaultIconTint)      { HeaderSlotDefaultIconTint }

            // MessagesHeaderMenu
            registerOverrideProvider(MessagesHeaderMenu.Background)           { MessagesHeaderMenuBackground }

            // OnlineStatusIndicator
            registerOverrideProvider(OnlineStatusIndicator.DotColor)          { OnlineStatusDotColor }
            // The status text shares OnBackground.secondary with subtitles and body text
            // elsewhere. The dot has its own onlinePrimary token.
            registerOverrideProvider(OnlineStatusIndicator.TextColor)         { OnlineStatusTextColor }

            // SentMessageBubble
            registerOverrideProvider(SentMessageBubble.Background)            { SentMessageBubbleBackground }
            // Sent bubbles use the ChatBubbleSent bg/fg pair. Received bubbles take both colors
            // from override objects instead.
            registerOverrideProvider(SentMessageBubble.TextColor)             { SentMessageBubbleTextColor }

            // ReceivedMessageBubble
            registerOverrideProvider(ReceivedMessageBubble.Background)        { MessagingBackgroundColorOverride.resolveColor() }
            // The received bubble's text color is whatever
            // MessagingBorderColorOverride.resolveColor() returns. Changing that object affects
            // this text, not a border.
            registerOverrideProvider(ReceivedMessageBubble.TextColor)         { MessagingBorderColorOverride.resolveColor() }

            // FailedMessageBubble
            registerOverrideProvider(FailedMessageBubble.Background)          { MessagingAccentColorOverride.resolveColor() }
            // All three failed-bubble colors come from different override objects, so each can
            // change on its own.
            registerOverrideProvider(FailedMessageBubble.StatusColor)         { MessagingHighlightColorOverride.resolveColor() }
            registerOverrideProvider(FailedMessageBubble.TextColor)           { MessagingErrorColorOverride.resolveColor() }

            // MessageInputBar
            registerOverrideProvider(MessageInputBar.Background)              { MessagingIconColorOverride.resolveColor() }
            registerOverrideProvider(MessageInputBar.BorderColor)             { MessagingBadgeColorOverride.resolveColor() }
            registerOverrideProvider(MessageInputBar.TextColor)               { MessagingCaptionColorOverride.resolveColor() }
            // Background, border, text and hint of the input bar all come from override objects,
            // and none of them reads DesignTokens here.
            registerOverrideProvider(MessageInputBar.HintColor)               { MessagingSubtitleColorOverride.resolveColor() }

            // SendButton
            registerOverrideProvider(SendButton.Background)                   { MessagingSelectionColorOverride.resolveColor() }
            registerOverrideProvider(SendButton.IconTint)                     { SendButtonIconTint }
            // Only the send button background comes from an override object. The icon tint reads
            // onPrimary, and no other getter uses that token. The counter reads
            // OnBackground.tertiary.
            registerOverrideProvider(SendButton.CounterColor)                 { SendButtonCounterColor }

            // MessagesListItems
            registerOverrideProvider(MessagesListItems.SystemEventTextColor)    { SystemEventTextColor }
            // System events use OnBackground.secondary and date separators the dimmer tertiary.
            // The typography section pairs these with xs and xxsBold styles.
            registerOverrideProvider(MessagesListItems.DateSeparatorTextColor)  { DateSeparatorTextColor }

            // MessagesEmptyState
            registerOverrideProvider(MessagesEmptyState.TitleColor)                 { EmptyStateTitleColor }
            registerOverrideProvider(MessagesEmptyState.SubtitleColor)              { EmptyStateSubtitleColor }
            // Empty-state colors all come from getters, and the avatar placeholder shares
            // Neutral.container with the banner and attachment placeholders.
            registerOverrideProvider(MessagesEmptyState.AvatarPlaceholderBackground) { EmptyStateAvatarPlaceholderBackground }

            // MessagesEmptyStateSpecialInteractionSlot
            registerOverrideProvider(MessagesEmptyStateSpecialInteractionSlot.BorderColor)         { EmptyStateSlotBorderColor }
            // Written inline rather than as a named getter. The lambda reads DesignTokens on each
            // run, just as the getters do, and resolves to Surface.bg.
            registerOverrideProvider(MessagesEmptyStateSpecialInteractionSlot.DefaultIconBackground) {
                DesignTokens.Color.Surface.bg.toBrush()
            }
            // Same token as HeaderSlotDefaultIconTint, OnBackground.primary, but not shared
            // through that getter, so editing the getter does not change this tint.
            registerOverrideProvider(MessagesEmptyStateSpecialInteractionSlot.DefaultIconTint) {
                DesignTokens.Color.OnBackground.primary.toBrush()
            }
            registerOverrideProvider(MessagesEmptyStateSpecialInteractionSlot.SuperLikeBackground) { EmptyStateSlotSuperLikeBackground }
            // These backgrounds read likeAlc and boost from DesignTokens, unlike the header slot,
            // which uses override objects for the same keys.
            registerOverrideProvider(MessagesEmptyStateSpecialInteractionSlot.BoostBackground)     { EmptyStateSlotBoostBackground }

            // MessagesTooltipSlot
            registerOverrideProvider(MessagesTooltipSlot.Background) { TooltipBackground }
            // The tooltip background and text use the Tooltip bg/fg pair. The tooltip text style,
            // by contrast, comes from an override object in registerTypography.
            registerOverrideProvider(MessagesTooltipSlot.TextColor)  { TooltipTextColor }

            // MessageModerationIntercept
            registerOverrideProvider(MessageModerationIntercept.Background)   { ModerationInterceptBackground }
            registerOverrideProvider(MessageModerationIntercept.TitleColor)   { ModerationInterceptTitleColor }
            // The moderation intercept sits on Surface.bg with the primary/secondary OnBackground
            // pair for title and body.
            registerOverrideProvider(MessageModerationIntercept.BodyColor)    { ModerationInterceptBodyColor }

            // RealTimeNotificationBanner
            registerOverrideProvider(RealTimeNotificationBanner.Background)                { NotificationBannerBackground }
            registerOverrideProvider(RealTimeNotificationBanner.TitleColor)                { NotificationBannerTitleColor }
            registerOverrideProvider(RealTimeNotificationBanner.SubtitleColor)             { NotificationBannerSubtitleColor }
            registerOverrideProvider(RealTimeNotificationBanner.CloseIconColor)            { NotificationBannerCloseIconColor }
            // The banner close icon shares OnBackground.secondary with the subtitle.
            registerOverrideProvider(RealTimeNotificationBanner.AvatarPlaceholderBackground) { NotificationBannerAvatarPlaceholderBackground }

            // MessagesHeaderAdSlot
            registerOverrideProvider(MessagesHeaderAdSlot.BackgroundBrush) { HeaderAdSlotBackgroundBrush }
            registerOverrideProvider(MessagesHeaderAdSlot.TitleColor)      { HeaderAdSlotTitleColor }
            // The header ad slot uses the same three tokens as the footer ad slot (Surface.bg,
            // OnBackground primary and secondary) through separate getters. The two slots can
            // drift apart if only one set is edited.
            registerOverrideProvider(MessagesHeaderAdSlot.DescriptionColor){ HeaderAdSlotDescriptionColor }

            // MessagesAdSlotScrim
            registerOverrideProvider(MessagesAdSlotScrim.Color)            { AdSlotScrimColor }


            // MessagesFooterAdSlot
            registerOverrideProvider(MessagesFooterAdSlot.BackgroundBrush) { FooterAdSlotBackgroundBrush }
            registerOverrideProvider(MessagesFooterAdSlot.TitleColor)      { FooterAdSlotTitleColor }
            // The footer ad slot mirrors the header ad slot token for token.
            registerOverrideProvider(MessagesFooterAdSlot.DescriptionColor){ FooterAdSlotDescriptionColor }

            // ContextualMessageBubble
            registerOverrideProvider(ContextualMessageBubble.Background)      { ContextualBubbleBackground }
            registerOverrideProvider(ContextualMessageBubble.SuperLikeBackground) { ContextualBubbleSuperLikeBackground }
            registerOverrideProvider(ContextualMessageBubble.MessageTextColor){ ContextualBubbleMessageTextColor }
            // The default contextual bubble background reads ChatBubbleReceived.bg, the only use
            // of that token here. Super-like bubbles use likeAlcTintLightest instead.
            registerOverrideProvider(ContextualMessageBubble.ReactionTextColor){ ContextualBubbleReactionTextColor }

            // ContextualOverlayPill
            registerOverrideProvider(ContextualOverlayPill.Background)        { OverlayPillBackground }
            // The pill uses the Badge bg/fg pair.
            registerOverrideProvider(ContextualOverlayPill.TextColor)         { OverlayPillTextColor }

            // ContextualAttachmentPhoto
            registerOverrideProvider(ContextualAttachmentPhoto.PlaceholderBackground) { AttachmentPhotoPlaceholderBackground }

            // ContextualAttachmentTopic
            registerOverrideProvider(ContextualAttachmentTopic.Background)    { AttachmentTopicBackground }
            registerOverrideProvider(ContextualAttachmentTopic.TitleColor)    { AttachmentTopicTitleColor }
            registerOverrideProvider(ContextualAttachmentTopic.BodyColor)     { AttachmentTopicBodyColor }
            // The topic border reads Surface.border, distinct from the Neutral.outline token used
            // by the header divider.
            registerOverrideProvider(ContextualAttachmentTopic.BorderColor)   { AttachmentTopicBorderColor }
        }
    }

    // ── Shapes ─────────────────────────────────────────────────────────────

    fun registerShapes() {
        // Spacing keys go through registerOverride rather than registerOverrideProvider. All three
        // values come from resolveSpacing() on override objects, with no DesignTokens lookup.
        BaseDALSpacing().apply {
            // ContextualOverlayPill overhang
            registerOverride(ContextualOverlayPill.Overhang) { MessagingLargeSpacingOverride.resolveSpacing() }

            // MessagesEmptyState layout
            registerOverride(MessagesEmptyState.AvatarOverlap)     { MessagingSmallSpacingOverride.resolveSpacing() }
            // The normal and wide avatar overlaps come from two different override objects, so
            // widening one does not affect the other.
            registerOverride(MessagesEmptyState.AvatarOverlapWide) { MessagingInsetSpacingOverride.resolveSpacing() }
        }
    }

    // ── Typography ─────────────────────────────────────────────────────────

    fun registerTypography() {
        // Typography keys use registerCustom and yield TextStyle values. Three are written inline:
        // the header title reads TypographyHeadingTokens.md, the contextual message text reads
        // TypographyBodyTokens.md, and the tooltip text comes from resolveTypography(). The rest
        // use the TextStyle getters below.
        BaseDALTypography().apply {
            // MessagesHeader
            registerCustom(MessagesHeader.Title)               { TypographyHeadingTokens.md }

            // OnlineStatusIndicator
            registerCustom(OnlineStatusIndicator.Text)         { OnlineStatusText }

            // SentMessageBubble
            registerCustom(SentMessageBubble.Text)             { SentMessageBubbleText }

            // ReceivedMessageBubble
            registerCustom(ReceivedMessageBubble.Text)         { ReceivedMessageBubbleText }

            // MessageInputBar
            registerCustom(MessageInputBar.Text)               { MessageInputBarText }

            // MessagesListItems
            registerCustom(MessagesListItems.SystemEventText)   { SystemEventText }
            // The date separator uses xxsBold while system events use xs, matching their tertiary
            // and secondary colors.
            registerCustom(MessagesListItems.DateSeparatorText) { DateSeparatorText }

            // MessagesEmptyState
            registerCustom(MessagesEmptyState.Title)           { EmptyStateTitle }
            // The empty-state title is a heading style (sm), and its subtitle is the body style of
            // the same size.
            registerCustom(MessagesEmptyState.Subtitle)        { EmptyStateSubtitle }

            // MessagesTooltipSlot
            registerCustom(MessagesTooltipSlot.Text)           { MessagingTypographyOverride.resolveTypography() }

            // MessageModerationIntercept
            registerCustom(MessageModerationIntercept.Title)  { ModerationInterceptTitle }
            // The moderation title uses the smallest heading style (xs) with a body sm paragraph
            // beneath it.
            registerCustom(MessageModerationIntercept.Body)   { ModerationInterceptBody }

            // RealTimeNotificationBanner
            registerCustom(RealTimeNotificationBanner.Title)    { NotificationBannerTitle }
            // The banner title is body smBold rather than a heading style, over a body sm
            // subtitle.
            registerCustom(RealTimeNotificationBanner.Subtitle) { NotificationBannerSubtitle }

            // MessagesHeaderAdSlot
            registerCustom(MessagesHeaderAdSlot.Title)      { HeaderAdSlotTitle }
            // The header ad slot pairs smBold with xs, the same pair the footer slot uses.
            registerCustom(MessagesHeaderAdSlot.Description){ HeaderAdSlotDescription }

            // MessagesFooterAdSlot
            registerCustom(MessagesFooterAdSlot.Title)      { FooterAdSlotTitle }
            registerCustom(MessagesFooterAdSlot.Description){ FooterAdSlotDescription }

            // ContextualMessageBubble
            registerCustom(ContextualMessageBubble.ReactionText) { ContextualBubbleReactionText }
            // The message text reads TypographyBodyTokens.md directly, the same style the sent,
            // received and input-bar getters return. Reaction text is one step smaller at sm.
            registerCustom(ContextualMessageBubble.MessageText) { TypographyBodyTokens.md }

            // ContextualOverlayPill
            registerCustom(ContextualOverlayPill.Text) { OverlayPillText }

            // ContextualAttachmentTopic
            registerCustom(ContextualAttachmentTopic.Title) { AttachmentTopicTitle }
            // Topic attachments use the smBold-over-sm pair shared with the banner.
            registerCustom(ContextualAttachmentTopic.Body)  { AttachmentTopicBody }
        }
    }
}

// ── Named values: each messaging role on the design token of the same role ──────────────────

private val MessagesHeaderBackground: Brush @Composable get() = DesignTokens.Color.background.toBrush()
private val MessagesHeaderTitleColor: Brush @Composable get() = DesignTokens.Color.OnBackground.primary.toBrush()
private val MessagesHeaderIconTint: Brush @Composable get() = DesignTokens.Color.OnBackground.primary.toBrush()
/**
 * The divider reads Neutral.outline, the only use of that token here.
 */
private val MessagesHeaderDividerColor: Brush @Composable get() = DesignTokens.Color.Neutral.outline.toBrush()
private val HeaderSlotDefaultIconTint: Brush @Composable get() = DesignTokens.Color.OnBackground.primary.toBrush()
private val MessagesHeaderMenuBackground: Brush @Composable get() = DesignTokens.Color.Dialog.bg.toBrush()
/**
 * onlinePrimary appears only here, for the online dot.
 */
private val OnlineStatusDotColor: Brush @Composable get() = DesignTokens.Color.onlinePrimary.toBrush()
private val OnlineStatusTextColor: Brush @Composable get() = DesignTokens.Color.OnBackground.secondary.toBrush()
private val SentMessageBubbleBackground: Brush @Composable get() = DesignTokens.Color.ChatBubbleSent.bg.toBrush()
private val SentMessageBubbleTextColor: Brush @Composable get() = DesignTokens.Color.ChatBubbleSent.fg.toBrush()
/**
 * onPrimary appears only here. The tint is meant to sit on the send button background, which comes
 * from an override object, not a DesignTokens color.
 */
private val SendButtonIconTint: Brush @Composable get() = DesignTokens.Color.onPrimary.toBrush()
private val SendButtonCounterColor: Brush @Composable get() = DesignTokens.Color.OnBackground.tertiary.toBrush()
private val SystemEventTextColor: Brush @Composable get() = DesignTokens.Color.OnBackground.secondary.toBrush()
private val DateSeparatorTextColor: Brush @Composable get() = DesignTokens.Color.OnBackground.tertiary.toBrush()
private val EmptyStateTitleColor: Brush @Composable get() = DesignTokens.Color.OnBackground.primary.toBrush()
private val EmptyStateSubtitleColor: Brush @Composable get() = DesignTokens.Color.OnBackground.secondary.toBrush()
private val EmptyStateAvatarPlaceholderBackground: Brush @Composable get() = DesignTokens.Color.Neutral.container.toBrush()
/**
 * The slot border reads the same background token as MessagesHeaderBackground, through a separate
 * getter.
 */
private val EmptyStateSlotBorderColor: Brush @Composable get() = DesignTokens.Color.background.toBrush()
/**
 * likeAlc and boost feed only the empty-state slot.
 */
private val EmptyStateSlotSuperLikeBackground: Brush @Composable get() = DesignTokens.Color.likeAlc.toBrush()
private val EmptyStateSlotBoostBackground: Brush @Composable get() = DesignTokens.Color.boost.toBrush()
private val TooltipBackground: Brush @Composable get() = DesignTokens.Color.Tooltip.bg.toBrush()
private val TooltipTextColor: Brush @Composable get() = DesignTokens.Color.Tooltip.fg.toBrush()
private val ModerationInterceptBackground: Brush @Composable get() = DesignTokens.Color.Surface.bg.toBrush()
private val ModerationInterceptTitleColor: Brush @Composable get() = DesignTokens.Color.OnBackground.primary.toBrush()
private val ModerationInterceptBodyColor: Brush @Composable get() = DesignTokens.Color.OnBackground.secondary.toBrush()
private val NotificationBannerBackground: Brush @Composable get() = DesignTokens.Color.Surface.bg.toBrush()
private val NotificationBannerTitleColor: Brush @Composable get() = DesignTokens.Color.OnBackground.primary.toBrush()
private val NotificationBannerSubtitleColor: Brush @Composable get() = DesignTokens.Color.OnBackground.secondary.toBrush()
private val NotificationBannerCloseIconColor: Brush @Composable get() = DesignTokens.Color.OnBackground.secondary.toBrush()
private val NotificationBannerAvatarPlaceholderBackground: Brush @Composable get() = DesignTokens.Color.Neutral.container.toBrush()
private val HeaderAdSlotBackgroundBrush: Brush @Composable get() = DesignTokens.Color.Surface.bg.toBrush()
private val HeaderAdSlotTitleColor: Brush @Composable get() = DesignTokens.Color.OnBackground.primary.toBrush()
private val HeaderAdSlotDescriptionColor: Brush @Composable get() = DesignTokens.Color.OnBackground.secondary.toBrush()
/**
 * The ad scrim reads ModalFocusedProfile.overlay, shared with no other getter.
 */
private val AdSlotScrimColor: Brush @Composable get() = DesignTokens.Color.ModalFocusedProfile.overlay.toBrush()
private val FooterAdSlotBackgroundBrush: Brush @Composable get() = DesignTokens.Color.Surface.bg.toBrush()
private val FooterAdSlotTitleColor: Brush @Composable get() = DesignTokens.Color.OnBackground.primary.toBrush()
private val FooterAdSlotDescriptionColor: Brush @Composable get() = DesignTokens.Color.OnBackground.secondary.toBrush()
private val ContextualBubbleBackground: Brush @Composable get() = DesignTokens.Color.ChatBubbleReceived.bg.toBrush()
/**
 * likeAlcTintLightest is used only for super-like contextual bubbles.
 */
private val ContextualBubbleSuperLikeBackground: Brush @Composable get() = DesignTokens.Color.likeAlcTintLightest.toBrush()
private val ContextualBubbleMessageTextColor: Brush @Composable get() = DesignTokens.Color.OnBackground.primary.toBrush()
private val ContextualBubbleReactionTextColor: Brush @Composable get() = DesignTokens.Color.OnBackground.secondary.toBrush()
/**
 * The overlay pill reuses the Badge token pair for its background and text.
 */
private val OverlayPillBackground: Brush @Composable get() = DesignTokens.Color.Badge.bg.toBrush()
private val OverlayPillTextColor: Brush @Composable get() = DesignTokens.Color.Badge.fg.toBrush()
private val AttachmentPhotoPlaceholderBackground: Brush @Composable get() = DesignTokens.Color.Neutral.container.toBrush()
private val AttachmentTopicBackground: Brush @Composable get() = DesignTokens.Color.Surface.bg.toBrush()
private val AttachmentTopicTitleColor: Brush @Composable get() = DesignTokens.Color.OnBackground.primary.toBrush()
private val AttachmentTopicBodyColor: Brush @Composable get() = DesignTokens.Color.OnBackground.secondary.toBrush()
/**
 * Surface.border is used only for the topic attachment border.
 */
private val AttachmentTopicBorderColor: Brush @Composable get() = DesignTokens.Color.Surface.border.toBrush()

/**
 * Text-style getters return token TextStyle values as they are, with no conversion, and are
 * re-read on each access like the Brush getters.
 */
private val OnlineStatusText: TextStyle @Composable get() = TypographyBodyTokens.xs
private val SentMessageBubbleText: TextStyle @Composable get() = TypographyBodyTokens.md
private val ReceivedMessageBubbleText: TextStyle @Composable get() = TypographyBodyTokens.md
private val MessageInputBarText: TextStyle @Composable get() = TypographyBodyTokens.md
private val SystemEventText: TextStyle @Composable get() = TypographyBodyTokens.xs
/**
 * xxsBold is shared by the date separator and the overlay pill text.
 */
private val DateSeparatorText: TextStyle @Composable get() = TypographyBodyTokens.xxsBold
/**
 * One of only three heading styles in the file; the others are the header title (md) and the
 * moderation title (xs).
 */
private val EmptyStateTitle: TextStyle @Composable get() = TypographyHeadingTokens.sm
private val EmptyStateSubtitle: TextStyle @Composable get() = TypographyBodyTokens.sm
private val ModerationInterceptTitle: TextStyle @Composable get() = TypographyHeadingTokens.xs
private val ModerationInterceptBody: TextStyle @Composable get() = TypographyBodyTokens.sm
/**
 * smBold is used for the banner title, both ad slot titles and the topic title.
 */
private val NotificationBannerTitle: TextStyle @Composable get() = TypographyBodyTokens.smBold
private val NotificationBannerSubtitle: TextStyle @Composable get() = TypographyBodyTokens.sm
private val HeaderAdSlotTitle: TextStyle @Composable get() = TypographyBodyTokens.smBold
private val HeaderAdSlotDescription: TextStyle @Composable get() = TypographyBodyTokens.xs
private val FooterAdSlotTitle: TextStyle @Composable get() = TypographyBodyTokens.smBold
private val FooterAdSlotDescription: TextStyle @Composable get() = TypographyBodyTokens.xs
private val ContextualBubbleReactionText: TextStyle @Composable get() = TypographyBodyTokens.sm
private val OverlayPillText: TextStyle @Composable get() = TypographyBodyTokens.xxsBold
private val AttachmentTopicTitle: TextStyle @Composable get() = TypographyBodyTokens.smBold
private val AttachmentTopicBody: TextStyle @Composable get() = TypographyBodyTokens.sm

/*
 * Supplies the default look of the messaging screens by registering, for each style key, a
 * provider lambda with the design-system registration APIs. initialize() runs each of the twelve
 * register functions once, behind the enabled flag. Each register function builds its own color,
 * spacing, corner-radius, typography, state or shadow API object and gives every key a lambda that
 * calls one @Composable provider further down. Most providers look up a role through DesignTokens.
 * Some return a literal Dp, Float, SolidColor, RoundedCornerShape or DALShadow, and only the
 * role-based ones follow what DesignTokens returns. The register functions are not composable, so
 * they cannot run those lambdas themselves; each value is produced only when a consumer resolves
 * its key in a composable context.
 */
package app.messaging

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.design.BaseDalState
import app.design.BaseShadows
import app.design.DesignTokens
import com.e2p.dal.BaseDALColors
import com.e2p.dal.BaseDALCornerRadii
import com.e2p.dal.BaseDALSpacing
import com.e2p.dal.BaseDALTypography
import com.e2p.dal.ColorRoles
import com.e2p.dal.CornerRadiusRoles
import com.e2p.dal.SpacingRoles
import com.e2p.dal.TypographyRoles
import com.e2p.feature.messaging.presentation.messages.MessagesHeader
import com.e2p.feature.messaging.presentation.messages.MessagesHeaderMenu
import com.e2p.feature.messaging.presentation.messages.MessagesHeaderSpecialInteractionSlot
import com.e2p.feature.messaging.presentation.messages.MessagesListLoading
import com.e2p.feature.messaging.presentation.messages.MessagesScreen
import com.e2p.feature.messaging.presentation.messages.OnlineStatusIndicator
import com.e2p.feature.messaging.presentation.messages.components.ContextualAttachmentPhoto
import com.e2p.feature.messaging.presentation.messages.components.ContextualAttachmentTopic
import com.e2p.feature.messaging.presentation.messages.components.ContextualMessageBubble
import com.e2p.feature.messaging.presentation.messages.components.ContextualOverlayPill
import com.e2p.feature.messaging.presentation.messages.components.FailedMessageBubble
import com.e2p.feature.messaging.presentation.messages.components.MessageBubble
import com.e2p.feature.messaging.presentation.messages.components.MessageInputBar
import com.e2p.feature.messaging.presentation.messages.components.MessageModerationIntercept
import com.e2p.feature.messaging.presentation.messages.components.MessagesAdSlotScrim
import com.e2p.feature.messaging.presentation.messages.components.MessagesEmptyState
import com.e2p.feature.messaging.presentation.messages.components.MessagesEmptyStateSpecialInteractionSlot
import com.e2p.feature.messaging.presentation.messages.components.MessagesFooterAdSlot
import com.e2p.feature.messaging.presentation.messages.components.MessagesHeaderAdSlot
import com.e2p.feature.messaging.presentation.messages.components.MessagesListItems
import com.e2p.feature.messaging.presentation.messages.components.MessagesListLayout
import com.e2p.feature.messaging.presentation.messages.components.MessagesTooltipSlot
import com.e2p.feature.messaging.presentation.messages.components.ReceivedMessageBubble
import com.e2p.feature.messaging.presentation.messages.components.SendButton
import com.e2p.feature.messaging.presentation.messages.components.SentMessageBubble
import com.e2p.feature.messaging.presentation.messages.components.TypingIndicatorBubbleTokens
import com.e2p.feature.messaging.presentation.realtime.RealTimeNotificationBanner
import styling.DALShadow

// Registers the default design tokens for the messaging screens; initialize() runs the
// registration only once.
object MessagingDalDefaults {
    /**
     * Public and mutable, and initialize() reads nothing else to decide whether to run. If code
     * sets it to true before the first initialize(), nothing below is registered. If code sets it
     * back to false, the next initialize() registers every group again.
     */
    var enabled: Boolean = false

    /**
     * Within this object, each token owner (for example MessageInputBar, MessagesHeader or
     * MessagesTooltipSlot) is registered by just one of the calls below. Reordering them therefore
     * cannot make one group's default replace another's here. Calling a register function directly
     * skips the enabled check and registers that group again.
     */
    fun initialize() {
        // After the first full run, this early return makes each later call a no-op, as long as
        // nothing has reset the flag to false.
        if (enabled) return
        // The flag is set before any group is registered. If one of the calls below throws,
        // enabled is already true, and later initialize() calls return early without retrying the
        // groups that had not yet run.
        enabled = true
        // Registers three owners in one call: the scrim above the ad, the footer ad slot and the
        // header ad slot.
        registerAdSlotTokens()
        // Covers five owners: failed, base, received and sent message bubbles, plus the typing
        // indicator bubble tokens.
        registerMessagingBubbles()
        // Covers the photo attachment, the topic attachment, the contextual message bubble and the
        // overlay pill.
        registerContextualStyles()
        registerMessagingModerationIntercept()
        // Besides MessagesEmptyState, this call also registers the empty state's special
        // interaction slot.
        registerEmptyStateTokens()
        // Registers the header, its menu, the header's special interaction slot and
        // OnlineStatusIndicator, so presence-dot styling is found here and not in a separate
        // function.
        registerHeaderStyles()
        // Also registers SendButton, which therefore shares its registration pass with the input
        // field it sits next to.
        registerMessageInputBarTokens()
        // Also registers the MessagesListLoading indicator sizes, not only the list layout
        // metrics.
        registerListLayoutStyles()
        registerListItemStyles()
        registerMessagingRealTimeBanner()
        registerMessagesScreenTokens()
        registerTooltipSlotTokens()
    }

    /**
     * Three keys in total: a background color role and two paddings. The two paddings both resolve
     * SpacingRoles.md through separate providers, so either one can be changed without touching
     * the other.
     */
    fun registerMessagesScreenTokens() {
        // These API objects are locals, created on each call and not stored by this object. The
        // same holds for every register function below.
        val colorApi = BaseDALColors()
        val dimensionsApi = BaseDALSpacing()

        // The screen background resolves ColorRoles.surface.default, the same role used by the
        // input bar, header, header menu and contextual bubble backgrounds. A change to that role
        // moves them together.
        colorApi.registerDefaultProvider(MessagesScreen.Background) { screenSurfaceColor() }
        dimensionsApi.registerProvider(MessagesScreen.ContentHorizontalPadding) { screenSpacingFirst() }
        dimensionsApi.registerProvider(MessagesScreen.ContentVerticalPadding) { screenSpacingSecond() }
    }

    /**
     * Colors, text styles and gaps here come from DesignTokens roles. Every avatar size and
     * overlap, the placeholder opacity, the slot size, the slot border width and three of the
     * slot's brushes are literals, so they stay the same whatever the tokens return.
     */
    fun registerEmptyStateTokens() {
        val colorApi = BaseDALColors()
        val dimensionApi = BaseDALSpacing()
        // BaseDalState comes from app.design, not from the com.e2p.dal package. In this object it
        // is used only here, for the avatar placeholder opacity.
        val stateApi = BaseDalState()
        val typographyApi = BaseDALTypography()

        // Title text uses onSurface.default and subtitle text uses onSurface.variant, the pairing
        // also used by the ad slots, the moderation intercept and the topic attachment.
        colorApi.registerDefaultProvider(MessagesEmptyState.TitleColor) { emptyStateOnSurfaceColor() }
        colorApi.registerDefaultProvider(MessagesEmptyState.SubtitleColor) { emptyStateOnSurfaceVariantColor() }
        // The title uses heading.medium and the subtitle body.large. These are the only
        // registrations in this object that use those two typography roles.
        typographyApi.registerDefault(MessagesEmptyState.Title) { emptyStateHeadingStyle() }
        typographyApi.registerDefault(MessagesEmptyState.Subtitle) { emptyStateBodyStyle() }
        colorApi.registerDefaultProvider(MessagesEmptyState.AvatarPlaceholderBackground) { emptyStateSurfaceColor() }
        // The gap between title and avatars resolves SpacingRoles.lg, and the gap between title
        // and subtitle resolves the smaller-named SpacingRoles.sm.
        dimensionApi.registerProvider(MessagesEmptyState.TitleAvatarsGap) { emptyStateSpacingA() }
        dimensionApi.registerProvider(MessagesEmptyState.TitleSubtitleGap) { emptyStateSpacingC() }
        // Literal sizes: the regular avatar is 96 dp and the wide variant 120 dp, 24 dp apart.
        // SingleAvatarSize below also returns 120 dp, but from its own provider, so the two 120 dp
        // values can be changed separately.
        dimensionApi.registerProvider(MessagesEmptyState.AvatarSize) { emptyStateSize96() }
        dimensionApi.registerProvider(MessagesEmptyState.AvatarSizeWide) { emptyStateSize120() }
        // Both overlap keys return 8 dp from separate providers. The regular and wide layouts
        // currently overlap by the same amount, but they can be tuned apart.
        dimensionApi.registerProvider(MessagesEmptyState.AvatarOverlap) { emptyStateSize8() }
        dimensionApi.registerProvider(MessagesEmptyState.AvatarOverlapWide) { emptyStateSize8Alt() }
        dimensionApi.registerProvider(MessagesEmptyState.SingleAvatarSize) { emptyStateSize120Alt() }
        // The placeholder opacity is a plain Float, 0.2, returned by emptyStateAlpha on every call
        // rather than looked up from a role.
        stateApi.registerDefaultProvider(MessagesEmptyState.AvatarPlaceholderOpacity) { emptyStateAlpha() }

        // The slot's border color comes from the provider named emptyStateBackground, which
        // resolves ColorRoles.surface.default.
        colorApi.registerDefaultProvider(MessagesEmptyStateSpecialInteractionSlot.BorderColor) { emptyStateBackground() }
        // The slot is a fixed 40 dp (from the provider named emptyStateIconSize), and its border a
        // fixed 2.5 dp (from emptyStateStrokeWidth). This border is thicker than the 1 dp border
        // of the header's interaction slot.
        dimensionApi.registerProvider(MessagesEmptyStateSpecialInteractionSlot.SlotSize) { emptyStateIconSize() }
        dimensionApi.registerProvider(MessagesEmptyStateSpecialInteractionSlot.BorderWidth) { emptyStateStrokeWidth() }
        // DefaultIconBackground and BoostBackground both get the same literal SolidColor, each
        // from its own provider. DefaultIconTint gets a different literal. None of these three
        // follows DesignTokens.
        colorApi.registerDefaultProvider(MessagesEmptyStateSpecialInteractionSlot.DefaultIconBackground) { emptyStateIconTint() }
        colorApi.registerDefaultProvider(MessagesEmptyStateSpecialInteractionSlot.DefaultIconTint) { emptyStateTextColor() }
        // The 22 dp default icon sits inside the 40 dp slot. When centred, that leaves (40 − 22) /
        // 2 = 9 dp on each side before the border is taken into account.
        dimensionApi.registerProvider(MessagesEmptyStateSpecialInteractionSlot.DefaultIconSize) { emptyStateSubtitleSize() }
        // SuperLikeBackground is the only slot background here that comes from a role,
        // ColorRoles.onPrimary.default, through the provider named emptyStateDividerColor.
        colorApi.registerDefaultProvider(MessagesEmptyStateSpecialInteractionSlot.SuperLikeBackground) { emptyStateDividerColor() }
        colorApi.registerDefaultProvider(MessagesEmptyStateSpecialInteractionSlot.BoostBackground) { emptyStateHintColor() }
    }

    /**
     * Input bar colors, text style and paddings follow DesignTokens. Its minimum height, border
     * width and small-device threshold are fixed Dp literals, as are the send button's size and
     * corner shape.
     */
    fun registerMessageInputBarTokens() {
        val colorApi = BaseDALColors()
        val shapeApi = BaseDALCornerRadii()
        val dimensionApi = BaseDALSpacing()
        val typographyApi = BaseDALTypography()

        // The background resolves surface.default and the border outline.default, the same pairing
        // used by the topic attachment and the header's slot border.
        colorApi.registerDefaultProvider(MessageInputBar.Background) { inputSurfaceColor() }
        colorApi.registerDefaultProvider(MessageInputBar.BorderColor) { inputOutlineColor() }
        // TextColor and CursorColor both resolve onSurface.default, through two separate
        // providers. HintColor uses onSurface.variant, so hint text is drawn in a different role
        // from typed text.
        colorApi.registerDefaultProvider(MessageInputBar.TextColor) { inputOnSurfaceColorA() }
        colorApi.registerDefaultProvider(MessageInputBar.CursorColor) { inputOnSurfaceColorB() }
        colorApi.registerDefaultProvider(MessageInputBar.HintColor) { inputOnSurfaceColorC() }
        // The input text uses body.medium, the same role as sent and received bubble bodies, but
        // from its own provider.
        typographyApi.registerDefault(MessageInputBar.Text) { inputBodyTextStyle() }
        // The field's corners use CornerRadiusRoles.lg, the same role as sent bubbles. The send
        // button's shape below is a literal instead.
        shapeApi.registerProvider(MessageInputBar.CornerRadius) { inputCornerShape() }
        // Horizontal padding resolves SpacingRoles.md and vertical padding resolves
        // SpacingRoles.sm, through the providers inputSpacingB and inputPadding.
        dimensionApi.registerProvider(MessageInputBar.HorizontalPadding) { inputSpacingB() }
        dimensionApi.registerProvider(MessageInputBar.VerticalPadding) { inputPadding() }
        // The minimum height is a literal 48 dp and does not follow the spacing scale.
        dimensionApi.registerProvider(MessageInputBar.MinHeight) { inputHeight() }
        dimensionApi.registerProvider(MessageInputBar.BorderWidth) { inputBorderWidth() }
        // The threshold is a literal 360 dp, returned by the provider named inputMaxWidth. It is a
        // Dp value registered through the spacing API like every other dimension in this function.
        dimensionApi.registerProvider(MessageInputBar.SmallDeviceSwDpThreshold) { inputMaxWidth() }

        // The send button background resolves primary.default and its icon onPrimary.default, the
        // same pairing as sent bubbles. CounterColor resolves error.default, the role failed
        // bubbles use for their background.
        colorApi.registerDefaultProvider(SendButton.Background) { inputCursorColor() }
        colorApi.registerDefaultProvider(SendButton.IconTint) { inputTextColor() }
        colorApi.registerDefaultProvider(SendButton.CounterColor) { inputErrorColor() }
        // The button size is a fixed 32 dp. The shape below is RoundedCornerShape with a 16 dp
        // radius, half of 32, so a 32 × 32 dp button with that shape is fully round.
        dimensionApi.registerProvider(SendButton.Size) { inputIconSize() }
        shapeApi.registerProvider(SendButton.CornerRadius) { inputShape() }
    }

    /**
     * Colors, text style and both paddings come from DesignTokens roles. All six arrow, icon and
     * button dimensions are fixed Dp literals.
     */
    fun registerTooltipSlotTokens() {
        val colorApi = BaseDALColors()
        val dimensionApi = BaseDALSpacing()
        val typographyApi = BaseDALTypography()

        // The tooltip background resolves surface.containerHigh, and no other key in this object
        // uses that role. Its text uses onSurface.default and body.small.
        colorApi.registerDefaultProvider(MessagesTooltipSlot.Background) { tooltipSurfaceColor() }
        colorApi.registerDefaultProvider(MessagesTooltipSlot.TextColor) { tooltipOnSurfaceColor() }
        typographyApi.registerDefault(MessagesTooltipSlot.Text) { tooltipBodyTextStyle() }
        // Horizontal padding resolves SpacingRoles.md (provider tooltipSpacingB) and vertical
        // padding resolves SpacingRoles.lg (provider tooltipSpacingA).
        dimensionApi.registerProvider(MessagesTooltipSlot.HorizontalPadding) { tooltipSpacingB() }
        dimensionApi.registerProvider(MessagesTooltipSlot.VerticalPadding) { tooltipSpacingA() }
        // The arrow is a literal 22.5 dp wide and 13 dp high. It comes from the providers named
        // tooltipSize22 and tooltipOffset.
        dimensionApi.registerProvider(MessagesTooltipSlot.ArrowWidth) { tooltipSize22() }
        dimensionApi.registerProvider(MessagesTooltipSlot.ArrowHeight) { tooltipOffset() }
        // ArrowOverlap is a fixed 1 dp, from the provider named tooltipBorderWidth.
        dimensionApi.registerProvider(MessagesTooltipSlot.ArrowOverlap) { tooltipBorderWidth() }
        // The leading icon and the dismiss icon are both 12 dp, from separate providers named
        // tooltipPadding and tooltipMaxWidth.
        dimensionApi.registerProvider(MessagesTooltipSlot.LeadingIconSize) { tooltipPadding() }
        dimensionApi.registerProvider(MessagesTooltipSlot.DismissIconSize) { tooltipMaxWidth() }
        // The dismiss button is 24 dp (provider tooltipArrowSize). A 12 dp dismiss icon centred in
        // it has (24 − 12) / 2 = 6 dp on each side.
        dimensionApi.registerProvider(MessagesTooltipSlot.DismissButtonSize) { tooltipArrowSize() }
    }

    /**
     * Footer and header ad slots register the same kinds of keys, but their values differ. The
     * footer uses SpacingRoles.md and heading.small for its title. The header uses
     * SpacingRoles.sm, a fixed 12 dp horizontal padding and body.medium. The header also registers
     * OuterVerticalMargin, which the footer does not.
     */
    fun registerAdSlotTokens() {
        val colorApi = BaseDALColors()
        val shapeApi = BaseDALCornerRadii()
        val dimensionApi = BaseDALSpacing()
        val typographyApi = BaseDALTypography()

        // The scrim color resolves surface.default and its height is a literal 40 dp.
        colorApi.registerDefaultProvider(MessagesAdSlotScrim.Color) { adSlotSurfaceColor() }
        dimensionApi.registerProvider(MessagesAdSlotScrim.Height) { adSlotSize40() }

        // BackgroundBrush is registered through the color API like any color key, since every
        // color provider in this object returns a Brush. Here the provider resolves
        // surface.container.
        colorApi.registerDefaultProvider(MessagesFooterAdSlot.BackgroundBrush) { adSlotPlaceholderBackground() }
        colorApi.registerDefaultProvider(MessagesFooterAdSlot.TitleColor) { adSlotTextColor() }
        colorApi.registerDefaultProvider(MessagesFooterAdSlot.DescriptionColor) { adSlotOnSurfaceColor() }
        // The footer title uses heading.small, through the provider named adSlotBodyTextStyle, and
        // its description uses body.small.
        typographyApi.registerDefault(MessagesFooterAdSlot.Title) { adSlotBodyTextStyle() }
        typographyApi.registerDefault(MessagesFooterAdSlot.Description) { adSlotSecondaryTextStyle() }
        // adSlotCornerRadius resolves CornerRadiusRoles.md. The header slot below gets the same
        // role from its own provider, adSlotShape.
        shapeApi.registerProvider(MessagesFooterAdSlot.CornerRadius) { adSlotCornerRadius() }
        // Horizontal padding, vertical padding, outer margin, item spacing and title-description
        // gap all resolve SpacingRoles.md, each from its own provider. One change to that role
        // moves all five.
        dimensionApi.registerProvider(MessagesFooterAdSlot.HorizontalPadding) { adSlotSpacing() }
        dimensionApi.registerProvider(MessagesFooterAdSlot.VerticalPadding) { adSlotSpacingAlt() }
        dimensionApi.registerProvider(MessagesFooterAdSlot.OuterHorizontalMargin) { adSlotSpacingB() }
        dimensionApi.registerProvider(MessagesFooterAdSlot.ItemSpacing) { adSlotSpacingB2() }
        dimensionApi.registerProvider(MessagesFooterAdSlot.TitleDescriptionGap) { adSlotPadding() }
        // The dismiss button is a literal 24 dp. The dismiss icon after it resolves
        // SpacingRoles.md, so only the icon follows the spacing scale.
        dimensionApi.registerProvider(MessagesFooterAdSlot.DismissButtonSize) { adSlotHeight() }
        dimensionApi.registerProvider(MessagesFooterAdSlot.DismissIconSize) { adSlotMargin() }

        // The header background resolves surface.container, and its title and description use
        // onSurface.default and onSurface.variant, the same roles as the footer. Each comes from a
        // separate provider.
        colorApi.registerDefaultProvider(MessagesHeaderAdSlot.BackgroundBrush) { adSlotBackground() }
        colorApi.registerDefaultProvider(MessagesHeaderAdSlot.TitleColor) { adSlotContentColor() }
        colorApi.registerDefaultProvider(MessagesHeaderAdSlot.DescriptionColor) { adSlotBorderColor() }
        // The header title uses body.medium and the description body.small. The footer title uses
        // heading.small instead.
        typographyApi.registerDefault(MessagesHeaderAdSlot.Title) { adSlotTitleStyle() }
        typographyApi.registerDefault(MessagesHeaderAdSlot.Description) { adSlotBodyStyle() }
        shapeApi.registerProvider(MessagesHeaderAdSlot.CornerRadius) { adSlotShape() }
        // Horizontal padding is a literal 12 dp, while the vertical padding after it resolves
        // SpacingRoles.md.
        dimensionApi.registerProvider(MessagesHeaderAdSlot.HorizontalPadding) { adSlotPadding2() }
        dimensionApi.registerProvider(MessagesHeaderAdSlot.VerticalPadding) { adSlotMargin2() }
        // Outer horizontal margin, outer vertical margin, item spacing and title-description gap
        // all resolve SpacingRoles.sm through four separate providers.
        dimensionApi.registerProvider(MessagesHeaderAdSlot.OuterHorizontalMargin) { adSlotInset() }
        dimensionApi.registerProvider(MessagesHeaderAdSlot.OuterVerticalMargin) { adSlotGap() }
        dimensionApi.registerProvider(MessagesHeaderAdSlot.ItemSpacing) { adSlotEdge() }
        dimensionApi.registerProvider(MessagesHeaderAdSlot.TitleDescriptionGap) { adSlotOffset() }
        // The dismiss button is 24 dp and its icon 16 dp, both literals. Centred, the icon has (24
        // − 16) / 2 = 4 dp on each side.
        dimensionApi.registerProvider(MessagesHeaderAdSlot.DismissButtonSize) { adSlotIconSize() }
        dimensionApi.registerProvider(MessagesHeaderAdSlot.DismissIconSize) { adSlotSmallGap() }
    }

    // ──────────────────────────── Registration ────────────────────────────

    /** Registers the tokens of the message bubbles and the typing indicator bubble. */
    fun registerMessagingBubbles() {
        // These four API objects are local to this call. Every key registered below is a color,
        // corner radius, spacing or text style of one of the five bubble owners.
        val colors = BaseDALColors()
        val cornerRadii = BaseDALCornerRadii()
        val spacing = BaseDALSpacing()
        val typography = BaseDALTypography()
        // Failed bubbles use error.default for the background, onSurface.variant for the status
        // and onPrimary.default for the text. The text therefore shares its role with sent-bubble
        // text.
        colors.registerDefaultProvider(FailedMessageBubble.Background) { failedMessageErrorColor() }
        colors.registerDefaultProvider(FailedMessageBubble.StatusColor) { failedMessageStatusColor() }
        colors.registerDefaultProvider(FailedMessageBubble.TextColor) { failedMessageTextColor() }
        // The same provider also supplies ContextualMessageBubble.CornerRadius. Changing
        // messageBubbleCornerRadius, which resolves CornerRadiusRoles.sm, reshapes both.
        cornerRadii.registerProvider(MessageBubble.CornerRadius) { messageBubbleCornerRadius() }
        // MinWidth resolves SpacingRoles.xl. A spacing role is used here as a minimum width.
        spacing.registerProvider(MessageBubble.MinWidth) { messageBubbleMinWidth() }
        // The failed icon size resolves SpacingRoles.sm, and the gap next to it resolves
        // SpacingRoles.xs.
        spacing.registerProvider(MessageBubble.FailedIconSize) { messageBubbleFailedIconSize() }
        spacing.registerProvider(MessageBubble.FailedIconSpacing) { messageBubbleFailedIconSpacing() }
        // Received bubbles use surface.default behind onSurface.default. Sent bubbles below use
        // primary.default behind onPrimary.default.
        colors.registerDefaultProvider(ReceivedMessageBubble.Background) { receivedMessageBackground() }
        colors.registerDefaultProvider(ReceivedMessageBubble.TextColor) { receivedMessageTextColor() }
        typography.registerDefault(ReceivedMessageBubble.Text) { receivedMessageBodyStyle() }
        // Received bubbles use CornerRadiusRoles.md, through the provider named
        // receivedMessageModalCornerRadius. Sent bubbles use lg and the base MessageBubble uses
        // sm.
        cornerRadii.registerProvider(ReceivedMessageBubble.CornerRadius) { receivedMessageModalCornerRadius() }
        // The horizontal padding comes from the provider named receivedMessageIconSize, which
        // resolves SpacingRoles.lg, the same role as sent-bubble horizontal padding.
        spacing.registerProvider(ReceivedMessageBubble.HorizontalPadding) { receivedMessageIconSize() }
        // Vertical padding resolves SpacingRoles.xxs, while sent bubbles use SpacingRoles.lg for
        // theirs.
        spacing.registerProvider(ReceivedMessageBubble.VerticalPadding) { receivedMessageBubbleInnerPadding() }
        // The border color is outline.default. The width comes from spacing role none, while the
        // contextual bubble's received border is a literal 1 dp.
        colors.registerDefaultProvider(ReceivedMessageBubble.BorderColor) { receivedMessageBorderColor() }
        spacing.registerProvider(ReceivedMessageBubble.BorderWidth) { receivedMessageBorderWidth() }
        // Background primary.default and text onPrimary.default, the same pairing as the send
        // button.
        colors.registerDefaultProvider(SentMessageBubble.Background) { sentMessageBackground() }
        colors.registerDefaultProvider(SentMessageBubble.TextColor) { sentMessageTextColor() }
        // Sent and received bodies both resolve TypographyRoles.body.medium, but through separate
        // functions. Changing one style leaves the other unchanged.
        typography.registerDefault(SentMessageBubble.Text) { sentMessageBodyStyle() }
        // Sent bubbles take CornerRadiusRoles.lg, the same role as the input field.
        cornerRadii.registerProvider(SentMessageBubble.CornerRadius) { sentMessageCornerRadius() }
        // Horizontal and vertical padding both resolve SpacingRoles.lg, each from its own
        // provider.
        spacing.registerProvider(SentMessageBubble.HorizontalPadding) { sentMessageHorizontalPadding() }
        spacing.registerProvider(SentMessageBubble.VerticalPadding) { sentMessageVerticalPadding() }
        // The typing indicator uses CornerRadiusRoles.none for its corners, SpacingRoles.md for
        // horizontal padding and SpacingRoles.xs for vertical padding.
        cornerRadii.registerProvider(TypingIndicatorBubbleTokens.CornerRadius) { typingIndicatorCornerRadius() }
        spacing.registerProvider(TypingIndicatorBubbleTokens.HorizontalPadding) { typingIndicatorHorizontalPadding() }
        spacing.registerProvider(TypingIndicatorBubbleTokens.VerticalPadding) { typingIndicatorVerticalPadding() }
        // The animation area is sized from the spacing scale, with width from SpacingRoles.fourXl
        // and height from SpacingRoles.twoXl. A change to either spacing role resizes the animation.
        spacing.registerProvider(TypingIndicatorBubbleTokens.AnimationWidth) { typingIndicatorAnimationWidth() }
        spacing.registerProvider(TypingIndicatorBubbleTokens.AnimationHeight) { typingIndicatorAnimationHeight() }
    }

    /** Registers the tokens of the real-time notification banner. */
    fun registerMessagingRealTimeBanner() {
        // Every banner default except the shadow goes through DesignTokens. The shadow is built
        // from literals, so it stays the same whatever the token lookups return.
        val colors = BaseDALColors()
        val cornerRadii = BaseDALCornerRadii()
        // BaseShadows comes from app.design. In this object it is created only here, for the
        // single banner shadow key.
        val shadows = BaseShadows()
        val spacing = BaseDALSpacing()
        val typography = BaseDALTypography()
        // The banner background resolves primary.default. The title uses onSurface.default, and
        // the subtitle and close icon both use onSurface.variant.
        colors.registerDefaultProvider(RealTimeNotificationBanner.Background) { bannerBackground() }
        colors.registerDefaultProvider(RealTimeNotificationBanner.TitleColor) { bannerTitleColor() }
        colors.registerDefaultProvider(RealTimeNotificationBanner.SubtitleColor) { bannerSubtitleColor() }
        colors.registerDefaultProvider(RealTimeNotificationBanner.CloseIconColor) { bannerCloseIconColor() }
        // The avatar placeholder resolves surface.container, the role also used by the header
        // avatar placeholder and the photo attachment placeholder.
        colors.registerDefaultProvider(RealTimeNotificationBanner.AvatarPlaceholderBackground) { bannerAvatarPlaceholderBackground() }
        // The title uses heading.small and the subtitle body.medium.
        typography.registerDefault(RealTimeNotificationBanner.Title) { bannerTitleStyle() }
        typography.registerDefault(RealTimeNotificationBanner.Subtitle) { bannerSubtitleStyle() }
        // The corners use CornerRadiusRoles.md.
        cornerRadii.registerProvider(RealTimeNotificationBanner.CornerRadius) { bannerCornerRadius() }
        // Horizontal padding resolves SpacingRoles.sm and vertical padding SpacingRoles.md.
        spacing.registerProvider(RealTimeNotificationBanner.HorizontalPadding) { bannerHorizontalPadding() }
        spacing.registerProvider(RealTimeNotificationBanner.VerticalPadding) { bannerVerticalPadding() }
        // The title-subtitle gap resolves SpacingRoles.xxs, the smallest spacing role in use on
        // the banner.
        spacing.registerProvider(RealTimeNotificationBanner.TitleSubtitleSpacing) { bannerTitleSubtitleSpacing() }
        // The close icon size comes from SpacingRoles.lg, so resizing that spacing role also
        // resizes the icon.
        spacing.registerProvider(RealTimeNotificationBanner.CloseIconSize) { bannerCloseIconSize() }
        // bannerShadow returns a new DALShadow built from a literal Color and three literal floats
        // (12, 0, 0). Nothing in it depends on DesignTokens.
        shadows.registerProvider(RealTimeNotificationBanner.BannerShadow) { bannerShadow() }
    }

    /** Registers the tokens of the message moderation intercept. */
    fun registerMessagingModerationIntercept() {
        // The intercept registers three colors, two text styles and one spacer height, all through
        // DesignTokens roles.
        val colors = BaseDALColors()
        val spacing = BaseDALSpacing()
        val typography = BaseDALTypography()
        // The background resolves surface.container. The title uses onSurface.default and the body
        // onSurface.variant.
        colors.registerDefaultProvider(MessageModerationIntercept.Background) { moderationInterceptBackground() }
        colors.registerDefaultProvider(MessageModerationIntercept.TitleColor) { moderationInterceptTitleColor() }
        colors.registerDefaultProvider(MessageModerationIntercept.BodyColor) { moderationInterceptBodyColor() }
        // The title uses body.medium and the body uses body.small, so both are body-scale styles.
        typography.registerDefault(MessageModerationIntercept.Title) { moderationInterceptTitleStyle() }
        typography.registerDefault(MessageModerationIntercept.Body) { moderationInterceptBodyStyle() }
        // The spacer above the intercept resolves SpacingRoles.sm.
        spacing.registerProvider(MessageModerationIntercept.TopAnchorSpacer) { moderationInterceptTopAnchorSpacer() }
    }

    // ──────────────────────────── MessageBubble / Failed ────────────────────────────

    /** Background color of failed message bubbles. */
    @Composable
    fun failedMessageErrorColor(): Brush = DesignTokens.colors.colorFor(ColorRoles.error.default)

    /** Status color of failed message bubbles. */
    @Composable
    fun failedMessageStatusColor(): Brush = DesignTokens.colors.colorFor(ColorRoles.onSurface.variant)

    /** Text color of failed message bubbles. */
    @Composable
    fun failedMessageTextColor(): Brush = DesignTokens.colors.colorFor(ColorRoles.onPrimary.default)

    /** Shape (corner radius) for message bubble containers. */
    @Composable
    fun messageBubbleCornerRadius(): androidx.compose.foundation.shape.CornerBasedShape = DesignTokens.cornerRadii.resolveRadius(CornerRadiusRoles.sm)

    /** Minimum width for message bubble containers. */
    @Composable
    fun messageBubbleMinWidth(): Dp = DesignTokens.spacing.resolve(SpacingRoles.xl)

    /** Size of the failed message icon. */
    @Composable
    fun messageBubbleFailedIconSize(): Dp = DesignTokens.spacing.resolve(SpacingRoles.sm)

    /** Spacing next to the failed message icon. */
    @Composable
    fun messageBubbleFailedIconSpacing(): Dp = DesignTokens.spacing.resolve(SpacingRoles.xs)

    // ──────────────────────────── ReceivedMessageBubble ────────────────────────────

    /** Background color of received message bubbles. */
    @Composable
    fun receivedMessageBackground(): Brush = DesignTokens.colors.colorFor(ColorRoles.surface.default)

    /** Text color of received message bubbles. */
    @Composable
    fun receivedMessageTextColor(): Brush = DesignTokens.colors.colorFor(ColorRoles.onSurface.default)

    /** Text style for received message bubble text. */
    @Composable
    fun receivedMessageBodyStyle(): TextStyle = DesignTokens.typography.resolveTypography(TypographyRoles.body.medium)

    /** Shape (corner radius) for received message bubbles. */
    @Composable
    fun receivedMessageModalCornerRadius(): androidx.compose.foundation.shape.CornerBasedShape = DesignTokens.cornerRadii.resolveRadius(CornerRadiusRoles.md)

    /** Horizontal padding inside received message bubbles. */
    @Composable
    fun receivedMessageIconSize(): Dp = DesignTokens.spacing.resolve(SpacingRoles.lg)

    /** Vertical padding inside received message bubbles. */
    @Composable
    fun receivedMessageBubbleInnerPadding(): Dp = DesignTokens.spacing.resolve(SpacingRoles.xxs)

    /** Border color for received message bubbles. */
    @Composable
    fun receivedMessageBorderColor(): Brush = DesignTokens.colors.colorFor(ColorRoles.outline.default)

    /** Border width for received message bubbles. */
    @Composable
    fun receivedMessageBorderWidth(): Dp = DesignTokens.spacing.resolve(SpacingRoles.none)

    // ──────────────────────────── SentMessageBubble ────────────────────────────

    /** Background color of sent message bubbles. */
    @Composable
    fun sentMessageBackground(): Brush = DesignTokens.colors.colorFor(ColorRoles.primary.default)

    /** Text color of sent message bubbles. */
    @Composable
    fun sentMessageTextColor(): Brush = DesignTokens.colors.colorFor(ColorRoles.onPrimary.default)

    /** Text style for sent message bubble body text. */
    @Composable
    fun sentMessageBodyStyle(): TextStyle = DesignTokens.typography.resolveTypography(TypographyRoles.body.medium)

    /** Shape (corner radius) for sent message bubble containers. */
    @Composable
    fun sentMessageCornerRadius(): androidx.compose.foundation.shape.CornerBasedShape = DesignTokens.cornerRadii.resolveRadius(CornerRadiusRoles.lg)

    /** Horizontal padding inside sent message bubbles. */
    @Composable
    fun sentMessageHorizontalPadding(): Dp = DesignTokens.spacing.resolve(SpacingRoles.lg)

    /** Vertical padding inside sent message bubbles. */
    @Composable
    fun sentMessageVerticalPadding(): Dp = DesignTokens.spacing.resolve(SpacingRoles.lg)

    // ──────────────────────────── TypingIndicatorBubble ────────────────────────────

    /** Corner radius for the typing indicator bubble. */
    @Composable
    fun typingIndicatorCornerRadius(): androidx.compose.foundation.shape.CornerBasedShape = DesignTokens.cornerRadii.resolveRadius(CornerRadiusRoles.none)

    /** Horizontal padding inside the typing indicator bubble. */
    @Composable
    fun typingIndicatorHorizontalPadding(): Dp = DesignTokens.spacing.resolve(SpacingRoles.md)

    /** Vertical padding inside the typing indicator bubble. */
    @Composable
    fun typingIndicatorVerticalPadding(): Dp = DesignTokens.spacing.resolve(SpacingRoles.xs)

    /** Width of the typing animation area. */
    @Composable
    fun typingIndicatorAnimationWidth(): Dp = DesignTokens.spacing.resolve(SpacingRoles.fourXl)

    /** Height of the typing animation area. */
    @Composable
    fun typingIndicatorAnimationHeight(): Dp = DesignTokens.spacing.resolve(SpacingRoles.twoXl)

    // ──────────────────────────── RealTimeNotificationBanner ────────────────────────────

    /** Background color for the notification banner. */
    @Composable
    fun bannerBackground(): Brush = DesignTokens.colors.colorFor(ColorRoles.primary.default)

    /** Title text color in the notification banner. */
    @Composable
    fun bannerTitleColor(): Brush = DesignTokens.colors.colorFor(ColorRoles.onSurface.default)

    /** Subtitle text color in the notification banner. */
    @Composable
    fun bannerSubtitleColor(): Brush = DesignTokens.colors.colorFor(ColorRoles.onSurface.variant)

    /** Close icon tint in the notification banner. */
    @Composable
    fun bannerCloseIconColor(): Brush = DesignTokens.colors.colorFor(ColorRoles.onSurface.variant)

    /** Background color for the avatar placeholder. */
    @Composable
    fun bannerAvatarPlaceholderBackground(): Brush = DesignTokens.colors.colorFor(ColorRoles.surface.container)

    /** Text style for the banner title. */
    @Composable
    fun bannerTitleStyle(): TextStyle = DesignTokens.typography.resolveTypography(TypographyRoles.heading.small)

    /** Text style for the banner subtitle. */
    @Composable
    fun bannerSubtitleStyle(): TextStyle = DesignTokens.typography.resolveTypography(TypographyRoles.body.medium)

    /** Shape (rounded corners) for the notification banner. */
    @Composable
    fun bannerCornerRadius(): androidx.compose.foundation.shape.CornerBasedShape = DesignTokens.cornerRadii.resolveRadius(CornerRadiusRoles.md)

    /** Horizontal padding inside the notification banner. */
    @Composable
    fun bannerHorizontalPadding(): Dp = DesignTokens.spacing.resolve(SpacingRoles.sm)

    /** Vertical padding inside the notification banner. */
    @Composable
    fun bannerVerticalPadding(): Dp = DesignTokens.spacing.resolve(SpacingRoles.md)

    /** Spacing between title and subtitle. */
    @Composable
    fun bannerTitleSubtitleSpacing(): Dp = DesignTokens.spacing.resolve(SpacingRoles.xxs)

    /** Size of the close icon. */
    @Composable
    fun bannerCloseIconSize(): Dp = DesignTokens.spacing.resolve(SpacingRoles.lg)

    /** Shadow of the notification banner. */
    @Composable
    fun bannerShadow(): DALShadow = DALShadow(Color(0x1F000000), 12f, 0f, 0f)

    // ──────────────────────────── MessageModerationIntercept ────────────────────────────

    /** Background color of the moderation intercept. */
    @Composable
    fun moderationInterceptBackground(): Brush = DesignTokens.colors.colorFor(ColorRoles.surface.container)

    /** Title color of the moderation intercept. */
    @Composable
    fun moderationInterceptTitleColor(): Brush = DesignTokens.colors.colorFor(ColorRoles.onSurface.default)

    /** Body color of the moderation intercept. */
    @Composable
    fun moderationInterceptBodyColor(): Brush = DesignTokens.colors.colorFor(ColorRoles.onSurface.variant)

    /** Title text style of the moderation intercept. */
    @Composable
    fun moderationInterceptTitleStyle(): TextStyle = DesignTokens.typography.resolveTypography(TypographyRoles.body.medium)

    /** Body text style of the moderation intercept. */
    @Composable
    fun moderationInterceptBodyStyle(): TextStyle = DesignTokens.typography.resolveTypography(TypographyRoles.body.small)

    /** Height of the spacer above the moderation intercept. */
    @Composable
    fun moderationInterceptTopAnchorSpacer(): Dp = DesignTokens.spacing.resolve(SpacingRoles.sm)

    // ──────────────────────────── Messaging ad slot ────────────────────────────

    /** Color registered for the messaging ad slot. */
    @Composable
    fun adSlotColor(): Brush = DesignTokens.colors.colorFor(ColorRoles.onSurface.variant)

    /** Text style registered for the messaging ad slot. */
    @Composable
    fun adSlotTextStyle(): TextStyle = DesignTokens.typography.resolveTypography(TypographyRoles.body.medium)

    /** Smaller text style registered for the messaging ad slot. */
    @Composable
    fun adSlotSmallTextStyle(): TextStyle = DesignTokens.typography.resolveTypography(TypographyRoles.body.small)

    /** Corner radius registered for the messaging ad slot. */
    @Composable
    fun adSlotCornerRadius(): androidx.compose.foundation.shape.CornerBasedShape = DesignTokens.cornerRadii.resolveRadius(CornerRadiusRoles.md)

    // ──────────────────────────── Contextual bubble ────────────────────────────

    /** Color registered for the contextual bubble. */
    @Composable
    fun contextualBubbleColor(): Brush = DesignTokens.colors.colorFor(ColorRoles.onSurface.default)

    /** Text style registered for the contextual bubble. */
    @Composable
    fun contextualBubbleTextStyle(): TextStyle = DesignTokens.typography.resolveTypography(TypographyRoles.body.medium)

    /** Second text style registered for the contextual bubble. */
    @Composable
    fun contextualBubbleSecondaryTextStyle(): TextStyle = DesignTokens.typography.resolveTypography(TypographyRoles.body.medium)

    /** Corner radius registered for the contextual bubble. */
    @Composable
    fun contextualBubbleCornerRadius(): androidx.compose.foundation.shape.CornerBasedShape = DesignTokens.cornerRadii.resolveRadius(CornerRadiusRoles.md)

    // ──────────────────────────── Messaging header ────────────────────────────

    /** Color registered for the messaging header. */
    @Composable
    fun headerColor(): Brush = DesignTokens.colors.colorFor(ColorRoles.surface.container)

    /** Spacing registered for the messaging header. */
    @Composable
    fun headerSpacing(): Dp = DesignTokens.spacing.resolve(SpacingRoles.sm)

    /** Second spacing registered for the messaging header. */
    @Composable
    fun headerSecondarySpacing(): Dp = DesignTokens.spacing.resolve(SpacingRoles.sm)

    /** Fixed 1 dp width registered for the messaging header. */
    @Composable
    fun headerStrokeWidth(): Dp = Dp(1.0f)

    // ──────────────────────────── Messaging list items ────────────────────────────

    /** Fixed 8 dp spacing registered for the messaging list items. */
    @Composable
    fun listItemBaseSpacing(): Dp = Dp(8.0f)

    /** Spacing registered for the messaging list items. */
    @Composable
    fun listItemSpacing(): Dp = DesignTokens.spacing.resolve(SpacingRoles.xs)

    /** Larger spacing registered for the messaging list items. */
    @Composable
    fun listItemLargeSpacing(): Dp = DesignTokens.spacing.resolve(SpacingRoles.lg)

    /** Color registered for the messaging list items. */
    @Composable
    fun listItemColor(): Brush = DesignTokens.colors.colorFor(ColorRoles.onSurface.default)

    /**
     * Covers four owners: photo attachment, topic attachment, contextual message bubble and
     * overlay pill. Colors, styles, corners and paddings follow roles, while the photo size, topic
     * width, border widths and pill icon size are literals.
     */
    fun registerContextualStyles() {
        val colors = BaseDALColors()
        val shapes = BaseDALCornerRadii()
        val metrics = BaseDALSpacing()
        val typography = BaseDALTypography()
        // The photo placeholder resolves surface.container and its corners resolve
        // CornerRadiusRoles.md.
        colors.registerDefaultProvider(ContextualAttachmentPhoto.PlaceholderBackground) { attachmentPhotoPlaceholderBackground() }
        shapes.registerProvider(ContextualAttachmentPhoto.CornerRadius) { attachmentPhotoCornerRadius() }
        // The photo is a literal 120 dp wide and 160 dp high, so its width-to-height ratio is
        // 120:160, or 3:4.
        metrics.registerProvider(ContextualAttachmentPhoto.Width) { attachmentPhotoWidth() }
        metrics.registerProvider(ContextualAttachmentPhoto.Height) { attachmentPhotoHeight() }
        // The topic card uses surface.default for the background, onSurface.default for the title,
        // onSurface.variant for the body and outline.default for the border.
        colors.registerDefaultProvider(ContextualAttachmentTopic.Background) { attachmentTopicBackground() }
        colors.registerDefaultProvider(ContextualAttachmentTopic.TitleColor) { attachmentTopicTitleColor() }
        colors.registerDefaultProvider(ContextualAttachmentTopic.BodyColor) { attachmentTopicBodyColor() }
        colors.registerDefaultProvider(ContextualAttachmentTopic.BorderColor) { attachmentTopicBorderColor() }
        // The topic title uses heading.small and the body uses body.medium.
        typography.registerDefault(ContextualAttachmentTopic.Title) { attachmentTopicTitle() }
        typography.registerDefault(ContextualAttachmentTopic.Body) { attachmentTopicBody() }
        shapes.registerProvider(ContextualAttachmentTopic.CornerRadius) { attachmentTopicCornerRadius() }
        // Content padding resolves SpacingRoles.md and the title-body gap SpacingRoles.sm. The
        // border is a literal 1 dp.
        metrics.registerProvider(ContextualAttachmentTopic.ContentPadding) { attachmentTopicContentPadding() }
        metrics.registerProvider(ContextualAttachmentTopic.TitleBodyGap) { attachmentTopicTitleBodyGap() }
        metrics.registerProvider(ContextualAttachmentTopic.BorderWidth) { attachmentTopicBorderWidth() }
        // The topic's maximum width is a literal 240 dp, twice the photo attachment's 120 dp
        // width.
        metrics.registerProvider(ContextualAttachmentTopic.MaxWidth) { attachmentTopicMaxWidth() }
        // The plain background resolves surface.default and the SuperLike background
        // primary.default.
        colors.registerDefaultProvider(ContextualMessageBubble.Background) { messageBubbleBackground() }
        colors.registerDefaultProvider(ContextualMessageBubble.SuperLikeBackground) { messageBubbleSuperLikeBackground() }
        // Message text uses onSurface.default with body.medium. Reaction text uses
        // onSurface.variant with body.small.
        colors.registerDefaultProvider(ContextualMessageBubble.MessageTextColor) { messageBubbleMessageTextColor() }
        colors.registerDefaultProvider(ContextualMessageBubble.ReactionTextColor) { messageBubbleReactionTextColor() }
        typography.registerDefault(ContextualMessageBubble.ReactionText) { messageBubbleReactionText() }
        typography.registerDefault(ContextualMessageBubble.MessageText) { messageBubbleMessageText() }
        // This reuses the provider registered for MessageBubble.CornerRadius, so both keys resolve
        // CornerRadiusRoles.sm from one function.
        shapes.registerProvider(ContextualMessageBubble.CornerRadius) { messageBubbleCornerRadius() }
        // Content padding resolves SpacingRoles.md.
        metrics.registerProvider(ContextualMessageBubble.ContentPadding) { messageBubbleContentPadding() }
        // The received border uses outline.default at a literal 1 dp.
        colors.registerDefaultProvider(ContextualMessageBubble.ReceivedBorderColor) { messageBubbleReceivedBorderColor() }
        metrics.registerProvider(ContextualMessageBubble.ReceivedBorderWidth) { messageBubbleReceivedBorderWidth() }
        // The pill background resolves surface.default, its text onSurface.default, and its
        // received border outline.default at a literal 1 dp.
        colors.registerDefaultProvider(ContextualOverlayPill.Background) { overlayPillBackground() }
        colors.registerDefaultProvider(ContextualOverlayPill.ReceivedBorderColor) { overlayPillReceivedBorderColor() }
        metrics.registerProvider(ContextualOverlayPill.ReceivedBorderWidth) { overlayPillReceivedBorderWidth() }
        colors.registerDefaultProvider(ContextualOverlayPill.TextColor) { overlayPillTextColor() }
        // Pill text uses body.medium.
        typography.registerDefault(ContextualOverlayPill.Text) { overlayPillText() }
        // The pill corners use CornerRadiusRoles.full. No other key in this object uses that role.
        shapes.registerProvider(ContextualOverlayPill.CornerRadius) { overlayPillCornerRadius() }
        // Content padding resolves SpacingRoles.md. The overhang and the icon-text gap both
        // resolve SpacingRoles.sm, each from its own provider.
        metrics.registerProvider(ContextualOverlayPill.ContentPadding) { overlayPillContentPadding() }
        metrics.registerProvider(ContextualOverlayPill.Overhang) { overlayPillOverhang() }
        // The SuperLike icon is a literal 16 dp.
        metrics.registerProvider(ContextualOverlayPill.SuperLikeIconSize) { overlayPillSuperLikeIconSize() }
        metrics.registerProvider(ContextualOverlayPill.SuperLikeIconTextGap) { overlayPillSuperLikeIconTextGap() }
    }

    /**
     * Only the spacing API is used here. Every value is a literal Dp except the timestamp gap.
     */
    fun registerListLayoutStyles() {
        val metrics = BaseDALSpacing()
        // The timestamp slot is a literal 48 dp wide, and the gap beside it resolves
        // SpacingRoles.sm.
        metrics.registerProvider(MessagesListLayout.TimestampSlotWidth) { listLayoutTimestampSlotWidth() }
        metrics.registerProvider(MessagesListLayout.TimestampSlotGap) { listLayoutTimestampSlotGap() }
        // The minimum swipe distance is 24 dp. Like any Dp it becomes pixels through screen
        // density, so at density 2.0 a swipe must cover 48 px.
        metrics.registerProvider(MessagesListLayout.MinSwipeDistance) { listLayoutMinSwipeDistance() }
        // On wide screens, bubbles are capped at a literal 480 dp.
        metrics.registerProvider(MessagesListLayout.WideScreenMaxBubbleWidth) { listLayoutWideScreenMaxBubbleWidth() }
        // The loading indicator is a literal 24 dp with a 1 dp stroke.
        metrics.registerProvider(MessagesListLoading.IndicatorSize) { listLoadingIndicatorSize() }
        metrics.registerProvider(MessagesListLoading.IndicatorStrokeWidth) { listLoadingIndicatorStrokeWidth() }
    }

    /**
     * Covers four owners: header, header menu, header special interaction slot and online status
     * indicator. Colors, text styles and gaps follow roles, while the avatar, button, icon, slot,
     * dot and divider sizes are literals.
     */
    fun registerHeaderStyles() {
        val colors = BaseDALColors()
        val shapes = BaseDALCornerRadii()
        val metrics = BaseDALSpacing()
        val typography = BaseDALTypography()
        // The header background resolves surface.default. Its title and icon tint both use
        // onSurface.default.
        colors.registerDefaultProvider(MessagesHeader.Background) { headerBackground() }
        colors.registerDefaultProvider(MessagesHeader.TitleColor) { headerTitleColor() }
        // The header title uses heading.small.
        typography.registerDefault(MessagesHeader.Title) { headerTitle() }
        colors.registerDefaultProvider(MessagesHeader.IconTint) { headerIconTint() }
        // The divider resolves outline.default, and the avatar placeholder resolves
        // surface.container.
        colors.registerDefaultProvider(MessagesHeader.DividerColor) { headerDividerColor() }
        colors.registerDefaultProvider(MessagesHeader.AvatarPlaceholderBackground) { headerAvatarPlaceholderBackground() }
        // Horizontal padding and the divider's top padding both resolve SpacingRoles.md. The
        // divider thickness is a literal 1 dp.
        metrics.registerProvider(MessagesHeader.HorizontalPadding) { headerHorizontalPadding() }
        metrics.registerProvider(MessagesHeader.DividerTopPadding) { headerDividerTopPadding() }
        metrics.registerProvider(MessagesHeader.DividerThickness) { headerDividerThickness() }
        // The avatar-info spacing, name-badge spacing and name-presence gap all resolve
        // SpacingRoles.sm, each from its own provider.
        metrics.registerProvider(MessagesHeader.AvatarInfoSpacing) { headerAvatarInfoSpacing() }
        metrics.registerProvider(MessagesHeader.NameBadgeSpacing) { headerNameBadgeSpacing() }
        metrics.registerProvider(MessagesHeader.NamePresenceGap) { headerNamePresenceGap() }
        // The avatar and the action buttons are 40 dp, and the action icons 20 dp. A centred 20 dp
        // icon leaves (40 − 20) / 2 = 10 dp on each side of its button.
        metrics.registerProvider(MessagesHeader.AvatarSize) { headerAvatarSize() }
        metrics.registerProvider(MessagesHeader.ActionButtonSize) { headerActionButtonSize() }
        metrics.registerProvider(MessagesHeader.ActionIconSize) { headerActionIconSize() }
        // The header menu uses surface.default with CornerRadiusRoles.md corners.
        colors.registerDefaultProvider(MessagesHeaderMenu.Background) { headerMenuBackground() }
        shapes.registerProvider(MessagesHeaderMenu.CornerRadius) { headerMenuCornerRadius() }
        // The header slot matches the empty-state slot's 40 dp size and 22 dp icon. Its colors
        // come from roles and its border is 1 dp, while the empty-state slot uses literal colors
        // and a 2.5 dp border.
        colors.registerDefaultProvider(MessagesHeaderSpecialInteractionSlot.BorderColor) { interactionSlotBorderColor() }
        metrics.registerProvider(MessagesHeaderSpecialInteractionSlot.SlotSize) { interactionSlotSize() }
        metrics.registerProvider(MessagesHeaderSpecialInteractionSlot.BorderWidth) { interactionSlotBorderWidth() }
        // SuperLikeBackground and BoostBackground both resolve primary.default through separate
        // providers, so both states currently share a background.
        colors.registerDefaultProvider(MessagesHeaderSpecialInteractionSlot.SuperLikeBackground) { interactionSlotSuperLikeBackground() }
        colors.registerDefaultProvider(MessagesHeaderSpecialInteractionSlot.BoostBackground) { interactionSlotBoostBackground() }
        // The default icon tint resolves onSurface.default, and the icon is a literal 22 dp.
        colors.registerDefaultProvider(MessagesHeaderSpecialInteractionSlot.DefaultIconTint) { interactionSlotDefaultIconTint() }
        metrics.registerProvider(MessagesHeaderSpecialInteractionSlot.DefaultIconSize) { interactionSlotDefaultIconSize() }
        // The presence dot resolves primary.default and its text onSurface.default with
        // body.medium.
        colors.registerDefaultProvider(OnlineStatusIndicator.DotColor) { onlineStatusDotColor() }
        colors.registerDefaultProvider(OnlineStatusIndicator.TextColor) { onlineStatusTextColor() }
        typography.registerDefault(OnlineStatusIndicator.Text) { onlineStatusText() }
        // The dot-text gap resolves SpacingRoles.sm, and the dot is a literal 8 dp.
        metrics.registerProvider(OnlineStatusIndicator.DotTextGap) { onlineStatusDotTextGap() }
        metrics.registerProvider(OnlineStatusIndicator.DotSize) { onlineStatusDotSize() }
    }

    /**
     * Only spacing, color and typography keys of MessagesListItems are registered here, all
     * through DesignTokens roles.
     */
    fun registerListItemStyles() {
        val colors = BaseDALColors()
        val metrics = BaseDALSpacing()
        val typography = BaseDALTypography()
        // Grouped spacing, separated spacing and date-header spacing all resolve SpacingRoles.sm,
        // each from its own provider. They render alike now, but any one can be changed alone.
        metrics.registerProvider(MessagesListItems.GroupedMessageSpacing) { listItemsGroupedMessageSpacing() }
        metrics.registerProvider(MessagesListItems.SeparatedMessageSpacing) { listItemsSeparatedMessageSpacing() }
        metrics.registerProvider(MessagesListItems.DateHeaderSpacing) { listItemsDateHeaderSpacing() }
        // System event padding resolves SpacingRoles.md horizontally and vertically, from two
        // separate providers.
        metrics.registerProvider(MessagesListItems.SystemEventHorizontalPadding) { listItemsSystemEventHorizontalPadding() }
        metrics.registerProvider(MessagesListItems.SystemEventVerticalPadding) { listItemsSystemEventVerticalPadding() }
        // System event text and date separator text both use onSurface.variant with body.small,
        // each from its own provider.
        colors.registerDefaultProvider(MessagesListItems.SystemEventTextColor) { listItemsSystemEventTextColor() }
        colors.registerDefaultProvider(MessagesListItems.DateSeparatorTextColor) { listItemsDateSeparatorTextColor() }
        typography.registerDefault(MessagesListItems.SystemEventText) { listItemsSystemEventText() }
        typography.registerDefault(MessagesListItems.DateSeparatorText) { listItemsDateSeparatorText() }
    }

    // ──────────────────────────── Registered defaults ────────────────────────────

    /** Registered for MessagesScreen.Background. */
    @Composable
    fun screenSurfaceColor(): Brush = DesignTokens.colors.colorFor(ColorRoles.surface.default)

    /** Registered for MessagesScreen.ContentHorizontalPadding. */
    @Composable
    fun screenSpacingFirst(): Dp = DesignTokens.spacing.resolve(SpacingRoles.md)

    /** Registered for MessagesScreen.ContentVerticalPadding. */
    @Composable
    fun screenSpacingSecond(): Dp = DesignTokens.spacing.resolve(SpacingRoles.md)

    /** Registered for MessagesEmptyState.TitleColor. */
    @Composable
    fun emptyStateOnSurfaceColor(): Brush = DesignTokens.colors.colorFor(ColorRoles.onSurface.default)

    /** Registered for MessagesEmptyState.SubtitleColor. */
    @Composable
    fun emptyStateOnSurfaceVariantColor(): Brush = DesignTokens.colors.colorFor(ColorRoles.onSurface.variant)

    /** Registered for MessagesEmptyState.Title. */
    @Composable
    fun emptyStateHeadingStyle(): TextStyle = DesignTokens.typography.resolveTypography(TypographyRoles.heading.medium)

    /** Registered for MessagesEmptyState.Subtitle. */
    @Composable
    fun emptyStateBodyStyle(): TextStyle = DesignTokens.typography.resolveTypography(TypographyRoles.body.large)

    /** Registered for MessagesEmptyState.AvatarPlaceholderBackground. */
    @Composable
    fun emptyStateSurfaceColor(): Brush = DesignTokens.colors.colorFor(ColorRoles.surface.container)

    /** Registered for MessagesEmptyState.TitleAvatarsGap. */
    @Composable
    fun emptyStateSpacingA(): Dp = DesignTokens.spacing.resolve(SpacingRoles.lg)

    /** Registered for MessagesEmptyState.TitleSubtitleGap. */
    @Composable
    fun emptyStateSpacingC(): Dp = DesignTokens.spacing.resolve(SpacingRoles.sm)

    /** Registered for MessagesEmptyState.AvatarSize. */
    @Composable
    fun emptyStateSize96(): Dp = Dp(96.0f)

    /** Registered for MessagesEmptyState.AvatarSizeWide. */
    @Composable
    fun emptyStateSize120(): Dp = Dp(120.0f)

    /** Registered for MessagesEmptyState.AvatarOverlap. */
    @Composable
    fun emptyStateSize8(): Dp = Dp(8.0f)

    /** Registered for MessagesEmptyState.AvatarOverlapWide. */
    @Composable
    fun emptyStateSize8Alt(): Dp = Dp(8.0f)

    /** Registered for MessagesEmptyState.SingleAvatarSize. */
    @Composable
    fun emptyStateSize120Alt(): Dp = Dp(120.0f)

    /** Registered for MessagesEmptyState.AvatarPlaceholderOpacity. */
    @Composable
    fun emptyStateAlpha(): Float = 0.2f

    /** Registered for MessagesEmptyStateSpecialInteractionSlot.BorderColor. */
    @Composable
    fun emptyStateBackground(): Brush = DesignTokens.colors.colorFor(ColorRoles.surface.default)

    /** Registered for MessagesEmptyStateSpecialInteractionSlot.SlotSize. */
    @Composable
    fun emptyStateIconSize(): Dp = Dp(40.0f)

    /** Registered for MessagesEmptyStateSpecialInteractionSlot.BorderWidth. */
    @Composable
    fun emptyStateStrokeWidth(): Dp = Dp(2.5f)

    /** Registered for MessagesEmptyStateSpecialInteractionSlot.DefaultIconBackground. */
    @Composable
    fun emptyStateIconTint(): Brush = SolidColor(Color(0xFFFF214A))

    /** Registered for MessagesEmptyStateSpecialInteractionSlot.DefaultIconTint. */
    @Composable
    fun emptyStateTextColor(): Brush = SolidColor(Color(0xFF831FD1))

    /** Registered for MessagesEmptyStateSpecialInteractionSlot.DefaultIconSize. */
    @Composable
    fun emptyStateSubtitleSize(): Dp = Dp(22.0f)

    /** Registered for MessagesEmptyStateSpecialInteractionSlot.SuperLikeBackground. */
    @Composable
    fun emptyStateDividerColor(): Brush = DesignTokens.colors.colorFor(ColorRoles.onPrimary.default)

    /** Registered for MessagesEmptyStateSpecialInteractionSlot.BoostBackground. */
    @Composable
    fun emptyStateHintColor(): Brush = SolidColor(Color(0xFFFF214A))

    /** Registered for MessageInputBar.Background. */
    @Composable
    fun inputSurfaceColor(): Brush = DesignTokens.colors.colorFor(ColorRoles.surface.default)

    /** Registered for MessageInputBar.BorderColor. */
    @Composable
    fun inputOutlineColor(): Brush = DesignTokens.colors.colorFor(ColorRoles.outline.default)

    /** Registered for MessageInputBar.TextColor. */
    @Composable
    fun inputOnSurfaceColorA(): Brush = DesignTokens.colors.colorFor(ColorRoles.onSurface.default)

    /** Registered for MessageInputBar.CursorColor. */
    @Composable
    fun inputOnSurfaceColorB(): Brush = DesignTokens.colors.colorFor(ColorRoles.onSurface.default)

    /** Registered for MessageInputBar.HintColor. */
    @Composable
    fun inputOnSurfaceColorC(): Brush = DesignTokens.colors.colorFor(ColorRoles.onSurface.variant)

    /** Registered for MessageInputBar.Text. */
    @Composable
    fun inputBodyTextStyle(): TextStyle = DesignTokens.typography.resolveTypography(TypographyRoles.body.medium)

    /** Registered for MessageInputBar.CornerRadius. */
    @Composable
    fun inputCornerShape(): androidx.compose.foundation.shape.CornerBasedShape = DesignTokens.cornerRadii.resolveRadius(CornerRadiusRoles.lg)

    /** Registered for MessageInputBar.HorizontalPadding. */
    @Composable
    fun inputSpacingB(): Dp = DesignTokens.spacing.resolve(SpacingRoles.md)

    /** Registered for MessageInputBar.VerticalPadding. */
    @Composable
    fun inputPadding(): Dp = DesignTokens.spacing.resolve(SpacingRoles.sm)

    /** Registered for MessageInputBar.MinHeight. */
    @Composable
    fun inputHeight(): Dp = Dp(48.0f)

    /** Registered for MessageInputBar.BorderWidth. */
    @Composable
    fun inputBorderWidth(): Dp = Dp(1.0f)

    /** Registered for MessageInputBar.SmallDeviceSwDpThreshold. */
    @Composable
    fun inputMaxWidth(): Dp = Dp(360.0f)

    /** Registered for SendButton.Background. */
    @Composable
    fun inputCursorColor(): Brush = DesignTokens.colors.colorFor(ColorRoles.primary.default)

    /** Registered for SendButton.IconTint. */
    @Composable
    fun inputTextColor(): Brush = DesignTokens.colors.colorFor(ColorRoles.onPrimary.default)

    /** Registered for SendButton.CounterColor. */
    @Composable
    fun inputErrorColor(): Brush = DesignTokens.colors.colorFor(ColorRoles.error.default)

    /** Registered for SendButton.Size. */
    @Composable
    fun inputIconSize(): Dp = Dp(32.0f)

    /** Registered for SendButton.CornerRadius. */
    @Composable
    fun inputShape(): androidx.compose.foundation.shape.CornerBasedShape = androidx.compose.foundation.shape.RoundedCornerShape(Dp(16f))

    /** Registered for MessagesTooltipSlot.Background. */
    @Composable
    fun tooltipSurfaceColor(): Brush = DesignTokens.colors.colorFor(ColorRoles.surface.containerHigh)

    /** Registered for MessagesTooltipSlot.TextColor. */
    @Composable
    fun tooltipOnSurfaceColor(): Brush = DesignTokens.colors.colorFor(ColorRoles.onSurface.default)

    /** Registered for MessagesTooltipSlot.Text. */
    @Composable
    fun tooltipBodyTextStyle(): TextStyle = DesignTokens.typography.resolveTypography(TypographyRoles.body.small)

    /** Registered for MessagesTooltipSlot.HorizontalPadding. */
    @Composable
    fun tooltipSpacingB(): Dp = DesignTokens.spacing.resolve(SpacingRoles.md)

    /** Registered for MessagesTooltipSlot.VerticalPadding. */
    @Composable
    fun tooltipSpacingA(): Dp = DesignTokens.spacing.resolve(SpacingRoles.lg)

    /** Registered for MessagesTooltipSlot.ArrowWidth. */
    @Composable
    fun tooltipSize22(): Dp = Dp(22.5f)

    /** Registered for MessagesTooltipSlot.ArrowHeight. */
    @Composable
    fun tooltipOffset(): Dp = Dp(13.0f)

    /** Registered for MessagesTooltipSlot.ArrowOverlap. */
    @Composable
    fun tooltipBorderWidth(): Dp = Dp(1.0f)

    /** Registered for MessagesTooltipSlot.LeadingIconSize. */
    @Composable
    fun tooltipPadding(): Dp = Dp(12.0f)

    /** Registered for MessagesTooltipSlot.DismissIconSize. */
    @Composable
    fun tooltipMaxWidth(): Dp = Dp(12.0f)

    /** Registered for MessagesTooltipSlot.DismissButtonSize. */
    @Composable
    fun tooltipArrowSize(): Dp = Dp(24.0f)

    /** Registered for MessagesAdSlotScrim.Color. */
    @Composable
    fun adSlotSurfaceColor(): Brush = DesignTokens.colors.colorFor(ColorRoles.surface.default)

    /** Registered for MessagesAdSlotScrim.Height. */
    @Composable
    fun adSlotSize40(): Dp = Dp(40.0f)

    /** Registered for MessagesFooterAdSlot.BackgroundBrush. */
    @Composable
    fun adSlotPlaceholderBackground(): Brush = DesignTokens.colors.colorFor(ColorRoles.surface.container)

    /** Registered for MessagesFooterAdSlot.TitleColor. */
    @Composable
    fun adSlotTextColor(): Brush = DesignTokens.colors.colorFor(ColorRoles.onSurface.default)

    /** Registered for MessagesFooterAdSlot.DescriptionColor. */
    @Composable
    fun adSlotOnSurfaceColor(): Brush = DesignTokens.colors.colorFor(ColorRoles.onSurface.variant)

    /** Registered for MessagesFooterAdSlot.Title. */
    @Composable
    fun adSlotBodyTextStyle(): TextStyle = DesignTokens.typography.resolveTypography(TypographyRoles.heading.small)

    /** Registered for MessagesFooterAdSlot.Description. */
    @Composable
    fun adSlotSecondaryTextStyle(): TextStyle = DesignTokens.typography.resolveTypography(TypographyRoles.body.small)

    /** Registered for MessagesFooterAdSlot.HorizontalPadding. */
    @Composable
    fun adSlotSpacing(): Dp = DesignTokens.spacing.resolve(SpacingRoles.md)

    /** Registered for MessagesFooterAdSlot.VerticalPadding. */
    @Composable
    fun adSlotSpacingAlt(): Dp = DesignTokens.spacing.resolve(SpacingRoles.md)

    /** Registered for MessagesFooterAdSlot.OuterHorizontalMargin. */
    @Composable
    fun adSlotSpacingB(): Dp = DesignTokens.spacing.resolve(SpacingRoles.md)

    /** Registered for MessagesFooterAdSlot.ItemSpacing. */
    @Composable
    fun adSlotSpacingB2(): Dp = DesignTokens.spacing.resolve(SpacingRoles.md)

    /** Registered for MessagesFooterAdSlot.TitleDescriptionGap. */
    @Composable
    fun adSlotPadding(): Dp = DesignTokens.spacing.resolve(SpacingRoles.md)

    /** Registered for MessagesFooterAdSlot.DismissButtonSize. */
    @Composable
    fun adSlotHeight(): Dp = Dp(24.0f)

    /** Registered for MessagesFooterAdSlot.DismissIconSize. */
    @Composable
    fun adSlotMargin(): Dp = DesignTokens.spacing.resolve(SpacingRoles.md)

    /** Registered for MessagesHeaderAdSlot.BackgroundBrush. */
    @Composable
    fun adSlotBackground(): Brush = DesignTokens.colors.colorFor(ColorRoles.surface.container)

    /** Registered for MessagesHeaderAdSlot.TitleColor. */
    @Composable
    fun adSlotContentColor(): Brush = DesignTokens.colors.colorFor(ColorRoles.onSurface.default)

    /** Registered for MessagesHeaderAdSlot.DescriptionColor. */
    @Composable
    fun adSlotBorderColor(): Brush = DesignTokens.colors.colorFor(ColorRoles.onSurface.variant)

    /** Registered for MessagesHeaderAdSlot.Title. */
    @Composable
    fun adSlotTitleStyle(): TextStyle = DesignTokens.typography.resolveTypography(TypographyRoles.body.medium)

    /** Registered for MessagesHeaderAdSlot.Description. */
    @Composable
    fun adSlotBodyStyle(): TextStyle = DesignTokens.typography.resolveTypography(TypographyRoles.body.small)

    /** Registered for MessagesHeaderAdSlot.CornerRadius. */
    @Composable
    fun adSlotShape(): androidx.compose.foundation.shape.CornerBasedShape = DesignTokens.cornerRadii.resolveRadius(CornerRadiusRoles.md)

    /** Registered for MessagesHeaderAdSlot.HorizontalPadding. */
    @Composable
    fun adSlotPadding2(): Dp = Dp(12.0f)

    /** Registered for MessagesHeaderAdSlot.VerticalPadding. */
    @Composable
    fun adSlotMargin2(): Dp = DesignTokens.spacing.resolve(SpacingRoles.md)

    /** Registered for MessagesHeaderAdSlot.OuterHorizontalMargin. */
    @Composable
    fun adSlotInset(): Dp = DesignTokens.spacing.resolve(SpacingRoles.sm)

    /** Registered for MessagesHeaderAdSlot.OuterVerticalMargin. */
    @Composable
    fun adSlotGap(): Dp = DesignTokens.spacing.resolve(SpacingRoles.sm)

    /** Registered for MessagesHeaderAdSlot.ItemSpacing. */
    @Composable
    fun adSlotEdge(): Dp = DesignTokens.spacing.resolve(SpacingRoles.sm)

    /** Registered for MessagesHeaderAdSlot.TitleDescriptionGap. */
    @Composable
    fun adSlotOffset(): Dp = DesignTokens.spacing.resolve(SpacingRoles.sm)

    /** Registered for MessagesHeaderAdSlot.DismissButtonSize. */
    @Composable
    fun adSlotIconSize(): Dp = Dp(24.0f)

    /** Registered for MessagesHeaderAdSlot.DismissIconSize. */
    @Composable
    fun adSlotSmallGap(): Dp = Dp(16.0f)

    /** Registered for ContextualAttachmentPhoto.PlaceholderBackground. */
    @Composable
    fun attachmentPhotoPlaceholderBackground(): Brush = DesignTokens.colors.colorFor(ColorRoles.surface.container)

    /** Registered for ContextualAttachmentPhoto.CornerRadius. */
    @Composable
    fun attachmentPhotoCornerRadius(): androidx.compose.foundation.shape.CornerBasedShape = DesignTokens.cornerRadii.resolveRadius(CornerRadiusRoles.md)

    /** Registered for ContextualAttachmentPhoto.Width. */
    @Composable
    fun attachmentPhotoWidth(): Dp = Dp(120.0f)

    /** Registered for ContextualAttachmentPhoto.Height. */
    @Composable
    fun attachmentPhotoHeight(): Dp = Dp(160.0f)

    /** Registered for ContextualAttachmentTopic.Background. */
    @Composable
    fun attachmentTopicBackground(): Brush = DesignTokens.colors.colorFor(ColorRoles.surface.default)

    /** Registered for ContextualAttachmentTopic.TitleColor. */
    @Composable
    fun attachmentTopicTitleColor(): Brush = DesignTokens.colors.colorFor(ColorRoles.onSurface.default)

    /** Registered for ContextualAttachmentTopic.BodyColor. */
    @Composable
    fun attachmentTopicBodyColor(): Brush = DesignTokens.colors.colorFor(ColorRoles.onSurface.variant)

    /** Registered for ContextualAttachmentTopic.BorderColor. */
    @Composable
    fun attachmentTopicBorderColor(): Brush = DesignTokens.colors.colorFor(ColorRoles.outline.default)

    /** Registered for ContextualAttachmentTopic.Title. */
    @Composable
    fun attachmentTopicTitle(): TextStyle = DesignTokens.typography.resolveTypography(TypographyRoles.heading.small)

    /** Registered for ContextualAttachmentTopic.Body. */
    @Composable
    fun attachmentTopicBody(): TextStyle = DesignTokens.typography.resolveTypography(TypographyRoles.body.medium)

    /** Registered for ContextualAttachmentTopic.CornerRadius. */
    @Composable
    fun attachmentTopicCornerRadius(): androidx.compose.foundation.shape.CornerBasedShape = DesignTokens.cornerRadii.resolveRadius(CornerRadiusRoles.md)

    /** Registered for ContextualAttachmentTopic.ContentPadding. */
    @Composable
    fun attachmentTopicContentPadding(): Dp = DesignTokens.spacing.resolve(SpacingRoles.md)

    /** Registered for ContextualAttachmentTopic.TitleBodyGap. */
    @Composable
    fun attachmentTopicTitleBodyGap(): Dp = DesignTokens.spacing.resolve(SpacingRoles.sm)

    /** Registered for ContextualAttachmentTopic.BorderWidth. */
    @Composable
    fun attachmentTopicBorderWidth(): Dp = Dp(1.0f)

    /** Registered for ContextualAttachmentTopic.MaxWidth. */
    @Composable
    fun attachmentTopicMaxWidth(): Dp = Dp(240.0f)

    /** Registered for ContextualMessageBubble.Background. */
    @Composable
    fun messageBubbleBackground(): Brush = DesignTokens.colors.colorFor(ColorRoles.surface.default)

    /** Registered for ContextualMessageBubble.SuperLikeBackground. */
    @Composable
    fun messageBubbleSuperLikeBackground(): Brush = DesignTokens.colors.colorFor(ColorRoles.primary.default)

    /** Registered for ContextualMessageBubble.MessageTextColor. */
    @Composable
    fun messageBubbleMessageTextColor(): Brush = DesignTokens.colors.colorFor(ColorRoles.onSurface.default)

    /** Registered for ContextualMessageBubble.ReactionTextColor. */
    @Composable
    fun messageBubbleReactionTextColor(): Brush = DesignTokens.colors.colorFor(ColorRoles.onSurface.variant)

    /** Registered for ContextualMessageBubble.ReactionText. */
    @Composable
    fun messageBubbleReactionText(): TextStyle = DesignTokens.typography.resolveTypography(TypographyRoles.body.small)

    /** Registered for ContextualMessageBubble.MessageText. */
    @Composable
    fun messageBubbleMessageText(): TextStyle = DesignTokens.typography.resolveTypography(TypographyRoles.body.medium)

    /** Registered for ContextualMessageBubble.ContentPadding. */
    @Composable
    fun messageBubbleContentPadding(): Dp = DesignTokens.spacing.resolve(SpacingRoles.md)

    /** Registered for ContextualMessageBubble.ReceivedBorderColor. */
    @Composable
    fun messageBubbleReceivedBorderColor(): Brush = DesignTokens.colors.colorFor(ColorRoles.outline.default)

    /** Registered for ContextualMessageBubble.ReceivedBorderWidth. */
    @Composable
    fun messageBubbleReceivedBorderWidth(): Dp = Dp(1.0f)

    /** Registered for ContextualOverlayPill.Background. */
    @Composable
    fun overlayPillBackground(): Brush = DesignTokens.colors.colorFor(ColorRoles.surface.default)

    /** Registered for ContextualOverlayPill.ReceivedBorderColor. */
    @Composable
    fun overlayPillReceivedBorderColor(): Brush = DesignTokens.colors.colorFor(ColorRoles.outline.default)

    /** Registered for ContextualOverlayPill.ReceivedBorderWidth. */
    @Composable
    fun overlayPillReceivedBorderWidth(): Dp = Dp(1.0f)

    /** Registered for ContextualOverlayPill.TextColor. */
    @Composable
    fun overlayPillTextColor(): Brush = DesignTokens.colors.colorFor(ColorRoles.onSurface.default)

    /** Registered for ContextualOverlayPill.Text. */
    @Composable
    fun overlayPillText(): TextStyle = DesignTokens.typography.resolveTypography(TypographyRoles.body.medium)

    /** Registered for ContextualOverlayPill.CornerRadius. */
    @Composable
    fun overlayPillCornerRadius(): androidx.compose.foundation.shape.CornerBasedShape = DesignTokens.cornerRadii.resolveRadius(CornerRadiusRoles.full)

    /** Registered for ContextualOverlayPill.ContentPadding. */
    @Composable
    fun overlayPillContentPadding(): Dp = DesignTokens.spacing.resolve(SpacingRoles.md)

    /** Registered for ContextualOverlayPill.Overhang. */
    @Composable
    fun overlayPillOverhang(): Dp = DesignTokens.spacing.resolve(SpacingRoles.sm)

    /** Registered for ContextualOverlayPill.SuperLikeIconSize. */
    @Composable
    fun overlayPillSuperLikeIconSize(): Dp = Dp(16.0f)

    /** Registered for ContextualOverlayPill.SuperLikeIconTextGap. */
    @Composable
    fun overlayPillSuperLikeIconTextGap(): Dp = DesignTokens.spacing.resolve(SpacingRoles.sm)

    /** Registered for MessagesListLayout.TimestampSlotWidth. */
    @Composable
    fun listLayoutTimestampSlotWidth(): Dp = Dp(48.0f)

    /** Registered for MessagesListLayout.TimestampSlotGap. */
    @Composable
    fun listLayoutTimestampSlotGap(): Dp = DesignTokens.spacing.resolve(SpacingRoles.sm)

    /** Registered for MessagesListLayout.MinSwipeDistance. */
    @Composable
    fun listLayoutMinSwipeDistance(): Dp = Dp(24.0f)

    /** Registered for MessagesListLayout.WideScreenMaxBubbleWidth. */
    @Composable
    fun listLayoutWideScreenMaxBubbleWidth(): Dp = Dp(480.0f)

    /** Registered for MessagesListLoading.IndicatorSize. */
    @Composable
    fun listLoadingIndicatorSize(): Dp = Dp(24.0f)

    /** Registered for MessagesListLoading.IndicatorStrokeWidth. */
    @Composable
    fun listLoadingIndicatorStrokeWidth(): Dp = Dp(1.0f)

    /** Registered for MessagesHeader.Background. */
    @Composable
    fun headerBackground(): Brush = DesignTokens.colors.colorFor(ColorRoles.surface.default)

    /** Registered for MessagesHeader.TitleColor. */
    @Composable
    fun headerTitleColor(): Brush = DesignTokens.colors.colorFor(ColorRoles.onSurface.default)

    /** Registered for MessagesHeader.Title. */
    @Composable
    fun headerTitle(): TextStyle = DesignTokens.typography.resolveTypography(TypographyRoles.heading.small)

    /** Registered for MessagesHeader.IconTint. */
    @Composable
    fun headerIconTint(): Brush = DesignTokens.colors.colorFor(ColorRoles.onSurface.default)

    /** Registered for MessagesHeader.DividerColor. */
    @Composable
    fun headerDividerColor(): Brush = DesignTokens.colors.colorFor(ColorRoles.outline.default)

    /** Registered for MessagesHeader.AvatarPlaceholderBackground. */
    @Composable
    fun headerAvatarPlaceholderBackground(): Brush = DesignTokens.colors.colorFor(ColorRoles.surface.container)

    /** Registered for MessagesHeader.HorizontalPadding. */
    @Composable
    fun headerHorizontalPadding(): Dp = DesignTokens.spacing.resolve(SpacingRoles.md)

    /** Registered for MessagesHeader.DividerTopPadding. */
    @Composable
    fun headerDividerTopPadding(): Dp = DesignTokens.spacing.resolve(SpacingRoles.md)

    /** Registered for MessagesHeader.DividerThickness. */
    @Composable
    fun headerDividerThickness(): Dp = Dp(1.0f)

    /** Registered for MessagesHeader.AvatarInfoSpacing. */
    @Composable
    fun headerAvatarInfoSpacing(): Dp = DesignTokens.spacing.resolve(SpacingRoles.sm)

    /** Registered for MessagesHeader.NameBadgeSpacing. */
    @Composable
    fun headerNameBadgeSpacing(): Dp = DesignTokens.spacing.resolve(SpacingRoles.sm)

    /** Registered for MessagesHeader.NamePresenceGap. */
    @Composable
    fun headerNamePresenceGap(): Dp = DesignTokens.spacing.resolve(SpacingRoles.sm)

    /** Registered for MessagesHeader.AvatarSize. */
    @Composable
    fun headerAvatarSize(): Dp = Dp(40.0f)

    /** Registered for MessagesHeader.ActionButtonSize. */
    @Composable
    fun headerActionButtonSize(): Dp = Dp(40.0f)

    /** Registered for MessagesHeader.ActionIconSize. */
    @Composable
    fun headerActionIconSize(): Dp = Dp(20.0f)

    /** Registered for MessagesHeaderMenu.Background. */
    @Composable
    fun headerMenuBackground(): Brush = DesignTokens.colors.colorFor(ColorRoles.surface.default)

    /** Registered for MessagesHeaderMenu.CornerRadius. */
    @Composable
    fun headerMenuCornerRadius(): androidx.compose.foundation.shape.CornerBasedShape = DesignTokens.cornerRadii.resolveRadius(CornerRadiusRoles.md)

    /** Registered for MessagesHeaderSpecialInteractionSlot.BorderColor. */
    @Composable
    fun interactionSlotBorderColor(): Brush = DesignTokens.colors.colorFor(ColorRoles.outline.default)

    /** Registered for MessagesHeaderSpecialInteractionSlot.SlotSize. */
    @Composable
    fun interactionSlotSize(): Dp = Dp(40.0f)

    /** Registered for MessagesHeaderSpecialInteractionSlot.BorderWidth. */
    @Composable
    fun interactionSlotBorderWidth(): Dp = Dp(1.0f)

    /** Registered for MessagesHeaderSpecialInteractionSlot.SuperLikeBackground. */
    @Composable
    fun interactionSlotSuperLikeBackground(): Brush = DesignTokens.colors.colorFor(ColorRoles.primary.default)

    /** Registered for MessagesHeaderSpecialInteractionSlot.BoostBackground. */
    @Composable
    fun interactionSlotBoostBackground(): Brush = DesignTokens.colors.colorFor(ColorRoles.primary.default)

    /** Registered for MessagesHeaderSpecialInteractionSlot.DefaultIconTint. */
    @Composable
    fun interactionSlotDefaultIconTint(): Brush = DesignTokens.colors.colorFor(ColorRoles.onSurface.default)

    /** Registered for MessagesHeaderSpecialInteractionSlot.DefaultIconSize. */
    @Composable
    fun interactionSlotDefaultIconSize(): Dp = Dp(22.0f)

    /** Registered for OnlineStatusIndicator.DotColor. */
    @Composable
    fun onlineStatusDotColor(): Brush = DesignTokens.colors.colorFor(ColorRoles.primary.default)

    /** Registered for OnlineStatusIndicator.TextColor. */
    @Composable
    fun onlineStatusTextColor(): Brush = DesignTokens.colors.colorFor(ColorRoles.onSurface.default)

    /** Registered for OnlineStatusIndicator.Text. */
    @Composable
    fun onlineStatusText(): TextStyle = DesignTokens.typography.resolveTypography(TypographyRoles.body.medium)

    /** Registered for OnlineStatusIndicator.DotTextGap. */
    @Composable
    fun onlineStatusDotTextGap(): Dp = DesignTokens.spacing.resolve(SpacingRoles.sm)

    /** Registered for OnlineStatusIndicator.DotSize. */
    @Composable
    fun onlineStatusDotSize(): Dp = Dp(8.0f)

    /** Registered for MessagesListItems.GroupedMessageSpacing. */
    @Composable
    fun listItemsGroupedMessageSpacing(): Dp = DesignTokens.spacing.resolve(SpacingRoles.sm)

    /** Registered for MessagesListItems.SeparatedMessageSpacing. */
    @Composable
    fun listItemsSeparatedMessageSpacing(): Dp = DesignTokens.spacing.resolve(SpacingRoles.sm)

    /** Registered for MessagesListItems.DateHeaderSpacing. */
    @Composable
    fun listItemsDateHeaderSpacing(): Dp = DesignTokens.spacing.resolve(SpacingRoles.sm)

    /** Registered for MessagesListItems.SystemEventHorizontalPadding. */
    @Composable
    fun listItemsSystemEventHorizontalPadding(): Dp = DesignTokens.spacing.resolve(SpacingRoles.md)

    /** Registered for MessagesListItems.SystemEventVerticalPadding. */
    @Composable
    fun listItemsSystemEventVerticalPadding(): Dp = DesignTokens.spacing.resolve(SpacingRoles.md)

    /** Registered for MessagesListItems.SystemEventTextColor. */
    @Composable
    fun listItemsSystemEventTextColor(): Brush = DesignTokens.colors.colorFor(ColorRoles.onSurface.variant)

    /** Registered for MessagesListItems.DateSeparatorTextColor. */
    @Composable
    fun listItemsDateSeparatorTextColor(): Brush = DesignTokens.colors.colorFor(ColorRoles.onSurface.variant)

    /** Registered for MessagesListItems.SystemEventText. */
    @Composable
    fun listItemsSystemEventText(): TextStyle = DesignTokens.typography.resolveTypography(TypographyRoles.body.small)

    /** Registered for MessagesListItems.DateSeparatorText. */
    @Composable
    fun listItemsDateSeparatorText(): TextStyle = DesignTokens.typography.resolveTypography(TypographyRoles.body.small)
}

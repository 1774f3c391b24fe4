package app.messaging

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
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
import com.e2p.dal.ShadowRoles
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

// Registers the default design tokens for the messaging screens; initialize() runs the
// registration only once.
object MessagingDalDefaults {
    /**
     * Guards initialize(). It is a public var, so setting it back to false lets the next
     * initialize() run every registration again.
     */
    var enabled: Boolean = false

    /**
     * Runs the registration methods in a fixed sequence, at most once while enabled stays true.
     */
    fun initialize() {
        if (enabled) return
        // The flag is set before any registration runs. A nested initialize() call from inside a
        // registration returns at once. If a registration throws, the flag stays true and later
        // calls do not retry the remaining methods.
        enabled = true
        // Each register method builds its own API instances and is public, so it can also be
        // called directly, which skips the enabled check.
        registerAdSlotTokens()
        registerBubbleTokens()
        registerContextualStyles()
        registerModerationInterceptTokens()
        registerEmptyStateTokens()
        registerHeaderStyles()
        registerMessageInputBarTokens()
        registerListLayoutStyles()
        registerListItemStyles()
        registerBannerTokens()
        registerMessagesScreenTokens()
        registerTooltipSlotTokens()
    }

    /**
     * Screen-level defaults: one background color and the horizontal and vertical content padding
     * for MessagesScreen.
     */
    fun registerMessagesScreenTokens() {
        val colorApi = BaseDALColors()
        val dimensionsApi = BaseDALSpacing()

        // The lambda is stored, not run here; it passes composer and changed through unchanged to
        // the token function.
        colorApi.registerDefaultProvider(MessagesScreen.Background) { composer, changed ->
            screenSurfaceColor(composer, changed)
        }
        dimensionsApi.registerProvider(MessagesScreen.ContentHorizontalPadding) { composer, changed ->
            screenSpacingFirst(composer, changed)
        }
        dimensionsApi.registerProvider(MessagesScreen.ContentVerticalPadding) { composer, changed ->
            screenSpacingSecond(composer, changed)
        }
    }

    /**
     * Covers both MessagesEmptyState and MessagesEmptyStateSpecialInteractionSlot with one set of
     * API instances. Color, text style, dimension and opacity tokens each go to a different API.
     */
    fun registerEmptyStateTokens() {
        val colorApi = BaseDALColors()
        val dimensionApi = BaseDALSpacing()
        val stateApi = BaseDalState()
        val typographyApi = BaseDALTypography()

        colorApi.registerDefaultProvider(MessagesEmptyState.TitleColor) { composer, changed ->
            emptyStateOnSurfaceColor(composer, changed)
        }
        colorApi.registerDefaultProvider(MessagesEmptyState.SubtitleColor) { composer, changed ->
            emptyStateOnSurfaceVariantColor(composer, changed)
        }
        typographyApi.registerDefault(MessagesEmptyState.Title) { composer, changed ->
            emptyStateHeadingStyle(composer, changed)
        }
        typographyApi.registerDefault(MessagesEmptyState.Subtitle) { composer, changed ->
            emptyStateBodyStyle(composer, changed)
        }
        colorApi.registerDefaultProvider(MessagesEmptyState.AvatarPlaceholderBackground) { composer, changed ->
            emptyStateSurfaceColor(composer, changed)
        }
        dimensionApi.registerProvider(MessagesEmptyState.TitleAvatarsGap) { composer, changed ->
            emptyStateSpacingA(composer, changed)
        }
        dimensionApi.registerProvider(MessagesEmptyState.TitleSubtitleGap) { composer, changed ->
            emptyStateSpacingC(composer, changed)
        }
        // Standard and wide layouts get separate size and overlap tokens, and SingleAvatarSize is
        // registered on its own, so each can be changed without affecting the others.
        dimensionApi.registerProvider(MessagesEmptyState.AvatarSize) { composer, changed ->
            emptyStateSize96(composer, changed)
        }
        dimensionApi.registerProvider(MessagesEmptyState.AvatarSizeWide) { composer, changed ->
            emptyStateSize120(composer, changed)
        }
        dimensionApi.registerProvider(MessagesEmptyState.AvatarOverlap) { composer, changed ->
            emptyStateSize8(composer, changed)
        }
        dimensionApi.registerProvider(MessagesEmptyState.AvatarOverlapWide) { composer, changed ->
            emptyStateSize8Alt(composer, changed)
        }
        dimensionApi.registerProvider(MessagesEmptyState.SingleAvatarSize) { composer, changed ->
            emptyStateSize120Alt(composer, changed)
        }
        // Opacity is registered through BaseDalState rather than the color or spacing APIs.
        stateApi.registerDefaultProvider(MessagesEmptyState.AvatarPlaceholderOpacity) { composer, changed ->
            emptyStateAlpha(composer, changed)
        }

        // The special interaction slot tokens start here and reuse the instances created above.
        colorApi.registerDefaultProvider(MessagesEmptyStateSpecialInteractionSlot.BorderColor) { composer, changed ->
            emptyStateBackground(composer, changed)
        }
        dimensionApi.registerProvider(MessagesEmptyStateSpecialInteractionSlot.SlotSize) { composer, changed ->
            emptyStateIconSize(composer, changed)
        }
        dimensionApi.registerProvider(MessagesEmptyStateSpecialInteractionSlot.BorderWidth) { composer, changed ->
            emptyStateStrokeWidth(composer, changed)
        }
        colorApi.registerDefaultProvider(MessagesEmptyStateSpecialInteractionSlot.DefaultIconBackground) { composer, changed ->
            emptyStateIconTint(composer, changed)
        }
        colorApi.registerDefaultProvider(MessagesEmptyStateSpecialInteractionSlot.DefaultIconTint) { composer, changed ->
            emptyStateTextColor(composer, changed)
        }
        dimensionApi.registerProvider(MessagesEmptyStateSpecialInteractionSlot.DefaultIconSize) { composer, changed ->
            emptyStateSubtitleSize(composer, changed)
        }
        colorApi.registerDefaultProvider(MessagesEmptyStateSpecialInteractionSlot.SuperLikeBackground) { composer, changed ->
            emptyStateDividerColor(composer, changed)
        }
        colorApi.registerDefaultProvider(MessagesEmptyStateSpecialInteractionSlot.BoostBackground) { composer, changed ->
            emptyStateHintColor(composer, changed)
        }
    }

    /**
     * Registers both MessageInputBar and SendButton tokens. Both register their corner radii
     * through the shape API, while every other size goes through the spacing API.
     */
    fun registerMessageInputBarTokens() {
        val colorApi = BaseDALColors()
        val shapeApi = BaseDALCornerRadii()
        val dimensionApi = BaseDALSpacing()
        val typographyApi = BaseDALTypography()

        colorApi.registerDefaultProvider(MessageInputBar.Background) { composer, changed ->
            inputSurfaceColor(composer, changed)
        }
        colorApi.registerDefaultProvider(MessageInputBar.BorderColor) { composer, changed ->
            inputOutlineColor(composer, changed)
        }
        colorApi.registerDefaultProvider(MessageInputBar.TextColor) { composer, changed ->
            inputOnSurfaceColorA(composer, changed)
        }
        colorApi.registerDefaultProvider(MessageInputBar.CursorColor) { composer, changed ->
            inputOnSurfaceColorB(composer, changed)
        }
        colorApi.registerDefaultProvider(MessageInputBar.HintColor) { composer, changed ->
            inputOnSurfaceColorC(composer, changed)
        }
        typographyApi.registerDefault(MessageInputBar.Text) { composer, changed ->
            inputBodyTextStyle(composer, changed)
        }
        shapeApi.registerProvider(MessageInputBar.CornerRadius) { composer, changed ->
            inputCornerShape(composer, changed)
        }
        dimensionApi.registerProvider(MessageInputBar.HorizontalPadding) { composer, changed ->
            inputSpacingB(composer, changed)
        }
        dimensionApi.registerProvider(MessageInputBar.VerticalPadding) { composer, changed ->
            inputPadding(composer, changed)
        }
        dimensionApi.registerProvider(MessageInputBar.MinHeight) { composer, changed ->
            inputHeight(composer, changed)
        }
        dimensionApi.registerProvider(MessageInputBar.BorderWidth) { composer, changed ->
            inputBorderWidth(composer, changed)
        }
        // This threshold is registered through the same spacing API as the paddings and heights
        // above.
        dimensionApi.registerProvider(MessageInputBar.SmallDeviceSwDpThreshold) { composer, changed ->
            inputMaxWidth(composer, changed)
        }

        // SendButton tokens: background, icon tint, counter color, size and corner radius.
        colorApi.registerDefaultProvider(SendButton.Background) { composer, changed ->
            inputCursorColor(composer, changed)
        }
        colorApi.registerDefaultProvider(SendButton.IconTint) { composer, changed ->
            inputTextColor(composer, changed)
        }
        colorApi.registerDefaultProvider(SendButton.CounterColor) { composer, changed ->
            inputErrorColor(composer, changed)
        }
        dimensionApi.registerProvider(SendButton.Size) { composer, changed ->
            inputIconSize(composer, changed)
        }
        shapeApi.registerProvider(SendButton.CornerRadius) { composer, changed ->
            inputShape(composer, changed)
        }
    }

    /**
     * Tooltip slot tokens; arrow dimensions, icon sizes and paddings all go through the spacing
     * API.
     */
    fun registerTooltipSlotTokens() {
        val colorApi = BaseDALColors()
        val dimensionApi = BaseDALSpacing()
        val typographyApi = BaseDALTypography()

        colorApi.registerDefaultProvider(MessagesTooltipSlot.Background) { composer, changed ->
            tooltipSurfaceColor(composer, changed)
        }
        colorApi.registerDefaultProvider(MessagesTooltipSlot.TextColor) { composer, changed ->
            tooltipOnSurfaceColor(composer, changed)
        }
        typographyApi.registerDefault(MessagesTooltipSlot.Text) { composer, changed ->
            tooltipBodyTextStyle(composer, changed)
        }
        dimensionApi.registerProvider(MessagesTooltipSlot.HorizontalPadding) { composer, changed ->
            tooltipSpacingB(composer, changed)
        }
        dimensionApi.registerProvider(MessagesTooltipSlot.VerticalPadding) { composer, changed ->
            tooltipSpacingA(composer, changed)
        }
        dimensionApi.registerProvider(MessagesTooltipSlot.ArrowWidth) { composer, changed ->
            tooltipSize22(composer, changed)
        }
        dimensionApi.registerProvider(MessagesTooltipSlot.ArrowHeight) { composer, changed ->
            tooltipOffset(composer, changed)
        }
        dimensionApi.registerProvider(MessagesTooltipSlot.ArrowOverlap) { composer, changed ->
            tooltipBorderWidth(composer, changed)
        }
        dimensionApi.registerProvider(MessagesTooltipSlot.LeadingIconSize) { composer, changed ->
            tooltipPadding(composer, changed)
        }
        dimensionApi.registerProvider(MessagesTooltipSlot.DismissIconSize) { composer, changed ->
            tooltipMaxWidth(composer, changed)
        }
        dimensionApi.registerProvider(MessagesTooltipSlot.DismissButtonSize) { composer, changed ->
            tooltipArrowSize(composer, changed)
        }
    }

    /**
     * Registers the scrim, footer and header ad slot tokens in that order, sharing one set of API
     * instances.
     */
    fun registerAdSlotTokens() {
        val colorApi = BaseDALColors()
        val shapeApi = BaseDALCornerRadii()
        val dimensionApi = BaseDALSpacing()
        val typographyApi = BaseDALTypography()

        // The scrim has just a color and a height.
        colorApi.registerDefaultProvider(MessagesAdSlotScrim.Color) { composer, changed ->
            adSlotSurfaceColor(composer, changed)
        }
        dimensionApi.registerProvider(MessagesAdSlotScrim.Height) { composer, changed ->
            adSlotSize40(composer, changed)
        }

        // BackgroundBrush keys go through the color API, like the plain color keys.
        colorApi.registerDefaultProvider(MessagesFooterAdSlot.BackgroundBrush) { composer, changed ->
            adSlotPlaceholderBackground(composer, changed)
        }
        colorApi.registerDefaultProvider(MessagesFooterAdSlot.TitleColor) { composer, changed ->
            adSlotTextColor(composer, changed)
        }
        colorApi.registerDefaultProvider(MessagesFooterAdSlot.DescriptionColor) { composer, changed ->
            adSlotOnSurfaceColor(composer, changed)
        }
        typographyApi.registerDefault(MessagesFooterAdSlot.Title) { composer, changed ->
            adSlotBodyTextStyle(composer, changed)
        }
        typographyApi.registerDefault(MessagesFooterAdSlot.Description) { composer, changed ->
            adSlotSecondaryTextStyle(composer, changed)
        }
        shapeApi.registerProvider(MessagesFooterAdSlot.CornerRadius) { composer, changed ->
            adSlotCornerRadius(composer, changed)
        }
        dimensionApi.registerProvider(MessagesFooterAdSlot.HorizontalPadding) { composer, changed ->
            adSlotSpacing(composer, changed)
        }
        dimensionApi.registerProvider(MessagesFooterAdSlot.VerticalPadding) { composer, changed ->
            adSlotSpacingAlt(composer, changed)
        }
        dimensionApi.registerProvider(MessagesFooterAdSlot.OuterHorizontalMargin) { composer, changed ->
            adSlotSpacingB(composer, changed)
        }
        dimensionApi.registerProvider(MessagesFooterAdSlot.ItemSpacing) { composer, changed ->
            adSlotSpacingB2(composer, changed)
        }
        dimensionApi.registerProvider(MessagesFooterAdSlot.TitleDescriptionGap) { composer, changed ->
            adSlotPadding(composer, changed)
        }
        dimensionApi.registerProvider(MessagesFooterAdSlot.DismissButtonSize) { composer, changed ->
            adSlotHeight(composer, changed)
        }
        dimensionApi.registerProvider(MessagesFooterAdSlot.DismissIconSize) { composer, changed ->
            adSlotMargin(composer, changed)
        }

        // The header slot registers the same keys as the footer plus OuterVerticalMargin, which
        // the footer does not have.
        colorApi.registerDefaultProvider(MessagesHeaderAdSlot.BackgroundBrush) { composer, changed ->
            adSlotBackground(composer, changed)
        }
        colorApi.registerDefaultProvider(MessagesHeaderAdSlot.TitleColor) { composer, changed ->
            adSlotContentColor(composer, changed)
        }
        colorApi.registerDefaultProvider(MessagesHeaderAdSlot.DescriptionColor) { composer, changed ->
            adSlotBorderColor(composer, changed)
        }
        typographyApi.registerDefault(MessagesHeaderAdSlot.Title) { composer, changed ->
            adSlotTitleStyle(composer, changed)
        }
        typographyApi.registerDefault(MessagesHeaderAdSlot.Description) { composer, changed ->
            adSlotBodyStyle(composer, changed)
        }
        shapeApi.registerProvider(MessagesHeaderAdSlot.CornerRadius) { composer, changed ->
            adSlotShape(composer, changed)
        }
        dimensionApi.registerProvider(MessagesHeaderAdSlot.HorizontalPadding) { composer, changed ->
            adSlotPadding2(composer, changed)
        }
        dimensionApi.registerProvider(MessagesHeaderAdSlot.VerticalPadding) { composer, changed ->
            adSlotMargin2(composer, changed)
        }
        dimensionApi.registerProvider(MessagesHeaderAdSlot.OuterHorizontalMargin) { composer, changed ->
            adSlotInset(composer, changed)
        }
        dimensionApi.registerProvider(MessagesHeaderAdSlot.OuterVerticalMargin) { composer, changed ->
            adSlotGap(composer, changed)
        }
        dimensionApi.registerProvider(MessagesHeaderAdSlot.ItemSpacing) { composer, changed ->
            adSlotEdge(composer, changed)
        }
        dimensionApi.registerProvider(MessagesHeaderAdSlot.TitleDescriptionGap) { composer, changed ->
            adSlotOffset(composer, changed)
        }
        dimensionApi.registerProvider(MessagesHeaderAdSlot.DismissButtonSize) { composer, changed ->
            adSlotIconSize(composer, changed)
        }
        dimensionApi.registerProvider(MessagesHeaderAdSlot.DismissIconSize) { composer, changed ->
            adSlotSmallGap(composer, changed)
        }
    }

    // ──────────────────────────── Registration ────────────────────────────

    /** Registers the tokens of the message bubbles and the typing indicator bubble. */
    fun registerMessagingBubbles() {
        // These registries are local to this call. Nothing in this function registers the banner
        // or moderation tokens; each of those has its own register function.
        val colors = BaseDALColors()
        val cornerRadii = BaseDALCornerRadii()
        val spacing = BaseDALSpacing()
        val typography = BaseDALTypography()
        // Each value is passed as a lambda instead of being resolved here. The lambda calls a
        // @Composable function, so it can only run inside composition. The token is therefore read
        // from DesignTokens when the lambda is invoked, not when this function runs.
        colors.registerColor(FailedMessageBubble.Background) { failedMessageErrorColor() }
        colors.registerColor(FailedMessageBubble.StatusColor) { failedMessageStatusColor() }
        // The failed text color comes from the tonal group, while the failed background uses the
        // feedback group. The two roles are chosen separately, so changing one does not adjust the
        // other.
        colors.registerColor(FailedMessageBubble.TextColor) { failedMessageTextColor() }
        cornerRadii.registerCornerRadius(MessageBubble.CornerRadius) { messageBubbleCornerRadius() }
        spacing.registerSpacing(MessageBubble.MinWidth) { messageBubbleMinWidth() }
        spacing.registerSpacing(MessageBubble.FailedIconSize) { messageBubbleFailedIconSize() }
        spacing.registerSpacing(MessageBubble.FailedIconSpacing) { messageBubbleFailedIconSpacing() }
        colors.registerColor(ReceivedMessageBubble.Background) { receivedMessageBackground() }
        colors.registerColor(ReceivedMessageBubble.TextColor) { receivedMessageTextColor() }
        typography.registerTypography(ReceivedMessageBubble.Text) { receivedMessageBodyStyle() }
        // The received bubble's radius comes from CornerRadiusRoles.md. The generic MessageBubble
        // uses sm and the sent bubble uses lg, so each of the three shapes is set separately.
        cornerRadii.registerCornerRadius(ReceivedMessageBubble.CornerRadius) { receivedMessageModalCornerRadius() }
        // HorizontalPadding is supplied by receivedMessageIconSize(), which resolves
        // SpacingRoles.lg. Editing that function changes this padding, and nothing else registered
        // here.
        spacing.registerSpacing(ReceivedMessageBubble.HorizontalPadding) { receivedMessageIconSize() }
        spacing.registerSpacing(ReceivedMessageBubble.VerticalPadding) { receivedMessageBubbleInnerPadding() }
        colors.registerColor(ReceivedMessageBubble.BorderColor) { receivedMessageBorderColor() }
        // The border width is read from the spacing scale through SpacingRoles.none. It follows
        // whatever that spacing role resolves to rather than a fixed width.
        spacing.registerSpacing(ReceivedMessageBubble.BorderWidth) { receivedMessageBorderWidth() }
        colors.registerColor(SentMessageBubble.Background) { sentMessageBackground() }
        colors.registerColor(SentMessageBubble.TextColor) { sentMessageTextColor() }
        // Sent and received bodies both resolve TypographyRoles.body.default, but through separate
        // functions. Changing one style leaves the other unchanged.
        typography.registerTypography(SentMessageBubble.Text) { sentMessageBodyStyle() }
        cornerRadii.registerCornerRadius(SentMessageBubble.CornerRadius) { sentMessageCornerRadius() }
        // Horizontal and vertical padding both resolve SpacingRoles.lg. They share a role but not
        // a function, so they can be changed independently.
        spacing.registerSpacing(SentMessageBubble.HorizontalPadding) { sentMessageHorizontalPadding() }
        spacing.registerSpacing(SentMessageBubble.VerticalPadding) { sentMessageVerticalPadding() }
        // Typing indicator corners resolve CornerRadiusRoles.none, while every message bubble
        // above uses a sized radius role.
        cornerRadii.registerCornerRadius(TypingIndicatorBubbleTokens.CornerRadius) { typingIndicatorCornerRadius() }
        spacing.registerSpacing(TypingIndicatorBubbleTokens.HorizontalPadding) { typingIndicatorHorizontalPadding() }
        spacing.registerSpacing(TypingIndicatorBubbleTokens.VerticalPadding) { typingIndicatorVerticalPadding() }
        // The animation area is sized from the spacing scale, with width from SpacingRoles.huge
        // and height from SpacingRoles.xxl. A change to either spacing role resizes the animation.
        spacing.registerSpacing(TypingIndicatorBubbleTokens.AnimationWidth) { typingIndicatorAnimationWidth() }
        spacing.registerSpacing(TypingIndicatorBubbleTokens.AnimationHeight) { typingIndicatorAnimationHeight() }
    }

    /** Registers the tokens of the real-time notification banner. */
    fun registerMessagingRealTimeBanner() {
        val colors = BaseDALColors()
        val cornerRadii = BaseDALCornerRadii()
        // The shadow registry comes from app.design (BaseShadows), while the other registries here
        // come from com.e2p.dal.
        val shadows = BaseShadows()
        val spacing = BaseDALSpacing()
        val typography = BaseDALTypography()
        // The banner background resolves ColorRoles.primary.default, the same role as the
        // sent-bubble background.
        colors.registerColor(RealTimeNotificationBanner.Background) { bannerBackground() }
        colors.registerColor(RealTimeNotificationBanner.TitleColor) { bannerTitleColor() }
        colors.registerColor(RealTimeNotificationBanner.SubtitleColor) { bannerSubtitleColor() }
        colors.registerColor(RealTimeNotificationBanner.CloseIconColor) { bannerCloseIconColor() }
        colors.registerColor(RealTimeNotificationBanner.AvatarPlaceholderBackground) { bannerAvatarPlaceholderBackground() }
        typography.registerTypography(RealTimeNotificationBanner.Title) { bannerTitleStyle() }
        typography.registerTypography(RealTimeNotificationBanner.Subtitle) { bannerSubtitleStyle() }
        cornerRadii.registerCornerRadius(RealTimeNotificationBanner.CornerRadius) { bannerCornerRadius() }
        spacing.registerSpacing(RealTimeNotificationBanner.HorizontalPadding) { bannerHorizontalPadding() }
        spacing.registerSpacing(RealTimeNotificationBanner.VerticalPadding) { bannerVerticalPadding() }
        spacing.registerSpacing(RealTimeNotificationBanner.TitleSubtitleSpacing) { bannerTitleSubtitleSpacing() }
        // The close icon's size is a spacing token, SpacingRoles.lg, the same role used for the
        // sent and received horizontal padding.
        spacing.registerSpacing(RealTimeNotificationBanner.CloseIconSize) { bannerCloseIconSize() }
        shadows.registerShadow(RealTimeNotificationBanner.BannerShadow) { bannerShadow() }
    }

    /** Registers the tokens of the message moderation intercept. */
    fun registerMessagingModerationIntercept() {
        // Only colors, spacing and typography are registered for the intercept. It gets no
        // corner-radius or shadow token here.
        val colors = BaseDALColors()
        val spacing = BaseDALSpacing()
        val typography = BaseDALTypography()
        colors.registerColor(MessageModerationIntercept.Background) { moderationInterceptBackground() }
        colors.registerColor(MessageModerationIntercept.TitleColor) { moderationInterceptTitleColor() }
        colors.registerColor(MessageModerationIntercept.BodyColor) { moderationInterceptBodyColor() }
        typography.registerTypography(MessageModerationIntercept.Title) { moderationInterceptTitleStyle() }
        typography.registerTypography(MessageModerationIntercept.Body) { moderationInterceptBodyStyle() }
        // The spacer height resolves SpacingRoles.sm, the same role as the banner's horizontal
        // padding.
        spacing.registerSpacing(MessageModerationIntercept.TopAnchorSpacer) { moderationInterceptTopAnchorSpacer() }
    }

    // ──────────────────────────── MessageBubble / Failed ────────────────────────────

    /** Background color of failed message bubbles. */
    @Composable
    fun failedMessageErrorColor(): Brush = DesignTokens.colors.colorFor(ColorRoles.feedback.error)

    /** Status color of failed message bubbles. */
    @Composable
    fun failedMessageStatusColor(): Brush = DesignTokens.colors.colorFor(ColorRoles.onSurface.variant)

    /** Text color of failed message bubbles. */
    @Composable
    fun failedMessageTextColor(): Brush = DesignTokens.colors.colorFor(ColorRoles.tonal.onPrimary)

    /** Shape (corner radius) for message bubble containers. */
    @Composable
    fun messageBubbleCornerRadius(): androidx.compose.foundation.shape.CornerBasedShape = DesignTokens.cornerRadii.resolveRadius(CornerRadiusRoles.sm)

    /** Minimum width for message bubble containers. */
    @Composable
    fun messageBubbleMinWidth(): Dp = DesignTokens.spacing.resolveSpacing(SpacingRoles.xl)

    /** Size of the failed message icon. */
    @Composable
    fun messageBubbleFailedIconSize(): Dp = DesignTokens.spacing.resolveSpacing(SpacingRoles.sm)

    /** Spacing next to the failed message icon. */
    @Composable
    fun messageBubbleFailedIconSpacing(): Dp = DesignTokens.spacing.resolveSpacing(SpacingRoles.xs)

    // ──────────────────────────── ReceivedMessageBubble ────────────────────────────

    /** Background color of received message bubbles. */
    @Composable
    fun receivedMessageBackground(): Brush = DesignTokens.colors.colorFor(ColorRoles.surface.default)

    /** Text color of received message bubbles. */
    @Composable
    fun receivedMessageTextColor(): Brush = DesignTokens.colors.colorFor(ColorRoles.onSurface.default)

    /** Text style for received message bubble text. */
    @Composable
    fun receivedMessageBodyStyle(): TextStyle = DesignTokens.typography.resolveTypography(TypographyRoles.body.default)

    /** Shape (corner radius) for received message bubbles. */
    @Composable
    fun receivedMessageModalCornerRadius(): androidx.compose.foundation.shape.CornerBasedShape = DesignTokens.cornerRadii.resolveRadius(CornerRadiusRoles.md)

    /** Horizontal padding inside received message bubbles. */
    @Composable
    fun receivedMessageIconSize(): Dp = DesignTokens.spacing.resolveSpacing(SpacingRoles.lg)

    /** Vertical padding inside received message bubbles. */
    @Composable
    fun receivedMessageBubbleInnerPadding(): Dp = DesignTokens.spacing.resolveSpacing(SpacingRoles.xxs)

    /** Border color for received message bubbles. */
    @Composable
    fun receivedMessageBorderColor(): Brush = DesignTokens.colors.colorFor(ColorRoles.outline.default)

    /** Border width for received message bubbles. */
    @Composable
    fun receivedMessageBorderWidth(): Dp = DesignTokens.spacing.resolveSpacing(SpacingRoles.none)

    // ──────────────────────────── SentMessageBubble ────────────────────────────

    /** Background color of sent message bubbles. */
    @Composable
    fun sentMessageBackground(): Brush = DesignTokens.colors.colorFor(ColorRoles.primary.default)

    /** Text color of sent message bubbles. */
    @Composable
    fun sentMessageTextColor(): Brush = DesignTokens.colors.colorFor(ColorRoles.primary.onPrimary)

    /** Text style for sent message bubble body text. */
    @Composable
    fun sentMessageBodyStyle(): TextStyle = DesignTokens.typography.resolveTypography(TypographyRoles.body.default)

    /** Shape (corner radius) for sent message bubble containers. */
    @Composable
    fun sentMessageCornerRadius(): androidx.compose.foundation.shape.CornerBasedShape = DesignTokens.cornerRadii.resolveRadius(CornerRadiusRoles.lg)

    /** Horizontal padding inside sent message bubbles. */
    @Composable
    fun sentMessageHorizontalPadding(): Dp = DesignTokens.spacing.resolveSpacing(SpacingRoles.lg)

    /** Vertical padding inside sent message bubbles. */
    @Composable
    fun sentMessageVerticalPadding(): Dp = DesignTokens.spacing.resolveSpacing(SpacingRoles.lg)

    // ──────────────────────────── TypingIndicatorBubble ────────────────────────────

    /** Corner radius for the typing indicator bubble. */
    @Composable
    fun typingIndicatorCornerRadius(): androidx.compose.foundation.shape.CornerBasedShape = DesignTokens.cornerRadii.resolveRadius(CornerRadiusRoles.none)

    /** Horizontal padding inside the typing indicator bubble. */
    @Composable
    fun typingIndicatorHorizontalPadding(): Dp = DesignTokens.spacing.resolveSpacing(SpacingRoles.gutter)

    /** Vertical padding inside the typing indicator bubble. */
    @Composable
    fun typingIndicatorVerticalPadding(): Dp = DesignTokens.spacing.resolveSpacing(SpacingRoles.xs)

    /** Width of the typing animation area. */
    @Composable
    fun typingIndicatorAnimationWidth(): Dp = DesignTokens.spacing.resolveSpacing(SpacingRoles.huge)

    /** Height of the typing animation area. */
    @Composable
    fun typingIndicatorAnimationHeight(): Dp = DesignTokens.spacing.resolveSpacing(SpacingRoles.xxl)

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
    fun bannerAvatarPlaceholderBackground(): Brush = DesignTokens.colors.colorFor(ColorRoles.surface.variant)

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
    fun bannerHorizontalPadding(): Dp = DesignTokens.spacing.resolveSpacing(SpacingRoles.sm)

    /** Vertical padding inside the notification banner. */
    @Composable
    fun bannerVerticalPadding(): Dp = DesignTokens.spacing.resolveSpacing(SpacingRoles.md)

    /** Spacing between title and subtitle. */
    @Composable
    fun bannerTitleSubtitleSpacing(): Dp = DesignTokens.spacing.resolveSpacing(SpacingRoles.xxs)

    /** Size of the close icon. */
    @Composable
    fun bannerCloseIconSize(): Dp = DesignTokens.spacing.resolveSpacing(SpacingRoles.lg)

    /** Shadow of the notification banner. */
    @Composable
    fun bannerShadow(): bg.b_2 = DesignTokens.shadows.resolveShadow(ShadowRoles.md)

    // ──────────────────────────── MessageModerationIntercept ────────────────────────────

    /** Background color of the moderation intercept. */
    @Composable
    fun moderationInterceptBackground(): Brush = DesignTokens.colors.colorFor(ColorRoles.surface.variant)

    /** Title color of the moderation intercept. */
    @Composable
    fun moderationInterceptTitleColor(): Brush = DesignTokens.colors.colorFor(ColorRoles.onSurface.default)

    /** Body color of the moderation intercept. */
    @Composable
    fun moderationInterceptBodyColor(): Brush = DesignTokens.colors.colorFor(ColorRoles.onSurface.variant)

    /** Title text style of the moderation intercept. */
    @Composable
    fun moderationInterceptTitleStyle(): TextStyle = DesignTokens.typography.resolveTypography(TypographyRoles.body.default)

    /** Body text style of the moderation intercept. */
    @Composable
    fun moderationInterceptBodyStyle(): TextStyle = DesignTokens.typography.resolveTypography(TypographyRoles.body.small)

    /** Height of the spacer above the moderation intercept. */
    @Composable
    fun moderationInterceptTopAnchorSpacer(): Dp = DesignTokens.spacing.resolveSpacing(SpacingRoles.sm)

    // ──────────────────────────── Messaging ad slot ────────────────────────────

    /** Color registered for the messaging ad slot. */
    @Composable
    fun adSlotColor(): Brush = DesignTokens.colors.colorFor(ColorRoles.onSurface.variant)

    /** Text style registered for the messaging ad slot. */
    @Composable
    fun adSlotTextStyle(): TextStyle = DesignTokens.typography.resolveTypography(TypographyRoles.body.default)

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
    fun contextualBubbleTextStyle(): TextStyle = DesignTokens.typography.resolveTypography(TypographyRoles.body.default)

    /** Second text style registered for the contextual bubble. */
    @Composable
    fun contextualBubbleSecondaryTextStyle(): TextStyle = DesignTokens.typography.resolveTypography(TypographyRoles.body.default)

    /** Corner radius registered for the contextual bubble. */
    @Composable
    fun contextualBubbleCornerRadius(): androidx.compose.foundation.shape.CornerBasedShape = DesignTokens.cornerRadii.resolveRadius(CornerRadiusRoles.md)

    // ──────────────────────────── Messaging header ────────────────────────────

    /** Color registered for the messaging header. */
    @Composable
    fun headerColor(): Brush = DesignTokens.colors.colorFor(ColorRoles.surface.variant)

    /** Spacing registered for the messaging header. */
    @Composable
    fun headerSpacing(): Dp = DesignTokens.spacing.resolveSpacing(SpacingRoles.sm)

    /** Second spacing registered for the messaging header. */
    @Composable
    fun headerSecondarySpacing(): Dp = DesignTokens.spacing.resolveSpacing(SpacingRoles.sm)

    /** Fixed 1 dp width registered for the messaging header. */
    @Composable
    fun headerStrokeWidth(): Dp = Dp(1.0f)

    // ──────────────────────────── Messaging list items ────────────────────────────

    /** Fixed 8 dp spacing registered for the messaging list items. */
    @Composable
    fun listItemBaseSpacing(): Dp = Dp(8.0f)

    /** Spacing registered for the messaging list items. */
    @Composable
    fun listItemSpacing(): Dp = DesignTokens.spacing.resolveSpacing(SpacingRoles.xs)

    /** Larger spacing registered for the messaging list items. */
    @Composable
    fun listItemLargeSpacing(): Dp = DesignTokens.spacing.resolveSpacing(SpacingRoles.lg)

    /** Color registered for the messaging list items. */
    @Composable
    fun listItemColor(): Brush = DesignTokens.colors.colorFor(ColorRoles.onSurface.default)

    /**
     * Covers all four contextual components in one pass: attachment photo, attachment topic,
     * message bubble and overlay pill. Each token is bound to a lambda rather than a value, so the
     * matching function runs only when the registry invokes the lambda. The registry's two
     * arguments reach that function unchanged.
     */
    fun registerContextualStyles() {
        // Each method builds its own registry instances in local variables instead of sharing
        // fields. Nothing in this class ties one method to another, so they can be called
        // separately and in any order.
        val colors = BaseDALColors()
        val shapes = BaseDALCornerRadii()
        val metrics = BaseDALSpacing()
        val typography = BaseDALTypography()
        // Colours go through registerDefaultProvider and typography through registerDefault, while
        // spacing and corner radii use registerProvider. A new token has to go through the method
        // of the registry its key belongs to, or it lands in the wrong one.
        colors.registerDefaultProvider(ContextualAttachmentPhoto.PlaceholderBackground) { composer, changed -> attachmentPhotoPlaceholderBackground(composer, changed) }
        shapes.registerProvider(ContextualAttachmentPhoto.CornerRadius) { composer, changed -> attachmentPhotoCornerRadius(composer, changed) }
        metrics.registerProvider(ContextualAttachmentPhoto.Width) { composer, changed -> attachmentPhotoWidth(composer, changed) }
        metrics.registerProvider(ContextualAttachmentPhoto.Height) { composer, changed -> attachmentPhotoHeight(composer, changed) }
        colors.registerDefaultProvider(ContextualAttachmentTopic.Background) { composer, changed -> attachmentTopicBackground(composer, changed) }
        colors.registerDefaultProvider(ContextualAttachmentTopic.TitleColor) { composer, changed -> attachmentTopicTitleColor(composer, changed) }
        colors.registerDefaultProvider(ContextualAttachmentTopic.BodyColor) { composer, changed -> attachmentTopicBodyColor(composer, changed) }
        colors.registerDefaultProvider(ContextualAttachmentTopic.BorderColor) { composer, changed -> attachmentTopicBorderColor(composer, changed) }
        typography.registerDefault(ContextualAttachmentTopic.Title) { composer, changed -> attachmentTopicTitle(composer, changed) }
        typography.registerDefault(ContextualAttachmentTopic.Body) { composer, changed -> attachmentTopicBody(composer, changed) }
        shapes.registerProvider(ContextualAttachmentTopic.CornerRadius) { composer, changed -> attachmentTopicCornerRadius(composer, changed) }
        metrics.registerProvider(ContextualAttachmentTopic.ContentPadding) { composer, changed -> attachmentTopicContentPadding(composer, changed) }
        metrics.registerProvider(ContextualAttachmentTopic.TitleBodyGap) { composer, changed -> attachmentTopicTitleBodyGap(composer, changed) }
        metrics.registerProvider(ContextualAttachmentTopic.BorderWidth) { composer, changed -> attachmentTopicBorderWidth(composer, changed) }
        metrics.registerProvider(ContextualAttachmentTopic.MaxWidth) { composer, changed -> attachmentTopicMaxWidth(composer, changed) }
        colors.registerDefaultProvider(ContextualMessageBubble.Background) { composer, changed -> messageBubbleBackground(composer, changed) }
        colors.registerDefaultProvider(ContextualMessageBubble.SuperLikeBackground) { composer, changed -> messageBubbleSuperLikeBackground(composer, changed) }
        colors.registerDefaultProvider(ContextualMessageBubble.MessageTextColor) { composer, changed -> messageBubbleMessageTextColor(composer, changed) }
        colors.registerDefaultProvider(ContextualMessageBubble.ReactionTextColor) { composer, changed -> messageBubbleReactionTextColor(composer, changed) }
        typography.registerDefault(ContextualMessageBubble.ReactionText) { composer, changed -> messageBubbleReactionText(composer, changed) }
        typography.registerDefault(ContextualMessageBubble.MessageText) { composer, changed -> messageBubbleMessageText(composer, changed) }
        shapes.registerProvider(ContextualMessageBubble.CornerRadius) { composer, changed -> messageBubbleCornerRadius(composer, changed) }
        metrics.registerProvider(ContextualMessageBubble.ContentPadding) { composer, changed -> messageBubbleContentPadding(composer, changed) }
        // Only received bubbles get a border colour and width; the bubble keeps the two as a pair
        // next to each other, as the overlay pill does below.
        colors.registerDefaultProvider(ContextualMessageBubble.ReceivedBorderColor) { composer, changed -> messageBubbleReceivedBorderColor(composer, changed) }
        metrics.registerProvider(ContextualMessageBubble.ReceivedBorderWidth) { composer, changed -> messageBubbleReceivedBorderWidth(composer, changed) }
        colors.registerDefaultProvider(ContextualOverlayPill.Background) { composer, changed -> overlayPillBackground(composer, changed) }
        colors.registerDefaultProvider(ContextualOverlayPill.ReceivedBorderColor) { composer, changed -> overlayPillReceivedBorderColor(composer, changed) }
        metrics.registerProvider(ContextualOverlayPill.ReceivedBorderWidth) { composer, changed -> overlayPillReceivedBorderWidth(composer, changed) }
        colors.registerDefaultProvider(ContextualOverlayPill.TextColor) { composer, changed -> overlayPillTextColor(composer, changed) }
        typography.registerDefault(ContextualOverlayPill.Text) { composer, changed -> overlayPillText(composer, changed) }
        shapes.registerProvider(ContextualOverlayPill.CornerRadius) { composer, changed -> overlayPillCornerRadius(composer, changed) }
        metrics.registerProvider(ContextualOverlayPill.ContentPadding) { composer, changed -> overlayPillContentPadding(composer, changed) }
        metrics.registerProvider(ContextualOverlayPill.Overhang) { composer, changed -> overlayPillOverhang(composer, changed) }
        metrics.registerProvider(ContextualOverlayPill.SuperLikeIconSize) { composer, changed -> overlayPillSuperLikeIconSize(composer, changed) }
        metrics.registerProvider(ContextualOverlayPill.SuperLikeIconTextGap) { composer, changed -> overlayPillSuperLikeIconTextGap(composer, changed) }
    }

    /**
     * Besides the list layout, this also registers the MessagesListLoading indicator size and
     * stroke width. Calling only this method therefore covers the loading indicator as well. Every
     * token here is a spacing value, so only the spacing registry is created.
     */
    fun registerListLayoutStyles() {
        val metrics = BaseDALSpacing()
        metrics.registerProvider(MessagesListLayout.TimestampSlotWidth) { composer, changed -> listLayoutTimestampSlotWidth(composer, changed) }
        metrics.registerProvider(MessagesListLayout.TimestampSlotGap) { composer, changed -> listLayoutTimestampSlotGap(composer, changed) }
        metrics.registerProvider(MessagesListLayout.MinSwipeDistance) { composer, changed -> listLayoutMinSwipeDistance(composer, changed) }
        metrics.registerProvider(MessagesListLayout.WideScreenMaxBubbleWidth) { composer, changed -> listLayoutWideScreenMaxBubbleWidth(composer, changed) }
        metrics.registerProvider(MessagesListLoading.IndicatorSize) { composer, changed -> listLoadingIndicatorSize(composer, changed) }
        metrics.registerProvider(MessagesListLoading.IndicatorStrokeWidth) { composer, changed -> listLoadingIndicatorStrokeWidth(composer, changed) }
    }

    /**
     * Covers the header itself, its menu, the special interaction slot and the online status
     * indicator. Within these, the menu gets only a background and a corner radius, so any other
     * menu token has to be added here.
     */
    fun registerHeaderStyles() {
        val colors = BaseDALColors()
        val shapes = BaseDALCornerRadii()
        val metrics = BaseDALSpacing()
        val typography = BaseDALTypography()
        colors.registerDefaultProvider(MessagesHeader.Background) { composer, changed -> headerBackground(composer, changed) }
        colors.registerDefaultProvider(MessagesHeader.TitleColor) { composer, changed -> headerTitleColor(composer, changed) }
        typography.registerDefault(MessagesHeader.Title) { composer, changed -> headerTitle(composer, changed) }
        colors.registerDefaultProvider(MessagesHeader.IconTint) { composer, changed -> headerIconTint(composer, changed) }
        colors.registerDefaultProvider(MessagesHeader.DividerColor) { composer, changed -> headerDividerColor(composer, changed) }
        colors.registerDefaultProvider(MessagesHeader.AvatarPlaceholderBackground) { composer, changed -> headerAvatarPlaceholderBackground(composer, changed) }
        metrics.registerProvider(MessagesHeader.HorizontalPadding) { composer, changed -> headerHorizontalPadding(composer, changed) }
        metrics.registerProvider(MessagesHeader.DividerTopPadding) { composer, changed -> headerDividerTopPadding(composer, changed) }
        metrics.registerProvider(MessagesHeader.DividerThickness) { composer, changed -> headerDividerThickness(composer, changed) }
        metrics.registerProvider(MessagesHeader.AvatarInfoSpacing) { composer, changed -> headerAvatarInfoSpacing(composer, changed) }
        metrics.registerProvider(MessagesHeader.NameBadgeSpacing) { composer, changed -> headerNameBadgeSpacing(composer, changed) }
        metrics.registerProvider(MessagesHeader.NamePresenceGap) { composer, changed -> headerNamePresenceGap(composer, changed) }
        metrics.registerProvider(MessagesHeader.AvatarSize) { composer, changed -> headerAvatarSize(composer, changed) }
        metrics.registerProvider(MessagesHeader.ActionButtonSize) { composer, changed -> headerActionButtonSize(composer, changed) }
        metrics.registerProvider(MessagesHeader.ActionIconSize) { composer, changed -> headerActionIconSize(composer, changed) }
        colors.registerDefaultProvider(MessagesHeaderMenu.Background) { composer, changed -> headerMenuBackground(composer, changed) }
        shapes.registerProvider(MessagesHeaderMenu.CornerRadius) { composer, changed -> headerMenuCornerRadius(composer, changed) }
        // The slot's border colour, size and border width are registered once, beside separate
        // superlike and boost backgrounds.
        colors.registerDefaultProvider(MessagesHeaderSpecialInteractionSlot.BorderColor) { composer, changed -> interactionSlotBorderColor(composer, changed) }
        metrics.registerProvider(MessagesHeaderSpecialInteractionSlot.SlotSize) { composer, changed -> interactionSlotSize(composer, changed) }
        metrics.registerProvider(MessagesHeaderSpecialInteractionSlot.BorderWidth) { composer, changed -> interactionSlotBorderWidth(composer, changed) }
        colors.registerDefaultProvider(MessagesHeaderSpecialInteractionSlot.SuperLikeBackground) { composer, changed -> interactionSlotSuperLikeBackground(composer, changed) }
        colors.registerDefaultProvider(MessagesHeaderSpecialInteractionSlot.BoostBackground) { composer, changed -> interactionSlotBoostBackground(composer, changed) }
        colors.registerDefaultProvider(MessagesHeaderSpecialInteractionSlot.DefaultIconTint) { composer, changed -> interactionSlotDefaultIconTint(composer, changed) }
        metrics.registerProvider(MessagesHeaderSpecialInteractionSlot.DefaultIconSize) { composer, changed -> interactionSlotDefaultIconSize(composer, changed) }
        colors.registerDefaultProvider(OnlineStatusIndicator.DotColor) { composer, changed -> onlineStatusDotColor(composer, changed) }
        colors.registerDefaultProvider(OnlineStatusIndicator.TextColor) { composer, changed -> onlineStatusTextColor(composer, changed) }
        typography.registerDefault(OnlineStatusIndicator.Text) { composer, changed -> onlineStatusText(composer, changed) }
        metrics.registerProvider(OnlineStatusIndicator.DotTextGap) { composer, changed -> onlineStatusDotTextGap(composer, changed) }
        metrics.registerProvider(OnlineStatusIndicator.DotSize) { composer, changed -> onlineStatusDotSize(composer, changed) }
    }

    /**
     * Spacing comes in three values: one between grouped messages, one between separated messages,
     * and one around date headers. No shape token is registered for list items, so no
     * corner-radius registry is created here.
     */
    fun registerListItemStyles() {
        val colors = BaseDALColors()
        val metrics = BaseDALSpacing()
        val typography = BaseDALTypography()
        metrics.registerProvider(MessagesListItems.GroupedMessageSpacing) { composer, changed -> listItemsGroupedMessageSpacing(composer, changed) }
        metrics.registerProvider(MessagesListItems.SeparatedMessageSpacing) { composer, changed -> listItemsSeparatedMessageSpacing(composer, changed) }
        metrics.registerProvider(MessagesListItems.DateHeaderSpacing) { composer, changed -> listItemsDateHeaderSpacing(composer, changed) }
        metrics.registerProvider(MessagesListItems.SystemEventHorizontalPadding) { composer, changed -> listItemsSystemEventHorizontalPadding(composer, changed) }
        metrics.registerProvider(MessagesListItems.SystemEventVerticalPadding) { composer, changed -> listItemsSystemEventVerticalPadding(composer, changed) }
        colors.registerDefaultProvider(MessagesListItems.SystemEventTextColor) { composer, changed -> listItemsSystemEventTextColor(composer, changed) }
        colors.registerDefaultProvider(MessagesListItems.DateSeparatorTextColor) { composer, changed -> listItemsDateSeparatorTextColor(composer, changed) }
        typography.registerDefault(MessagesListItems.SystemEventText) { composer, changed -> listItemsSystemEventText(composer, changed) }
        typography.registerDefault(MessagesListItems.DateSeparatorText) { composer, changed -> listItemsDateSeparatorText(composer, changed) }
    }
}

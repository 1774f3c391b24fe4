package app.messaging

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.graphics.Brush
import androidx.compose.runtime.Composable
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
import com.e2p.feature.messaging.presentation.messages.components.FailedMessageBubble
import com.e2p.feature.messaging.presentation.messages.components.MessageBubble
import com.e2p.feature.messaging.presentation.messages.components.MessageModerationIntercept
import com.e2p.feature.messaging.presentation.messages.components.ReceivedMessageBubble
import com.e2p.feature.messaging.presentation.messages.components.SentMessageBubble
import com.e2p.feature.messaging.presentation.messages.components.TypingIndicatorBubbleTokens
import com.e2p.feature.messaging.presentation.realtime.RealTimeNotificationBanner
import androidx.compose.ui.text.TextStyle

/**
 * Design-system defaults for the messaging feature's presentation-layer
 * components: message bubbles, the typing indicator, failed-message bubbles,
 * the real-time notification banner, the moderation intercept, the ad slot,
 * the contextual message bubble, the chat-screen header and the list items.
 *
 * All defaults route through [DesignTokens].
 */
object MessagingDalDefaults {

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

}

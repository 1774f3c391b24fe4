package app.messaging

import app.design.BaseDalState
import com.e2p.dal.BaseDALColors
import com.e2p.dal.BaseDALCornerRadii
import com.e2p.dal.BaseDALSpacing
import com.e2p.dal.BaseDALTypography
import com.e2p.feature.messaging.presentation.messages.MessagesScreen
import com.e2p.feature.messaging.presentation.messages.components.MessageInputBar
import com.e2p.feature.messaging.presentation.messages.components.MessagesAdSlotScrim
import com.e2p.feature.messaging.presentation.messages.components.MessagesEmptyState
import com.e2p.feature.messaging.presentation.messages.components.MessagesEmptyStateSpecialInteractionSlot
import com.e2p.feature.messaging.presentation.messages.components.MessagesFooterAdSlot
import com.e2p.feature.messaging.presentation.messages.components.MessagesHeaderAdSlot
import com.e2p.feature.messaging.presentation.messages.components.MessagesTooltipSlot
import com.e2p.feature.messaging.presentation.messages.components.SendButton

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

}

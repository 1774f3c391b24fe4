package app.messaging

import com.e2p.dal.BaseDALColors
import com.e2p.dal.BaseDALCornerRadii
import com.e2p.dal.BaseDALSpacing
import com.e2p.dal.BaseDALTypography
import com.e2p.feature.messaging.presentation.messages.MessagesHeader
import com.e2p.feature.messaging.presentation.messages.MessagesHeaderMenu
import com.e2p.feature.messaging.presentation.messages.MessagesHeaderSpecialInteractionSlot
import com.e2p.feature.messaging.presentation.messages.MessagesListLoading
import com.e2p.feature.messaging.presentation.messages.OnlineStatusIndicator
import com.e2p.feature.messaging.presentation.messages.components.ContextualAttachmentPhoto
import com.e2p.feature.messaging.presentation.messages.components.ContextualAttachmentTopic
import com.e2p.feature.messaging.presentation.messages.components.ContextualMessageBubble
import com.e2p.feature.messaging.presentation.messages.components.ContextualOverlayPill
import com.e2p.feature.messaging.presentation.messages.components.MessagesListItems
import com.e2p.feature.messaging.presentation.messages.components.MessagesListLayout

// Registers the default design tokens for the messaging screens: contextual bubbles, list layout, header and list items.
class MessagingDalDefaults {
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

package app.messaging

import kotlinx.collections.immutable.ImmutableList

/**
 * Nullable members are optional slots. DefaultMessagingConfiguration returns null for each of them
 * and empty menu lists.
 */
interface MessagingConfiguration {
    val menuItems: ImmutableList<MessagingMenuItem>
    val contextualAttachmentSlot: MessagingContextualAttachmentSlotConfiguration?
    val realtimeUrl: String
    val subtitleConfiguration: DALMessageStatusSlotConfiguration?
    val footerConfiguration: DALStatusIcon?
    val dismissibleContent: MessagingDismissibleContentConfiguration?
    val avatarConfiguration: DALMutableStatusIcon?
    val secondaryMenuItems: ImmutableList<MessagingMenuItem>
    val toastConfiguration: MessagingToastConfiguration?
    val promptConfiguration: MessagingPromptConfiguration?
    val headerTitleBadgeConfiguration: MessagingHeaderTitleBadgeConfiguration?
}

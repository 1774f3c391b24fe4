package app.messaging

import cu.c_2

/**
 * Nullable members are optional slots. DefaultMessagingConfiguration returns null for each of them
 * and empty menu lists.
 */
interface MessagingConfiguration {
    val menuItems: c_2<MessagingMenuItem>
    val contextualAttachmentSlot: MessagingContextualAttachmentSlotConfiguration?
    val realtimeUrl: String
    val subtitleConfiguration: DALMessageStatusSlotConfiguration?
    val footerConfiguration: DALStatusIcon?
    val dismissibleContent: MessagingDismissibleContentConfiguration?
    val avatarConfiguration: DALMutableStatusIcon?
    val secondaryMenuItems: c_2<MessagingMenuItem>
    val toastConfiguration: MessagingToastConfiguration?
    val promptConfiguration: MessagingPromptConfiguration?
    val headerTitleBadgeConfiguration: MessagingHeaderTitleBadgeConfiguration?
}

/*
 * Declares the messaging customizations: two menu-item lists, a realtime URL, and eight nullable
 * slot configurations.
 */
package app.messaging

import kotlinx.collections.immutable.ImmutableList

interface MessagingConfiguration {
    val menuItems: ImmutableList<MessagingMenuItem>
    /**
     * Nullable members are optional; DefaultMessagingConfiguration returns null for each of them,
     * so an implementation overrides only what it sets.
     */
    val contextualAttachmentSlot: MessagingContextualAttachmentSlotConfiguration?
    val realtimeUrl: String
    val subtitleConfiguration: MessagingMessageStatusSlotConfiguration?
    val footerConfiguration: StatusIcon?
    val dismissibleContent: MessagingDismissibleContentConfiguration?
    val avatarConfiguration: MutableStatusIcon?
    val secondaryMenuItems: ImmutableList<MessagingMenuItem>
    val toastConfiguration: MessagingToastConfiguration?
    val promptConfiguration: MessagingPromptConfiguration?
    val headerTitleBadgeConfiguration: MessagingHeaderTitleBadgeConfiguration?
}

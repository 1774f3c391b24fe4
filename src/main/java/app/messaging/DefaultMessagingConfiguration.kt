package app.messaging

import kotlinx.collections.immutable.ImmutableList

/**
 * Default implementation of [MessagingConfiguration].
 *
 * Provides empty/null values for all optional configurations.
 */
open class DefaultMessagingConfiguration : MessagingConfiguration {
    /**
     * Members are getters with no backing field, so a subclass can override any one and keep the
     * rest. Each read calls kotlinx.collections.immutable.ExtensionsKt.persistentListOf() again.
     */
    override val menuItems: ImmutableList<MessagingMenuItem> get() = kotlinx.collections.immutable.persistentListOf()
    override val contextualAttachmentSlot: MessagingContextualAttachmentSlotConfiguration? get() = null
    /**
     * The only member here that is neither null nor empty.
     */
    override val realtimeUrl: String get() = "wss://us.realtime.example/rtn"

    override val subtitleConfiguration: MessagingMessageStatusSlotConfiguration? get() = null

    override val footerConfiguration: StatusIcon? get() = null

    override val dismissibleContent: MessagingDismissibleContentConfiguration? get() = null

    override val avatarConfiguration: MutableStatusIcon? get() = null

    override val secondaryMenuItems: ImmutableList<MessagingMenuItem> get() = kotlinx.collections.immutable.persistentListOf()

    override val toastConfiguration: MessagingToastConfiguration? get() = null
    override val promptConfiguration: MessagingPromptConfiguration? get() = null
    override val headerTitleBadgeConfiguration: MessagingHeaderTitleBadgeConfiguration? get() = null
}

package app.messaging

import cu.c_2

/**
 * Default implementation of [MessagingConfiguration].
 *
 * Provides empty/null values for all optional configurations.
 */
open class DefaultMessagingConfiguration : MessagingConfiguration {
    /**
     * Members are getters with no backing field, so a subclass can override any one and keep the
     * rest. Each read calls cu.a_2.a() again.
     */
    override val menuItems: c_2<MessagingMenuItem> get() = cu.a_2.a()
    override val contextualAttachmentSlot: MessagingContextualAttachmentSlotConfiguration? get() = null
    /**
     * The only member here that is neither null nor empty.
     */
    override val realtimeUrl: String get() = "wss://us.realtime.example/rtn"

    override val subtitleConfiguration: DALMessageStatusSlotConfiguration? get() = null

    override val footerConfiguration: DALStatusIcon? get() = null

    override val dismissibleContent: MessagingDismissibleContentConfiguration? get() = null

    override val avatarConfiguration: DALMutableStatusIcon? get() = null

    override val secondaryMenuItems: c_2<MessagingMenuItem> get() = cu.a_2.a()

    override val toastConfiguration: MessagingToastConfiguration? get() = null
    override val promptConfiguration: MessagingPromptConfiguration? get() = null
    override val headerTitleBadgeConfiguration: MessagingHeaderTitleBadgeConfiguration? get() = null
}

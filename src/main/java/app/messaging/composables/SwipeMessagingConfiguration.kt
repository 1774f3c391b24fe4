/*
 * Implements MessagingConfiguration by passing the subtitle, avatar, header badge and secondary
 * menu settings through to the wrapped DefaultMessagingConfiguration and replacing the rest. The
 * getter-backed properties are evaluated on every read, so the default configuration and
 * DevSettings are consulted at access time. The attachment, toast, dismissible and footer settings
 * are built once at construction from the lambdas in ComposableSingletons. The callbacks passed
 * alongside them are companion functions with empty bodies.
 */
package app.messaging.composables

import com.aa.swipe.R
import com.app.swipe.settings.DevSettings
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.ImmutableList
import app.messaging.DefaultMessagingConfiguration
import app.messaging.MessagingMessageStatusSlotConfiguration
import app.messaging.MessagingConfiguration
import app.messaging.MessagingContextualAttachmentSlotConfiguration
import app.messaging.MessagingDismissibleContentConfiguration
import app.messaging.MessagingHeaderTitleBadgeConfiguration
import app.messaging.MessagingMenuItem
import app.messaging.MessagingPromptConfiguration
import app.messaging.MessagingToastConfiguration
import app.messaging.MutableStatusIcon
import app.messaging.StatusIcon

class SwipeMessagingConfiguration(
    private val defaultConfiguration: DefaultMessagingConfiguration
) : MessagingConfiguration {
        override val subtitleConfiguration: MessagingMessageStatusSlotConfiguration?
            get() = defaultConfiguration.subtitleConfiguration

        override val avatarConfiguration: MutableStatusIcon?
            get() = defaultConfiguration.avatarConfiguration

        override val headerTitleBadgeConfiguration: MessagingHeaderTitleBadgeConfiguration?
            get() = defaultConfiguration.headerTitleBadgeConfiguration

        /**
         * The default's prompt is read but discarded, so this property is null on every access and
         * no prompt is configured.
         */
        override val promptConfiguration: MessagingPromptConfiguration?
            get() {
                defaultConfiguration.promptConfiguration
                return null
            }

        /**
         * A new list is built on each read and holds one item labelled by a string resource, whose
         * action does nothing.
         */
        override val menuItems: ImmutableList<MessagingMenuItem>
            get() = persistentListOf(*arrayOf(MessagingMenuItem(R.string.view_profile) { doNothing() }))
        override val secondaryMenuItems: ImmutableList<MessagingMenuItem>
            get() = defaultConfiguration.secondaryMenuItems

        /**
         * Read from the default environment in DevSettings on each access, so it follows
         * environment changes.
         */
        override val realtimeUrl: String
            get() = DevSettings.getDefaultEnvironment().userProfile

        /**
         * The lambda selects attachment content by type key: two known keys render their own
         * composables, and any other key renders nothing.
         */
        override val contextualAttachmentSlot: MessagingContextualAttachmentSlotConfiguration =
            MessagingContextualAttachmentSlotConfiguration(
                ComposableSingletons.lambda3
            )

        /**
         * Both the callback and the composable here are no-ops, so this slot renders nothing and
         * ignores its string argument.
         */
        override val toastConfiguration: MessagingToastConfiguration =
            MessagingToastConfiguration.Custom(
                ::ignoreHeaderAction,
                ComposableSingletons.lambda1,
            )

        override val dismissibleContent: MessagingDismissibleContentConfiguration =
            MessagingDismissibleContentConfiguration.Custom(
                ::ignoreFooterAction,
                ComposableSingletons.lambda2
            )

        override val footerConfiguration: StatusIcon =
            StatusIcon.Custom(
                ComposableSingletons.lambda4
            )

        /**
         * Empty handlers that satisfy the callback parameters of the custom configurations above.
         */
        companion object {
            private fun ignoreHeaderAction(string: String) {
            }

            private fun ignoreFooterAction(string: String) {
            }

            private fun doNothing() {}
        }
    }

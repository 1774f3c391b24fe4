/*
 * Answers the shared chat profile header settings by fetching each experiment from
 * TmgChatProfileHeaderConfigKt and resolving it against the injected container. Counts go through
 * resolveValue, flags go through isEnabled, and nothing is cached between reads.
 */
package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.config.ChatProfileHeaderConfig
import io.wondrous.sns.data.config.ConfigContainer

internal class TmgChatProfileHeaderConfig(
        private val config: ConfigContainer = EmptyConfigContainer()
) : ChatProfileHeaderConfig {

    override val maxPillsToShow: Int
        get() = getMaxPillsToShow().resolveValue(config)

    override val maxPhotosToShow: Int
        get() = getMaxPhotosToShow().resolveValue(config)

    override val batchPhotoCardEnabled: Boolean
        get() = getBatchPhotoCardEnabled().isEnabled(config)

    override val openToFirstVisiblePhoto: Boolean
        get() = getOpenToFirstVisiblePhoto().isEnabled(config)

    override val maxMessagesToAutoExpand: Int
        get() = getMaxMessagesToAutoExpand().resolveValue(config)

}

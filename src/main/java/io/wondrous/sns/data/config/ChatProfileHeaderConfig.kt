package io.wondrous.sns.data.config

/**
 * How much of a profile the chat header shows.
 */
interface ChatProfileHeaderConfig {
    val maxPillsToShow: Int

    val maxPhotosToShow: Int

    val batchPhotoCardEnabled: Boolean

    val openToFirstVisiblePhoto: Boolean

    val maxMessagesToAutoExpand: Int
}

package io.wondrous.sns.data.config

/**
 * The inbox requests' settings: muting, tab animation and where chats open.
 */
interface InboxRequestConfig {
    fun getMuteDurationInDays(): Int

    fun getModularProfileShowKeyboard(): Boolean

    fun getTabAnimationEnabled(): Boolean

    fun getTabAnimationRepeatIntervalInSeconds(): Int

    fun getInboxOpensToChat(): Boolean

    fun getMarqueeOpensToChat(): Boolean

    fun getModularProfileOpensToChat(): Boolean
}

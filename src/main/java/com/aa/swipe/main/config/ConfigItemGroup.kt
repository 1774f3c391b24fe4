package com.aa.swipe.main.config

/**
 * Represents a group of [ConfigItem].
 *
 * This class allows multiple [ConfigItem]s to be grouped together,
 * allowing for coordinated updates or processing of related configurations.
 *
 * @constructor
 * @param configItems The list of [ConfigItem]s that are part of this group.
 * @implements [ConfigItem] to allow it to be used wherever a single [ConfigItem] is expected.
 */
open class ConfigItemGroup(
    private val configItems: List<ConfigItem>
) : ConfigItem {

    /**
     * Updates each [ConfigItem] of this group in order.
     */
    override suspend fun updateConfig() {
        // Runs sequentially: each item finishes before the next starts. An exception stops the
        // remaining items and propagates to the caller.
        configItems.forEach { configItem ->
            configItem.updateConfig()
        }
    }
}

package com.aa.swipe.main.config

/**
 * Empty implementation of [ConfigItem].
 *
 * Used to remove the Dagger injection error when there is no injection
 */
class EmptyConfigItem : ConfigItem {
    /**
     * Intentionally does nothing, so including it in a group has no effect.
     */
    override suspend fun updateConfig() {
    }
}

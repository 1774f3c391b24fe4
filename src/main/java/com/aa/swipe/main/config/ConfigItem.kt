package com.aa.swipe.main.config

/**
 * Represents a configuration item that can be updated asynchronously.
 */
interface ConfigItem {

    /**
     * Asynchronously updates the configuration.
     * This function is part of a coroutine scope and should be implemented to perform
     * the configuration update operation.
     */
    suspend fun updateConfig()
}

/*
 * Maps a chat type string to its list of source names.
 */
package io.wondrous.sns.data.config

interface SharedChatApiConfig {
    fun sourcesForType(type: String): List<String>

    companion object
}

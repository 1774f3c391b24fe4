/*
 * Social platform settings: platform list, per-platform title and username length limit, feature
 * and deep-link flags, and an optional assets base URL.
 */
package io.wondrous.sns.data.config

interface SocialsConfig {
    fun getPlatforms(): List<String>
    fun getTitleForPlatform(platform: String): String
    fun getEnabled(): Boolean
    fun isDeepLinksEnabled(): Boolean
    fun getAssetsBaseUrl(): String?
    fun getMaxUserNameLength(platform: String): Int
}

/*
 * Exposes the TikTok connect settings as a single nested config value.
 */
package io.wondrous.sns.data.config

interface TiktokConfig {
    val connectConfig: TiktokConnectConfig
}

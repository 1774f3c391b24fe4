/*
 * Parse server and live-query URLs with an app id, as ParseServerConfig.
 */
package io.wondrous.sns.live

import io.wondrous.sns.api.parse.config.ParseServerConfig

data class SnsParseUrls(
    override val parseServer: String,
    override val liveQueryServer: String,
    override val appId: String = "PARSE_APP_ID_PLACEHOLDER"
) : ParseServerConfig

/*
 * Holds three string settings: an app id, plus the Parse server and live-query server values.
 */
package io.wondrous.sns.api.parse.config

interface ParseServerConfig {
    val appId: String
    val parseServer: String
    val liveQueryServer: String
}

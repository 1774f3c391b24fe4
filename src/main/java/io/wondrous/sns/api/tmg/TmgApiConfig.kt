/*
 * Configuration that supplies the TMG REST base URL and the WebSocket URL.
 */
package io.wondrous.sns.api.tmg

interface TmgApiConfig {

    val tmgApiBaseUrl: String

    val webSocketUrl: String

}

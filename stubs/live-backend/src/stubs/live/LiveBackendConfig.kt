// The setting that points the live module at its backend: the base URLs come from the system
// property sns.live.baseUrl (the stub server, LiveStubServer, by default on this machine).
package stubs.live

import io.wondrous.sns.api.tmg.TmgApiConfig

class LiveBackendConfig(
    override val tmgApiBaseUrl: String = System.getProperty("sns.live.baseUrl", "http://127.0.0.1:8765"),
) : TmgApiConfig {
    override val webSocketUrl: String
        get() = tmgApiBaseUrl.replaceFirst("http", "ws") + "/realtime"

    /** The Parse server of the module's broadcasts (its cloud functions). */
    val parseServerUrl: String
        get() = "$tmgApiBaseUrl/parse/"
}

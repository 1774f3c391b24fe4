// The setting that points the app's network layer at its backend: the base URL comes from the
// system property app.baseUrl (the stub server, AppStubServer, by default on this machine).
package stubs.app

object AppBackendConfig {
    const val PROPERTY = "app.baseUrl"
    const val DEFAULT_PORT = 8766

    val baseUrl: String
        get() = System.getProperty(PROPERTY, "http://127.0.0.1:$DEFAULT_PORT")

    /** The realtime notifications' WebSync endpoint (AppWebSync) on that backend. */
    val webSyncUrl: String
        get() = "$baseUrl/websync.ashx"
}

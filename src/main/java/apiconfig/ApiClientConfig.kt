package apiconfig

/**
 * Settings of the legacy request path (network.ApiClient): the base URL of the app's API. It comes
 * from the system property `app.baseUrl` (the same setting as the rest of the app's network layer),
 * by default the app's backend on this machine.
 */
class ApiClientConfig(
    val baseUrl: String = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL),
) {
    companion object {
        const val BASE_URL_PROPERTY = "app.baseUrl"
        const val DEFAULT_BASE_URL = "http://127.0.0.1:8766"
    }
}

package apiconfig

/**
 * The API configuration the network layer reads: the session token, stored credentials, the base
 * URL, the app id and the auth token (CoreApiConfigurationStore adapts the app's session to it).
 */
interface ApiConfiguration {
    var sessionToken: String

    fun storeCredentials(value: String)

    fun clearCredentials()

    fun getBaseUrl(): String

    fun getAppId(): String

    fun getAuthToken(): String
}

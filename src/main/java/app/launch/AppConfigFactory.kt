/*
 * Builds the NetworkConfig used at launch. The user agent comes from UserAgentBuilder, both base
 * URLs come from AppBackendConfig.baseUrl, and the client key, ids and host are read from string
 * resources through the given Context.
 */
package app.launch

import android.content.Context
import com.aa.swipe.R
import com.aa.swipe.api.NetworkConfig
import app.network.urls.DynamicUrlPrefs
import app.useragent.UserAgentBuilder
import stubs.app.AppBackendConfig

class AppConfigFactory(
    private val dynamicUrlPrefs: DynamicUrlPrefs,
) {
    fun createLaunchConfig(context: Context): NetworkConfig {
        val userAgent = UserAgentBuilder.createUserAgent(context, "com.affinityapps.blk", "")
        // Both base URLs point at the app's backend on this machine (setting app.baseUrl)
        val primaryUrl = AppBackendConfig.baseUrl
        val secondaryUrl = AppBackendConfig.baseUrl
        val clientApiKey = context.getString(R.string.client_api_key)
        // toInt throws NumberFormatException if the client_id resource is not a plain integer, so
        // a bad resource fails here at launch.
        val clientId = context.getString(R.string.client_id).toInt()
        val clientUserIdHost = context.getString(R.string.client_user_id_host)
        val oauthClientId = context.getString(R.string.oauth_client_id)

        // The unnamed 0, 0L and false bind by position, which Kotlin allows only while every named
        // argument stays in its own slot, so reordering the named ones breaks the call.
        return NetworkConfig(
            primaryBaseUrl = primaryUrl,
            secondaryBaseUrl = secondaryUrl,
            clientApiKey = clientApiKey,
            clientId = clientId,
            clientUserIdHost = clientUserIdHost,
            oauth2ClientIdKey = oauthClientId,
            0,
            userAgent = userAgent,
            affinityAppsVersion = "12.20.0",
            0L,
            false,
        )
    }
}

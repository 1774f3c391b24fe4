package app.launch

import android.content.Context
import com.aa.swipe.R
import com.aa.swipe.api.NetworkConfig
import app.network.urls.DynamicUrlPrefs
import app.useragent.UserAgentBuilder
import com.app.swipe.settings.DevSettings

class AppConfigFactory(
    private val dynamicUrlPrefs: DynamicUrlPrefs,
) {
    /**
     * Reads client credentials from string resources and both base URLs from the default
     * environment in DevSettings.
     */
    fun createLaunchConfig(context: Context): NetworkConfig {
        val userAgent = UserAgentBuilder.createUserAgent(context, "com.affinityapps.blk", "")
        val env = DevSettings.defaultEnvironment
        val primaryUrl = env.primaryUrl
        val secondaryUrl = env.secondaryUrl
        val clientApiKey = context.getString(R.string.client_api_key)
        // Throws NumberFormatException if the client_id resource is not a whole number.
        val clientId = context.getString(R.string.client_id).toInt()
        val clientUserIdHost = context.getString(R.string.client_user_id_host)
        val oauthClientId = context.getString(R.string.oauth_client_id)

        // The unnamed arguments are mixed with named ones, so Kotlin requires each to sit in its
        // declared parameter position. Reordering the constructor parameters breaks this call.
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

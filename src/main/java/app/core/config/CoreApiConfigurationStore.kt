/*
 * Implements the shared API configuration contract from app-level sources. The base URL comes from
 * the network config, the app id from the session provider's current flow value, and the auth
 * token from the session and token stores. Calls that set or clear credentials are reported to the
 * auth trace listener. A set is skipped when the token matches on a session that holds
 * credentials.
 */
package app.core.config

import apiconfig.ApiConfiguration
import apiconfig.ApiConfigurationStore
import app.auth.diagnostics.AuthTraceListener
import auth.session.UserCredentials
import com.elvodex.network.id.SessionProvider
import com.aa.swipe.session.manager.SessionManager
import com.aa.swipe.api.network.di.NetworkConfigUpdater
import token.TokenStore

/**
 * Adapts app session + credentials + config state to shared API configuration contract.
 */
class CoreApiConfigurationStore(
    private val credentialsManager: TokenStore,
    private val sessionManager: SessionManager,
    private val appIdProvider: SessionProvider,
    private val networkConfigUpdater: NetworkConfigUpdater,
    private val apiConfigurationStore: ApiConfigurationStore,
    private val authDiagnostics: AuthTraceListener
) : ApiConfiguration {

    override var sessionToken: String = ""
    private var bannerId: String = ""
    private var trackingId: String = ""

    override fun storeCredentials(value: String) {
        val token = value.trim()
        // Example: "  abc " trims to "abc". If the session is not EmptyCredentials and the store
        // matches "abc" under SOURCE_TAG, nothing is recorded. A blank value always falls through.
        if (token.isNotEmpty() &&
            sessionManager.state.value !is UserCredentials.EmptyCredentials &&
            credentialsManager.matchesToken(SOURCE_TAG, token)
        ) {
            return
        }
        // Records the original untrimmed value, not the trimmed token.
        authDiagnostics.recordOffer("set", value)
    }

    override fun clearCredentials() {
        authDiagnostics.recordOffer("clear", null)
    }

    override fun getBaseUrl(): String {
        return networkConfigUpdater.config.baseUrl
    }

    override fun getAppId(): String {
        val session = appIdProvider.getSessionFlow()
        return session.value.id
    }

    /**
     * Empty string while the session state is EmptyCredentials, otherwise the token store's tag.
     */
    override fun getAuthToken(): String {
        return resolveToken(sessionManager, credentialsManager)
    }

    private companion object {
        /**
         * Identifies this class to the token store when a token is matched.
         */
        const val SOURCE_TAG = "CoreAPIConfigurationStore"
    }
}

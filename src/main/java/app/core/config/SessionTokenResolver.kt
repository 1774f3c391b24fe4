package app.core.config

import com.aa.swipe.session.manager.SessionManager
import token.TokenStore
import auth.session.UserCredentials

/**
 * Same result as resolveTokenOrEmpty: empty while credentials are empty, otherwise the store's
 * tag.
 */
fun resolveToken(
    sessionManager: SessionManager,
    credentialsManager: TokenStore
): String {
    return resolveTokenOrEmpty(sessionManager, credentialsManager)
}

/**
 * Returns the stored token, or an empty string while the session holds empty credentials.
 */
fun resolveTokenOrEmpty(
    sessionManager: SessionManager,
    credentialsManager: TokenStore
): String {
    return when (sessionManager.state.value) {
        is UserCredentials.EmptyCredentials -> ""
        else -> credentialsManager.tag
    }
}

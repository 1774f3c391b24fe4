package app.auth.service

import auth.facade.AuthServiceDelegate
import com.aa.swipe.network.domains.auth.service.AuthService

/**
 * Creates the delegate that wraps the auth service.
 */
object AuthServiceFactory {
    /**
     * Returns a fresh delegate on every call; no instance is shared.
     */
    fun createAuthService(service: AuthService): AuthServiceDelegate {
        return AuthServiceDelegate(service)
    }
}

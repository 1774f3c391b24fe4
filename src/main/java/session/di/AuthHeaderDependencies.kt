/*
 * Groups the authentication repository, a BrandDetailsHolder and a config source as read-only
 * constructor properties.
 */
package session.di

import app.config3.ConfigSource
import auth.AuthenticationRepository

class AuthHeaderDependencies(
    val authenticationRepository: AuthenticationRepository,
    val createAuthHeaderInteractors: BrandDetailsHolder,
    val brandDetailsRepository: ConfigSource,
)

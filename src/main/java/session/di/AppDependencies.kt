/*
 * Groups session dependencies (authentication, key-value storage, a logout store, a config source,
 * API configuration, a clock and a BrandDetailsHolder) as read-only properties fixed at
 * construction.
 */
package session.di

import apiconfig.ApiConfiguration
import app.config3.ConfigSource
import auth.AuthenticationRepository
import kotlin.time.Clock
import storage.secure.KeyValueStore
import di3.LogoutStore

class AppDependencies(
    val createAuthHeaderInteractors: BrandDetailsHolder,
    val authenticationRepository: AuthenticationRepository,
    val encryptedSharedPrefsRepository: KeyValueStore,
    val bannerAndTrackingIdRepository: LogoutStore,
    val brandDetailsRepository: ConfigSource,
    val apiConfigurationRepository: ApiConfiguration,
    val clock: Clock
) {
    companion object {
        /**
         * Compile-time constant, read as AppDependencies.DEFAULT_SIZE without needing an instance.
         */
        const val DEFAULT_SIZE: Int = 8
    }
}

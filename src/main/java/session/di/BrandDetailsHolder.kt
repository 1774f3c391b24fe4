/*
 * Wraps one config source in a holder that both dependency bundles carry.
 */
package session.di

import app.config3.ConfigSource

class BrandDetailsHolder(
    val brandDetailsRepository: ConfigSource,
)

package com.aa.swipe.v3.security.domain.repo

/**
 * Makes sure the device's security provider is up to date before the app talks to its backend; the
 * splash waits for it. A failure carries a SecurityProviderException when the user can resolve it.
 */
interface SecurityProviderRepository2 {
    suspend fun updateSecurityProvider(): Result<Unit>
}

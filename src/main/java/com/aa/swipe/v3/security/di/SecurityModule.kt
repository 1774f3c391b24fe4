/*
 * Gives the security provider repository by passing the optional override and the default
 * SecurityProviderRepository to OptionalDefaults.resolve, which returns the one to use.
 */
package com.aa.swipe.v3.security.di

import com.aa.swipe.v3.security.domain.repo.SecurityProviderRepository
import com.aa.swipe.v3.security.domain.repo.SecurityProviderRepository2
import java.util.Optional
import app.util.OptionalDefaults

interface SecurityModule {

    companion object {
        fun provideSecurityRepository(
            override: Optional<SecurityProviderRepository2>,
            default: SecurityProviderRepository
        ): SecurityProviderRepository2 = OptionalDefaults.resolve(override, default)
    }
}

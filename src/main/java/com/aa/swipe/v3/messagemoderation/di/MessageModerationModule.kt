/*
 * Supplies the app-wide Hilt binding for ConsentRequirementUseCase, choosing between an optional
 * override and ConsentRequirementUseCaseImpl.
 */
package com.aa.swipe.v3.messagemoderation.di

import com.aa.swipe.v3.messagemoderation.domain.usecase.ConsentRequirementUseCase
import com.aa.swipe.v3.messagemoderation.domain.usecase.ConsentRequirementUseCaseImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.Optional
import app.util.OptionalDefaults

@Module
@InstallIn(SingletonComponent::class)
interface MessageModerationModule {
    companion object {
        // Uses the bound override when present, otherwise the default implementation.
        @Provides
        fun provideConsentRequirementUseCase(
            override: Optional<ConsentRequirementUseCase>,
            default: ConsentRequirementUseCaseImpl,
        ): ConsentRequirementUseCase {
            // Both candidates are injected even though only one is returned, so Dagger must be
            // able to supply ConsentRequirementUseCaseImpl whenever this binding is requested.
            return OptionalDefaults.resolve(override, default)
        }
    }
}

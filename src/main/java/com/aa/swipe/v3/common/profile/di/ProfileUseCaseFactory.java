/*
 * Supplies SaveDecisionResultUseCase by giving an optional override and
 * SaveDecisionResultUseCaseImpl to UseCaseProvider.resolveUseCase. get reads both providers on
 * every call and delegates to newInstance, which can also be called with ready values.
 */
package com.aa.swipe.v3.common.profile.di;

import com.aa.swipe.v3.common.profile.domain.usecase.SaveDecisionResultUseCase;
import com.aa.swipe.v3.common.profile.domain.usecase.SaveDecisionResultUseCaseImpl;

import java.util.Optional;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProfileUseCaseFactory implements Factory<SaveDecisionResultUseCase> {
    private final Provider<Optional<SaveDecisionResultUseCase>> overrideProvider;
    private final Provider<SaveDecisionResultUseCaseImpl> defaultProvider;

    private ProfileUseCaseFactory(
            Provider<Optional<SaveDecisionResultUseCase>> overrideProvider,
            Provider<SaveDecisionResultUseCaseImpl> defaultProvider) {
        this.overrideProvider = overrideProvider;
        this.defaultProvider = defaultProvider;
    }

    @Override
    public SaveDecisionResultUseCase get() {
        // The default implementation is obtained even when the override is present, since both are
        // evaluated before resolveUseCase.
        return newInstance(overrideProvider.get(), defaultProvider.get());
    }

    public static SaveDecisionResultUseCase newInstance(
            Optional<SaveDecisionResultUseCase> maybeOverride,
            SaveDecisionResultUseCaseImpl defaultRepo) {
        // A null result from resolveUseCase makes checkNotNullFromProvides throw.
        return Preconditions.checkNotNullFromProvides(UseCaseProvider.Companion.resolveUseCase(maybeOverride, defaultRepo));
    }
}

/*
 * Builds a CalviMexRepository for Dagger by reading an optional override and the
 * CalviMexRepositoryImpl default from their providers and passing both to the CalviMex module's
 * provideRepository, whose result is returned.
 */
package com.aa.swipe.evvetra.feature.presentation.calvimex.di;

import com.aa.swipe.evvetra.feature.presentation.calvimex.domain.CalviMexRepository;
import com.aa.swipe.evvetra.feature.presentation.calvimex.domain.CalviMexRepositoryImpl;

import java.util.Optional;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CalviMexDomainFactory implements Factory<CalviMexRepository> {
    private final Provider<Optional<CalviMexRepository>> overrideProvider;

    private final Provider<CalviMexRepositoryImpl> defaultProvider;

    private CalviMexDomainFactory(
            Provider<Optional<CalviMexRepository>> overrideProvider,
            Provider<CalviMexRepositoryImpl> defaultProvider) {
        this.overrideProvider = overrideProvider;
        this.defaultProvider = defaultProvider;
    }

    @Override
    public CalviMexRepository get() {
        // Both providers are read on every call, so a default implementation is obtained even when
        // an override is present.
        return proxyProvideCalviMexRepository(overrideProvider.get(), defaultProvider.get());
    }

    public static CalviMexRepository proxyProvideCalviMexRepository(
            Optional<CalviMexRepository> override,
            CalviMexRepositoryImpl defaultImpl) {
        // A null result from the module fails here with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(CalviMexModule.Companion.provideRepository(override, defaultImpl));
    }
}

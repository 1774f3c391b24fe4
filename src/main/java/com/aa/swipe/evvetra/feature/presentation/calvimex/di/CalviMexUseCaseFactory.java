/*
 * Supplies a CalviMexUseCase by reading an optional override and the CalviMexUseCaseImpl default
 * from their providers and handing both to the CalviMex module's provideCalviMexUseCase.
 */
package com.aa.swipe.evvetra.feature.presentation.calvimex.di;

import com.aa.swipe.evvetra.feature.presentation.calvimex.usecases.CalviMexUseCase;
import com.aa.swipe.evvetra.feature.presentation.calvimex.usecases.CalviMexUseCaseImpl;

import java.util.Optional;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CalviMexUseCaseFactory implements Factory<CalviMexUseCase> {
    private final Provider<Optional<CalviMexUseCase>> overrideProvider;

    private final Provider<CalviMexUseCaseImpl> defaultProvider;

    private CalviMexUseCaseFactory(
            Provider<Optional<CalviMexUseCase>> overrideProvider,
            Provider<CalviMexUseCaseImpl> defaultProvider) {
        this.overrideProvider = overrideProvider;
        this.defaultProvider = defaultProvider;
    }

    @Override
    public CalviMexUseCase get() {
        // The default is resolved on every call even when the override holds a value, because both
        // providers are read before the module is invoked.
        return proxyProvideCalviMexUseCase(overrideProvider.get(), defaultProvider.get());
    }

    public static CalviMexUseCase proxyProvideCalviMexUseCase(
            Optional<CalviMexUseCase> override,
            CalviMexUseCaseImpl defaultImpl) {
        // A null from the module raises NullPointerException here.
        return Preconditions.checkNotNullFromProvides(CalviMexModule.Companion.provideCalviMexUseCase(override, defaultImpl));
    }
}

package com.aa.swipe.evvetra.feature.presentation.calvimex.di;

import com.aa.swipe.evvetra.feature.presentation.calvimex.usecases.CalviMexUseCase;
import com.aa.swipe.evvetra.feature.presentation.calvimex.usecases.CalviMexUseCaseImpl;

import java.util.Optional;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Each get() call reads both providers, so a default use case is obtained even when an override is
 * present and may go unused.
 */
public final class CalviMexUseCaseFactory implements c_2<CalviMexUseCase> {
    private final g_2<Optional<CalviMexUseCase>> overrideProvider;

    private final g_2<CalviMexUseCaseImpl> defaultProvider;

    private CalviMexUseCaseFactory(
            g_2<Optional<CalviMexUseCase>> overrideProvider,
            g_2<CalviMexUseCaseImpl> defaultProvider) {
        this.overrideProvider = overrideProvider;
        this.defaultProvider = defaultProvider;
    }

    @Override
    public CalviMexUseCase get() {
        return proxyProvideCalviMexUseCase(overrideProvider.get(), defaultProvider.get());
    }

    /**
     * Static, so callers can build the use case from already-resolved values without a factory
     * instance or any providers.
     */
    public static CalviMexUseCase proxyProvideCalviMexUseCase(
            Optional<CalviMexUseCase> override,
            CalviMexUseCaseImpl defaultImpl) {
        return f_2.d(CalviMexModule.Companion.provideCalviMexUseCase(override, defaultImpl));
    }
}

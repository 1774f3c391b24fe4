package com.aa.swipe.evvetra.feature.presentation.calvimex.di;

import com.aa.swipe.evvetra.feature.presentation.calvimex.domain.CalviMexRepository;
import com.aa.swipe.evvetra.feature.presentation.calvimex.domain.CalviMexRepositoryImpl;

import java.util.Optional;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Each get() call reads both providers, so a default repository is obtained even when an override
 * is present and may go unused.
 */
public final class CalviMexDomainFactory implements c_2<CalviMexRepository> {
    private final g_2<Optional<CalviMexRepository>> overrideProvider;

    private final g_2<CalviMexRepositoryImpl> defaultProvider;

    private CalviMexDomainFactory(
            g_2<Optional<CalviMexRepository>> overrideProvider,
            g_2<CalviMexRepositoryImpl> defaultProvider) {
        this.overrideProvider = overrideProvider;
        this.defaultProvider = defaultProvider;
    }

    @Override
    public CalviMexRepository get() {
        return proxyProvideCalviMexRepository(overrideProvider.get(), defaultProvider.get());
    }

    /**
     * Static, so callers can build the repository from already-resolved values without a factory
     * instance or any providers.
     */
    public static CalviMexRepository proxyProvideCalviMexRepository(
            Optional<CalviMexRepository> override,
            CalviMexRepositoryImpl defaultImpl) {
        return f_2.d(CalviMexModule.Companion.provideCalviMexRepository(override, defaultImpl));
    }
}

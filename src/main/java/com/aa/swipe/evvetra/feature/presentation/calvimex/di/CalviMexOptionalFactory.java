package com.aa.swipe.evvetra.feature.presentation.calvimex.di;

import java.util.Optional;

import calvimex.DiscoverSettings;
import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * There is no default implementation here, so the result depends on the Optional alone, which may
 * be empty.
 */
public final class CalviMexOptionalFactory implements c_2<DiscoverSettings> {
    private final g_2<Optional<DiscoverSettings>> overrideProvider;

    private CalviMexOptionalFactory(g_2<Optional<DiscoverSettings>> overrideProvider) {
        this.overrideProvider = overrideProvider;
    }

    @Override
    public DiscoverSettings get() {
        return proxyProvideDiscoverSettings(overrideProvider.get());
    }

    /**
     * Takes the resolved Optional directly, so no factory instance is needed.
     */
    public static DiscoverSettings proxyProvideDiscoverSettings(
            Optional<DiscoverSettings> override) {
        return f_2.d(CalviMexModule.Companion.provideDiscoverSettings(override));
    }
}

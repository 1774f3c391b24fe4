/*
 * Supplies DiscoverSettings from an injected optional override by passing it to the CalviMex
 * module's provideDiscoverSettings and returning the result.
 */
package com.aa.swipe.evvetra.feature.presentation.calvimex.di;

import java.util.Optional;

import calvimex.DiscoverSettings;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CalviMexOptionalFactory implements Factory<DiscoverSettings> {
    private final Provider<Optional<DiscoverSettings>> overrideProvider;

    private CalviMexOptionalFactory(Provider<Optional<DiscoverSettings>> overrideProvider) {
        this.overrideProvider = overrideProvider;
    }

    @Override
    public DiscoverSettings get() {
        // The optional is fetched anew on each get, and this factory keeps no cached instance.
        return proxyProvideDiscoverSettings(overrideProvider.get());
    }

    public static DiscoverSettings proxyProvideDiscoverSettings(
            Optional<DiscoverSettings> override) {
        // Throws NullPointerException if the module yields null.
        return Preconditions.checkNotNullFromProvides(CalviMexModule.Companion.provideDiscoverSettings(override));
    }
}

/*
 * Supplies a Flag to Dagger by passing an optional override and a DisabledKillSwitch default to
 * FeatureOverrides.Companion.provideKillSwitch. get() resolves both providers, then calls the
 * static provide.
 */
package com.aa.swipe.evvetra.feature.di;

import com.aa.swipe.evvetra.feature.domain.DisabledKillSwitch;
import com.aa.swipe.evvetra.feature.domain.Flag;

import java.util.Optional;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FlagFactory implements Factory<Flag> {
    private final Provider<Optional<Flag>> overrideProvider;
    private final Provider<DisabledKillSwitch> defaultProvider;
    
    private FlagFactory(Provider<Optional<Flag>> overrideProvider, Provider<DisabledKillSwitch> defaultProvider) {
        this.overrideProvider = overrideProvider;
        this.defaultProvider = defaultProvider;
    }
    
    /**
     * The default is requested from defaultProvider even when the override is present.
     */
    @Override
    public Flag get() {
        return provide(overrideProvider.get(), defaultProvider.get());
    }

    /**
     * checkNotNullFromProvides throws NullPointerException if provideKillSwitch returns null.
     */
    public static Flag provide(
                               Optional<Flag> override, DisabledKillSwitch defaultImpl) {
        return Preconditions.checkNotNullFromProvides(FeatureOverrides.Companion.provideKillSwitch(override, defaultImpl));
    }
}

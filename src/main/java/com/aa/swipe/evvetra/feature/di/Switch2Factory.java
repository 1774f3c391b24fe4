/*
 * Supplies a Switch2 to Dagger by passing an optional override and an EnabledFlag default to
 * FeatureOverrides.Companion.provideNotPhoenixGate. get() resolves both providers and then calls
 * the static provide.
 */
package com.aa.swipe.evvetra.feature.di;

import com.aa.swipe.evvetra.feature.domain.EnabledFlag;
import com.aa.swipe.evvetra.feature.domain.Switch2;

import java.util.Optional;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class Switch2Factory implements Factory<Switch2> {
    private final Provider<Optional<Switch2>> overrideProvider;
    private final Provider<EnabledFlag> defaultProvider;
    
    private Switch2Factory(Provider<Optional<Switch2>> overrideProvider, Provider<EnabledFlag> defaultProvider) {
        this.overrideProvider = overrideProvider;
        this.defaultProvider = defaultProvider;
    }
    
    /**
     * defaultProvider.get() runs on every call, whether or not the override is present.
     */
    @Override
    public Switch2 get() {
        return provide(overrideProvider.get(), defaultProvider.get());
    }

    /**
     * If provideNotPhoenixGate returns null, checkNotNullFromProvides throws NullPointerException
     * instead of injecting null.
     */
    public static Switch2 provide(
                                  Optional<Switch2> override, EnabledFlag defaultImpl) {
        return Preconditions.checkNotNullFromProvides(FeatureOverrides.Companion.provideNotPhoenixGate(override, defaultImpl));
    }
}

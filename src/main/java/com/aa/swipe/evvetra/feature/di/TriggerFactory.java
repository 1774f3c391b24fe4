/*
 * Supplies a Trigger to Dagger from an optional override and a NoOpWriteBlockTracker default, both
 * passed to FeatureOverrides.Companion.provideWriteBlockTracker. get() resolves the two providers
 * and goes through the static provide.
 */
package com.aa.swipe.evvetra.feature.di;

import com.aa.swipe.evvetra.feature.domain.NoOpWriteBlockTracker;
import com.aa.swipe.evvetra.feature.domain.Trigger;

import java.util.Optional;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TriggerFactory implements Factory<Trigger> {
    private final Provider<Optional<Trigger>> overrideProvider;
    private final Provider<NoOpWriteBlockTracker> defaultProvider;
    
    private TriggerFactory(Provider<Optional<Trigger>> overrideProvider, Provider<NoOpWriteBlockTracker> defaultProvider) {
        this.overrideProvider = overrideProvider;
        this.defaultProvider = defaultProvider;
    }
    
    /**
     * The default is requested on each call, even when the Optional already holds an override.
     */
    @Override
    public Trigger get() {
        return provide(overrideProvider.get(), defaultProvider.get());
    }

    /**
     * checkNotNullFromProvides turns a null from provideWriteBlockTracker into a
     * NullPointerException at injection time.
     */
    public static Trigger provide(
                                  Optional<Trigger> override, NoOpWriteBlockTracker defaultImpl) {
        return Preconditions.checkNotNullFromProvides(FeatureOverrides.Companion.provideWriteBlockTracker(override, defaultImpl));
    }
}

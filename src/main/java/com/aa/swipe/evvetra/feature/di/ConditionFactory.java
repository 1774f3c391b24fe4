/*
 * Supplies a Condition to Dagger by passing an optional override and an AlwaysMetCondition default
 * to FeatureOverrides.Companion.provideEvveTraGate. get() resolves both providers and defers to
 * the static provide.
 */
package com.aa.swipe.evvetra.feature.di;

import com.aa.swipe.evvetra.feature.domain.AlwaysMetCondition;
import com.aa.swipe.evvetra.feature.domain.Condition;

import java.util.Optional;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ConditionFactory implements Factory<Condition> {
    private final Provider<Optional<Condition>> overrideProvider;
    private final Provider<AlwaysMetCondition> defaultProvider;
    
    private ConditionFactory(Provider<Optional<Condition>> overrideProvider, Provider<AlwaysMetCondition> defaultProvider) {
        this.overrideProvider = overrideProvider;
        this.defaultProvider = defaultProvider;
    }
    
    /**
     * defaultProvider.get() is called whether or not the Optional holds a value.
     */
    @Override
    public Condition get() {
        return provide(overrideProvider.get(), defaultProvider.get());
    }

    /**
     * A null result from provideEvveTraGate makes checkNotNullFromProvides throw
     * NullPointerException at injection time.
     */
    public static Condition provide(
                                    Optional<Condition> override, AlwaysMetCondition defaultImpl) {
        return Preconditions.checkNotNullFromProvides(FeatureOverrides.Companion.provideEvveTraGate(override, defaultImpl));
    }
}

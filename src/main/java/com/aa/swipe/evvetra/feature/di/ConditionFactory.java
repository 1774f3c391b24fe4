package com.aa.swipe.evvetra.feature.di;

import com.aa.swipe.evvetra.feature.domain.AlwaysMetCondition;
import com.aa.swipe.evvetra.feature.domain.Condition;

import java.util.Optional;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Supplies Condition, with AlwaysMetCondition as the default. Each get() resolves both providers,
 * so the default is created even when an override is given.
 */
public final class ConditionFactory implements c_2<Condition> {
    private final g_2<Optional<Condition>> overrideProvider;
    private final g_2<AlwaysMetCondition> defaultProvider;
    
    private ConditionFactory(g_2<Optional<Condition>> overrideProvider, g_2<AlwaysMetCondition> defaultProvider) {
        this.overrideProvider = overrideProvider;
        this.defaultProvider = defaultProvider;
    }
    
    @Override
    public Condition get() {
        return provide(overrideProvider.get(), defaultProvider.get());
    }

    /**
     * Static, so the override and default can be passed in directly without an instance.
     */
    public static Condition provide(
                                    Optional<Condition> override, AlwaysMetCondition defaultImpl) {
        return f_2.d(FeatureOverrides.Companion.provideCondition(override, defaultImpl));
    }
}

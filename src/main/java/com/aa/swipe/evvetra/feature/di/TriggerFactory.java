package com.aa.swipe.evvetra.feature.di;

import com.aa.swipe.evvetra.feature.domain.NoOpWriteBlockTracker;
import com.aa.swipe.evvetra.feature.domain.Trigger;

import java.util.Optional;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Supplies Trigger, with NoOpWriteBlockTracker as the default. Every get() resolves both the
 * override and the default, so the default is built regardless.
 */
public final class TriggerFactory implements c_2<Trigger> {
    private final g_2<Optional<Trigger>> overrideProvider;
    private final g_2<NoOpWriteBlockTracker> defaultProvider;
    
    private TriggerFactory(g_2<Optional<Trigger>> overrideProvider, g_2<NoOpWriteBlockTracker> defaultProvider) {
        this.overrideProvider = overrideProvider;
        this.defaultProvider = defaultProvider;
    }
    
    @Override
    public Trigger get() {
        return provide(overrideProvider.get(), defaultProvider.get());
    }

    /**
     * Static, so it can be used with already resolved values.
     */
    public static Trigger provide(
                                  Optional<Trigger> override, NoOpWriteBlockTracker defaultImpl) {
        return f_2.d(FeatureOverrides.Companion.provideTrigger(override, defaultImpl));
    }
}

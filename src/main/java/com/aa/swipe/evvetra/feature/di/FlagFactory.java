package com.aa.swipe.evvetra.feature.di;

import com.aa.swipe.evvetra.feature.domain.DisabledKillSwitch;
import com.aa.swipe.evvetra.feature.domain.Flag;

import java.util.Optional;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Supplies Flag, with DisabledKillSwitch as the default. Each get() resolves the override and the
 * default, even when the override is present.
 */
public final class FlagFactory implements c_2<Flag> {
    private final g_2<Optional<Flag>> overrideProvider;
    private final g_2<DisabledKillSwitch> defaultProvider;
    
    private FlagFactory(g_2<Optional<Flag>> overrideProvider, g_2<DisabledKillSwitch> defaultProvider) {
        this.overrideProvider = overrideProvider;
        this.defaultProvider = defaultProvider;
    }
    
    @Override
    public Flag get() {
        return provide(overrideProvider.get(), defaultProvider.get());
    }

    /**
     * Static, so it can be called with already resolved values.
     */
    public static Flag provide(
                               Optional<Flag> override, DisabledKillSwitch defaultImpl) {
        return f_2.d(FeatureOverrides.Companion.provideFlag(override, defaultImpl));
    }
}

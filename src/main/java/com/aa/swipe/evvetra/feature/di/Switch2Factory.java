package com.aa.swipe.evvetra.feature.di;

import com.aa.swipe.evvetra.feature.domain.EnabledFlag;
import com.aa.swipe.evvetra.feature.domain.Switch2;

import java.util.Optional;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Supplies Switch2, with EnabledFlag as the default. Both providers are resolved on each get(),
 * even when an override is present.
 */
public final class Switch2Factory implements c_2<Switch2> {
    private final g_2<Optional<Switch2>> overrideProvider;
    private final g_2<EnabledFlag> defaultProvider;
    
    private Switch2Factory(g_2<Optional<Switch2>> overrideProvider, g_2<EnabledFlag> defaultProvider) {
        this.overrideProvider = overrideProvider;
        this.defaultProvider = defaultProvider;
    }
    
    @Override
    public Switch2 get() {
        return provide(overrideProvider.get(), defaultProvider.get());
    }

    /**
     * Static, so the override and default can be supplied directly.
     */
    public static Switch2 provide(
                                  Optional<Switch2> override, EnabledFlag defaultImpl) {
        return f_2.d(FeatureOverrides.Companion.provideSwitch2(override, defaultImpl));
    }
}

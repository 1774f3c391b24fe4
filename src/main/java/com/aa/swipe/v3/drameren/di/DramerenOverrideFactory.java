package com.aa.swipe.v3.drameren.di;

import java.util.Optional;

import com.aa.swipe.v3.drameren.data.DramerenModeRepository;
import com.aa.swipe.v3.drameren.data.DramerenModeRepositoryImpl;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * The default repository is fetched on every get, even when an override is present.
 */
public final class DramerenOverrideFactory implements c_2<DramerenModeRepository> {
    private final g_2<Optional<DramerenModeRepository>> overrideProvider;
    private final g_2<DramerenModeRepositoryImpl> defaultProvider;

    private DramerenOverrideFactory(g_2<Optional<DramerenModeRepository>> overrideProvider,
                                     g_2<DramerenModeRepositoryImpl> defaultProvider) {
        this.overrideProvider = overrideProvider;
        this.defaultProvider = defaultProvider;
    }

    @Override
    public DramerenModeRepository get() {
        return newInstance(overrideProvider.get(), defaultProvider.get());
    }

    /**
     * The Optional is passed unchanged to DramerenModeRepositoryProvider together with the default
     * repository.
     */
    public static DramerenModeRepository newInstance(
        Optional<DramerenModeRepository> maybeOverride,
        DramerenModeRepositoryImpl defaultRepo) {
        return f_2.d(DramerenModeRepositoryProvider.Companion.provide(maybeOverride, defaultRepo));
    }
}

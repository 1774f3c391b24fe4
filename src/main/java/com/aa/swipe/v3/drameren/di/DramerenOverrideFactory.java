/*
 * Supplies DramerenModeRepository from an optional override and the default
 * DramerenModeRepositoryImpl. get reads both providers on every call and forwards them to
 * newInstance. newInstance returns what DramerenModeRepositoryProvider.create yields.
 */
package com.aa.swipe.v3.drameren.di;

import java.util.Optional;

import com.aa.swipe.v3.drameren.data.DramerenModeRepository;
import com.aa.swipe.v3.drameren.data.DramerenModeRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DramerenOverrideFactory implements Factory<DramerenModeRepository> {
    private final Provider<Optional<DramerenModeRepository>> overrideProvider;
    private final Provider<DramerenModeRepositoryImpl> defaultProvider;

    private DramerenOverrideFactory(Provider<Optional<DramerenModeRepository>> overrideProvider,
                                     Provider<DramerenModeRepositoryImpl> defaultProvider) {
        this.overrideProvider = overrideProvider;
        this.defaultProvider = defaultProvider;
    }

    @Override
    public DramerenModeRepository get() {
        // The default repository is built on every get, whether or not the Optional holds an
        // override.
        return newInstance(overrideProvider.get(), defaultProvider.get());
    }

    /**
     * The Optional is passed unchanged to DramerenModeRepositoryProvider together with the default
     * repository.
     */
    public static DramerenModeRepository newInstance(
        Optional<DramerenModeRepository> maybeOverride,
        DramerenModeRepositoryImpl defaultRepo) {
        // checkNotNullFromProvides throws if create returns null, so callers never receive a null
        // repository.
        return Preconditions.checkNotNullFromProvides(DramerenModeRepositoryProvider.Companion.create(maybeOverride, defaultRepo));
    }
}

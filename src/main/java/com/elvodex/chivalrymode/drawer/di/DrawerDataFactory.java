/*
 * Dagger factory for the drawer content source: each get() resolves the optional override and the
 * default repository, then lets the drawer module's provider method pick the result.
 */
package com.elvodex.chivalrymode.drawer.di;

import java.util.Optional;

import com.elvodex.chivalrymode.drawer.data.DramerenModeDrawerContentSource;
import com.elvodex.chivalrymode.drawer.data.DramerenModeDrawerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DrawerDataFactory implements Factory<DramerenModeDrawerContentSource> {
    private final Provider<Optional<DramerenModeDrawerContentSource>> overrideProvider;

    private final Provider<DramerenModeDrawerRepository> defaultProvider;

    private DrawerDataFactory(Provider<Optional<DramerenModeDrawerContentSource>> overrideProvider,
            Provider<DramerenModeDrawerRepository> defaultProvider) {
        this.overrideProvider = overrideProvider;
        this.defaultProvider = defaultProvider;
    }

    @Override
    public DramerenModeDrawerContentSource get() {
        // Both providers are resolved on every call, even when the override is present, so the
        // default provider is asked each time too.
        return provideDrawerData(overrideProvider.get(), defaultProvider.get());
    }

    /**
     * DramerenModeDrawerModule.Companion.resolveContentSource decides between the override and the
     * default.
     */
    public static DramerenModeDrawerContentSource provideDrawerData(
            Optional<DramerenModeDrawerContentSource> override,
            DramerenModeDrawerRepository default_) {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null,
        // so callers never receive null.
        return Preconditions.checkNotNullFromProvides(
                DramerenModeDrawerModule.Companion.provideDrawerRepository(override, default_));
    }
}

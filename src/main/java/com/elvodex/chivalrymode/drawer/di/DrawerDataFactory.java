package com.elvodex.chivalrymode.drawer.di;

import java.util.Optional;

import com.elvodex.chivalrymode.drawer.data.DramerenModeDrawerContentSource;
import com.elvodex.chivalrymode.drawer.data.DramerenModeDrawerRepository;

import vt.c_2;
import vt.f_2;
import vt.g_2;

public final class DrawerDataFactory implements c_2<DramerenModeDrawerContentSource> {
    private final g_2<Optional<DramerenModeDrawerContentSource>> overrideProvider;

    private final g_2<DramerenModeDrawerRepository> defaultProvider;

    private DrawerDataFactory(g_2<Optional<DramerenModeDrawerContentSource>> overrideProvider,
            g_2<DramerenModeDrawerRepository> defaultProvider) {
        this.overrideProvider = overrideProvider;
        this.defaultProvider = defaultProvider;
    }

    @Override
    public DramerenModeDrawerContentSource get() {
        // Both providers are called every time, so the default repository is obtained even when an
        // override is present.
        return provideDrawerData(overrideProvider.get(), defaultProvider.get());
    }

    /**
     * DramerenModeDrawerModule.Companion.resolveContentSource decides between the override and the
     * default.
     */
    public static DramerenModeDrawerContentSource provideDrawerData(
            Optional<DramerenModeDrawerContentSource> override,
            DramerenModeDrawerRepository default_) {
        return f_2.d(
                DramerenModeDrawerModule.Companion.resolveContentSource(override, default_));
    }
}

/*
 * Supplies the drawer content source binding by passing an optional override and the default
 * repository to resolve, which returns the one source used.
 */
package com.elvodex.chivalrymode.drawer.di

import com.elvodex.chivalrymode.drawer.data.DramerenModeDrawerContentSource
import com.elvodex.chivalrymode.drawer.data.DramerenModeDrawerRepository
import java.util.Optional
import app.util.resolve

interface DramerenModeDrawerModule {
    companion object {
        fun provideDrawerRepository(
            override: Optional<DramerenModeDrawerContentSource>,
            default: DramerenModeDrawerRepository,
        ): DramerenModeDrawerContentSource = override.resolve(default)
    }
}

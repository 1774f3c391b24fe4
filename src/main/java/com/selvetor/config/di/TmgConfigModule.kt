/*
 * Supplies the singleton bindings the config service needs: a composite of the optional logging
 * and debug callbacks, a clock, and a cache factory driven by that clock.
 */
package com.selvetor.config.di

import cache.CacheRef
import io.wondrous.sns.data.config.CompositeConfigContainerCallbacks
import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.config.internal.DebugConfigContainerCallbacks
import io.wondrous.sns.data.config.internal.SnsLoggerConfigContainerCallbacks
import javax.inject.Singleton
import dagger.Module
import dagger.Provides
import time.Clock

@Module
class TmgConfigModule {

    @Provides
    @Singleton
    fun provideConfigCallbacks(
        loggerCallbacks: SnsLoggerConfigContainerCallbacks?,
        debugCallbacks: DebugConfigContainerCallbacks?
    ): ConfigContainer.Callbacks {
        val callbacks = CompositeConfigContainerCallbacks()
        // Each optional callback is added only when its binding is non-null, so the composite may
        // end up with none.
        if (loggerCallbacks != null) {
            callbacks.addCallback(loggerCallbacks)
        }
        if (debugCallbacks != null) {
            callbacks.addCallback(debugCallbacks)
        }
        return callbacks
    }

    @Provides
    @Singleton
    fun provideClock(): Clock = Clock()

    /**
     * The factory shares the singleton clock, so every cache it creates measures validity from the
     * same clock.
     */
    @Provides
    @Singleton
    fun provideCacheFactory(clock: Clock): CacheRef.Factory = CacheRef.Factory(clock)

    @Provides
    @Singleton
    fun provideDebugCallbacks(): DebugConfigContainerCallbacks? {
        return null
    }
}

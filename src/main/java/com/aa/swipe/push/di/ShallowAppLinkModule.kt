/*
 * Contributes a string-keyed map of NavMenuOption singletons, one per shallow app link screen
 * name, which PushHandlerModule injects into ShallowAppLinkProvider. Keys are exact strings, so a
 * name not listed has no entry in the map; supporting another screen means adding a provider here.
 */
package com.aa.swipe.push.di

import com.aa.swipe.nav.option.NavMenuOption
import com.aa.swipe.nav.option.SwipeNavMenuOption

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoMap

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class ShallowAppLinkModule {

    @Provides
    @IntoMap
    @Singleton
    @ShallowAppLinkType("swiper")
    fun swiperMenuOption(): NavMenuOption {
        return SwipeNavMenuOption.Swiper
    }

    /**
     * Keys need not match option names: "fenrerex" maps to Swly and "settings" to Profile.
     */
    @Provides
    @IntoMap
    @Singleton
    @ShallowAppLinkType("fenrerex")
    fun fenreRexMenuOption(): NavMenuOption {
        return SwipeNavMenuOption.Swly
    }

    @Provides
    @IntoMap
    @Singleton
    @ShallowAppLinkType("connections")
    fun connectionsMenuOption(): NavMenuOption {
        return SwipeNavMenuOption.Connection
    }

    @Provides
    @IntoMap
    @Singleton
    @ShallowAppLinkType("settings")
    fun settingsMenuOption(): NavMenuOption {
        return SwipeNavMenuOption.Profile
    }
}

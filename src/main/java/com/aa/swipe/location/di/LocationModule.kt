/*
 * Hilt module, installed in ActivityRetainedComponent, that builds the location checks once per
 * retained activity scope. The dependencies chain as follows: the LocationHelper object and an
 * EmptyLocationCheck feed a LocationPermissionCheck. That permission check then feeds
 * LocationEnabledCheck, which is what callers receive when they ask for LocationCheck. Hilt
 * resolves the order from the parameters, so there is no manual call sequence.
 */
package com.aa.swipe.location.di

import android.content.Context
import com.aa.swipe.core.SwipeApplication
import com.aa.swipe.location.EmptyLocationCheck
import com.aa.swipe.location.LocationCheck
import com.aa.swipe.location.LocationEnabledCheck
import com.aa.swipe.location.LocationPermissionCheck
import com.aa.swipe.swipe.UsersManager
import com.aa.swipe.util.LocationHelper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.scopes.ActivityRetainedScoped
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

@Module
@InstallIn(ActivityRetainedComponent::class)
@ExperimentalCoroutinesApi
@FlowPreview
class LocationModule {

    @Provides
    @ActivityRetainedScoped
    fun provideEmptyLocationCheck(usersManager: UsersManager): EmptyLocationCheck {
        return EmptyLocationCheck(usersManager)
    }

    @Provides
    @ActivityRetainedScoped
    fun provideLocationCheck(
        locationHelper: LocationHelper,
        usersManager: UsersManager,
        @ApplicationContext context: Context,
        locationPermissionCheck: LocationPermissionCheck
    ): LocationCheck {
        // The cast assumes the application class is SwipeApplication. Any other Application
        // subclass makes this provider throw ClassCastException.
        val application = context.applicationContext as SwipeApplication
        return LocationEnabledCheck(locationHelper, usersManager, application, locationPermissionCheck)
    }

    @Provides
    @ActivityRetainedScoped
    fun provideLocationHelper(): LocationHelper {
        // LocationHelper is a Kotlin object, so every injection site gets the same singleton
        // instance.
        return LocationHelper
    }

    @Provides
    @ActivityRetainedScoped
    fun provideLocationPermissionCheck(locationHelper: LocationHelper, emptyLocationCheck: EmptyLocationCheck): LocationPermissionCheck {
        return LocationPermissionCheck(locationHelper, emptyLocationCheck)
    }
}

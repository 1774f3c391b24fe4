/*
 * Hilt module in the singleton component that supplies EventTrackingManager from its getInstance
 * call; the Singleton scope makes Hilt reuse that first result for every injection.
 */
package com.aa.swipe.event.module

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import com.aa.swipe.analytics.domain.EventTrackingManager

@InstallIn(SingletonComponent::class)
@Module
object EventTrackingModule {

    @Singleton
    @Provides
    fun provideEventTracker(): EventTrackingManager = EventTrackingManager.getInstance()
}

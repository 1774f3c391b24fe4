/*
 * Hilt module, installed in the app-wide singleton component, that binds Picasso and builds
 * PicassoImageLoader from it plus EventTrackingManager.
 */
package com.aa.swipe.image.module

import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.image.PicassoImageLoader
import com.squareup.picasso.Picasso

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object ImageLoaderModule {
    @Provides
    @Singleton
    fun providePicasso(): Picasso {
        // Returns Picasso's global instance, which is shared with any direct Picasso.get() call.
        val picasso = Picasso.get()
        return picasso
    }

    /**
     * Not scoped, so each injection builds a new loader, and all of them share one Picasso.
     */
    @Provides
    fun providePicassoImageLoader(picasso: Picasso, eventTrackingManager: EventTrackingManager): PicassoImageLoader =
        PicassoImageLoader(picasso, eventTrackingManager)
}

/*
 * Binds the two preference stores as app-wide singletons, each built from the application context
 * rather than an activity context.
 */
package com.aa.swipe.module

import android.content.Context
import com.aa.swipe.util.DatabaseKeyPrefs
import com.aa.swipe.util.Prefs
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
object PrefsModule {
    /**
     * Scoped to SingletonComponent, so every component below it, including activity-retained ones,
     * gets this same instance.
     */
    @Singleton
    @Provides
    fun provideDatabaseKeyPrefs(
        @ApplicationContext context: Context,
    ): DatabaseKeyPrefs = DatabaseKeyPrefs(context)

    @Singleton
    @Provides
    fun providePrefs(
        @ApplicationContext context: Context,
    ): Prefs = Prefs(context)
}

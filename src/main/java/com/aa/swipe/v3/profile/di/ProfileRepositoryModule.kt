package com.aa.swipe.v3.profile.di

import com.aa.swipe.v3.common.cache.ExpiringCache
import com.aa.swipe.v3.profile.data.repo.ProfileRepositoryImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.scopes.ViewModelScoped
import coroutine.dispatch.DispatcherProvider
import app.profile.model2.ProfileTimestamp

/**
 * Provides the timestamp cache and the default [ProfileRepositoryImpl].
 */
@Module
@InstallIn(ViewModelComponent::class)
object ProfileRepositoryModule {

    /**
     * Create the required [ExpiringCache] instance used by the
     * provider [ProfileRepositoryImpl]
     */
    @Provides
    @ViewModelScoped
    fun createMemCache(): ExpiringCache<ProfileTimestamp> = ExpiringCache()

    /**
     * Create a new instance of the default [ProfileRepositoryImpl]
     */
    @Provides
    @ViewModelScoped
    fun createProfileRepository(
        memCache: ExpiringCache<ProfileTimestamp>,
        scope: DispatcherProvider
    ): ProfileRepositoryImpl = ProfileRepositoryImpl(
        memCache = memCache,
        scope = scope
    )
}

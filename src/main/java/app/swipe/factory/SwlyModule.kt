/*
 * Wires the connections feature by hand: provideMemCache creates an ExpiringCache<Int>,
 * provideSortPreferenceStore wraps it in a DefaultSortPreferenceStore, and provideSwlyUseCase
 * takes that store along with the repositories, Context and AppPreferences. The store therefore
 * has to be built before the use case.
 */
package app.swipe.factory

import android.content.Context
import com.app.swipe.main.AppPreferences
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.aa.swipe.v3.common.cache.ExpiringCache
import com.aa.swipe.v3.swly.data.store.DefaultSortPreferenceStore
import com.aa.swipe.v3.swly.data.store.SortPreferenceStore
import com.aa.swipe.v3.swly.domain.usecase.ConnectionsUseCase

internal object SwlyModule {

    fun provideSwlyUseCase(
        interactionsRepo: InteractionsRepository,
        affinityProfileRepo: AffinityProfileRepo,
        context: Context,
        sortPreferenceStore: SortPreferenceStore,
        appConfiguration: AppPreferences,
    ): ConnectionsUseCase = ConnectionsUseCase(
        interactionsRepo = interactionsRepo,
        affinityProfileRepo = affinityProfileRepo,
        context = context,
        sortPreferenceStore = sortPreferenceStore,
        appConfiguration = appConfiguration,
    )

    fun provideSortPreferenceStore(memCache:ExpiringCache<Int>): SortPreferenceStore =
        DefaultSortPreferenceStore(memCache)

    /**
     * Each call constructs a separate cache, so callers must pass the same instance wherever
     * entries should be shared.
     */
    fun provideMemCache(): ExpiringCache<Int> = ExpiringCache<Int>()
}

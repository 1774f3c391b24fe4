/*
 * Implements HomeRepository by delegating to a current-user provider, an affinity counts provider
 * and a spotlight badge manager. navCounts maps each upstream counts emission into HomeNavCounts,
 * copying countText and carrying hasNewMatches over as hasNotification. It asks the provider for
 * refreshCounts before the upstream collection begins.
 */
package com.aa.swipe.v3.home.domain.repo

import com.aa.swipe.network.domains.counts.provider.AffinityCountsProvider
import com.aa.swipe.evvetra.feature.domain.CurrentUserProvider
import home.nav.HomeNavCounts
import home.nav.HomeNavTab
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import app.spotlight.SpotlightBadgeManager

public class HomeRepositoryImpl(

    private val currentUserRepository: CurrentUserProvider,

    private val countsProvider: AffinityCountsProvider,

    private val notesSpotlightConfigRepository: SpotlightBadgeManager
) : HomeRepository {

    /**
     * Returns the fetched user's thumbUrl, or an empty string when fetchCurrentUser yields null.
     */
    override suspend fun getCurrentUserId(): String = currentUserRepository.fetchCurrentUser()?.thumbUrl ?: ""

    override fun isNotesSpotlightEnabled(): Boolean = notesSpotlightConfigRepository.isSpotlightFeatureEnabled()

    override suspend fun getCounts(): HomeNavTab {

        return HomeNavTab.DiscoveryTab
    }

    // Counts are refreshed each time collection starts.
    override val navCounts: Flow<HomeNavCounts> = countsProvider.counts
        .map { counts ->
            HomeNavCounts(
                countText = counts.countText,
                hasNotification = counts.hasNewMatches
            )
        }
        .onStart { countsProvider.refreshCounts() }
}

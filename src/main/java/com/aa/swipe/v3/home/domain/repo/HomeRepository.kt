package com.aa.swipe.v3.home.domain.repo

import home.nav.HomeNavCounts
import home.nav.HomeNavTab
import kotlinx.coroutines.flow.Flow

/**
 * Repository for home-related data operations.
 */
public interface HomeRepository {

    /**
     * Returns the value taken from the current user, or an empty string when there is no user.
     */
    public suspend fun getCurrentUserId(): String

    public fun isNotesSpotlightEnabled(): Boolean

    public val navCounts: Flow<HomeNavCounts>

    /**
     * Returns a tab rather than counts; the counts themselves come from navCounts.
     */
    public suspend fun getCounts(): HomeNavTab
}

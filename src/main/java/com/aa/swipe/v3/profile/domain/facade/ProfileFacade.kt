package com.aa.swipe.v3.profile.domain.facade

import com.aa.swipe.swiper.toggle.model.SearchMode
import app.discovery.sections.GenericProfile
import kotlinx.coroutines.flow.Flow
import app.profile.model2.ProfileDomainModel
import com.aa.swipe.rate_card.SourceOrigin

/**
 * Facade interface for profile deck management.
 */
interface ProfileFacade {
    /**
     * Flow of profile domain models.
     */
    val profilesFlow: Flow<ProfileDomainModel>

    /**
     * Handle a user action on the given profile.
     */
    suspend fun handleProfileAction(profile: GenericProfile)

    /**
     * Unlike handleProfileAction this does not suspend, so it can be called outside a coroutine.
     * Any asynchronous work has to be launched by the implementation itself.
     */
    fun onProfileViewed(profile: GenericProfile)

    /**
     * Load initial profiles for the given user and sorting order.
     */
    suspend fun loadInitialProfiles(
        userId: String,
        sortOrder: Int,
        sourceOrigin: SourceOrigin?,
        showLoading: Boolean = true,
        searchMode: SearchMode? = null
    )

    /**
     * Refresh the feed
     */
    suspend fun refreshFeed()

    /**
     * Load the next batch of profiles.
     */
    suspend fun loadNextProfiles()

    /**
     * Called on pause.
     */
    fun onPause()

    /**
     * Clear all state.
     */
    fun clearState()

    /**
     * Refresh profiles from start.
     */
    fun refreshProfiles()

    /**
     * Block the specified user.
     */
    suspend fun blockUser(userId: String)

    /**
     * Report a user with the specified details.
     */
    suspend fun reportUser(
        userId: String,
        detail: String,
        reportType: Int,
        isConnection: Boolean
    )

    /**
     * Brings back the last passed profile (the screen's rewind button).
     */
    suspend fun rewind()

    /**
     * Called when the rewind animation has finished, so the restored profile can be shown.
     */
    fun rewindAnimationFinished()

    /**
     * Passes on the given profile (a dislike decision).
     */
    suspend fun pass(profile: GenericProfile)

    /**
     * Records that the profile session was viewed (the profile viewed metric).
     */
    fun onSessionViewed()
}

/*
 * Keeps onboarding step flags in memory for each user, keyed by the id the profile repository
 * reports for the current user. The current user's flag map is shared through one replayed stream.
 * Reads default to false, and writes go into that same map. Nothing is persisted, and flags are
 * lost when a user's map is evicted.
 */
package io.wondrous.sns.liveonboarding

import android.util.LruCache
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.model.liveonboarding.OnboardingType
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LiveOnboardingCacheUseCase @Inject constructor(
    repo: SnsProfileRepository
) {
    /**
     * Holds flag maps for at most three user ids and evicts the least recently used. create makes
     * an empty map on a miss, so get never returns null.
     */
    private val allUserCache = object : LruCache<String, MutableMap<String, Boolean>>(3) {
        override fun create(key: String) = mutableMapOf<String, Boolean>()
    }

    /**
     * replay(1) gives late subscribers the latest user's map. refCount drops the upstream
     * subscription once no one is subscribed.
     */
    private val currentUserCache = repo.currentUserId()
        .subscribeOn(Schedulers.io())
        .map { id -> allUserCache.get(id) }
        .replay(1)
        .refCount()

    fun observeStepCompleted(type: OnboardingType) =
        currentUserCache.map { it[type.key] ?: false }

    /**
     * The write runs only when the returned Observable is subscribed, once for each user map it
     * emits.
     */
    fun setStepState(type: OnboardingType, value: Boolean) =
        currentUserCache.map { it[type.key] = value }

    private val OnboardingType.key
        get() = when (this) {
            OnboardingType.NUE_LIVE_TAB -> "nue_live_tab"
            OnboardingType.STREAMER_FIRST_GIFT -> "streamer_first_gift"
            OnboardingType.VIEWER_ACTIONS_TRIGGERED -> "viewer_actions_triggered"
            OnboardingType.VIEWER_INTERSTITIAL -> "viewer_interstitial"
            OnboardingType.VIEWER_FIRST_GIFT -> "viewer_first_gift"
        }

    companion object
}

/*
 * Keeps the pending-onboarding-photos preference in step with upload progress. start launches a
 * collector on the IO scope. On each progress event, the collector clears the cached self user,
 * refetches it and compares its photo count with the configured minimum. Once that minimum is
 * reached, it turns the flag off.
 */
package com.aa.swipe.bode.telmelix

import com.app.swipe.main.AppConfiguration
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.aa.swipe.util.AppPreferences
import kotlinx.coroutines.launch
import app.coroutine.scope.CoroutineScopeProvider
import app.telmelix.UploadQueue

class TelmeLixUploadWatcher(
    private val uploadEngine: UploadQueue,
    private val profileRepo: AffinityProfileRepo,
    private val appConfiguration: AppConfiguration,
    private val prefs: AppPreferences,
    private val scopeManager: CoroutineScopeProvider,
) {
    private var started = false

    fun start() {
        // Once a collector has been launched, later calls return early and do not launch another.
        if (started) return

        started = true

        scopeManager.ioScope.launch {
            uploadEngine.observeProgress()
                .collect { _ ->
                    // Reload the user after each upload event and clear the flag once enough photos exist.
                    profileRepo.clearCachedSelfUser()

                    val response = profileRepo.fetchSelfUser(forceRefetch = true).data

                    // A missing user or photo list counts as zero photos. With a minimum of 3, two
                    // photos leave the flag pending and three clear it.
                    val photoCount = response?.photos?.size ?: 0
                    val hasMinimumPhoto = photoCount >= appConfiguration.minimumPhotoCount().value

                    if (prefs.isBodeOnboardingPhotosPending() && hasMinimumPhoto) {
                        prefs.setBodeOnboardingPhotosPending(false)
                    }
                }
        }
    }
}

/*
 * Connects the settings option for stopping live streaming to the live-stream config repository
 * and the live provider. Accepted terms are read only while streaming is enabled, the intent opens
 * the stop-live confirmation screen, and logout runs in the background without the caller waiting
 * for it.
 */
package com.aa.swipe.tmg.ui.stoplive

import android.content.Context
import android.content.Intent
import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.settings.StopLiveSettingsOption
import com.aa.swipe.tmg.domain.SnsLiveProvider
import com.aa.swipe.tmg.repos.SnsConfigRepository
import com.aa.swipe.tmg.ui.stoplive.confirm.view.StopLiveActivity
import dagger.Lazy
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

class StopLiveSettingsOptionImpl(
    private val snsConfigRepository: SnsConfigRepository,
    private val scope: CoroutineScopeManager,
    private val snsLive: Lazy<SnsLiveProvider>
) : StopLiveSettingsOption {

    /**
     * Yields null whenever live streaming is disabled, so callers see no terms even if some were
     * accepted.
     */
    override suspend fun getAcceptedTerms() =
        if (snsConfigRepository.isLiveStreamEnabled()) {
            snsConfigRepository.getCurrentAcceptedTerms()
        } else {
            null
        }

    override fun getIntent(context: Context, termsOfServiceHash: String): Intent =
        StopLiveActivity.createIntent(context, termsOfServiceHash)

    override fun logout() {
        // Fire-and-forget on the compute scope: logout() returns at once, before the provider call
        // finishes.
        scope.compute.launch {
            supervisorScope {
                // Failures during logout are ignored
                runCatching {
                    // The provider is created only when this line runs, not when the option is
                    // constructed.
                    snsLive.get().logout()
                }
            }
        }
    }
}

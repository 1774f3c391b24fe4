/*
 * Builds the live streaming SNS configuration from the network source and tracks whether the user
 * has accepted the current live streaming terms. Acceptance is found by matching fetched terms
 * against the hash of the consent string resource, with ACCEPTED status. A New-tag flag is exposed
 * as a state flow that starts false and is computed once, on first access, on the main scope with
 * the check run on the IO context. setTosSeen stores the first-opened preference and recomputes
 * the flag.
 */
package com.aa.swipe.tmg.repos

import android.content.Context
import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.retrofit.RetrofitResult
import com.aa.swipe.termsofservice.TermsOfServiceRepository
import com.aa.swipe.termsofservice.adapter.TermsOfServiceStatus
import com.aa.swipe.termsofservice.model.TermsOfService
import com.aa.swipe.tmg.models.SnsConfiguration
import com.aa.swipe.tmg.network.SnsConfigNetworkSource
import com.aa.swipe.util.Prefs
import com.aa.swipe.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Provides the live streaming configuration and the live streaming terms of service state.
 */
class BlkSnsConfigRepository(
    private val networkSource: SnsConfigNetworkSource,
    private val prefs: Prefs,
    private val scope: CoroutineScopeManager,
    private val termsOfServiceRepository: TermsOfServiceRepository,
    private val context: Context,
) : SnsConfigRepository {
    
    /**
     * MutableStateFlow initialized lazily with the computed value
     */
    private val newTagEnabled: MutableStateFlow<Boolean> by lazy {
        // Starting at false gives collectors a value before the asynchronous check finishes; the
        // preference is read again after the IO call returns.
        MutableStateFlow(false).apply {
            scope.main.launch {
                value = withContext(scope.ioContext) { isNewTagEnabled() } &&
                    !prefs.getBoolean("prefsLiveStreamFirstOpened_3.1")
            }
        }
    }
    
    /**
     * Whether the New tag should be shown: only while the terms have neither been seen nor accepted
     */
    private suspend fun isNewTagEnabled(): Boolean = !prefs.getBoolean("prefsLiveStreamFirstOpened_3.1") &&
        !getTOSAllowed()
    
    /**
     * Returns null when the fetch has no data or no entry matches; hashFor is evaluated again for
     * each entry tested.
     */
    override suspend fun getCurrentAcceptedTerms(): TermsOfService? {
        return termsOfServiceRepository.fetchTermsOfServices().data?.firstOrNull { termsOfService ->
            termsOfService.hash == termsOfServiceRepository.hashFor(getCurrentTermsOfServiceContent()) &&
                termsOfService.status == TermsOfServiceStatus.ACCEPTED
        }
    }
    
    /**
     * The hash of this text identifies which terms version counts as current.
     */
    override suspend fun getCurrentTermsOfServiceContent(): String =
        context.getString(R.string.tmg_consent_description)
    
    override fun getNewTagEnabled(): Flow<Boolean> = newTagEnabled
    
    /**
     * Null when the network source returns null; the first field is fixed to "blkapp" and the rest
     * are copied from the response config.
     */
    override suspend fun getSnsConfig(): SnsConfiguration? =
        networkSource.getSnsConfiguration()?.let {
            SnsConfiguration(
                "blkapp",
                it.config.clientId,
                it.config.clientSecret,
                it.config.authUrl,
                it.config.tokenUrl,
                it.config.apiUrl,
                it.config.userInfoUrl,
                it.config.scopes,
                it.config.redirectUrl,
                it.config.logoutUrl,
                it.config.callbackUrl,
                it.config.enabled,
            )
        }
    
    /**
     * Only terms matching the current consent text count, so changed text makes this false again.
     */
    override suspend fun getTOSAllowed(): Boolean = getCurrentAcceptedTerms() != null
    
    override suspend fun setTOSAllowed(): RetrofitResult<TermsOfService> =
        termsOfServiceRepository.acceptTermsOfService(
            getCurrentTermsOfServiceContent(),
            "livestreaming"
        )
    
    override suspend fun setTOSRevoked(
        termsOfServiceHash: String,
    ): RetrofitResult<TermsOfService> = termsOfServiceRepository.revokeTermsOfService(
        termsOfServiceHash,
        "livestreaming"
    )
    
    /**
     * The preference must be written first so the recomputation reads it as set and turns the flag
     * off.
     */
    override suspend fun setTosSeen() {
        prefs.putBoolean("prefsLiveStreamFirstOpened_3.1", true)
        updateFirstOpened()
    }
    
    /**
     * If the flag has not been accessed yet, this also starts its lazy initial computation.
     */
    override suspend fun updateFirstOpened() {
        val isEnabled = isNewTagEnabled()
        newTagEnabled.value = isEnabled
    }
    
}

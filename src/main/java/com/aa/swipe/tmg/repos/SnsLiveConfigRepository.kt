/*
 * Backs the live-streaming feature with three kinds of state: terms-of-service consent held by
 * TermsOfServiceRepository, SNS connection settings fetched from SnsConfigNetworkSource, and local
 * flags kept in Prefs. Consent is recognised by Base64-encoding the current consent string
 * resource and matching it against stored terms, and accept, revoke and opt-out calls all use the
 * "livestreaming" type. Two lazily created state flows, for the "new" tag and the reminder toggle,
 * start at false and are filled by a main-scope coroutine that reads on the IO context. Later
 * setters write Prefs and then update the flow directly.
 */
package com.aa.swipe.tmg.repos

import android.content.Context
import com.aa.swipe.core.configuration.featureflag.AppFeatureFlag
import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.termsofservice.TermsOfServiceRepository
import com.aa.swipe.termsofservice.adapter.TermsOfServiceStatus
import com.aa.swipe.termsofservice.model.TermsOfService
import com.aa.swipe.tmg.models.SnsConfiguration
import com.aa.swipe.tmg.network.SnsConfigNetworkSource
import com.aa.swipe.util.Prefs
import com.aa.swipe.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext

class SnsLiveConfigRepository(
    private val networkSource: SnsConfigNetworkSource,
    private val prefs: Prefs,
    private val scope: CoroutineScopeManager,
    private val termsOfServiceRepository: TermsOfServiceRepository,
    private val context: Context,
    private val config: AppConfiguration,
    private val networkName: String,
) : SnsConfigRepository {
    /**
     * The tag shows only while the first-opened pref is unset and no accepted terms match the
     * current content, so this suspends on the terms lookup.
     */
    private suspend fun isNewTagEnabled(): Boolean = !prefs.getBooleanPref(nFirstOpenedSnsTag) && !getTOSAllowed()

    private val newTagEnabledFlow: MutableStateFlow<Boolean> by lazy {
        MutableStateFlow(value = false).also { flow ->
            scope.main.launch {
                // The first-opened pref is checked again after the IO work returns, so a
                // setTosSeen that finished during the lookup still leaves the flow false.
                flow.value = withContext(scope.ioContext) {
                    isNewTagEnabled()
                } && !prefs.getBooleanPref(nFirstOpenedSnsTag)
            }
        }
    }

    override suspend fun getTOSAllowed(): Boolean = getCurrentAcceptedTerms() != null

    /**
     * Returns null when the terms list data is null or no entry matches. Editing the consent
     * string changes its encoded hash, so terms accepted for the old text stop counting.
     */
    override suspend fun getCurrentAcceptedTerms(): TermsOfService? {
        val tos = termsOfServiceRepository.getTermsOfServices().data
        return tos?.find {
            // The content is re-read and re-encoded for every entry tested.
            it.termsOfServiceHash == termsOfServiceRepository.encodeToBase64(getCurrentTermsOfServiceContent()) && it.status == TermsOfServiceStatus.ACCEPTED
        }
    }

    override suspend fun setTOSAllowed() =
        termsOfServiceRepository.acceptTermOfService(
            termsOfServiceContent = getCurrentTermsOfServiceContent(),
            termsOfServiceType = "livestreaming"
        )

    override suspend fun isLivePermanentOptOutFlowEnabled(): Boolean = config.showPermanentOptOut.value


    override suspend fun setTOSRevoked(termsOfServiceHash: String) =
        termsOfServiceRepository.revokeTermOfService(
            termsOfServiceHash = termsOfServiceHash,
            termsOfServiceType = "livestreaming"
        )

    override suspend fun setOptOut(termsOfServiceHash: String) =
        termsOfServiceRepository.optOutTermsOfService(
            termsOfServiceHash = termsOfServiceHash,
            termsOfServiceType = "livestreaming"
        )

    /**
     * Returns null when the network source does; otherwise copies the response data, taking
     * providerUrl from baseDomain and networkName from the constructor.
     */
    override suspend fun getSnsConfig(): SnsConfiguration? = networkSource.getSnsConfiguration()?.let {
        SnsConfiguration(
            networkName = networkName,
            clientID = it.data.clientId,
            giftAssetUrl = it.data.giftAssetUrl,
            provider = it.data.provider,
            rewardsUrl = it.data.rewardsUrl,
            clientSecret = it.data.clientSecret,
            parseRealTimeUrl = it.data.parseRealTimeUrl,
            providerUrl = it.data.baseDomain,
            tmgRealTimeUrl = it.data.tmgRealTimeUrl,
            parseApiUrl = it.data.parseApiUrl,
            tmgApiUrl = it.data.tmgApiUrl,
            oAuthUrl = it.data.oAuthUrl,
        )
    }

    override fun getNewTagEnabled(): Flow<Boolean> = newTagEnabledFlow

    override suspend fun setTosSeen() {
        // The pref must be written before updateFirstOpened recomputes; otherwise the
        // recomputation would still see it unset and could emit true.
        prefs.setBooleanPref(nFirstOpenedSnsTag, true)
        updateFirstOpened()
    }

    override suspend fun updateFirstOpened() {
        newTagEnabledFlow.value = isNewTagEnabled()
    }

    /**
     * Only the flow is cleared, not the pref, so a later updateFirstOpened can turn the tag back
     * on.
     */
    override suspend fun reset() {
        newTagEnabledFlow.value = false
    }

    override suspend fun getCurrentTermsOfServiceContent(): String = context.getString(R.string.tmg_consent_description_type)

    private val liveStreamingReminderToggleFlow: MutableStateFlow<Boolean> by lazy {
        MutableStateFlow(value = false).also { flow ->
            scope.main.launch {
                withContext(scope.ioContext) {
                    supervisorScope {
                        // If reading the pref throws, the failure is contained and the flow keeps
                        // false.
                        flow.value = runCatching { getLiveStreamReminder() }.getOrDefault(false)
                    }
                }
            }
        }
    }

    override fun getLiveStreamReminderFlow(): StateFlow<Boolean> = liveStreamingReminderToggleFlow.asStateFlow()

    /**
     * Returns -1 when no start time has been stored.
     */
    override suspend fun getLiveStreamReminderToggleStartTimeMilli(): Long = prefs.getLongPref(nLiveStreamReminderToggleStartTimeMilli, -1L)

     override suspend fun setLiveStreamReminderToggleStartTimeMilli(milli: Long) {
        prefs.setLongPref(nLiveStreamReminderToggleStartTimeMilli, milli)
    }

    override fun getLiveStreamReminder(): Boolean = prefs.getBooleanPref(
        nLiveStreamReminderToggle,
        false,
    )

    /**
     * Pushing the value into the flow after saving it lets collectors of getLiveStreamReminderFlow
     * see the change without rereading Prefs.
     */
    override suspend fun setLiveStreamReminderToggle(enable: Boolean) {
        prefs.setBooleanPref(nLiveStreamReminderToggle, enable)
        liveStreamingReminderToggleFlow.value = enable
    }

    /**
     * The local feature flag and the remote configuration value must both be true.
     */
    override fun isLiveStreamEnabled(): Boolean = AppFeatureFlag.LiveStreamEnabled.enabled && config.liveStreamingEnabled.value

    companion object {
        private const val nFirstOpenedSnsTag = "prefsLiveStreamFirstOpened_3.1"
        private const val nLiveStreamReminderToggle = "prefsLiveStreamReminderToggle"
        private const val nLiveStreamReminderToggleStartTimeMilli = "prefsLiveStreamReminderToggleStartTimeMilli"
    }
}

/*
 * Creates and holds a single SnsLive SDK instance for the app, with the user profile, service URLs
 * and app specifics it needs. createSnsLive fetches the service config on the IO context and
 * builds the SDK on the main context. It then waits up to five seconds for the SDK's first profile
 * request to finish. A mutex keeps concurrent callers from building twice. The SDK counts as ready
 * only when snsLive is set and tmgSpecifics has an access token, and logout resets the session and
 * logs the SDK out under the same lock.
 */
package com.aa.swipe.tmg.domain

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle

import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.onboarding.gender.model.Gender
import com.aa.swipe.tmg.repos.SnsConfigRepository
import com.aa.swipe.tmg.repos.SnsSessionRepository
import com.aa.swipe.tmg.repos.SnsUserRepository
import com.selvetor.sns.features.SnsFeature
import com.selvetor.sns.features.SnsFeatures

import com.aa.swipe.R
import io.reactivex.disposables.Disposable
import io.wondrous.sns.EconomyManager
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.SnsLive
import io.wondrous.sns.data.model.AppDefinitionData
import io.wondrous.sns.data.model.InterestedIn
import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.data.model.SnsLocation
import io.wondrous.sns.live.SimpleSnsLiveBuilder
import io.wondrous.sns.logger.SnsLoggedEvent

import tracking.Tracker

import timber.log.Timber

import java.net.URL

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import stubs.live.LiveBackendConfig

/**
 * All state lives in memory in this instance, so each provider builds its own SDK and tracks
 * readiness separately.
 */
@ExperimentalCoroutinesApi
@FlowPreview
class SnsLiveProvider(
        private val loader: SnsImageLoader,
        private val snsConfigRepository: SnsConfigRepository,
        private val snsSessionRepository: SnsSessionRepository,
        private val snsUserRepository: SnsUserRepository,
        private val economyManager: EconomyManager,
        private val scope: CoroutineScopeManager
) {

    /**
     * Serializes createSnsLive, isInitialized and logout, while isReady and the getters read the
     * fields without taking it.
     */
    private val mutex = Mutex()

    private var snsLive: SnsLive? = null
    private var tmgSpecifics: TmgSpecifics? = null
    /**
     * Holds the pending getProfiles subscription used as the init signal, and is cleared on
     * success, error, cancellation or before a new wait starts.
     */
    private var sdkInitDisposable: Disposable? = null
    /**
     * Stays null until the withUser block maps the user's seeking gender during creation.
     */
    private var userSeekingGender: InterestedIn? = null
    private val liveBackend = LiveBackendConfig()

    // Resumes once the first profile request of the SDK succeeds (with the profiles) or fails (with null).
    private suspend fun awaitFinishSDKInit() = suspendCancellableCoroutine<List<Profile>?> { continuation ->
        clearSdkInitDisposable()
        // Requires snsLive to be set, and the empty-list request serves only to learn when the SDK
        // can answer data calls.
        sdkInitDisposable = snsLive!!.getDataComponent().profile()
                .getProfiles(listOf())
                .subscribe(
                        {
                            // The empty onCancellation handler means a resume that arrives after
                            // cancellation is dropped.
                            continuation.resume(it, onCancellation = {})
                            clearSdkInitDisposable()
                        },
                        {
                            // An error still ends the wait, so callers cannot tell success from
                            // failure except by the null result, which createSnsLive ignores.
                            continuation.resume(null, onCancellation = {})
                            clearSdkInitDisposable()
                        }
                )

        // Disposes the subscription when withTimeout cancels the wait, so no callback fires after
        // the timeout.
        continuation.invokeOnCancellation {
            clearSdkInitDisposable()
        }
    }

    @SuppressLint("Range")
    suspend fun createSnsLive(context: Context) {
        mutex.withLock {
            // Fast path when the SDK has already been created and authenticated.
            if (snsLive != null && tmgSpecifics?.getAccessToken() != null) {
                return
            }
            // The SDK is built but has no token yet, for example after an earlier wait timed out,
            // so this waits again instead of rebuilding.
            if (tmgSpecifics != null && tmgSpecifics?.getAccessToken() == null) {
                withTimeout(snsLiveTimeout) { awaitFinishSDKInit() }
                return
            }
            // A null config ends the call with nothing built, so a later call tries again from the
            // start.
            val serviceInfo = withContext(scope.ioContext) {
                snsConfigRepository.getSnsConfig()
            } ?: return

            snsLive = withContext(scope.mainContext) {
                SimpleSnsLiveBuilder(context).apply {
                    networkName = serviceInfo.networkName
                    packageName = context.packageName
                    versionName = "3.18.0"
                    imageLoader = loader
                    // The secret has the form networkName:clientSecret, for example "net:abc" when
                    // the network name is "net" and the secret is "abc".
                    oauthSecret = networkName + ":" + serviceInfo.clientSecret
                    oauthExchangeSessionProvider = snsSessionRepository
                    features = (SnsFeatures.of(
                            SnsFeature.LEVELS,
                            SnsFeature.NEXT_DATE,
                            SnsFeature.TABBED_ACCOUNT_RECHARGE,
                            SnsFeature.VIDEO_CALL,
                            SnsFeature.MULTI_GUEST,
                            SnsFeature.NEXT_GUEST
                    ))
                    configureUrls(
                            serviceInfo.providerUrl,
                            serviceInfo.tmgApiUrl,
                            serviceInfo.tmgRealTimeUrl,
                            serviceInfo.oAuthUrl,
                            serviceInfo.rewardsUrl,
                            serviceInfo.giftAssetUrl,
                            serviceInfo.parseApiUrl,
                            serviceInfo.parseRealTimeUrl
                    )
                    // The module's TMG APIs and Parse are served by the live backend (stubs.live.LiveBackendConfig).
                    tmgApiUrls = liveBackend
                    parseApiUrl = liveBackend.parseServerUrl
                    tracker = (object : Tracker() {
                        override fun track(event: SnsLoggedEvent, params: Bundle) {
                            Timber.tag("SnsLive").i("Event: ${event.eventName}. Symbol: ${event.symbol}.")
                        }
                    })
                    // With a null user this gives empty names, a null age, Gender.OTHER,
                    // InterestedIn.BOTH, no photo and an empty location at 0.0, 0.0.
                    withUser { val profileBuilder = this
                        val user = snsSessionRepository.getUser()
                        profileBuilder.firstName = user?.firstName ?: ""
                        profileBuilder.displayName = user?.firstName ?: ""
                        profileBuilder.age = user?.age
                        // Any gender other than MALE or FEMALE, including null, maps to OTHER.
                        profileBuilder.gender = (when (user?.gender) {
                            Gender.MALE -> io.wondrous.sns.data.model.Gender.MALE
                            Gender.FEMALE -> io.wondrous.sns.data.model.Gender.FEMALE
                            else -> io.wondrous.sns.data.model.Gender.OTHER
                        })
                        profileBuilder.interestedIn = (when (user?.seekingGender) {
                            Gender.MALE -> InterestedIn.MEN
                            Gender.FEMALE -> InterestedIn.WOMEN
                            else -> InterestedIn.BOTH
                        })
                        // Stores the mapped preference so that getUserSeekingGender can return it
                        // after creation.
                        userSeekingGender = profileBuilder.interestedIn
                        profileBuilder.photoUrls.clear()
                        // A null or empty image URL adds no photo, while a malformed one makes URL
                        // throw MalformedURLException.
                        user?.fullImageUrl?.takeIf { it.isNotEmpty() }?.let { profileBuilder.photoUrls.add(URL(it)) }
                        profileBuilder.location = (SnsLocation(
                                user?.country ?: "",
                                user?.state ?: "",
                                user?.city ?: "",
                                SnsLocation.Coordinates(
                                        user?.locationLatitude ?: 0.0,
                                        user?.locationLongitude ?: 0.0
                                )
                        ))
                        profileBuilder.bio = user?.aboutMe
                    }
                    // Assigned inside the builder so that the builder's appSpecifics receives the
                    // same instance that getAppSpecifics returns.
                    tmgSpecifics = TmgSpecifics(
                            context,
                            serviceInfo,
                            snsUserRepository,
                            oauthInterceptor,
                            AppDefinitionData(
                                    networkName,
                                    packageName,
                                    context.getString(R.string.app_name),
                                    versionName
                            ),
                            economyManager
                    )
                    appSpecifics = tmgSpecifics!!
                    extraComponent = economyManager
                }.build()
            }
            // After 5000 ms this throws TimeoutCancellationException out of createSnsLive, and
            // withLock releases the mutex.
            withTimeout(snsLiveTimeout) { awaitFinishSDKInit() }
        }
    }

    /**
     * Disposes any pending subscription and then drops the reference, so a second call does
     * nothing.
     */
    private fun clearSdkInitDisposable() = sdkInitDisposable?.dispose().also {
        sdkInitDisposable = null
    }

    /**
     * Throws until createSnsLive has assigned the instance.
     */
    fun getSnsLive(): SnsLive = snsLive ?: throw IllegalStateException("Must create SNSLive.")
    fun getAppSpecifics(): SnsAppSpecifics =
        tmgSpecifics ?: throw IllegalStateException("Must create SNSLive.")

    fun getUserSeekingGender(): InterestedIn? = userSeekingGender
    /**
     * Has the same check as isReady but waits for any creation or logout in progress.
     */
    suspend fun isInitialized(): Boolean =
        mutex.withLock { snsLive != null && tmgSpecifics?.getAccessToken() != null }

    fun isReady(): Boolean = snsLive != null && tmgSpecifics?.getAccessToken() != null

    /**
     * Does nothing before creation, and the snsLive and tmgSpecifics fields are kept afterwards.
     */
    suspend fun logout() {
        mutex.withLock {
            val live = snsLive ?: return@withLock
            snsSessionRepository.resetSession()
            live.logout()
        }
    }

    companion object {
        /**
         * Timeout in milliseconds that both init waits in createSnsLive use.
         */
        private const val snsLiveTimeout = 5000L
    }
}

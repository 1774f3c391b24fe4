/*
 * Decides whether the AppsFlyer and Facebook SDKs may collect data, based on a policy fetched for
 * the user's current location. applyDataCollectionPolicy stores the fetched policy in a companion
 * map keyed by SDK. applyUpdatedPolicies then compares each entry with the last applied status and
 * calls setAppsflyerEnabled or setFacebookEnabled only when it changed. The map and both statuses
 * live in the companion object, so every instance shares them. ensureCompliancePolicies and
 * updateLocationTracking decide when a fetch is needed.
 */
package com.aa.swipe.datacollection

import analytics.events.AnalyticsEvent
import com.aa.swipe.core.SwipeApplication
import com.aa.swipe.data.repo.DataCollectionRepo
import com.aa.swipe.swipe.UsersManager
import com.aa.swipe.util.AnalyticsUtil
import com.aa.swipe.R
import com.appsflyer.AppsFlyerLib
import com.facebook.FacebookSdk
import javax.inject.Provider
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import logging.Logger

@ExperimentalCoroutinesApi
@FlowPreview
class TrackingComplianceManager
    constructor(private val repoProvider: Provider<DataCollectionRepo>) {
        // The repository is resolved from the provider only on first use, not at construction.
        private val repo by lazy { repoProvider.get() }

        @Suppress("TooGenericExceptionCaught")
        suspend fun applyDataCollectionPolicy() {
            try {
                val rr = repo.getDataCollectionPolicy(
                    UsersManager.currentLocation,
                )

                // With null data the map keeps what it held before (nothing on the first call),
                // and those earlier values are applied again below.
                if (rr.data != null) {
                    // A response that has data but lacks success or code 200 turns both SDKs off;
                    // for example, a 500 sets both entries to false.
                    if (rr.isSuccess && rr.code == 200) {
                        updatedCollectionPolicies.apply {
                            // A missing field in the policy counts as false.
                            put(APPSFLYER_KEY, rr.data?.appsFlyerPolicy ?: false)
                            put(FACEBOOK_KEY, rr.data?.facebookPolicy ?: false)
                        }
                    } else {
                        updatedCollectionPolicies.apply {
                            put(APPSFLYER_KEY, false)
                            put(FACEBOOK_KEY, false)
                        }
                    }
                }

                applyUpdatedPolicies()
            } catch (e: Throwable) {
                Logger.logException(e)
            }
        }

        fun disableFacebookSdk() {
            // This runs whenever Facebook is not known to be enabled, including before any policy
            // was applied. The SDK is initialized before its collection flags are switched off.
            if (!isFacebookEnabled()) {
                FacebookSdk.fullyInitialize()
                FacebookSdk.setAutoLogAppEventsEnabled(false)
                FacebookSdk.setAutoInitEnabled(false)
                FacebookSdk.setAdvertiserIDCollectionEnabled(false)
                trackEvent(AnalyticsEvent.FACEBOOK_ENABLED_BY_USER)
            }
        }

        fun setAppsflyerEnabled(enable: Boolean) {
            // These two settings are applied on every call, before either branch.
            AppsFlyerLib.getInstance().setCollectIMEI(false)
            AppsFlyerLib.getInstance().setAndroidIdData(
                SwipeApplication.getInstance().androidId,
            )
            if (enable) {
                val applicationContext = SwipeApplication.getInstance()
                val afName = SwipeApplication.getInstance().applicationContext.getString(
                    R.string.apps_flyer_id,
                )
                AppsFlyerLib.getInstance().init(
                    afName,
                    null,
                    applicationContext,
                )
                AppsFlyerLib.getInstance().start(applicationContext)
                trackEvent(AnalyticsEvent.APPSFLYER_TRACKING_ENABLED)
            } else {
                // Stop is requested only when the SDK is not already stopped, but the disabled
                // event is logged either way.
                if (!AppsFlyerLib.getInstance().isStopped) {
                    AppsFlyerLib.getInstance().stop(
                        true,
                        SwipeApplication.getInstance().applicationContext,
                    )
                }
                trackEvent(AnalyticsEvent.APPSFLYER_TRACKING_DISABLED)
            }
        }

        fun setFacebookEnabled(enable: Boolean) {
            if (enable) {
                FacebookSdk.setAutoLogAppEventsEnabled(true)
                FacebookSdk.setAutoInitEnabled(true)
                FacebookSdk.fullyInitialize()
                FacebookSdk.setAdvertiserIDCollectionEnabled(true)
                trackEvent(AnalyticsEvent.FACEBOOK_SDK_INITIALIZED)
            } else {
                FacebookSdk.setAutoLogAppEventsEnabled(false)
                FacebookSdk.setAutoInitEnabled(false)
                FacebookSdk.setAdvertiserIDCollectionEnabled(false)
                trackEvent(AnalyticsEvent.FACEBOOK_OPT_OUT_ATTEMPTED)
            }
        }

        /**
         * Called with the location-enabled state each time the app comes to the foreground. The
         * policy request carries the current location, so a change of that state fetches it again.
         */
        suspend fun updateLocationTracking(isLocationEnabled: Boolean) {
            // locationEnabled starts null, so the first call always fetches the policy. Later
            // calls fetch only when the value flips.
            if (locationEnabled != isLocationEnabled) {
                locationEnabled = isLocationEnabled
                applyDataCollectionPolicy()
            }
        }

        private var locationEnabled: Boolean? = null

        suspend fun ensureCompliancePolicies() {
            // Both statuses become non-null only after applyUpdatedPolicies has handled both keys,
            // so until then every call fetches again.
            if (appsflyerStatus != null && facebookStatus != null) {
                return
            }
            applyDataCollectionPolicy()
        }

        companion object {
            private const val APPSFLYER_KEY = "appsFlyer"
            private const val FACEBOOK_KEY = "facebook"

            private const val TAG = "ComplianceManager"
            private val updatedCollectionPolicies = mutableMapOf<String, Boolean>()

            /**
             * Null means no policy has been applied yet, and isAppsflyerEnabled and
             * isFacebookEnabled read null as false.
             */
            var appsflyerStatus: Boolean? = null
                private set

            var facebookStatus: Boolean? = null
                private set

            fun isAppsflyerEnabled(): Boolean = appsflyerStatus ?: false
            fun isFacebookEnabled(): Boolean = facebookStatus ?: false
        }

        private fun trackEvent(eventType: AnalyticsEvent) {
            AnalyticsUtil.logEvent(TAG, eventType)
        }

        private fun applyUpdatedPolicies() {
            updatedCollectionPolicies.forEach { (key, value) ->
                when (key) {
                    APPSFLYER_KEY -> {
                        // A null status never equals a Boolean, so the first policy always reaches
                        // the SDK, even when it is false.
                        if (appsflyerStatus != value) {
                            setAppsflyerEnabled(value)
                            appsflyerStatus = value
                        }
                    }

                    FACEBOOK_KEY -> {
                        if (facebookStatus != value) {
                            setFacebookEnabled(value)
                            facebookStatus = value
                        }
                    }
                }
            }
        }
    }

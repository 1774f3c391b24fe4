/*
 * Refreshes remote config through ApiConfig, then decodes the feature_subscription JSON string
 * into a FeatureSubscription published on featureSubscriptionFlow. refreshRemoteConfig awaits the
 * refresh before calling loadSubscription, so decoding reads values fetched by that refresh.
 */
package com.app.swipe.api.config

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutine.scope.CoroutineScopeProvider
import com.aa.swipe.model.FeatureSubscription
import com.elvodex.util.FlowUpdater
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import logging.Logger

/**
 * A ViewModel for Firebase Remote Config.
 */
class RemoteConfigViewModel(
    private val remoteConfigRepository: ApiConfig,
    private val scope: CoroutineScopeProvider,
) : ViewModel() {

    companion object {
        private const val FEATURE_SUBSCRIPTION_KEY = "feature_subscription"
    }

    /**
     * With no replay buffer, only collectors active when a value is emitted receive it; later
     * collectors wait for the next load.
     */
    private val mSubscriptionFlow = MutableSharedFlow<FeatureSubscription>()
    val featureSubscriptionFlow: SharedFlow<FeatureSubscription> = mSubscriptionFlow.asSharedFlow()

    fun refreshRemoteConfig() {
        viewModelScope.launch {
            val success = remoteConfigRepository.refresh()
            Logger.log("SwipeApplication", "Firebase remote config update successful -  + $success")

            // JSON decoding runs on the compute context instead of the main dispatcher that
            // viewModelScope uses.
            withContext(scope.getComputeContext()) {
                loadSubscription()
            }
        }
    }

    /**
     * Parses the feature subscription from Firebase Remote Config
     */
    suspend fun loadSubscription() {
        val subscription = try {
            val features: String? = remoteConfigRepository.getString(FEATURE_SUBSCRIPTION_KEY)

            if (features != null) {
                Json.decodeFromString<FeatureSubscription>(features)
            } else null
        } catch (t: Throwable) {
            Logger.logError("SwipeApplication", t, t.message ?: "")
            null
        }

        subscription?.let {
            FlowUpdater.emitIn(mSubscriptionFlow, viewModelScope, it)
        }
    }
}

/*
 * Refreshes remote configuration and publishes the parsed feature subscription to observers. fetch
 * runs the repository update on viewModelScope, then switches to the compute context to read the
 * subscription JSON, decode it with Moshi and emit non-null results onto a shared flow. The read
 * happens whatever update returned, so a failed refresh still publishes whatever value the
 * configuration currently holds.
 */
package com.aa.swipe.api.config

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.model.FeatureSubscription
import com.aa.swipe.util.emitSharedFlowAsync
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger

@HiltViewModel
class RemoteConfigViewModel @Inject constructor(
    private val remoteConfigRepository: RemoteConfigRepository,
    private val scope: CoroutineScopeManager,
    moshi: Moshi,
) : ViewModel() {
    /**
     * Created with default settings, so there is no replay: collectors that subscribe after an
     * emission do not receive it.
     */
    private val mSubscriptionFlow = MutableSharedFlow<FeatureSubscription>()
    val featureSubscriptionFlow: SharedFlow<FeatureSubscription> = mSubscriptionFlow.asSharedFlow()

    private val featureAdapter = moshi.adapter(FeatureSubscription::class.java)

    fun fetch() {
        viewModelScope.launch {
            val result = remoteConfigRepository.update()
            Logger.debug("Firebase remote config update successful -  + $result")
            // Decoding runs off the main thread on the compute context, and handleFetchCompletion
            // is awaited before the launched coroutine finishes.
            withContext(scope.computeContext) {
                handleFetchCompletion()
            }
        }
    }

    suspend fun handleFetchCompletion() {
        maybeGetFirebaseConfigValue(FEATURE_SUBSCRIPTION_KEY, featureAdapter) {
            // A missing, unreadable or JSON-null value produces no emission, leaving collectors
            // with whatever they last received.
            if (it != null) {
                mSubscriptionFlow.emitSharedFlowAsync(viewModelScope, it)
            }
        }
    }

    // Parses the value stored under key; callable gets null when it is missing or cannot be read.
    suspend fun <T> maybeGetFirebaseConfigValue(key: String, adapter: JsonAdapter<T>, callable: (T?) -> Unit) {
        val value = try {
            remoteConfigRepository.getString(key)?.let {
                adapter.fromJson(it)
            }
        } catch (t: Throwable) {
            Logger.error(t)
            null
        }
        callable(value)
    }

    companion object {
        private const val FEATURE_SUBSCRIPTION_KEY = "feature_subscription"
    }
}

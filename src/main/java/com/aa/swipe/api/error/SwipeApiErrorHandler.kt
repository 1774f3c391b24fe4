package com.aa.swipe.api.error

import com.aa.swipe.api.AuthenticationException
import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.util.emitSharedFlowAsync
import com.aa.swipe.util.removeAtOrNull

import io.reactivex.functions.Consumer

import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

import javax.inject.Provider

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import com.aa.swipe.analytics.domain.EventTrackingManager

import analytics.events.AnalyticsEvent
import analytics.AnalyticsEventBuilder

import logging.Logger

/**
 * Installs a global RxJavaPlugins error handler that will
 * detect AuthenticationException being thrown.
 */
class SwipeApiErrorHandler(
    trackingManagerProvider: Provider<EventTrackingManager>,
    private val scopeManager: CoroutineScopeManager,
    private val rxJavaWrapper: RxJavaPluginsWrapper,
    private val timespanThresholdSeconds: Int,
    private val timespanThresholdCount: Int
) : ApiErrorHandler {

    /**
     * Kept in one field so maybeInit can recognise it by identity; a new lambda would never match.
     */
    private val rxErrorHandler: Consumer<Throwable> = Consumer { handleAuthenticationException(it) }
    /**
     * Newest first, holding at most timespanThresholdCount entries after each update.
     */
    internal val errorTimeStamps: MutableList<LocalDateTime> = mutableListOf()
    private val counterMutex = Mutex()

    /**
     * Resolved lazily, on the first tracked failure.
     */
    private val eventTrackingManager by lazy { trackingManagerProvider.get() }

    private val mLogoutRequired = MutableSharedFlow<Boolean>()
    override val logoutRequired: SharedFlow<Boolean> = mLogoutRequired.asSharedFlow()

    private suspend fun computeLock(code: () -> Unit) {
        counterMutex.withLock {
            code()
        }
    }

    override fun destroy() {
        try {
            rxJavaWrapper.setErrorHandler(null)
        } catch (e: IllegalStateException) {
            // the handler could not be changed; log and carry on
            Logger.logException(e)
        }
    }

    /**
     * Concurrent errors may launch several coroutines; the mutex serialises their list updates.
     */
    internal fun handleNewAuthError() = scopeManager.compute.launch {
        computeLock {
            val currentTimeStamp = LocalDateTime.now()

            // add this exception to the timestamp list
            errorTimeStamps.add(0, currentTimeStamp)

            // truncate this list to the # of errors we care about
            errorTimeStamps.removeAtOrNull(timespanThresholdCount)

            // the errorTimeStamps should have [timespanThresholdCount]
            // entries to be sure we have that many errors
            if (errorTimeStamps.size >= timespanThresholdCount) {
                // The list is newest first, so the last entry is the oldest kept error. With count
                // 3 and 60 seconds, errors at 0s, 20s and 50s span 50s and trigger a logout.
                val firstTimestampToCheck = errorTimeStamps.lastOrNull()
                val lastTimestampToCheck = errorTimeStamps.firstOrNull()

                if (firstTimestampToCheck != null && lastTimestampToCheck != null) {
                    val secondsBetweenErrors =
                        ChronoUnit.SECONDS.between(firstTimestampToCheck, lastTimestampToCheck)
                    if (secondsBetweenErrors <= timespanThresholdSeconds) {
                        // Fires again for each further error while the window still holds.
                        mLogoutRequired.emitSharedFlowAsync(scopeManager.compute, true)
                    }
                }
            }
        }
    }

    internal fun handleAuthenticationException(exception: Throwable) {
        // the exception may arrive wrapped, so fall back to its cause
        val authException =
            when (exception) {
                is AuthenticationException -> exception
                else -> exception.cause as? AuthenticationException
            }

        if (authException != null) {
            Logger.logException(
                "SwipeApiErrorHandler",
                authException,
                "AuthenticationException thrown by [${authException.apiName}] "
            )

            trackAuthFailure(authException.apiName)
            handleNewAuthError()
        }
    }

    fun trackAuthFailure(apiName: String) {
        val paramMap = HashMap<String, String>()
        paramMap["apiMethodName"] = apiName
        // The count is read before handleNewAuthError records this error, so it excludes the
        // current one.
        paramMap["authErrorCount"] = errorTimeStamps.size.toString()
        eventTrackingManager.track(
            AnalyticsEventBuilder()
                .setEvent(AnalyticsEvent.AUTHENTICATION_FAILURE)
                .setParams(paramMap)
                .build()
        )
    }

    override fun maybeInit() {
        // check whether our error handler is already installed
        val handler = rxJavaWrapper.errorHandler
        // The identity check makes repeated calls harmless.
        if (handler === rxErrorHandler) {
            // we are already initialized, there is nothing more to do
            return
        }

        try {
            rxJavaWrapper.setErrorHandler(rxErrorHandler)
        } catch (e: IllegalStateException) {
            // the handler could not be changed; log and carry on
            Logger.logException(e)
        }
    }
}

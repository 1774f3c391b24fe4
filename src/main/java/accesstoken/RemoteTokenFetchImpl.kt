package accesstoken

import app.callbacks.CallbackResult
import app.callbacks.CallbackSlot
import app.events3.AnalyticsEvent
import app.events3.EventPipeline
import app.model.DomainAccessToken
import app.model.DomainUserContext
import app.model.TokenResult
import app.monitoring.DurationMonitorFactory
import app.core.Clock2

class RemoteTokenFetchImpl(
    private val callbackContainer: CallbackSlot<TokenResult>,
    private val nowFactory: Clock2,
    private val eventBus: EventPipeline,
    private val durationMonitorFactory: DurationMonitorFactory
): RemoteTokenFetch {

    private fun publishCompletion(duration: Long, cbRsp: TokenResult) {
        // Idle maps to "fail". tokenResult starts as Idle, so a throwing callback also reports
        // "fail". Other non-success results publish an empty message.
        val message = when(cbRsp) {
            is TokenResult.Success -> "success"
            TokenResult.Idle -> "fail"
            else -> ""
        }
        eventBus.publish(
            AnalyticsEvent.PerformanceEvent(
                type = "access_token_complete",
                duration = duration,
                message = message
            )
        )
    }

    override suspend fun fetch(context: DomainUserContext): RemoteTokenFetch.RemoteFetchResult {
        return when(val resolved = callbackContainer.resolve()) {
            is CallbackResult.Success -> {
                // Taken before the callback runs, so createdAt is never later than the actual
                // issue time and the token's age is never understated.
                val now = nowFactory.now()
                val durationMonitor = durationMonitorFactory.create()
                durationMonitor.start()
                var tokenResult: TokenResult = TokenResult.Idle
                var result: RemoteTokenFetch.RemoteFetchResult
                // CancellationException is an Exception, so it must be caught first and rethrown.
                // Otherwise the generic catch would turn cancellation into a Failure.
                try {
                    tokenResult = resolved.callback()
                    result = if (tokenResult is TokenResult.Success) {
                        RemoteTokenFetch.RemoteFetchResult.Success(
                            DomainAccessToken(
                                jwt = tokenResult.jwt,
                                createdAt = now
                            )
                        )
                    } else {
                        // If we reach this point, we can be assured that
                        // the customer callback used to attempt to fetch
                        // an access token did not throw any exception.
                        RemoteTokenFetch.RemoteFetchResult.Failure
                    }
                } catch (ex: kotlinx.coroutines.CancellationException) {
                    // cancellation is propagated to the caller
                    throw ex
                } catch (ex: Exception) {
                    // A throwing callback counts as an ordinary failure; the exception itself is
                    // dropped.
                    result = RemoteTokenFetch.RemoteFetchResult.Failure
                }
                // Published on success and on failure, but not on cancellation, because the
                // rethrow skips this line.
                publishCompletion(durationMonitor.elapsedMs(), tokenResult)
                result
            }

            else -> {
                // The customer has not yet provided a callback to be invoked when
                // new token values are needed for a given context. As such, we
                // cannot fetch any tokens yet.
                RemoteTokenFetch.RemoteFetchResult.Failure
            }
        }
    }
}

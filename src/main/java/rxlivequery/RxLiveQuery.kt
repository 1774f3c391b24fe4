package rxlivequery

import android.content.Context
import com.meetme.util.android.BundleBuilder
import com.parse.ParseObject
import com.parse.ParseQuery
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.wondrous.sns.api.parse.live.LiveQueryClients
import io.wondrous.sns.api.parse.tracking.SnsParseLoggedEvent
import io.wondrous.sns.logger.SnsLogger
import livequery.LiveQueryEvent

/**
 * Live-query subscriptions as Flowables: each subscriber takes a reference on the shared client of
 * its key (LiveQueryClients, reconnecting on connectivity changes), subscribes the query and gets
 * its events; an error of the subscription is tracked and ends the stream; cancelling unsubscribes
 * and releases the reference.
 */
class RxLiveQuery(private val context: Context, private val logger: SnsLogger) {

    fun <T : ParseObject> events(key: String, query: ParseQuery<T>): Flowable<LiveQueryEvent<T>> =
        Flowable.create({ emitter ->
            val clients = LiveQueryClients.acquire(key).withLogger(logger)
            clients.startConnectivityMonitor(context)
            val client = clients.getClient()
            val handling = client.subscribe(query)
            handling.handleEvents { _, event, parseObject -> emitter.onNext(LiveQueryEvent(parseObject, event)) }
            handling.handleError { _, error ->
                logger.track(SnsParseLoggedEvent.LIVEQUERY_SUBSCRIBE_ERROR, BundleBuilder.create()
                    .putString("className", query.className)
                    .putString("error", error.toString())
                    .build())
                emitter.tryOnError(error)
            }
            emitter.setCancellable {
                client.unsubscribe(query, handling)
                clients.release()
            }
        }, BackpressureStrategy.BUFFER)
}

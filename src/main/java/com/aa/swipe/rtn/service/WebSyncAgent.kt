/*
 * Wraps a single WebSync Client, replacing it when the URL changes and passing connect, subscribe
 * and unsubscribe requests on to it with listeners the caller supplies. Until updateUrl has built
 * a client, connect, subscribe and unsubscribe do nothing and isConnected is false, so updateUrl
 * has to run first. Exceptions thrown by these client calls are logged and swallowed, so callers
 * learn of results only through their listeners.
 */
package com.aa.swipe.rtn.service

import fm.SingleAction
import fm.websync.StreamFailureArgs
import fm.websync.SubscribeArgs
import fm.websync.SubscribeFailureArgs
import fm.websync.SubscribeReceiveArgs
import fm.websync.SubscribeSuccessArgs
import fm.websync.UnsubscribeArgs
import fm.websync.UnsubscribeCompleteArgs
import fm.websync.UnsubscribeFailureArgs
import fm.websync.UnsubscribeSuccessArgs
import fm.websync.ConnectArgs
import fm.websync.ConnectFailureArgs
import fm.websync.ConnectRetryMode
import fm.websync.ConnectSuccessArgs
import fm.websync.Client
import timber.log.Timber

class WebSyncAgent {

    companion object {
        private const val TAG = "WebSyncAgent"
    }

    /**
     * Null until updateUrl builds a client; replaced by updateUrl whenever the requested URL
     * changes.
     */
    private var client: Client? = null

    /**
     * return if [url] has been updated successfully
     */
    fun updateUrl(url: String): Boolean {
        // A new client is built only when url differs from client?.requestUrl. The same url returns false
        // and keeps the current client. A constructor error is logged, returns false and also
        // leaves the previous client in place.
        try {
            if (url != client?.requestUrl) {
                client = Client(url)
                return true
            }
        } catch (e: Exception) {
            Timber.e("Error initializing. Details :  ${e.message}")
        }
        return false

    }

    fun isConnected(): Boolean {
        // A connection still being set up counts as connected, so a caller checking this does not
        // start a second connect while one is pending.
        return client?.isConnected == true || client?.isConnecting == true
    }

    fun connect(successListener: SingleAction<ConnectSuccessArgs?>, failureListener: SingleAction<ConnectFailureArgs?>) {
        try {
            client?.connect(
                object : ConnectArgs() {
                    init {
                        onSuccess = successListener
                        onFailure = failureListener
                        // Retries after failure are left to the library's Intelligent mode rather
                        // than handled here.
                        retryMode = ConnectRetryMode.Intelligent
                        // Stream failures are only logged at debug level; the caller's listeners
                        // are not told about them.
                        onStreamFailure = (object : SingleAction<StreamFailureArgs>() {
                            override fun invoke(e: StreamFailureArgs) {
                                Timber.d("connect().setOnStreamFailure.invoke()")
                            }
                        })
                    }
                }
            )
        } catch (e: Exception) {
            Timber.e("connect() ${e.localizedMessage}")
        }
    }

    fun subscribe(
        channel: String,
        onSuccessListener: SingleAction<SubscribeSuccessArgs?>,
        onFailureListener: SingleAction<SubscribeFailureArgs?>,
        onReceiveListener: SingleAction<SubscribeReceiveArgs?>
    ) {
        try {
            // Each call subscribes one channel; the receive listener is attached here along with
            // the success and failure listeners.
            client?.subscribe(object : SubscribeArgs(channel) {
                init {
                    onSuccess = onSuccessListener
                    onReceive = onReceiveListener
                    onFailure = onFailureListener
                }
            })
        } catch (e: Exception) {
            Timber.e("subscribe() Error - ${e.localizedMessage}")
        }
    }

    fun unsubscribe(
        channel: String,
        onSuccessListener: SingleAction<UnsubscribeSuccessArgs?>,
        onFailureListener: SingleAction<UnsubscribeFailureArgs?>,
        onCompleteListener: SingleAction<UnsubscribeCompleteArgs?>
    ) {
        try {
            // Each call unsubscribes one channel, with its own success, failure and complete
            // listeners.
            client?.unsubscribe(object : UnsubscribeArgs(channel) {
                init {
                    onSuccess = onSuccessListener
                    onComplete = onCompleteListener
                    onFailure = onFailureListener
                }
            })
        } catch (e: Exception) {
            Timber.e("unsubscribe() Error - ${e.localizedMessage}")
        }
    }
}

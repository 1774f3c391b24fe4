package com.aa.swipe.rtn.service

import fm.SingleAction
import fm.websync.StreamFailureArgs
import io.wondrous.sns.api.tmg.realtime.internal.SubscribeArgs
import fm.websync.SubscribeFailureArgs
import fm.websync.SubscribeReceiveArgs
import fm.websync.SubscribeSuccessArgs
import fm.websync.UnsubscribeArgs
import fm.websync.UnsubscribeCompleteArgs
import fm.websync.UnsubscribeFailureArgs
import fm.websync.UnsubscribeSuccessArgs
import fm.websync.ConnectArgs
import fm.websync.ConnectFailureArgs
import kj.u0_2
import fm.websync.ConnectSuccessArgs
import fm.websync.Client
import timber.log.Timber

class WebSyncAgent {

    companion object {
        private const val TAG = "WebSyncAgent"
    }

    /**
     * Null until updateUrl builds a client. Until then every call below is skipped through the
     * safe call.
     */
    private var client: Client? = null

    /**
     * return if [url] has been updated successfully
     */
    fun updateUrl(url: String): Boolean {
        // A new client is built only when url differs from client?.s(). The same url returns false
        // and keeps the current client. A constructor error is logged, returns false and also
        // leaves the previous client in place.
        try {
            if (url != client?.s()) {
                client = Client(url)
                return true
            }
        } catch (e: Exception) {
            Timber.e("Error initializing. Details :  ${e.message}")
        }
        return false

    }

    fun isConnected(): Boolean {
        // A null client counts as not connected.
        return client?.m0() == true || client?.n0() == true
    }

    fun connect(successListener: SingleAction<ConnectSuccessArgs?>, failureListener: SingleAction<ConnectFailureArgs?>) {
        // Exceptions here are logged, not rethrown. Success or failure is reported only through
        // the listeners.
        try {
            client?.b0(
                object : ConnectArgs() {
                    init {
                        Y(successListener)
                        W(failureListener)
                        a0(u0_2.Intelligent)
                        X(object : SingleAction<StreamFailureArgs>() {
                            override fun b(e: StreamFailureArgs) {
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
            client?.d2(object : SubscribeArgs(channel) {
                init {
                    V(onSuccessListener)
                    U(onReceiveListener)
                    T(onFailureListener)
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
            client?.f2(object : UnsubscribeArgs(channel) {
                init {
                    Q(onSuccessListener)
                    O(onCompleteListener)
                    P(onFailureListener)
                }
            })
        } catch (e: Exception) {
            Timber.e("unsubscribe() Error - ${e.localizedMessage}")
        }
    }
}

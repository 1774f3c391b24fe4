package com.aa.swipe.rtn.service

import jj.l1_2
import kj.a2_2
import kj.b2_2
import kj.d2_2
import kj.e2_2
import kj.f2_2
import kj.k2_2
import kj.l2_2
import kj.m2_2
import kj.n2_2
import kj.r0_2
import kj.t0_2
import kj.u0_2
import kj.v0_2
import kj.x_2
import zo.a_2

class WebSyncAgent {

    companion object {
        private const val TAG = "WebSyncAgent"
    }

    /**
     * Null until updateUrl builds a client. Until then every call below is skipped through the
     * safe call.
     */
    private var client: x_2? = null

    /**
     * return if [url] has been updated successfully
     */
    fun updateUrl(url: String): Boolean {
        // A new client is built only when url differs from client?.s(). The same url returns false
        // and keeps the current client. A constructor error is logged, returns false and also
        // leaves the previous client in place.
        try {
            if (url != client?.s()) {
                client = x_2(url)
                return true
            }
        } catch (e: Exception) {
            a_2.b("Error initializing. Details :  ${e.message}")
        }
        return false

    }

    fun isConnected(): Boolean {
        // A null client counts as not connected.
        return client?.m0() == true || client?.n0() == true
    }

    fun connect(successListener: l1_2<v0_2?>, failureListener: l1_2<t0_2?>) {
        // Exceptions here are logged, not rethrown. Success or failure is reported only through
        // the listeners.
        try {
            client?.b0(
                object : r0_2() {
                    init {
                        Y(successListener)
                        W(failureListener)
                        a0(u0_2.Intelligent)
                        X(object : l1_2<a2_2>() {
                            override fun b(e: a2_2) {
                                a_2.a("connect().setOnStreamFailure.invoke()")
                            }
                        })
                    }
                }
            )
        } catch (e: Exception) {
            a_2.b("connect() ${e.localizedMessage}")
        }
    }

    fun subscribe(
        channel: String,
        onSuccessListener: l1_2<f2_2?>,
        onFailureListener: l1_2<d2_2?>,
        onReceiveListener: l1_2<e2_2?>
    ) {
        try {
            client?.d2(object : b2_2(channel) {
                init {
                    V(onSuccessListener)
                    U(onReceiveListener)
                    T(onFailureListener)
                }
            })
        } catch (e: Exception) {
            a_2.b("subscribe() Error - ${e.localizedMessage}")
        }
    }

    fun unsubscribe(
        channel: String,
        onSuccessListener: l1_2<n2_2?>,
        onFailureListener: l1_2<m2_2?>,
        onCompleteListener: l1_2<l2_2?>
    ) {
        try {
            client?.f2(object : k2_2(channel) {
                init {
                    Q(onSuccessListener)
                    O(onCompleteListener)
                    P(onFailureListener)
                }
            })
        } catch (e: Exception) {
            a_2.b("unsubscribe() Error - ${e.localizedMessage}")
        }
    }
}

/*
 * Server's connection reply; only a result of exactly "established" counts as established, so null
 * or any other value does not.
 */
package io.wondrous.sns.api.tmg.realtime.internal

import com.google.gson.annotations.SerializedName

internal data class SocketConnectionMessage(@SerializedName("result") val result: String? = null) : SocketEnvelopeMessage {
    val isEstablished: Boolean get() = "established" == result

    companion object
}

/*
 * Wraps a Nearby Messages client. It checks API availability, subscribes to incoming messages and
 * publishes one outgoing NearbyMessage at a time. A successful connect leads to subscribe. A
 * failed one goes to handleConnectionError, which turns the recognised error codes into
 * NearbyListener callbacks. Messages travel as UTF-8 JSON bytes tagged with the NearbyMessage
 * type. The same Gson instance encodes them in publish and decodes them in the message listener.
 */
package io.wondrous.sns.nextdate.datenight.nearby

import android.app.PendingIntent
import android.graphics.Rect
import android.util.Log
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.AvailabilityException
import com.google.android.gms.nearby.messages.Message
import com.google.android.gms.nearby.messages.MessageListener
import com.google.android.gms.nearby.messages.MessagesClient
import com.google.android.gms.nearby.messages.PublishOptions
import com.google.android.gms.nearby.messages.StatusCallback
import com.google.android.gms.nearby.messages.Strategy
import com.google.android.gms.nearby.messages.SubscribeOptions
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import io.wondrous.sns.levels.view.badge.profile.RectGsonAdapter
import io.wondrous.sns.util.extensions.isEmulator
import io.wondrous.sns.util.extensions.letIfBothNonNull

class NearbyManager(
    private val messagesClient: MessagesClient,
    private val isDebugging: Boolean,
    private val listener: NearbyListener
) {

    interface NearbyListener {
        fun onConnected()
        fun onAppNotOptedInConnectionError(hasResolution: Boolean)
        fun onLimitReachedConnectionError()
        fun onNetworkConnectionError()
        fun startPermissionsIntentForResult(intent: PendingIntent)
        fun onNewMessage(message: NearbyMessage)
    }

    /**
     * Registers RectGsonAdapter so that Rect fields use that adapter's format, both when
     * publishing and when parsing.
     */
    private val gson: Gson by lazy {
        GsonBuilder()
            .registerTypeAdapter(Rect::class.java, RectGsonAdapter())
            .create()
    }

    /**
     * Set only by the subscribe failure listener. resolveConnection reads it to choose between
     * subscribing and launching a resolution intent.
     */
    private var subscriptionFailed = false
    /**
     * Cleared at the start of every handleConnectionError call and kept only for the 2802 branch.
     * That branch is the only source of a resolution intent.
     */
    private var connectionResult: ConnectionResult? = null
    private var lastMessage: Message? = null
    /**
     * Guards subscribe and unsubscribe so that repeated calls neither register the listener twice
     * nor unregister it twice.
     */
    private var subscribed = false

    private val messageListener = object : MessageListener() {

        override fun onFound(message: Message?) {
            // A null message gives a null body. The bytes are decoded as UTF-8 to match how
            // publish encodes them.
            val messageBody = message?.let { String(it.content, Charsets.UTF_8) }
            if (isDebugging) {
                Log.i(TAG, "Found message: $messageBody type: ${message?.type}")
            }
            // A message is parsed only when both its body and its type are present. An unknown
            // type parses to null and is dropped below without reaching the listener.
            val nearbyMessage = letIfBothNonNull(messageBody, message?.type) { body, type ->
                parseMessageBody(body, type)
            }
            if (isDebugging) {
                Log.i(TAG, "Parsed message: $nearbyMessage")
            }
            nearbyMessage?.run { listener.onNewMessage(this) }
        }
    }

    private val statusCallback = object : StatusCallback() {
        override fun onPermissionChanged(isPermissionEnabled: Boolean) {
            if (isDebugging) Log.d(TAG, "onPermissionChanged isPermissionEnabled: $isPermissionEnabled")
            // Only a change to enabled is reported. A change to disabled is logged and otherwise
            // ignored.
            if (isPermissionEnabled) {
                listener.onConnected()
            }
        }
    }

    private val strategy by lazy {
        Strategy.Builder().apply {
            if (isDebugging && isEmulator()) {
                setDiscoveryMode(1)
            }
            // The same strategy is shared by both publishOptions and subscribeOptions.
            setTtlSeconds(Strategy.TTL_SECONDS_MAX)
        }.build()
    }

    private val publishOptions = PublishOptions.Builder().setStrategy(strategy).build()

    private val subscribeOptions = SubscribeOptions.Builder().setStrategy(strategy).build()

    /**
     * Does nothing when no message has been published since the last unpublish.
     */
    fun unpublish() {
        lastMessage?.run {
            messagesClient.unpublish(this)
            lastMessage = null
        }
    }

    fun connect() {
        if (isDebugging) Log.i(TAG, "connect")
        GoogleApiAvailability.getInstance().checkApiAvailability(messagesClient)
            .addOnSuccessListener {
                if (isDebugging) Log.i(TAG, "User has Nearby permissions")
                subscribe()
            }.addOnFailureListener {
                // The failure listener casts the exception to AvailabilityException to get the
                // ConnectionResult for messagesClient.
                val apiException = it as AvailabilityException
                val result = apiException.getConnectionResult(messagesClient)
                handleConnectionError(result)
            }
    }

    private fun handleConnectionError(result: ConnectionResult) {
        if (isDebugging) Log.e(TAG, "Nearby API connection failed")
        connectionResult = null
        // Only three codes reach the listener. For example, NETWORK_ERROR calls
        // onNetworkConnectionError and leaves connectionResult null. Any other code is only
        // logged.
        when (result.errorCode) {
            ConnectionResult.NETWORK_ERROR -> {
                if (isDebugging) Log.e(ERROR_TAG, "Nearby error: NETWORK_ERROR")
                listener.onNetworkConnectionError()
            }
            // app not opted in to Nearby
            2802 -> {
                if (isDebugging) Log.e(ERROR_TAG, "Nearby error: APP_NOT_OPTED_IN, has resolution: ${result.hasResolution()}")
                listener.onAppNotOptedInConnectionError(result.hasResolution())
                // Kept so that a later resolveConnection call can launch this result's resolution.
                connectionResult = result
            }
            // app quota limit reached
            2804 -> {
                if (isDebugging) Log.e(ERROR_TAG, "Nearby error: APP_QUOTA_LIMIT_REACHED")
                listener.onLimitReachedConnectionError()
            }
            else -> if (isDebugging) Log.e(ERROR_TAG, "Nearby error code undefined")
        }
    }

    private fun parseMessageBody(messageBody: String, type: String): NearbyMessage? {
        // The type strings match the type property of the message classes. For example, "cancel"
        // decodes into CancelNearbyMessage.
        return when (type) {
            "start" -> gson.fromJson(messageBody, StartNearbyMessage::class.java)
            "connected" -> gson.fromJson(messageBody, ConnectedNearbyMessage::class.java)
            "sentGiftCard" -> gson.fromJson(messageBody, GiftCardNearbyMessage::class.java)
            "cancel" -> gson.fromJson(messageBody, CancelNearbyMessage::class.java)
            else -> null
        }
    }

    /**
     * With no recorded subscribe failure this just calls subscribe, which returns at once if
     * already subscribed. Otherwise it hands the stored resolution to the listener, and it does
     * nothing when no resolution was stored.
     */
    fun resolveConnection() {
        if (isDebugging) Log.i(TAG, "resolveConnection. Is got an error on subscription: $subscriptionFailed")
        if (!subscriptionFailed) {
            subscribe()
        } else {
            if (isDebugging) Log.i(TAG, "Nearby: start resolution intent for result")
            connectionResult?.resolution?.run(listener::startPermissionsIntentForResult)
        }
    }

    fun publish(newMessage: NearbyMessage) {
        // Unpublishing first keeps at most one message published at a time.
        unpublish()
        val json = gson.toJson(newMessage)
        if (isDebugging) Log.d(TAG, "Send message: $json")
        // For example, a GiftCardNearbyMessage becomes JSON with the keys sessionId and giftId,
        // sent with the type "sentGiftCard".
        val message = Message(json.toByteArray(Charsets.UTF_8), newMessage.type)
        messagesClient.publish(message, publishOptions)
        lastMessage = message
    }

    /**
     * The status callback is registered before subscribing, so a permission change during the
     * subscription attempt can still trigger onConnected.
     */
    fun subscribe() {
        if (isDebugging) Log.i(TAG, "start")

        if (!subscribed) {
            subscribed = true
            messagesClient.registerStatusCallback(statusCallback)
            messagesClient.subscribe(messageListener, subscribeOptions)
                .addOnFailureListener {
                    if (isDebugging) Log.e(TAG, "subscribe failed: $it")
                    subscriptionFailed = true
                }
        }
    }

    fun unsubscribe() {
        if (isDebugging) Log.i(TAG, "stop")

        if (subscribed) {
            subscribed = false
            // Unsubscribing also withdraws any published message, then undoes the subscription and
            // the callback registration that subscribe made.
            unpublish()
            messagesClient.unsubscribe(messageListener)
            messagesClient.unregisterStatusCallback(statusCallback)
        }
    }

    companion object {
        private const val TAG = "NearbyManager"
        private const val ERROR_TAG = "DateNightDatesFragment"
    }
}

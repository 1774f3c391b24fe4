/*
 * Manages the WebSync connection for notifications. connect makes sure the agent is connected, and
 * subscribeChannels fetches channel names from NotificationsRepository and subscribes each one
 * through the agent. Every message received is parsed with Moshi into a WebSyncResponse and
 * emitted on webSyncFlow. unsubscribeChannels first asks the repository to disconnect the
 * channels, and on success unsubscribes each channel recorded in channels. The isSubscribed flag
 * guards both directions so repeated calls do nothing, and a reconnect while the flag is set
 * clears it and subscribes again.
 */
package com.aa.swipe.rtn.service

import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.core.SwipeApplication
import com.aa.swipe.data.repo.NotificationsRepository
import com.aa.swipe.data.response.WebSyncResponse
import com.aa.swipe.model.NotificationChannel
import com.aa.swipe.util.emitSharedFlowAsync
import fm.SingleAction
import fm.websync.SubscribeFailureArgs
import fm.websync.SubscribeReceiveArgs
import fm.websync.SubscribeSuccessArgs
import fm.websync.UnsubscribeCompleteArgs
import fm.websync.UnsubscribeFailureArgs
import fm.websync.UnsubscribeSuccessArgs
import fm.websync.ConnectFailureArgs
import fm.websync.ConnectSuccessArgs
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import timber.log.Timber

class WebSyncService(
    private val scopeManager: CoroutineScopeManager,
    private val agent: WebSyncAgent
) {

    companion object {
        private const val TAG = "WebSyncService"
    }

    /**
     * Default settings give no replay and no extra buffer, so a message that arrives while nobody
     * is collecting is dropped.
     */
    val webSyncFlow: MutableSharedFlow<WebSyncResponse> = MutableSharedFlow()
    val sharedFlow: SharedFlow<WebSyncResponse>
        get() = webSyncFlow.asSharedFlow()
    /**
     * Holds only channels whose subscribe succeeded; it is filled by subscribe callbacks and
     * emptied by unsubscribe callbacks, and as a HashSet it keeps one entry per equal
     * NotificationChannel.
     */
    val channels = hashSetOf<NotificationChannel>()

    @Volatile
    private var isSubscribed = false

    fun connect(url: String) {
        // The result is ignored: the same URL keeps the current client, and a different one swaps
        // in a new client whose state the check below then reads.
        agent.updateUrl(url)
        if (!agent.isConnected()) {
            agent.connect(
                successListener = object : SingleAction<ConnectSuccessArgs?>() {
                    override fun invoke(p: ConnectSuccessArgs?) {
                        super.invoke(p)
                        Timber.e("WebSync Connect")
                    }
                },
                failureListener = object : SingleAction<ConnectFailureArgs?>() {
                    override fun invoke(p: ConnectFailureArgs?) {
                        super.invoke(p)
                        Timber.e("WebSync Connect error: ${p?.exception}")
                    }
                })
            // Resubscribe to the channels after reconnecting
            if (isSubscribed) {
                isSubscribed = false
                subscribeChannels()
            }
        }
    }

    fun subscribeChannels() {
        // Does nothing while disconnected or already subscribed; the flag itself is set only
        // later, inside the repository callback.
        if (agent.isConnected() && !isSubscribed) {
            NotificationsRepository.getNotificationChannels { response ->
                try {
                    if (response.isSuccess) {
                        // If a successful response has no data, the non-null assertion throws, the
                        // catch below logs it, and no channel is subscribed.
                        val notificationChannels = response.data!!
                        for (channel in notificationChannels) {
                            agent.subscribe(
                                channel = channel.channel,
                                onSuccessListener = object : SingleAction<SubscribeSuccessArgs?>() {
                                    override fun invoke(p: SubscribeSuccessArgs?) {
                                        super.invoke(p)
                                        // Recorded only on success, so unsubscribeChannels later
                                        // acts only on the channels that actually subscribed.
                                        channels.add(channel)
                                        Timber.e("Channel ${channel.channel}, successfully subscribed")
                                    }
                                },
                                onFailureListener = object : SingleAction<SubscribeFailureArgs?>() {
                                    override fun invoke(p: SubscribeFailureArgs?) {
                                        super.invoke(p)
                                        Timber.e("Channel ${channel.channel} subscribe failed")
                                    }
                                },
                                onReceiveListener = object : SingleAction<SubscribeReceiveArgs?>() {
                                    override fun invoke(args: SubscribeReceiveArgs?) {
                                        super.invoke(args)
                                        val adapter =
                                            SwipeApplication.instance.moshi.adapter(WebSyncResponse::class.java)
                                        // Messages with no payload, or JSON that parses to null,
                                        // emit nothing. Malformed JSON is logged and emits nothing.
                                        args?.dataJson?.let { json ->
                                            val webSyncResponse = try {
                                                adapter.fromJson(json)
                                            } catch (e: Exception) {
                                                Timber.e("WebSync message parse error: ${e.message}")
                                                null
                                            }
                                            webSyncResponse?.let {
                                                // Handed to emitSharedFlowAsync with the io scope
                                                // rather than emitted directly, because this library
                                                // callback is not a coroutine and emit is a suspend
                                                // call.
                                                webSyncFlow.emitSharedFlowAsync(
                                                    scopeManager.io,
                                                    it
                                                )
                                            }
                                        }
                                    }
                                }
                            )
                        }
                    }
                } catch (e: Exception) {
                    Timber.e("subscribeToNotificationsChannels() Error: ${e.message}")
                }
                // Set after any response, whether it succeeded, failed or threw, so a failed fetch
                // is not retried until connect or unsubscribeChannels clears the flag.
                isSubscribed = true
            }
        }
    }

    fun unsubscribeChannels() {
        if (agent.isConnected() && isSubscribed) {
            NotificationsRepository.disconnectNotificationChannels { response ->
                try {
                    // Success means a response with neither a failure nor a data body; any other
                    // response is only logged and no channel is unsubscribed.
                    if (response.failure == null && response.data == null) {
                        Timber.e("Channel deleted successfully from API")
                        channels.forEach {
                            unsubscribeFromAgent(it)
                        }
                    } else {
                        Timber.e("Channel deleting from API failed")
                    }
                } catch (e: Exception) {
                    Timber.e("subscribeToNotificationsChannels() Error: ${e.message}")
                }
            }
            // Cleared as soon as the request is sent, before the repository answers, so a
            // subscribeChannels call made in between is allowed to proceed.
            isSubscribed = false
        }
    }

    private fun unsubscribeFromAgent(channel: NotificationChannel) {
        agent.unsubscribe(
            channel = channel.channel,
            onSuccessListener = object : SingleAction<UnsubscribeSuccessArgs?>() {
                override fun invoke(p: UnsubscribeSuccessArgs?) {
                    Timber.e("Channel ${channel.channel} successfully unsubscribed")
                    // Only a successful unsubscribe removes the channel, so channels that fail
                    // stay in the set and are tried again on the next unsubscribeChannels.
                    channels.remove(channel)
                    super.invoke(p)
                }
            },
            onFailureListener = object : SingleAction<UnsubscribeFailureArgs?>() {
                override fun invoke(p: UnsubscribeFailureArgs?) {
                    Timber.e("Channels ${channel.channel} unsubscribed failed")
                    super.invoke(p)
                }
            },
            onCompleteListener = object : SingleAction<UnsubscribeCompleteArgs?>() {
                override fun invoke(p: UnsubscribeCompleteArgs?) {
                    super.invoke(p)
                }
            }
        )
    }
}

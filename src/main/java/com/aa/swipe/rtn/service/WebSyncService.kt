package com.aa.swipe.rtn.service

import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.core.SwipeApplication
import com.aa.swipe.data.repo.NotificationsRepository
import com.aa.swipe.data.response.WebSyncResponse
import com.aa.swipe.model.NotificationChannel
import com.aa.swipe.util.emitSharedFlowAsync
import jj.l1_2
import kj.d2_2
import kj.e2_2
import kj.f2_2
import kj.l2_2
import kj.m2_2
import kj.n2_2
import kj.t0_2
import kj.v0_2
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import zo.a_2

class WebSyncService(
    private val scopeManager: CoroutineScopeManager,
    private val agent: WebSyncAgent
) {

    companion object {
        private const val TAG = "WebSyncService"
    }

    /**
     * Created with no replay and no buffer, so responses emitted while nothing collects are
     * dropped.
     */
    val webSyncFlow: MutableSharedFlow<WebSyncResponse> = MutableSharedFlow()
    val sharedFlow: SharedFlow<WebSyncResponse>
        get() = webSyncFlow.asSharedFlow()
    /**
     * Filled from subscribe-success callbacks and drained from unsubscribe-success callbacks, so
     * it holds only channels the agent confirmed.
     */
    val channels = hashSetOf<NotificationChannel>()

    /**
     * Read and written both by callers and by the repository and agent callbacks.
     */
    @Volatile
    private var isSubscribed = false

    fun connect(url: String) {
        // The return value is ignored, so the connection check below runs whether or not the URL
        // changed.
        agent.updateUrl(url)
        if (!agent.isConnected()) {
            agent.connect(
                successListener = object : l1_2<v0_2?>() {
                    override fun b(p: v0_2?) {
                        super.b(p)
                        a_2.e("WebSync Connect")
                    }
                },
                failureListener = object : l1_2<t0_2?>() {
                    override fun b(p: t0_2?) {
                        super.b(p)
                        a_2.b("WebSync Connect error: ${p?.D()}")
                    }
                })
            // Resubscribe to the channels after reconnecting
            if (isSubscribed) {
                // Cleared first because subscribeChannels skips when the flag is already set.
                isSubscribed = false
                subscribeChannels()
            }
        }
    }

    fun subscribeChannels() {
        // Runs once per connection. It is skipped when the agent is not connected or a
        // subscription pass has already finished.
        if (agent.isConnected() && !isSubscribed) {
            NotificationsRepository.getNotificationChannels { response ->
                try {
                    if (response.isSuccess) {
                        // A successful response is expected to carry data. A null here throws, and
                        // the exception is caught below.
                        val notificationChannels = response.data!!
                        for (channel in notificationChannels) {
                            agent.subscribe(
                                channel = channel.channel,
                                onSuccessListener = object : l1_2<f2_2?>() {
                                    override fun b(p: f2_2?) {
                                        super.b(p)
                                        channels.add(channel)
                                        a_2.e("Channel ${channel.channel}, successfully subscribed")
                                    }
                                },
                                onFailureListener = object : l1_2<d2_2?>() {
                                    override fun b(p: d2_2?) {
                                        super.b(p)
                                        a_2.b("Channel ${channel.channel} subscribe failed")
                                    }
                                },
                                onReceiveListener = object : l1_2<e2_2?>() {
                                    override fun b(args: e2_2?) {
                                        super.b(args)
                                        val adapter =
                                            SwipeApplication.instance.moshi.adapter(WebSyncResponse::class.java)
                                        // Messages with no payload, or JSON that parses to null,
                                        // emit nothing. Malformed JSON makes fromJson throw inside
                                        // this callback.
                                        args?.C()?.let { json ->
                                            val webSyncResponse = adapter.fromJson(json)
                                            webSyncResponse?.let {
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
                    a_2.b("subscribeToNotificationsChannels() Error: ${e.message}")
                }
                // Set after every pass, even after a failed response or a caught exception.
                // Another pass then needs unsubscribeChannels or a reconnect.
                isSubscribed = true
            }
        }
    }

    fun unsubscribeChannels() {
        if (agent.isConnected() && isSubscribed) {
            NotificationsRepository.disconnectNotificationChannels { response ->
                try {
                    // Deletion counts as successful only when the response has neither a failure
                    // nor data. Only then are the agent channels released.
                    if (response.failure == null && response.data == null) {
                        a_2.e("Channel deleted successfully from API")
                        channels.forEach {
                            unsubscribeFromAgent(it)
                        }
                    } else {
                        a_2.b("Channel deleting from API failed")
                    }
                } catch (e: Exception) {
                    a_2.b("subscribeToNotificationsChannels() Error: ${e.message}")
                }
            }
            // Cleared right away, without waiting for the API response or the agent unsubscribes.
            isSubscribed = false
        }
    }

    private fun unsubscribeFromAgent(channel: NotificationChannel) {
        agent.unsubscribe(
            channel = channel.channel,
            onSuccessListener = object : l1_2<n2_2?>() {
                override fun b(p: n2_2?) {
                    a_2.e("Channel ${channel.channel} successfully unsubscribed")
                    // Only a confirmed unsubscribe removes the channel. A failed one stays in the
                    // set and is tried again on the next unsubscribe pass.
                    channels.remove(channel)
                    super.b(p)
                }
            },
            onFailureListener = object : l1_2<m2_2?>() {
                override fun b(p: m2_2?) {
                    a_2.b("Channels ${channel.channel} unsubscribed failed")
                    super.b(p)
                }
            },
            onCompleteListener = object : l1_2<l2_2?>() {
                override fun b(p: l2_2?) {
                    super.b(p)
                }
            }
        )
    }
}

/*
 * Feeds one shared flow of RealTimeNotification from one of two paths, chosen at start by the
 * usePushForRTC flag. In push mode, local broadcasts reach two RtnReceivers; otherwise a coroutine
 * collects RtnService.rtnFlow. start does nothing while the API key is empty. stop tears down both
 * paths whichever one was started, and restart simply chains stop and start.
 */
package com.aa.swipe.rtn

import android.content.Context
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.aa.swipe.api.ApiKeyManager
import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.main.FeatureConfigManager
import com.aa.swipe.push.connection.ConnectionBroadcastHandler
import com.aa.swipe.rtn.service.RtnService
import com.aa.swipe.util.emitSharedFlowAsync
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@ExperimentalCoroutinesApi
class RtnManager(
    private val broadcastManager: LocalBroadcastManager,
    private val configManager: FeatureConfigManager,
    private val rtnService: RtnService,
    private val scopeManager: CoroutineScopeManager,
    private val apiKeyManager: ApiKeyManager,
) {
    /**
     * Built with no replay and no extra buffer, so an emission made while nothing is subscribed is
     * dropped rather than kept for later collectors.
     */
    private val mNotificationFlow = MutableSharedFlow<RealTimeNotification>()
    val notifyFlow: SharedFlow<RealTimeNotification> = mNotificationFlow.asSharedFlow()

    private var rtnJob: Job? = null

    /**
     * The receiver callback cannot suspend, so the emission is handed to emitSharedFlowAsync on
     * the io scope.
     */
    private val messageReceiver = RtnReceiver(RtnType.Message) {
        mNotificationFlow.emitSharedFlowAsync(scopeManager.io, it)
    }

    private val connectionReceiver = RtnReceiver(RtnType.Connection) {
        mNotificationFlow.emitSharedFlowAsync(scopeManager.io, it)
    }

    fun start(context: Context) {
        if (apiKeyManager.apiKey.isEmpty()) return

        if (configManager.usePushForRTC.value) {
            registerPushReceivers()
        } else {
            startListening(context)
        }
    }

    fun stop() {
        rtnService.disconnect()
        rtnJob?.cancel()
        // Both receivers are unregistered even after a socket-mode start; LocalBroadcastManager
        // ignores receivers it never registered.
        broadcastManager.unregisterReceiver(messageReceiver)
        broadcastManager.unregisterReceiver(connectionReceiver)
    }

    fun registerPushReceivers() {
        broadcastManager.registerReceiver(messageReceiver, IntentFilter("messageReceivedWhileAppOpen"))
        broadcastManager.registerReceiver(connectionReceiver, IntentFilter(ConnectionBroadcastHandler.getConnectionReceivedWhileAppOpen()))
    }

    fun startListening(context: Context) {
        // connect runs on every call, even when a collecting job is already active.
        rtnService.connect(context)

        // Only one collecting job at a time
        if (rtnJob?.isActive != true) {
            rtnJob = scopeManager.io.launch {
                rtnService.rtnFlow.collect {
                    // Stops forwarding as soon as stop cancels rtnJob, even if the upstream flow
                    // has already produced another value.
                    currentCoroutineContext().ensureActive()
                    // Each response is classified by its type field, so unknown types still reach
                    // subscribers as Generic.
                    mNotificationFlow.emit(RtnType.fromResponse(it, rtnService.rtnSource))
                }
            }
        }
    }

    fun restart(context: Context) {
        stop()
        start(context)
    }
}

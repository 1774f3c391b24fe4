/*
 * Binds an Activity to BroadcastService through an Intent built from the given app id, and passes
 * the service to one StreamingServiceReceiver. On connection, the service gets a
 * ChannelTokenManager from the activity's locator when one is registered, is stored, and is then
 * handed to the receiver. Disconnection reverses this. start and stop run or end the service apart
 * from binding. unbind releases the connection only if bindService reported success.
 */
package io.wondrous.sns.broadcast.service

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log
import androidx.annotation.RestrictTo
import com.meetme.broadcast.BroadcastService
import com.meetme.broadcast.data.tokens.ChannelTokenManager
import io.wondrous.sns.services.snsLocator
import support.BroadcastLog

class AgoraStreamingServiceProvider(
    private val activity: Activity,
    private val isDebugging: Boolean,
    appId: String
) : StreamingServiceProvider {

    companion object {
        private const val LOG_TAG = "AgoraServiceProvider"
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    val serviceIntent: Intent = BroadcastService.createIntentWithAppId(activity, appId)
    private var service: BroadcastService? = null
    private var receiver: StreamingServiceReceiver? = null
    /**
     * Holds the bindService return value; unbind skips unbindService when it is false.
     */
    private var bound = false

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, binder: IBinder) {
            val broadcastBinder = binder as BroadcastService.LocalBinder
            // The cast only works for the in-process LocalBinder that BroadcastService returns.
            val newService = broadcastBinder.service!!
            activity.snsLocator()?.get(ChannelTokenManager::class.java)?.let { channelTokenManager ->
                if (isDebugging) {
                    Log.v(LOG_TAG, "ChannelTokenManager class found $channelTokenManager")
                }

                // The token manager is set before the service is stored or the receiver told, so
                // the receiver gets an already configured service.
                newService.viewModel.setChannelTokenManager(channelTokenManager)
            }
            service = newService
            // If stop already cleared the receiver, the service is stored but nobody is notified.
            receiver?.onServiceConnected(newService)
        }

        override fun onServiceDisconnected(name: ComponentName) {
            receiver?.onServiceDisconnected()
            service = null
        }
    }

    init {
        if (isDebugging) {
            BroadcastLog.verbose = true
        }
    }

    override fun bind(receiver: StreamingServiceReceiver): StreamingServiceProvider {
        this.receiver = receiver
        // BIND_AUTO_CREATE creates the service if it is not running; a false result means no
        // connection callback will come.
        bound = activity.bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE)

        return this
    }

    override fun start(): StreamingServiceProvider {
        activity.startService(serviceIntent)
        return this
    }

    override fun stop(): StreamingServiceProvider {
        receiver?.onServiceDisconnected()
        receiver = null

        // With a live connection, the service stops itself. Otherwise it is stopped by intent,
        // which covers a service started but never connected.
        if (service != null) {
            service?.stopSelf()
            service = null
        } else {
            activity.stopService(serviceIntent)
        }

        return this
    }

    override fun unbind(): StreamingServiceProvider {
        if (bound) {
            try {
                // Cleared before unbinding, so even if unbindService throws, later calls skip the
                // unbind.
                bound = false
                activity.unbindService(connection)
            } catch (e: Throwable) {
                if (isDebugging) {
                    Log.e(LOG_TAG, "Error unbinding service", e)
                }
            }
        }

        return this
    }
}

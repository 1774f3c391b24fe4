/*
 * Runs a live broadcast while the streamer's app is in the background. It swaps the video feed for
 * a pause frame showing the streamer's profile picture, attaches heartbeat and pause-timeout
 * streams built from live config, and logs pause start and end events. A receiver registered
 * during construction ends the broadcast for a named channel when it gets interaction message 1.
 * onEnteredBackground starts the subscriptions, onEnteredForeground logs the pause end, and
 * dispose works on the subscriptions and unregisters the receiver at most once. pauseStartTime and
 * receiverRegistered are shared across these callbacks.
 */
package io.wondrous.sns

import android.app.Notification
import android.content.Context
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.util.Log
import androidx.core.content.ContextCompat
import bi.Clock
import com.aa.swipe.R
import com.meetme.broadcast.BroadcastNotificationReceiver
import com.meetme.broadcast.VideoStreamer
import com.meetme.broadcast.service.StreamBackgroundManager
import com.meetme.broadcast.sources.TextBitmapVideoSource
import io.reactivex.rxkotlin.plusAssign
import io.wondrous.sns.broadcast.BroadcastNotifications
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.data.model.SnsVideo
import io.wondrous.sns.data.rx.DefaultErrorConsumer
import io.wondrous.sns.events.BroadcastPauseEndedEvent
import io.wondrous.sns.events.BroadcastPauseStartedEvent
import io.wondrous.sns.logger.SnsLoggedEvent
import io.wondrous.sns.logger.SnsLogger
import java.util.concurrent.TimeUnit

class StreamerBackgroundManager(
    context: Context,
    videoRepository: VideoRepository,
    configRepository: ConfigRepository,
    private val broadcast: SnsVideo,
    private val imageLoader: SnsImageLoader,
    private val appSpecifics: SnsAppSpecifics,
    private val logger: SnsLogger,
    private val clock: Clock
) : StreamBackgroundManager {

    companion object {
        private const val TAG = "StreamerBgManager"

        /**
         * This is the action the receiver is filtered on in init; sendBroadcastingIntent attaches
         * the two extra keys below.
         */
        private const val INTERACTION_ACTION = "com.meetme.broadcast.BroadcastVideoReceiver.ACTION_BROADCAST_INTERACTION"

        private const val EXTRA_CHANNEL_NAME = "com.meetme.broadcast.BroadcastVideoReceiver.CHANNEL_NAME"

        private const val EXTRA_IS_BROADCASTING = "com.meetme.broadcast.BroadcastVideoReceiver.IS_BROADCASTING"
    }

    /**
     * The application context is used for receiver registration, unregistration and resources, so
     * none of these depend on the lifetime of the passed context.
     */
    private val appContext: Context = context.applicationContext
    /**
     * The first lambda of the timeout chain sets this, and both pause-end events read it; it stays
     * 0 until that lambda first runs, and a later background session overwrites it.
     */
    private var pauseStartTime: Long = 0

    /**
     * Starts true because init registers the receiver during construction; onInteraction or
     * dispose clears it when unregistering, so dispose never unregisters twice, which would throw
     * IllegalArgumentException.
     */
    private var receiverRegistered = true

    private val receiver: LiveNotificationReceiver = object : LiveNotificationReceiver() {
        override fun onInteraction(context: Context, message: Int, channelName: String?) {
            if (appSpecifics.isDebugging()) {
                Log.v(TAG, "receivedMessage $message for channel $channelName")
            }
            // Only message 1 with a non-null channel ends a broadcast; other messages are only
            // logged when debugging.
            if (message == 1 && channelName != null) {
                context.unregisterReceiver(this)
                receiverRegistered = false
                // The channel comes from the message, not from broadcast.objectId; errors go to
                // DefaultErrorConsumer, and this subscription is never added to disposables.
                videoRepository.endBroadcast(channelName)
                    .T(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(DefaultErrorConsumer.create())
            }
        }
    }

    /**
     * Built once on first use; createForegroundNotification updates and returns this same instance
     * on every call.
     */
    private val notification: Notification by lazy {
        BroadcastNotifications.createBuilder(context, appSpecifics).build()
    }

    private val frameText: CharSequence by lazy {
        val text = appContext.getString(R.string.sns_background_pause_frame_message)
        // The first leading space is drawn as the pause icon
        val spannableString = SpannableString("  $text")
        val drawable = requireNotNull(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.sns_ic_pause))
        // 16f.toInt() is 16, so the icon gets 0..16 bounds, in line with the textSize of 16f used
        // in onEnteredBackground.
        val size = 16f.toInt()
        drawable.setBounds(0, 0, size, size)
        // The span covers index 0 only, the first of the two prepended spaces, leaving the second
        // as a gap before the text.
        spannableString.setSpan(ResizedCenteredImageSpan(drawable), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString
    }

    /**
     * Built from live config's heartbeatConfig, this sends heartbeats for broadcast.objectId with
     * incrementInSeconds, passes rateInMilliseconds as a millisecond value and subscribes on the
     * io scheduler; onEnteredBackground adds its subscription to disposables.
     */
    private val heartBeat: io.reactivex.Observable<Boolean> = configRepository.liveConfig
        .G0 { it.heartbeatConfig }
        .D1 { config ->
            videoRepository.sendHeartbeat(broadcast.objectId, config.incrementInSeconds)
                .K { it.w(config.rateInMilliseconds.toLong(), TimeUnit.MILLISECONDS) }
                .f1()
        }
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())

    /**
     * Collects the subscriptions made in onEnteredBackground; dispose works on this container
     * before unregistering the receiver.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Built from backgroundPausedConfig.timeoutMillis, passed with TimeUnit.MILLISECONDS;
     * onEnteredBackground attaches pause logging and sendBroadcastingIntent to it.
     */
    private val timeoutObservable: io.reactivex.Observable<Long> = configRepository.liveConfig
        .G0 { it.backgroundPausedConfig.timeoutMillis }
        .D1 { io.reactivex.Observable.R1(it, TimeUnit.MILLISECONDS) }

    override fun createForegroundNotification(context: Context): Notification {
        if (appSpecifics.isDebugging()) {
            Log.v(TAG, "createForegroundNotification")
        }
        BroadcastNotifications.updateNotification(context, notification, R.string.sns_live_broadcasts)
        return notification
    }

    override fun dispose() {
        if (appSpecifics.isDebugging()) {
            Log.v(TAG, "dispose")
        }
        disposables.b()
        if (receiverRegistered) {
            appContext.unregisterReceiver(receiver)
            receiverRegistered = false
        }
    }

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // RECEIVER_NOT_EXPORTED exists only from API 33 and keeps other apps from delivering
            // this action; older versions get the same through ContextCompat's signature permission.
            appContext.registerReceiver(receiver, IntentFilter(INTERACTION_ACTION), Context.RECEIVER_NOT_EXPORTED)
        } else {
            ContextCompat.registerReceiver(appContext, receiver, IntentFilter(INTERACTION_ACTION), ContextCompat.RECEIVER_NOT_EXPORTED)
        }
    }

    override fun onEnteredBackground(streamer: VideoStreamer) {
        if (appSpecifics.isDebugging()) {
            Log.v(TAG, "onEnteredBackground")
        }

        // Show the pause message in the video stream.
        val source = TextBitmapVideoSource(
            frameText,
            textSize = 16f,
            backgroundColor = androidx.core.content.ContextCompat.getColor(appContext, R.color.black_60a),
            updateIntervalMs = 1000
        )
        // This replaces the streamer's current video source; the profile bitmap is later pushed
        // into this same source.
        streamer.setVideoSource(source)

        val userDetails = broadcast.userDetails
        // Decoded on every call, so it can be pushed directly when userDetails is null and also
        // handed to the fetch chain.
        val defaultBitmap = BitmapFactory.decodeResource(appContext.resources, R.drawable.sns_ic_profile)
        if (userDetails != null) {
            // TODO fetchIfNeeded occurs on every background, something to optimize.
            val d = userDetails
                .fetchIfNeeded()
                .E { it.profilePicLarge }
                .v { imageLoader.getImageSingle(it) }
                .V(5, TimeUnit.SECONDS)
                .J(defaultBitmap)
                .T(io.reactivex.schedulers.Schedulers.io())
                .F(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .Q { bm ->
                    source.pushBitmap(bm)
                }
            disposables.plusAssign(d)
        } else {
            source.pushBitmap(defaultBitmap)
        }

        // Cleaned up in dispose.
        disposables.plusAssign(heartBeat.u1())
        disposables.plusAssign(
            timeoutObservable
                .V {
                    // Records the pause start that both duration calculations subtract from
                    // clock.now().
                    pauseStartTime = clock.now()
                    logger.track(createPauseStartedEvent(broadcast.objectId))
                }
                .U {
                    val pauseTime = clock.now() - pauseStartTime
                    // timedOut is true here and false in onEnteredForeground; toInt keeps only the
                    // low 32 bits of the difference, so durations above Int.MAX_VALUE wrap.
                    logger.track(createPauseEndedEvent(broadcast.objectId, pauseTime.toInt(), true))
                }
                .v1 { sendBroadcastingIntent() }
        )
    }

    private fun createPauseStartedEvent(broadcastId: String): SnsLoggedEvent {
        return BroadcastPauseStartedEvent(broadcastId)
    }

    private fun createPauseEndedEvent(broadcastId: String, duration: Int, timedOut: Boolean): SnsLoggedEvent {
        return BroadcastPauseEndedEvent(broadcastId, duration, timedOut)
    }

    private fun sendBroadcastingIntent() {
        // Notifies the interaction receivers about this broadcast's channel.
        val broadcastingIntent = BroadcastNotificationReceiver.createInteractionIntent(1)
            .putExtra(EXTRA_CHANNEL_NAME, broadcast.objectId)
            .putExtra(EXTRA_IS_BROADCASTING, true)
        // Built with createInteractionIntent(1) and broadcast.objectId as the channel, the same
        // message code and channel kind that onInteraction checks before ending a broadcast.
        appContext.sendBroadcast(broadcastingIntent)
    }

    override fun onEnteredForeground(streamer: VideoStreamer) {
        if (appSpecifics.isDebugging()) {
            Log.v(TAG, "onEnteredForeground")
        }
        // Uses whatever pauseStartTime last held, which is 0 if the timeout chain never set it.
        val pauseTime = clock.now() - pauseStartTime
        logger.track(createPauseEndedEvent(broadcast.objectId, pauseTime.toInt(), false))
    }
}

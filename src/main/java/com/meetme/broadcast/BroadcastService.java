package com.meetme.broadcast;

import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.meetme.broadcast.event.StreamingEvent;
import com.meetme.broadcast.event.VideoEvents;
import com.meetme.broadcast.service.StreamBackgroundManager;
import com.meetme.broadcast.service.StreamingViewModel;
import com.meetme.broadcast.util.Region;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.internal.RtcEngineImpl;
import io.reactivex.ObservableSource;

import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import support.BroadcastLog;
import support.EventHandlerDispatcher;

/**
 * A video broadcasting service holding a {@link VideoStreamer} and an attached instance of
 * {@link StreamingViewModel}.
 * <p><p/>
 * The lifecycle of the {@link StreamingViewModel} is not coupled to an Activity lifecycle, but is
 * mirrored and managed directly by this Service.
 */
public class BroadcastService extends Service {

    private static final String TAG = BroadcastService.class.getSimpleName();

    private final IBinder binder = new LocalBinder();

    private boolean destroyed = false;

    private int bindCount = 0;

    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    private StreamingViewModel viewModel;
    private final EventHandlerDispatcher eventDispatcher = new EventHandlerDispatcher();

    private BroadcastReceiver mockReceiver;

    /**
     * The current streamer, created when the service is bound.
     */
    private VideoStreamer streamer;

    /**
     * Receives interaction message {@link android.content.Intent}s sent to this service.
     * <p>Will be instantiated after streamer is properly initialized.</p>
     */
    private MessageReceiver messageReceiver;

    /**
     * Derived from the class's identity hash, so the value can differ between process runs and
     * should not be persisted.
     */
    public static final int NOTIFICATION_ID = BroadcastService.class.hashCode();
    private static final String ACTION_BROADCAST_INTERACTION = "com.meetme.broadcast.BroadcastService.ACTION_BROADCAST_INTERACTION";

    /**
     * @return a newly built {@link Intent} that can be used to start an instance of this service
     */
    @NonNull
    public static Intent createServiceIntent(@NonNull Context context) {
        return new Intent(context, BroadcastService.class);
    }

    @NonNull
    public static Intent createIntentWithAppId(@NonNull Context context, @NonNull String appId) {
        return createIntentWithRegions(context, appId, Region.GLOBAL);
    }

    public static Intent createIntentWithRegions(@NonNull Context context, @NonNull String appId, @NonNull Region... regions) {
        return createServiceIntent(context)
                .putExtra("agoraAppId", appId)
                .putExtra("agoraRegions", Region.toBits(regions));
    }

    /**
     * Create a new interaction intent carrying the provided message.
     *
     * @param message the message to include
     * @return an interaction intent
     */
    public static Intent createInteractionIntent(int message) {
        return new Intent(BroadcastService.ACTION_BROADCAST_INTERACTION)
                .putExtra(BroadcastNotificationReceiver.KEY_MESSAGE, message);
    }

    /**
     * Chooses the source that gates each active-state change in onCreate. The inactive branch is
     * built with a 2 second interval.
     */
    public static ObservableSource<Long> inactivityDelay(Boolean isActive) throws Exception {
        return isActive ? io.reactivex.Observable.empty() : io.reactivex.Observable.timer(2L, TimeUnit.SECONDS);
    }

    /**
     * A started service outlives its bindings, so while active it keeps running after every client
     * unbinds. stopSelf only lets it die once no bindings remain.
     */
    private void onViewModelActiveChanged(Boolean isActive) throws Exception {
        if (isActive) {
            BroadcastLog.info(TAG, "ViewModel is active: starting service to keep it alive.");
            startService(createServiceIntent(this));
        } else {
            BroadcastLog.info(TAG, "ViewModel is inactive: allowing service to die with bindings.");
            stopSelf();
        }
    }

    /**
     * Adds the provided event handler
     */
    public void addEventHandler(@NonNull IRtcEngineEventHandler eventHandler) {
        eventDispatcher.addHandler(eventHandler);
    }

    @NonNull
    public final VideoStreamer createStreamer(Context context, IRtcEngineEventHandler eventHandler, @NonNull String appId, @Nullable Region... regions) {
        // The mock path needs both flags and ignores regions. mockReceiver is kept so onDestroy
        // can unregister it.
        if (BroadcastLog.debugBuild && BroadcastLog.mockEnabled) {
            RtcEngineImpl.initializeNativeLibs();
            VideoStreamer streamer = new VideoStreamer(this, new MockEngine(eventHandler), appId);

            IntentFilter filter = new IntentFilter("com.meetme.intent.action.MOCK");
            mockReceiver = new MockEngine.Receiver(eventHandler);
            LocalBroadcastManager.getInstance(context).registerReceiver(mockReceiver, filter);

            return streamer;
        }

        return new VideoStreamer(context, eventHandler, appId, regions);
    }

    @NonNull
    public final String getAppIdExtra(Intent intent) {
        String appId = intent.getStringExtra("agoraAppId");
        if (appId == null) appId = "YOUR_AGORA_APP_ID";
        return appId;
    }

    @NonNull
    public final Region[] getRegionsExtra(Intent intent) {
        // A missing regions extra is read as 0 bits.
        return Region.fromBits(intent.getIntExtra("agoraRegions", 0));
    }

    /**
     * Exposes the streaming events of the view model.
     */
    public io.reactivex.Flowable<StreamingEvent> getStreamingEvents() {
        // viewModel is only assigned in onCreate.
        return viewModel.events();
    }

    @NonNull
    public VideoStreamer getVideoStreamer() {
        return streamer;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // bindCount is only used for logging.
        bindCount++;

        BroadcastLog.debug(TAG, "onBind (" + bindCount + "): " + intent.toUri(0));
        // Every bind runs startStreamer again. With the same app id the existing streamer is
        // reused and only the receiver check repeats.
        startStreamer(getAppIdExtra(intent), getRegionsExtra(intent));

        return binder;
    }

    @Override
    public void onCreate() {
        BroadcastLog.info(TAG, "onCreate");

        super.onCreate();

        VideoEvents events = new VideoEvents(this, BroadcastLog.verbose);
        viewModel = new StreamingViewModel(this, events, BroadcastLog.verbose);

        eventDispatcher.addHandler(new EngineEventHandler());

        // Everything collected here is released by the final step of onDestroy. Active-state
        // changes pass through inactivityDelay before reaching onViewModelActiveChanged.
        disposables.addAll(
                events,
                viewModel.updates().subscribe(),
                viewModel.activeState()
                        .<Long>debounce(BroadcastService::inactivityDelay)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::onViewModelActiveChanged)
        );
    }

    @Override
    public void onDestroy() {
        BroadcastLog.info(TAG, "onDestroy");

        super.onDestroy();

        if (BroadcastLog.mockEnabled && mockReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mockReceiver);
            mockReceiver = null;
        }

        stopForeground(true);

        // Set once and never cleared; a destroyed instance reports true from isDestroyed.
        destroyed = true;

        if (streamer != null) {
            streamer.leaveChannel(true);
            eventDispatcher.clearHandlers();
        }

        viewModel.reset();

        if (messageReceiver != null) {
            // unregisterReceiver throws if the receiver is not registered.
            try {
                unregisterReceiver(messageReceiver);
            } catch (Exception e) {
                // ignore if the receiver has been unregistered already
            }
        }

        disposables.dispose();
    }

    @Override
    public void onRebind(Intent intent) {
        bindCount++;
        BroadcastLog.debug(TAG, "onRebind (" + bindCount + "): " + intent.toUri(0));
        // Rebinding does the same streamer setup as onBind, because onUnbind returns true.
        startStreamer(getAppIdExtra(intent), getRegionsExtra(intent));

        super.onRebind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        BroadcastLog.info(TAG, "onStartCommand");
        // A start request removes any foreground notification; foreground is entered only through
        // enterBackground or setForegroundMode.
        stopForeground(true);

        // We want this service to continue running until it is explicitly
        // stopped, so return sticky.
        return START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent intent) {
        BroadcastLog.info(TAG, "onTaskRemoved");
        if (streamer != null) {
            // The factory belongs to BroadcastNotificationReceiver, but the intent carries this
            // service's action, so MessageReceiver handles it and rewrites the channel name.
            sendBroadcast(BroadcastNotificationReceiver.createInteractionIntent(BroadcastNotificationReceiver.MESSAGE_STOP_BROADCAST)
                    .putExtra(BroadcastNotificationReceiver.KEY_CHANNEL_NAME, streamer.getChannelName()));
            stopForeground(true);
            stopSelf();
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        bindCount--;
        BroadcastLog.debug(TAG, "onUnbind (" + bindCount + "): " + intent.toUri(0));

        // Returning true makes the system call onRebind for later binds instead of onBind.
        return true;
    }

    @NonNull
    public StreamingViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Creates the streamer for the given app id if needed and registers the message receiver.
     *
     * @param appId the Agora app id to use
     */
    public final void startStreamer(@NonNull String appId, @Nullable Region... regions) {
        // if streamer already exists with another app id, destroy and reset it
        if (streamer != null && !streamer.getAppId().equals(appId)) {
            // An app id change leaves the current channel and drops the streamer, so a new one is
            // built below.
            BroadcastLog.info(TAG, "Destroying instance of VideoStreamer with app id: " + streamer.getAppId());
            streamer.leaveChannel(true);
            streamer = null;
        }

        // prepare and initialize streamer (again, when the last try left no engine)
        if (streamer == null || !streamer.isEngineReady()) {
            BroadcastLog.info(TAG, "Creating VideoStreamer object with app id '" + appId + "' and regions " + Arrays.asList(regions));

            streamer = createStreamer(getApplicationContext(), eventDispatcher, appId, regions);
            // On engine failure every handler gets error -1, the view model gets initError, and
            // the service stops. The streamer stays assigned (its calls check for the missing
            // engine), and a later call with the same app id creates it again.
            if (!streamer.isEngineReady()) {
                // make sure errors are received and streaming failure is reported
                BroadcastLog.error(TAG, "RtcEngine failed to initialized");
                eventDispatcher.onError(-1);
                viewModel.postError(streamer.initError);
                stopSelf();
                return;
            }
            // A retry that made the engine lets joins through again.
            viewModel.postError(null);
        }

        // check if message receiver exist and register if necessary
        if (messageReceiver == null) {
            BroadcastLog.info(TAG, "Creating and registering MessageReceiver object");
            messageReceiver = new MessageReceiver();
            IntentFilter messageFilter = new IntentFilter(BroadcastService.ACTION_BROADCAST_INTERACTION);
            // RECEIVER_NOT_EXPORTED is available from API 33; with it, broadcasts from other apps
            // do not reach the receiver. Below 33 ContextCompat guards it with the app's signature
            // permission instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(messageReceiver, messageFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                ContextCompat.registerReceiver(this, messageReceiver, messageFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
            }
        }
    }

    public boolean isDestroyed() {
        return destroyed;
    }


    @Deprecated
    public int setForegroundMode(boolean flag, Notification notification) {
        // Needs a streamer from a prior bind. With flag true a notification is required and
        // NOTIFICATION_ID is returned; otherwise -1.
        streamer.muteAllRemoteVideo(flag);
        if (flag) {
            Objects.requireNonNull(notification, "Foreground notification required for backgrounding app");
            startForeground(NOTIFICATION_ID, notification);
            return NOTIFICATION_ID;
        } else {
            stopForeground(true);
            return -1;
        }
    }

    public int enterBackground(@NonNull StreamBackgroundManager backgroundManager) {
        // Needs a streamer from a prior bind. The broadcast is paused before the foreground
        // notification is shown.
        streamer.pauseBroadcast();

        startForeground(NOTIFICATION_ID, backgroundManager.createForegroundNotification(getApplicationContext()));
        backgroundManager.onEnteredBackground(streamer);

        return NOTIFICATION_ID;
    }

    public void enterForeground(@NonNull StreamBackgroundManager backgroundManager) {

        // Reverses enterBackground: the notification goes first, then the broadcast resumes, and
        // the manager is disposed last.
        stopForeground(true);
        streamer.resumeBroadcast();

        backgroundManager.onEnteredForeground(streamer);
        backgroundManager.dispose();
    }

    public void removeEventHandler(@NonNull IRtcEngineEventHandler eventHandler) {
        eventDispatcher.removeHandler(eventHandler);
    }

    /**
     * Handles broadcast related events.
     */
    public class EngineEventHandler extends IRtcEngineEventHandler {

        @Override
        public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
            // unmute remote audio of user 1 once its first remote video frame is decoded
            if (uid == 1) {
                streamer.muteRemoteAudio(uid, false);
            }
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            // Only sent while handlers are registered. MessageReceiver forwards it with the
            // channel name and stops the service.
            if (eventDispatcher.hasHandlers() && uid == 1) {
                Intent intent = BroadcastService.createInteractionIntent(BroadcastNotificationReceiver.MESSAGE_STREAM_ENDED);
                sendBroadcast(intent);
            }
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
        }

        @Override
        public void onConnectionLost() {
            if (eventDispatcher.hasHandlers()) {
                sendBroadcast(BroadcastService.createInteractionIntent(BroadcastNotificationReceiver.MESSAGE_STREAM_ENDED));
            }
        }

    }

    /**
     * Forwards interaction messages to {@link BroadcastNotificationReceiver} along with the current
     * channel name.
     */
    public final class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (BroadcastService.ACTION_BROADCAST_INTERACTION.equals(intent.getAction())) {
                final int message = intent.getIntExtra(BroadcastNotificationReceiver.KEY_MESSAGE, BroadcastNotificationReceiver.MESSAGE_UNKNOWN);
                BroadcastLog.info(TAG, "Received message " + message);

                // Without a streamer the message is logged and dropped.
                if (streamer != null) {
                    // The incoming intent is reused, so all its extras are forwarded, restricted
                    // to this app's package.
                    intent.setAction(BroadcastNotificationReceiver.ACTION_BROADCAST_INTERACTION);
                    intent.putExtra(BroadcastNotificationReceiver.KEY_CHANNEL_NAME, streamer.getChannelName());
                    intent.setPackage(context.getPackageName());
                    sendBroadcast(intent);

                    // Forwarding happens before stopping, so the receiver sees the message even
                    // when the service then ends.
                    if (message == BroadcastNotificationReceiver.MESSAGE_STREAM_ENDED || message == BroadcastNotificationReceiver.MESSAGE_STOP_BROADCAST) {
                        // stop notification
                        stopForeground(true);
                        stopSelf();
                    }
                }
            }
        }
    }

    /**
     * Local binder returned when {@link #onBind(Intent)} is called. Allows direct access to the
     * service instance.
     */
    public class LocalBinder extends Binder {

        /**
         * @return the associated instance of {@link BroadcastService}
         */
        public BroadcastService getService() {
            return BroadcastService.this;
        }
    }

}

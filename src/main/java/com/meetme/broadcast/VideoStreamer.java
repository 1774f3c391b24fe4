/*
 * Wraps one Agora RtcEngine for live broadcasting. Both constructors pass the engine to
 * initEngine, which applies the live-broadcast profile, optional debug logging, the starting
 * camera index and a caching render-view provider. Callers then set role and encoder with
 * configureBroadcast, join or switch channels with joinChannel, build local and remote
 * SurfaceViews, and pause, resume or leave. Flags such as broadcasting, broadcastJoined,
 * remoteAudioMuted and the saved local-mute state are shared across these calls and choose the
 * branches that join, pause and resume take. A disposing leave tears down effects, views and the
 * engine, so initEngine must run again before further use. Two shared Rx streams wrap face
 * detection, and static helpers map configuration strings to encoder and audio settings.
 */
package com.meetme.broadcast;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.SurfaceView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.UiThread;

import com.faceunity.FuFaceDetectionEvent;
import com.meetme.broadcast.faceunity.EffectSurfaceView;
import com.meetme.broadcast.render.AgoraRenderViewProducer;
import com.meetme.broadcast.render.CachingRenderViewProvider;
import com.meetme.broadcast.render.LocalViewKey;
import com.meetme.broadcast.render.RemoteViewKey;
import com.meetme.broadcast.render.RenderViewProvider;
import com.meetme.broadcast.service.JoinOptions;
import com.meetme.broadcast.util.Region;
import com.meetme.pixelation.VideoPreProcessing;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.RtcEngineConfig;
import io.agora.rtc.internal.EncryptionConfig;
import io.agora.rtc.mediaio.AgoraDefaultSource;
import io.agora.rtc.mediaio.IVideoSource;
import io.agora.rtc.video.CameraCapturerConfiguration;
import io.agora.rtc.video.ViEAndroidGLES20;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;
import io.reactivex.CompletableSource;
import io.reactivex.FlowableEmitter;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;

import common.BroadcastUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.Flowable;

import oh.SnsIds;

import org.reactivestreams.Publisher;

import androidx.core.util.Preconditions;
import util.StringUtils;

import androidx.core.content.ContextCompat;

import i7.EffectsSupport;

import j7.Effect;

/**
 * A wrapper for the Agora {@link RtcEngine} that provides some helpful utilities
 * and conveniences for things like video scaling and effects
 */
public class VideoStreamer {

    public static final String LOG_TAG = "VideoStreamer";

    /**
     * Set by joinChannel only while broadcasting. Cleared on every leave and whenever
     * configureBroadcast selects the audience role, so it always pairs with broadcasting in
     * isBroadcastingJoined.
     */
    public boolean broadcastJoined = false;
    /**
     * Role chosen by configureBroadcast. It decides which uid joinChannel sends and which branch
     * pauseBroadcast and resumeBroadcast take.
     */
    public boolean broadcasting;
    /**
     * Records whether all remote video streams were muted through this class. muteAllRemoteVideo
     * calls the engine only when this flag changes, and joinChannel reads it to unmute before a
     * full rejoin.
     */
    public boolean remoteAudioMuted = false;
    public boolean localAudioMuted = false;
    /**
     * Local mute state captured by pauseBroadcast and restored by resumeBroadcast, because pausing
     * forces the local stream muted.
     */
    public boolean localAudioMutedSaved = false;

    /**
     * Null when creation failed and after a disposing leave. Some methods check for null, but
     * others (joinChannel, configureBroadcast, muteLocalAudio, createRemoteVideo) use it directly
     * and need initEngine to have succeeded.
     */
    public RtcEngine engine;
    /**
     * Assigned by joinChannel before the join result is known and cleared on leave.
     * setAudioProfile and switch validation read it to tell whether a channel is active.
     */
    public String channelName = null;
    public String appId;
    /**
     * Created by setEffects for a broadcaster when effects are supported. It is null otherwise,
     * and again after releaseEffects or a disposing leave.
     */
    public SnsIds effectHandler;
    @Nullable
    public Context context;
    /**
     * 1 means front camera and 0 means back, as read by switchCamera and toCameraDirection.
     */
    public int cameraIndex;
    public RenderViewProvider renderViewProvider;
    @Nullable
    public Throwable initError = null;
    @Nullable
    public VideoPreProcessing videoPreProcessing;
    /**
     * One configuration object reused for every local preview. createLocalVideo overwrites only
     * its direction before handing it to the engine.
     */
    public final CameraCapturerConfiguration cameraConfig = new CameraCapturerConfiguration(
            CameraCapturerConfiguration.CAPTURER_OUTPUT_PREFERENCE.CAPTURER_OUTPUT_PREFERENCE_AUTO,
            CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_FRONT);
    /**
     * Raised when either detection stream starts and lowered when it stops. canEnableEffects needs
     * this flag or broadcasting to be true.
     */
    public boolean faceDetecting;
    public final Completable detectionPipeline;
    public final Flowable<FuFaceDetectionEvent> faceDetectionEvents;

    @Nullable
    public WeakReference<EffectSurfaceView> effectSurfaceView;

    /**
     * Creates the engine from regions and the event handler. If creation throws, the error is
     * logged and kept in initError, and initEngine then returns early with engine still null.
     */
    public VideoStreamer(@NonNull Context context,
                         @NonNull IRtcEngineEventHandler eventHandler,
                         @NonNull String appId,
                         @Nullable Region... regions) {

        // Completable.using enables engine face detection on subscription and disables it on
        // disposal. The inner source never completes, so detection stays on until the subscriber
        // disposes. share() lets several subscribers reuse one session: it starts on the first
        // subscription and stops after the last one ends. startFaceDetection calls the engine
        // directly, so subscribing needs a ready engine.
        detectionPipeline = Completable.using(this::startFaceDetection,
                VideoStreamer::createFaceDetectionCompletable,
                this::stopFaceDetection)
                .toObservable()
                .share()
                .ignoreElements();

        // Flowable.using takes the effect handler as its resource and streams that handler's
        // detection events. On disposal it stops detection and clears engine face detection.
        // share() gives all subscribers one session. Subscribing without an effect handler
        // delivers an IllegalStateException to the subscriber.
        faceDetectionEvents = Flowable.using(this::createEffectSource, VideoStreamer::createEffectPublisher, this::releaseEffectHandler)
                .share();

        RtcEngine engine = null;
        try {
            engine = RtcEngine.create(createEngineConfig(context, eventHandler, appId, regions));
        } catch (Throwable e) {
            initError = e;
            BroadcastUtils.logException(LOG_TAG, "Unable to create RTCEngine", e);
        }

        this.appId = appId;
        // Runs even after a failed creation; initEngine logs and returns when given a null engine.
        initEngine(context, engine);
    }

    /**
     * Accepts an engine built elsewhere. Unlike the other constructor, a null engine here leaves
     * initError unset and only gets logged by initEngine.
     */
    public VideoStreamer(@NonNull Context context, RtcEngine engine, @NonNull String appId) {
        detectionPipeline = Completable.using(this::startFaceDetection,
                VideoStreamer::createFaceDetectionCompletable,
                this::stopFaceDetection)
                .toObservable()
                .share()
                .ignoreElements();

        faceDetectionEvents = Flowable.using(this::createEffectSource, VideoStreamer::createEffectPublisher, this::releaseEffectHandler)
                .share();

        this.appId = appId;
        initEngine(context, engine);
    }

    /**
     * Wrapped in a lambda for AgoraRenderViewProducer, so each evaluation reads the current
     * broadcasting, faceDetecting and effectHandler state rather than a snapshot.
     */
    private Boolean isFaceUnitySupported(Context context) {
        return canEnableEffects(context);
    }

    /**
     * Resource factory for detectionPipeline. It returns the engine so the cleanup step receives
     * that same instance.
     */
    private RtcEngine startFaceDetection() throws Exception {
        faceDetecting = true;
        engine.enableFaceDetection(true);
        return engine;
    }

    /**
     * The never-completing source keeps the using() scope open until disposal, which triggers
     * stopFaceDetection.
     */
    public static CompletableSource createFaceDetectionCompletable(RtcEngine engine) throws Exception {
        return Completable.never();
    }

    private void stopFaceDetection(RtcEngine engine) throws Exception {
        faceDetecting = false;
        engine.enableFaceDetection(false);
    }

    /**
     * Resource factory for faceDetectionEvents. It raises faceDetecting first, then throws if no
     * effect handler exists.
     */
    private SnsIds createEffectSource() throws Exception {
        faceDetecting = true;
        if(!hasEffectHandler()) {
            throw new IllegalStateException("FaceUnity is not initialized.");
        }
        return Preconditions.checkNotNull(effectHandler);
    }

    /**
     * Each detection result the handler reports is pushed to the emitter through onNext.
     */
    public static void emitEffectFrames(SnsIds effects, FlowableEmitter emitter) throws Exception {
        effects.startDetection(1, 1, 0.15f, emitter::onNext);
    }

    /**
     * BackpressureStrategy.LATEST means a slow subscriber receives only the most recent event
     * instead of a growing backlog.
     */
    public static Publisher createEffectPublisher(SnsIds effects) throws Exception {
        return Flowable.create(emitter ->
                emitEffectFrames(effects, emitter), BackpressureStrategy.LATEST);
    }

    /**
     * Cleanup for faceDetectionEvents. It clears faceDetecting and engine face detection (skipped
     * when the engine is null), then stops detection on the handler.
     */
    private void releaseEffectHandler(SnsIds effects) throws Exception {
        disableFaceDetection();
        effects.stopDetection();
    }

    /**
     * Builds the engine configuration from the context, app id and event handler, plus an optional
     * combined area code.
     */
    public static RtcEngineConfig createEngineConfig(
            Context context,
            IRtcEngineEventHandler eventHandler,
            String appId,
            @Nullable Region[] regions) {
        RtcEngineConfig config = new RtcEngineConfig();
        config.mContext = context;
        config.mAppId = appId;
        config.mEventHandler = eventHandler;

        // Set Agora to always upload to the given data center region
        if(regions != null && regions.length > 0) {
            // The area code restarts at 0 and ORs in each region's bits. For example, regions with
            // bits 1 and 2 give 3, and a duplicate region leaves the value unchanged. With null or
            // empty regions, the config keeps its default area code.
            config.mAreaCode = 0;
            for (Region region : regions) {
                int areaCode = config.mAreaCode;
                config.mAreaCode = region.getBits() | areaCode;
            }
        }

        return config;
    }

    @Camera
    public int getCameraIndex() {
        return cameraIndex;
    }

    @Nullable
    public String getChannelName() {
        return channelName;
    }

    /**
     * True only when the device supports GLES20, a broadcast or detection session is active, and
     * an effect handler exists.
     */
    public final boolean canEnableEffects(Context context) {
        return ViEAndroidGLES20.IsSupported(context)
                && (broadcasting || faceDetecting)
                && effectHandler != null;
    }

    public boolean hasEffectHandler() {
        return effectHandler != null;
    }

    /**
     * @return True if the engine is initialized and read to use.
     */
    public boolean isEngineReady() {
        return engine != null;
    }

    /**
     * @return True if this is the client for the broadcasting user
     */
    public boolean isBroadcastingJoined() {
        // Both parts are needed: broadcasting is the configured role, and broadcastJoined is set
        // only after a full join in that role.
        return broadcasting && broadcastJoined;
    }

    public boolean isLocalAudioMuted() {
        return localAudioMuted;
    }

    /**
     * Validates first, so a misused switch throws before any engine or field state changes.
     * Returns true when the engine call returns 0. Needs a non-null engine.
     */
    public boolean joinChannel(@NonNull JoinOptions joinOptions) {
        validateJoinOptions(joinOptions);
        final EncryptionConfig encryptionOptions = new EncryptionConfig();
        encryptionOptions.encryptionKey = joinOptions.getSharedSecret();
        // Encryption is turned on exactly when the options carry a shared secret; otherwise it is
        // turned off using the same config object.
        engine.enableEncryption(encryptionOptions.encryptionKey != null, encryptionOptions);
        channelName = joinOptions.getChannel(); // even if the switch fails... still can local copy this.

        // The switch path skips the broadcastJoined and remote-mute bookkeeping that a full join
        // performs.
        if(joinOptions.getSwitchChannel()) {
            return engine.switchChannel(joinOptions.getJoinToken(), joinOptions.getChannel()) == 0;
        } else {
            // If audience leaves and rejoins, they will lose connection to video stream unless we
            // do the following
            if (broadcasting) {
                // The flag is set before the engine call, so it is raised whatever joinChannel
                // later returns.
                broadcastJoined = true;
            }

            // Undoes an earlier remote video mute from pauseBroadcast or muteAllRemoteVideo, so a
            // rejoining audience receives video.
            if (remoteAudioMuted) {
                engine.muteAllRemoteVideoStreams(false);
                remoteAudioMuted = false;
            }

            // Broadcasters join with the uid from the options, while audience members pass 0 in
            // its place.
            return engine.joinChannel(joinOptions.getJoinToken(), joinOptions.getChannel(), null, broadcasting ? joinOptions.getUid() : 0) == 0;
        }
    }

    /**
     * Leave the current channel and stop the preview, keeping the Agora RTC engine for re-joining.
     *
     * @see #leaveChannel(boolean)
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public void leaveChannel() {
        // Equivalent to leaveChannelAndRelease(false, true), so the preview stops but the engine
        // is kept.
        leaveChannel(false);
    }

    /**
     * Leave the channel, releasing all resources for the Agora engine.
     * This is intended for when desired to destroy the video stream.
     * <p>
     * If <code>dispose</code> is true, you will need to call {@link #initEngine} to reinitialize the
     * engine after you will NOT be able to use the engine again.
     *
     * @param dispose true to release resources; false to just leave the channel (can re-join)
     * @see #leaveChannelAndRelease(boolean, boolean)
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public void leaveChannel(boolean dispose) {
       leaveChannelAndRelease(dispose, true);
    }

    /**
     * Leave the channel, releasing all resources for the Agora engine.
     * This is intended for when desired to destroy the video stream.
     * <p>
     * If <code>dispose</code> is true, you will need to call {@link #initEngine} to reinitialize the
     * engine after you will NOT be able to use the engine again.
     *
     * @param dispose true to release resources; false to just leave the channel (can re-join)
     * @param preview true if active preview should also be stopped; also has the effect of causing
     * preview to restart when re-joining
     *
     * @see #leaveChannel(boolean)
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public void leaveChannelAndRelease(boolean dispose, boolean preview) {
        // Channel and join state are cleared first, so they reset even when no engine exists.
        channelName = null;
        broadcastJoined = false;
        if (engine != null) {
            if(preview) {
                engine.stopPreview();
            }
            engine.leaveChannel();
        }
        // Effects and render views are released before the static RtcEngine.destroy(). The fields
        // are nulled afterwards, so later calls see an uninitialized streamer until initEngine
        // runs again.
        if (dispose) {
            releaseEffects();
            if(renderViewProvider != null) {
                renderViewProvider.destroy();
            }
            if (engine != null) {
                RtcEngine.destroy();
            }
            engine = null;
            context = null;
            effectHandler = null;
            renderViewProvider = null;
        }
        // Always important to stop any active preprocessing on leave/release
        stopPreProcessing();
    }

    /**
     * Stores the flag before calling the engine and returns the engine's result code. Needs a
     * non-null engine and leaves localAudioMutedSaved unchanged.
     */
    public int muteLocalAudio(boolean mute) {
        localAudioMuted = mute;

        //TODO: Should saved state variable be updated here?

        return engine.muteLocalAudioStream(mute);
    }

    public void muteRemoteAudio(int uid, boolean mute) {
        engine.muteRemoteAudioStream(uid, mute);
    }

    @UiThread
    public void muteAllRemoteVideo(boolean mute) {
        // Calls the engine only when the requested state differs from remoteAudioMuted, so
        // repeated calls with the same value do nothing. Without an engine, nothing happens at
        // all.
        if (engine != null) {
            if (mute && !remoteAudioMuted) {
                remoteAudioMuted = true;
                engine.muteAllRemoteVideoStreams(true);
            } else if (!mute && remoteAudioMuted) {
                remoteAudioMuted = false;
                engine.muteAllRemoteVideoStreams(false);
            }
        }
    }

    /**
     * Pause or mute the broadcast according to its current role in the channel.
     * For the broadcasting profile, this pauses the live stream. For the audience profile, this
     * mutes incoming remote video.
     * Calling this method does nothing when the engine service has not been initialized
     *
     * @see #resumeBroadcast()
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public void pauseBroadcast() {
        if (engine == null) {
            return;
        }

        if (isBroadcastingJoined()) {
            // Captured before forcing the mute, so resumeBroadcast can restore whether the user
            // had muted themselves.
            localAudioMutedSaved = isLocalAudioMuted();
            muteLocalAudio(true);
            disableAudio();
            // Stop animations until the broadcast resumes
            if(effectHandler != null) {
                effectHandler.pause();
            }
        } else {
            // The audience branch mutes unconditionally, even if remote video was already muted.
            remoteAudioMuted = true;
            engine.muteAllRemoteVideoStreams(true);
        }
    }

    /**
     * Resume or unmute the broadcast according to its current role in the channel.
     * For the broadcasting profile, this resumes the live stream. For the audience profile, this
     * restores incoming remote video when resuming from a paused state.
     * Calling this method does nothing when the engine service has not been initialized
     *
     * @see #pauseBroadcast()
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public void resumeBroadcast() {
        if (engine == null) {
            return;
        }

        if (isBroadcastingJoined()) {
            // Audio is re-enabled before the saved mute state is reapplied, so a user who was
            // muted before the pause stays muted.
            enableAudio();
            muteLocalAudio(localAudioMutedSaved);
            // Resume animations if there are any
            if(effectHandler != null) {
                effectHandler.resume();
            }
        } else {
            // Clears the remote mute regardless of who set it.
            remoteAudioMuted = false;
            engine.muteAllRemoteVideoStreams(false);
        }
    }

    /**
     * Forwards the removal to the effect handler; does nothing when no handler exists.
     */
    public void removeEffects(String type) {
        if(effectHandler != null) {
            effectHandler.onEffectsRemoved(type);
        }
    }

    /**
     * Ignored when no engine exists.
     */
    public void renewToken(@NonNull String token) {
        if (engine != null) {
            engine.renewToken(token);
        }
    }

    /**
     * Creates the processor on first use and enables it. Later calls reuse the same instance until
     * stopPreProcessing drops it.
     */
    public void startPreProcessing() {
        if(videoPreProcessing == null) {
            videoPreProcessing = new VideoPreProcessing();
        }
        BroadcastUtils.logInfo(LOG_TAG, "Run video pre processing");
        videoPreProcessing.setEnabled(true);
    }


    /**
     * Intended to be a call back for lifecycle events (ie: destroy)
     */
    public final void setEffectSurfaceView(@Nullable EffectSurfaceView view) {
        // A previously held view that is still alive is destroyed before being replaced, even when
        // the same view is passed again. Passing null only releases the current view.
        if(effectSurfaceView != null) {
            EffectSurfaceView effectSurfaceView = this.effectSurfaceView.get();
            if(effectSurfaceView != null) {
                effectSurfaceView.destroy();
            }
            this.effectSurfaceView = null;
        }

        if(view != null) {
            this.effectSurfaceView = new WeakReference<>(view);
        }
    }

    /**
     * Allowed only while channelName is null, meaning before joining. Inside a channel it logs a
     * warning and returns -1 without touching the engine.
     */
    public int setAudioProfile(@NonNull Constants.AudioProfile profile, @NonNull Constants.AudioScenario scenario) {
        if (channelName == null) {
            int audioProfile = Constants.AudioProfile.getValue(profile);
            int audioScenario = Constants.AudioScenario.getValue(scenario);
            return engine.setAudioProfile(audioProfile, audioScenario);
        } else {
            BroadcastUtils.logWarning(LOG_TAG, "setAudioProfile: " + profile + ", " + scenario + "; should be called before joining a channel");

            return -1;
        }
    }

    /**
     * Request the necessary state for the broadcasting user or an audience participant.
     *
     * @param broadcasting True if this client is for the user of the stream; false if for the audience
     */
    public void configureBroadcast(boolean broadcasting, VideoEncoderConfiguration videoEncoderConfiguration, boolean showStats) {
        BroadcastUtils.logInfo(LOG_TAG, "Setting broadcast params. isBroadcasting: "+ broadcasting + ", videoEncoderConfiguration: " + videoEncoderConfiguration + ", enableWebRtc:" + showStats);

        this.broadcasting = broadcasting;
        // Switching to audience clears broadcastJoined, so pause and resume treat this client as
        // audience even if it joined as broadcaster.
        if (!broadcasting) {
            broadcastJoined = false;
        }
        // Maps the boolean role onto Agora's broadcaster or audience constant.
        setClientRole(broadcasting ? Constants.CLIENT_ROLE_BROADCASTER : Constants.CLIENT_ROLE_AUDIENCE);

        setVideoEncoderConfiguration(videoEncoderConfiguration);

        // The showStats argument is what turns web SDK interoperability on or off.
        engine.enableWebSdkInteroperability(showStats);
    }

    public void setClientRole(int clientRole) {
        engine.setClientRole(clientRole);
    }

    /**
     * For a broadcaster with a handler, only selects the listed effects, and a null list is
     * ignored. Without a handler, it creates one when EffectsSupport reports support, passing the
     * list as given. For a non-broadcaster, any handler is released.
     */
    public void setEffects(boolean broadcasting, boolean mirror, @Camera int cameraIndex, @Nullable List<Effect> effects) {
        if(broadcasting) {
            if(effectHandler != null) {
                if(effects == null) return;
                // Do not allow re-init of effects... just select them
                for(Effect effect : effects) {
                    effectHandler.onEffectSelected(effect, false);
                }
            } else if(EffectsSupport.isSupported()) {
                effectHandler = new SnsIds(context, engine, mirror,
                        cameraIndex, effects);
            }
        } else if(effectHandler != null) {
            releaseEffects();
        }
    }

    public void setParameter(@NonNull String name, long val) {
        // Sends a one-key JSON object. Locale.US keeps the digits ASCII; for example,
        // rtc.connection_lost_period with 30000 becomes {"rtc.connection_lost_period":30000}.
        engine.setParameters(String.format(Locale.US, "{\"%s\":%d}", name, val));
    }

    /**
     * Passes the clear flag through to the handler; does nothing when no handler exists.
     */
    public void selectEffect(Effect effect, boolean clear) {
        if(effectHandler != null) {
            effectHandler.onEffectSelected(effect, clear);
        }
    }

    // Sets the local view of the user if mirrored or not.
    public void setMirrorMode2(boolean mirror) {
        // A live effect view handles mirroring itself. Otherwise the engine's local render mode is
        // set with 1 when mirroring and 2 when not.
        if (effectSurfaceView != null && effectSurfaceView.get() != null) {
            effectSurfaceView.get().setMirrorMode(mirror);
        } else {
            engine.setLocalRenderMode(1, mirror ? 1 : 2);
        }
    }

    /**
     * Creates and enables the processor as a side effect when none exists, then asks it about the
     * given type.
     */
    public boolean isPreProcessingActive(int type) {
        if(videoPreProcessing == null) {
            startPreProcessing();
        }
        return videoPreProcessing.isEnabled(type);
    }

    public void setVideoEncoderConfiguration(VideoEncoderConfiguration encoderConfiguration) {
        engine.setVideoEncoderConfiguration(encoderConfiguration);
    }

    /**
     * Ignored when no engine exists.
     */
    public void setVideoSource(@NonNull IVideoSource videoSource) {
        if (engine != null) {
            engine.setVideoSource(videoSource);
        }
    }

    /**
     * Create a <tt>SurfaceView</tt> to represent video stream from the camera for the current
     * user in the given layout.
     *
     * @param uid unique identifier from Agora that represents the session UID
     */
    @UiThread
    public SurfaceView createLocalVideo(int uid) {
        // Needs renderViewProvider, so it must not be called after a disposing leave.
        SurfaceView surface = renderViewProvider.getView(new LocalViewKey(uid));
        BroadcastUtils.logInfo(LOG_TAG, "Creating Local Video with uid " + uid);

        // An EffectSurfaceView is wired to the effect handler and camera index and kept as the
        // current effect view, so the engine preview setup is skipped.
        if (surface instanceof EffectSurfaceView) {
            EffectSurfaceView effectSurfaceView = (EffectSurfaceView) surface;
            effectSurfaceView.setOnRendererStatusListener(effectHandler);
            effectSurfaceView.setCameraOrientation(cameraIndex);
            setEffectSurfaceView(effectSurfaceView);
        } else if (engine != null) {
            engine.setVideoSource(new AgoraDefaultSource());
            engine.setupLocalVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, uid));
            // Index 1 gives CAMERA_FRONT; any other index gives CAMERA_REAR.
            cameraConfig.cameraDirection = toCameraDirection(cameraIndex);
            engine.setCameraCapturerConfiguration(cameraConfig);
            engine.startPreview();
        }

        return surface;
    }

    /**
     * Disables the processor and then drops it, so the next startPreProcessing or
     * isPreProcessingActive builds a fresh one.
     */
    public void stopPreProcessing() {
        if (videoPreProcessing != null) {
            videoPreProcessing.setEnabled(false);
        }
        BroadcastUtils.logInfo(LOG_TAG, "Stop video pre processing");
        videoPreProcessing = null;
    }

    /**
     * Create a <tt>SurfaceView</tt> to represent video stream from the remote user.
     *
     * @param uid unique identifier from Agora that represents the session UID
     */
    @UiThread
    public SurfaceView createRemoteView(int uid) {
        // Uses the current channelName, which is null outside a channel.
        return createRemoteVideo(channelName, uid);
    }

    /**
     * Switch between front and back camera
     */
    @UiThread
    public void switchCamera() {
        // A live effect view switches its own camera; otherwise the engine switches.
        if (effectSurfaceView != null && effectSurfaceView.get() != null) {
            effectSurfaceView.get().switchCamera();
        } else {
            engine.switchCamera();
        }

        // 1 is the front camera, 0 the back camera
        cameraIndex = (cameraIndex == 1) ? 0 : 1;
        // The new index is persisted only while a context is held.
        if(context != null) {
            BroadcastUtils.saveCameraIndex(context, cameraIndex);
        }
    }

    /**
     * Create a <tt>SurfaceView</tt> to represent video stream from the remote user in the
     * given channel.
     *
     * @param channelName Agora-defined unique name of the channel. Unique for application ID being used.
     * @param uid unique identifier from Agora that represents the session UID
     */
    public SurfaceView createRemoteVideo(@NonNull String channelName, int uid) {
        // Needs renderViewProvider and the engine to be present.
        SurfaceView surface = renderViewProvider.getView(new RemoteViewKey(uid, channelName));
        BroadcastUtils.logInfo(LOG_TAG, "Creating Remote Video with uid " + uid);
        // Binds the view to the uid in hidden render mode.
        engine.setupRemoteVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, uid));
        engine.setRemoteRenderMode(
                uid,
                VideoCanvas.RENDER_MODE_HIDDEN,
                0);
        // Unmutes this user's audio, because initEngine mutes all remote audio by default.
        muteRemoteAudio(uid, false);

        return surface;
    }

    /**
     * Only switch requests are checked; a plain join always passes. Checks run in order: uid 1,
     * then a shared secret, then no current channel, then the broadcaster role.
     */
    public final void validateJoinOptions(JoinOptions options) throws IllegalArgumentException, IllegalStateException {
        if(options.getSwitchChannel()) {
            if(options.getUid() == 1) {
                throw new IllegalArgumentException("Trying to switchChannel() with the special `UID_STREAMER`"
                        + " user id. This API is intended only for audience viewers.");
            } else if(options.getSharedSecret() != null) {
                throw new IllegalArgumentException("Trying to enable encryption with switchChannel() is not supported.");
            } else if(StringUtils.isEmpty(channelName)) {
                throw new IllegalStateException("Trying to switchChannel() while not currently in a channel.");
            } else if (broadcasting || String.valueOf(Constants.CLIENT_ROLE_BROADCASTER).equals(engine.getParameter("rtc.client_role", null))) {
                throw new IllegalStateException("Trying to switchChannel() while currently in the broadcaster role.");
            }
        }
    }

    public final void initEngine(@NonNull Context context, @Nullable RtcEngine engine) {
        // With a null engine it logs and returns, leaving every field, including context and
        // renderViewProvider, untouched.
        if(engine == null) {
            BroadcastUtils.logError(LOG_TAG, "engine == null");
            return;
        }

        this.engine = engine;
        this.engine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
        this.engine.enableVideo();
        this.engine.setDefaultAudioRoutetoSpeakerphone(true);
        this.engine.setVideoQualityParameters(true);
        // Remote audio starts muted; createRemoteVideo unmutes each user as their view is created.
        this.engine.setDefaultMuteAllRemoteAudioStreams(true);
        if(BroadcastUtils.loggingEnabled) {
            // Forward the configured log filter and write the engine log to a debug file
            setParameter("rtc.log_filter", BroadcastUtils.logFilter);
            // From KitKat on, writing under getExternalFilesDir needs no storage permission;
            // earlier versions need WRITE_EXTERNAL_STORAGE to be granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                    || ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE")
                    == PackageManager.PERMISSION_GRANTED) {

                File logFileFolder = new File(context.getExternalFilesDir(null), "debug");
                if (!logFileFolder.exists()) {
                    logFileFolder.mkdirs();
                }
                try {
                    File logFile = new File(logFileFolder, "agora-log.txt");
                    // createNewFile does nothing if the file already exists, so the engine keeps
                    // logging to the same path.
                    logFile.createNewFile();
                    engine.setLogFile(logFile.getAbsolutePath());
                    // The size passed is 4 * 1024 = 4096, in the engine's own unit.
                    engine.setLogFileSize(4 * 1024);
                } catch (IOException ioe) {
                    BroadcastUtils.logFailure("Error creating logfile", ioe);
                }
            } else {
                BroadcastUtils.logMessage("Unable to create log file, permissions not granted");
            }
        }

        // Keeps the application context rather than the caller's, so the streamer does not retain
        // an Activity.
        this.context = context.getApplicationContext();
        // Starts on the front camera (1) when the device has one, otherwise the back camera (0).
        this.cameraIndex = BroadcastUtils.hasFrontCamera(context) ? 1 : 0;
        if (cameraIndex == 0 && cameraIndex == 1) {
            cameraIndex = 0;
        }

        // 30_000 reaches the engine as JSON through setParameter.
        setParameter("rtc.connection_lost_period", 30_000);
        // Each view the producer creates can consult the current effect support through this
        // lambda.
        AgoraRenderViewProducer producer = new AgoraRenderViewProducer(context, () -> isFaceUnitySupported(context));
        renderViewProvider = new CachingRenderViewProvider(producer);
    }

    /**
     * @return An observable pipeline of face detection results.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    @SuppressWarnings("unused") // Useful getter.
    public Completable getDetectionPipeline() {
        return detectionPipeline;
    }

    /**
     * Destroys the current effect view before releasing the handler. Once both are null, repeated
     * calls do nothing more.
     */
    public final void releaseEffects() {
        setEffectSurfaceView(null);
        if(effectHandler != null) {
            effectHandler.release();
            effectHandler = null;
        }
    }

    public void disableAudio() {
        if (engine != null) {
            engine.disableAudio();
        }
    }

    public void disableAudioVolume() {
        // An interval of 0 takes the "disable" path of enableAudioVolumeIndication.
        enableAudioVolumeIndication(0, 0, false);
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public void disableFaceDetection() {
        faceDetecting = false;
        if(engine != null) {
            engine.enableFaceDetection(false);
        }
    }

    public void enableAudio() {
        if (engine != null) {
            engine.enableAudio();
        }
    }

    public void enableAudioVolumeIndication(int interval, int smooth, boolean vad) {
        // Any interval of 0 or below is reported as disabling. For example, interval 200 logs
        // "Audio Volume Indication enabled." on success.
        String enabled = interval > 0 ? "enable" : "disable";
        if(engine != null) {
            if (engine.enableAudioVolumeIndication(interval, smooth, vad) == Constants.ERR_OK) {
                BroadcastUtils.logDebug(LOG_TAG, "Audio Volume Indication " + enabled + "d.");
            } else {
                BroadcastUtils.logError(LOG_TAG, "Failed to " + enabled + " Audio Volume Indication!");
            }
        } else {
            // No engine call is made here; only a warning is logged.
            BroadcastUtils.logWarning(LOG_TAG, "Trying to " + enabled + "  Audio Volume Indication on a Null Engine!");
        }
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public Flowable<FuFaceDetectionEvent> getFaceDetectionEvents() {
        return faceDetectionEvents;
    }

    public String getAppId() {
        return appId;
    }

    /**
     * Only 1 maps to the front camera; 0 and every other value map to the rear camera.
     */
    public final CameraCapturerConfiguration.CAMERA_DIRECTION toCameraDirection(int camera) {
        return camera == 1 ?
                CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_FRONT :
                CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_REAR;
    }

    public static VideoEncoderConfiguration createEncoderConfiguration(@Nullable String str) {
        VideoEncoderConfiguration.VideoDimensions dimension;
        VideoEncoderConfiguration.FRAME_RATE rate;
        // Null or empty strings, like unknown names, fall back to 640x360 at 15 fps.
        if(TextUtils.isEmpty(str)) {
            dimension = VideoEncoderConfiguration.VD_640x360;
            rate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15;
        } else {
            // Matching is exact and case-sensitive, so "720p" falls to the default while "720P_3"
            // gives 1280x720 at 30 fps.
            switch (str) {
                case "240P":
                    dimension = VideoEncoderConfiguration.VD_320x240;
                    rate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15;
                    break;
                case "480P":
                    dimension = VideoEncoderConfiguration.VD_640x480;
                    rate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15;
                    break;
                case "720P":
                    dimension = VideoEncoderConfiguration.VD_1280x720;
                    rate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15;
                    break;
                case "360P":
                case "360P_9":
                    dimension = VideoEncoderConfiguration.VD_640x360;
                    rate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15;
                    break;
                case "360P_10":
                case "360P_11":
                    dimension = VideoEncoderConfiguration.VD_640x360;
                    rate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_24;
                    break;
                case "120P_3":
                    dimension = VideoEncoderConfiguration.VD_120x120;
                    rate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15;
                    break;
                case "120P":
                    dimension = VideoEncoderConfiguration.VD_160x120;
                    rate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15;
                    break;
                case "180P_3":
                    dimension = VideoEncoderConfiguration.VD_180x180;
                    rate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15;
                    break;
                case "180P_4":
                    dimension = VideoEncoderConfiguration.VD_240x180;
                    rate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15;
                    break;
                case "180P":
                    dimension = VideoEncoderConfiguration.VD_320x180;
                    rate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15;
                    break;
                case "240P_3":
                    dimension = VideoEncoderConfiguration.VD_240x240;
                    rate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15;
                    break;
                case "240P_4":
                    dimension = VideoEncoderConfiguration.VD_424x240;
                    rate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15;
                    break;
                case "360P_3":
                    dimension = VideoEncoderConfiguration.VD_360x360;
                    rate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15;
                    break;
                case "360P_4":
                    dimension = VideoEncoderConfiguration.VD_640x360;
                    rate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30;
                    break;
                case "360P_6":
                    dimension = VideoEncoderConfiguration.VD_360x360;
                    rate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30;
                    break;
                case "360P_7":
                    dimension = VideoEncoderConfiguration.VD_480x360;
                    rate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15;
                    break;
                case "360P_8":
                    dimension = VideoEncoderConfiguration.VD_480x360;
                    rate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30;
                    break;
                case "480P_3":
                    dimension = VideoEncoderConfiguration.VD_480x480;
                    rate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15;
                    break;
                case "480P_4":
                    dimension = VideoEncoderConfiguration.VD_640x480;
                    rate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30;
                    break;
                case "480P_6":
                    dimension = VideoEncoderConfiguration.VD_480x480;
                    rate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30;
                    break;
                case "480P_8":
                    dimension = VideoEncoderConfiguration.VD_840x480;
                    rate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15;
                    break;
                case "480P_9":
                    dimension = VideoEncoderConfiguration.VD_840x480;
                    rate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30;
                    break;
                case "720P_3":
                    dimension = VideoEncoderConfiguration.VD_1280x720;
                    rate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30;
                    break;
                case "720P_5":
                    dimension = VideoEncoderConfiguration.VD_960x720;
                    rate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15;
                    break;
                case "720P_6":
                    dimension = VideoEncoderConfiguration.VD_960x720;
                    rate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30;
                    break;
                default:
                    dimension = VideoEncoderConfiguration.VD_640x360;
                    rate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15;
                    break;
            }
        }

        // Every result uses bitrate argument 0 and fixed-portrait orientation; only the dimensions
        // and frame rate vary.
        return new VideoEncoderConfiguration(dimension, rate, 0,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT);
    }

    /**
     * Parse the string to find the Audio_Profile type Enum
     * @param str containing Audio_Profile info
     * @return Enum of Audio_profile
     */
    @NonNull
    public static Constants.AudioProfile toAudioProfile(@Nullable String str) {
        if(TextUtils.isEmpty(str)) {
            return Constants.AudioProfile.DEFAULT;
        } else {
            // Matching is exact and case-sensitive; unknown names return DEFAULT, the same as
            // empty input.
            switch (str) {
                case "speechStandard":
                    return Constants.AudioProfile.SPEECH_STANDARD;
                case "musicStandard":
                    return Constants.AudioProfile.MUSIC_STANDARD;
                case "musicStandardStereo":
                    return Constants.AudioProfile.MUSIC_STANDARD_STEREO;
                case "musicHighQuality":
                    return Constants.AudioProfile.MUSIC_HIGH_QUALITY;
                case "musicHighQualityStereo":
                    return Constants.AudioProfile.MUSIC_HIGH_QUALITY_STEREO;
                default:
                    return Constants.AudioProfile.DEFAULT;
            }
        }
    }

    @NonNull
    public static Constants.AudioScenario toAudioScenario(@Nullable String str) {
        if(TextUtils.isEmpty(str)) {
            return Constants.AudioScenario.DEFAULT;
        } else {
            switch (str) {
                case "chatRoomEntertainment":
                    return Constants.AudioScenario.CHATROOM_ENTERTAINMENT;
                case "education":
                    return Constants.AudioScenario.EDUCATION;
                case "gameStreaming":
                    return Constants.AudioScenario.GAME_STREAMING;
                case "showRoom":
                    return Constants.AudioScenario.SHOWROOM;
                case "chatRoomGaming":
                    return Constants.AudioScenario.CHATROOM_GAMING;
                default:
                    return Constants.AudioScenario.DEFAULT;
            }
        }
    }

    /**
     * A source-only marker for camera index values. It lists no allowed values, so nothing checks
     * what is passed.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Camera {}
}

/*
 * Stand-in for the Agora RTC SDK (io.agora.rtc), which no registry here serves. No video or audio
 * is captured, encoded or sent: calls return success codes, and the event handler gets the
 * callbacks a real join or leave would produce. Written from the app's callers; only what they use.
 */

package io.agora.rtc.internal;

import io.agora.rtc.Constants;
import io.agora.rtc.IAudioEffectManager;
import io.agora.rtc.IAudioFrameObserver;
import io.agora.rtc.IMetadataObserver;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcChannel;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.RtcEngineConfig;
import io.agora.rtc.live.LiveInjectStreamConfig;
import io.agora.rtc.live.LiveTranscoding;
import io.agora.rtc.mediaio.IVideoFrameConsumer;
import io.agora.rtc.mediaio.IVideoSink;
import io.agora.rtc.mediaio.IVideoSource;
import io.agora.rtc.models.ChannelMediaOptions;
import io.agora.rtc.models.ClientRoleOptions;
import io.agora.rtc.models.DataStreamConfig;
import io.agora.rtc.models.UserInfo;
import io.agora.rtc.video.AgoraImage;
import io.agora.rtc.video.AgoraVideoFrame;
import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.CameraCapturerConfiguration;
import io.agora.rtc.video.ChannelMediaRelayConfiguration;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;
import io.agora.rtc.video.WatermarkOptions;

import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The engine behind {@link RtcEngine#create}. Joining and leaving report to the config's handler on
 * the engine's own event thread (as the real engine calls back off the caller's thread): a join gives
 * CONNECTING, CONNECTED (reason JOIN_SUCCESS) and onJoinChannelSuccess; a leave gives onLeaveChannel
 * with the call's stats and DISCONNECTED (reason LEAVE_CHANNEL); a switch gives a leave, then a join.
 * A video source set with {@link #setVideoSource} is initialized and started with a consumer that
 * drops every frame; the previous one is stopped and disposed.
 */
public class RtcEngineImpl extends RtcEngine {

    // connection states and reasons, as the app's listeners read them
    private static final int STATE_DISCONNECTED = 1;
    private static final int STATE_CONNECTING = 2;
    private static final int STATE_CONNECTED = 3;
    private static final int REASON_CONNECTING = 0;
    private static final int REASON_JOIN_SUCCESS = 1;
    private static final int REASON_LEAVE_CHANNEL = 5;

    /** Nothing native to load here. */
    public static boolean initializeNativeLibs() {
        return true;
    }

    private final IRtcEngineEventHandler handler;
    private final ExecutorService events = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "RtcEngine-events");
        t.setDaemon(true);
        return t;
    });
    private final Random random = new Random();
    private int clientRole = Constants.CLIENT_ROLE_AUDIENCE;
    private int connectionState = STATE_DISCONNECTED;
    private boolean speakerphone;
    private String channel;
    private int uid;
    private long joinedAt;
    private IVideoSource videoSource;

    public RtcEngineImpl(RtcEngineConfig config) {
        this.handler = config.mEventHandler;
    }

    /**
     * Another member's side, played by a test: they join the channel this engine is in with
     * [remoteUid] and their first video frame (640x360) is decoded here. False when not in a channel.
     */
    public boolean remoteUserJoins(int remoteUid) {
        if (channel == null) {
            return false;
        }
        events.execute(() -> {
            handler.onUserJoined(remoteUid, 0);
            handler.onFirstRemoteVideoDecoded(remoteUid, 640, 360, 0);
        });
        return true;
    }

    public void doDestroy() {
        if (channel != null) {
            leave();
        }
        installVideoSource(null);
        events.shutdown();
    }

    private int join(String channelName, int optionalUid) {
        if (channelName == null || channelName.isEmpty()) {
            return Constants.ERR_INVALID_ARGUMENT;
        }
        if (channel != null) {
            return Constants.ERR_REFUSED;
        }
        channel = channelName;
        // uid 0 asks the engine to pick one
        uid = optionalUid != 0 ? optionalUid : 1000 + random.nextInt(Integer.MAX_VALUE - 1000);
        joinedAt = System.currentTimeMillis();
        final String joined = channel;
        final int joinedUid = uid;
        // getConnectionState reads CONNECTED as soon as join returns, before the handler has even
        // heard CONNECTING; the SDK reports CONNECTING until its server accepts the join.
        connectionState = STATE_CONNECTED;
        events.execute(() -> {
            handler.onConnectionStateChanged(STATE_CONNECTING, REASON_CONNECTING);
            handler.onConnectionStateChanged(STATE_CONNECTED, REASON_JOIN_SUCCESS);
            handler.onJoinChannelSuccess(joined, joinedUid, (int) (System.currentTimeMillis() - joinedAt));
        });
        return Constants.ERR_OK;
    }

    private int leave() {
        if (channel == null) {
            return Constants.ERR_OK;
        }
        // Only users and totalDuration are filled: whole seconds, so 90500 ms in the channel gives
        // 90. Every other stats field keeps its default, while the SDK reports real traffic and
        // quality figures.
        final IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.users = 1;
        stats.totalDuration = (int) ((System.currentTimeMillis() - joinedAt) / 1000);
        channel = null;
        connectionState = STATE_DISCONNECTED;
        events.execute(() -> {
            handler.onLeaveChannel(stats);
            handler.onConnectionStateChanged(STATE_DISCONNECTED, REASON_LEAVE_CHANNEL);
        });
        return Constants.ERR_OK;
    }

    private int switchTo(String channelName) {
        if (channel == null) {
            return Constants.ERR_REFUSED;
        }
        int keepUid = uid;
        leave();
        return join(channelName, keepUid);
    }

    private int installVideoSource(IVideoSource source) {
        if (videoSource != null) {
            videoSource.onStop();
            videoSource.onDispose();
        }
        videoSource = source;
        if (source != null && source.onInitialize(new DroppingConsumer())) {
            source.onStart();
        }
        return Constants.ERR_OK;
    }

    /** Takes the frames a source produces; nothing is encoded or sent. */
    private static final class DroppingConsumer implements IVideoFrameConsumer {
        @Override
        public void consumeByteArrayFrame(byte[] data, int format, int width, int height, int rotation, long timestamp) {
        }

        @Override
        public void consumeTextureFrame(int textureId, int format, int width, int height, int rotation, long timestamp, float[] matrix) {
        }
    }

    @Override
    public long getNativeHandle() {
        // Returns 0 rather than a handle to a native engine, since no native engine exists in this
        // stub.
        return 0;
    }

    @Override
    public boolean isTextureEncodeSupported() {
        return false;
    }

    @Override
    public boolean enableHighPerfWifiMode(boolean enable) {
        return true;
    }

    @Override
    public void monitorHeadsetEvent(boolean monitor) {
    }

    @Override
    public void monitorBluetoothHeadsetEvent(boolean monitor) {
    }

    @Override
    public void setPreferHeadset(boolean preferHeadset) {
    }

    @Override
    public int addVideoWatermark(AgoraImage watermark) {
        return Constants.ERR_OK;
    }

    @Override
    public int addVideoWatermark(String watermarkUrl, WatermarkOptions options) {
        return Constants.ERR_OK;
    }

    @Override
    public int clearVideoWatermarks() {
        return Constants.ERR_OK;
    }

    @Override
    public int disableAudio() {
        return Constants.ERR_OK;
    }

    @Override
    public int disableLastmileTest() {
        return Constants.ERR_OK;
    }

    @Override
    public int disableVideo() {
        return Constants.ERR_OK;
    }

    @Override
    public int enableAudio() {
        return Constants.ERR_OK;
    }

    @Override
    public int enableAudioQualityIndication(boolean enabled) {
        return Constants.ERR_OK;
    }

    @Override
    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        return Constants.ERR_OK;
    }

    @Override
    public int enableDeepLearningDenoise(boolean enabled) {
        return Constants.ERR_OK;
    }

    @Override
    public int enableDualStreamMode(boolean enabled) {
        return Constants.ERR_OK;
    }

    @Override
    public int enableEncryption(boolean enabled, EncryptionConfig config) {
        return Constants.ERR_OK;
    }

    @Override
    public int enableFaceDetection(boolean enabled) {
        return Constants.ERR_OK;
    }

    @Override
    public int enableInEarMonitoring(boolean enabled) {
        return Constants.ERR_OK;
    }

    @Override
    public int enableLastmileTest() {
        return Constants.ERR_OK;
    }

    @Override
    public int enableLocalAudio(boolean enabled) {
        return Constants.ERR_OK;
    }

    @Override
    public int enableLocalVideo(boolean enabled) {
        return Constants.ERR_OK;
    }

    @Override
    public int enableRemoteSuperResolution(int uid, boolean enabled) {
        return Constants.ERR_OK;
    }

    @Override
    public int enableSoundPositionIndication(boolean enabled) {
        return Constants.ERR_OK;
    }

    @Override
    public int enableVideo() {
        return Constants.ERR_OK;
    }

    @Override
    public int enableWebSdkInteroperability(boolean enable) {
        return Constants.ERR_OK;
    }

    @Override
    public int joinChannel(String token, String channel, String optionalInfo, int optionalUid) {
        // The token and optionalInfo are ignored, so a missing or expired token still joins. The
        // SDK checks the token with its servers and reports a failure.
        return join(channel, optionalUid);
    }

    @Override
    public int joinChannel(String token, String channel, String optionalInfo, int optionalUid, ChannelMediaOptions options) {
        return join(channel, optionalUid);
    }

    @Override
    public int joinChannelWithUserAccount(String token, String channelName, String userAccount, ChannelMediaOptions options) {
        // The user account is ignored and a random uid is picked, so nothing binds the account to
        // that uid as the SDK does.
        return join(channelName, 0);
    }

    @Override
    public int switchChannel(String token, String channelName, ChannelMediaOptions options) {
        return switchTo(channelName);
    }

    @Override
    public int switchChannel(String token, String channelName) {
        return switchTo(channelName);
    }

    @Override
    public int renewToken(String token) {
        return Constants.ERR_OK;
    }

    @Override
    public int leaveChannel() {
        return leave();
    }

    @Override
    public int muteAllRemoteAudioStreams(boolean muted) {
        return Constants.ERR_OK;
    }

    @Override
    public int muteAllRemoteVideoStreams(boolean muted) {
        return Constants.ERR_OK;
    }

    @Override
    public int muteLocalAudioStream(boolean muted) {
        return Constants.ERR_OK;
    }

    @Override
    public int muteLocalVideoStream(boolean muted) {
        return Constants.ERR_OK;
    }

    @Override
    public int muteRemoteAudioStream(int uid, boolean muted) {
        return Constants.ERR_OK;
    }

    @Override
    public int muteRemoteVideoStream(int uid, boolean muted) {
        return Constants.ERR_OK;
    }

    @Override
    public int pauseAudioMixing() {
        return Constants.ERR_OK;
    }

    @Override
    public int resumeAudioMixing() {
        return Constants.ERR_OK;
    }

    @Override
    public int setDefaultMuteAllRemoteAudioStreams(boolean muted) {
        return Constants.ERR_OK;
    }

    @Override
    public int setDefaultMuteAllRemoteVideoStreams(boolean muted) {
        return Constants.ERR_OK;
    }

    @Override
    public int setEncryptionMode(String encryptionMode) {
        return Constants.ERR_OK;
    }

    @Override
    public int setEncryptionSecret(String secret) {
        return Constants.ERR_OK;
    }

    @Override
    public int setInEarMonitoringVolume(int volume) {
        return Constants.ERR_OK;
    }

    @Override
    public int setLocalVoiceChanger(int voiceChanger) {
        return Constants.ERR_OK;
    }

    @Override
    public int setLocalVoiceReverbPreset(int preset) {
        return Constants.ERR_OK;
    }

    @Override
    public int setRemoteVoicePosition(int uid, double pan, double gain) {
        return Constants.ERR_OK;
    }

    @Override
    public int stopAudioMixing() {
        return Constants.ERR_OK;
    }

    @Override
    public IAudioEffectManager getAudioEffectManager() {
        // Returns null here, where the SDK returns its audio effect manager.
        return null;
    }

    @Override
    public int getAudioMixingCurrentPosition() {
        // Returns ERR_OK rather than a position in milliseconds. The duration and the two volume
        // getters below do the same instead of giving real values.
        return Constants.ERR_OK;
    }

    @Override
    public int getAudioMixingDuration() {
        return Constants.ERR_OK;
    }

    @Override
    public int getAudioMixingPlayoutVolume() {
        return Constants.ERR_OK;
    }

    @Override
    public int getAudioMixingPublishVolume() {
        return Constants.ERR_OK;
    }

    @Override
    public int pauseAudio() {
        return Constants.ERR_OK;
    }

    @Override
    public int resumeAudio() {
        return Constants.ERR_OK;
    }

    @Override
    public int setAudioEffectParameters(int preset, int param1, int param2) {
        return Constants.ERR_OK;
    }

    @Override
    public int setAudioEffectPreset(int preset) {
        return Constants.ERR_OK;
    }

    @Override
    public int setLocalVoiceEqualization(int bandFrequency, int bandGain) {
        return Constants.ERR_OK;
    }

    @Override
    public int setExternalAudioSource(boolean enabled, int sampleRate, int channels) {
        return Constants.ERR_OK;
    }

    @Override
    public void setExternalVideoSource(boolean enable, boolean useTexture, boolean pushMode) {
    }

    @Override
    public int setAudioProfile(int profile, int scenario) {
        return Constants.ERR_OK;
    }

    @Override
    public int setChannelProfile(int profile) {
        return Constants.ERR_OK;
    }

    @Override
    public int setClientRole(int role) {
        clientRole = role;
        return Constants.ERR_OK;
    }

    @Override
    public int setClientRole(int role, ClientRoleOptions options) {
        clientRole = role;
        return Constants.ERR_OK;
    }

    @Override
    public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
        return Constants.ERR_OK;
    }

    @Override
    public int setEnableSpeakerphone(boolean enabled) {
        speakerphone = enabled;
        return Constants.ERR_OK;
    }

    @Override
    public int setExternalAudioSink(boolean enabled, int sampleRate, int channels) {
        return Constants.ERR_OK;
    }

    @Override
    public int setHighQualityAudioParameters(boolean fullband, boolean stereo, boolean fullBitrate) {
        return Constants.ERR_OK;
    }

    @Override
    public int setLocalVoicePitch(double pitch) {
        return Constants.ERR_OK;
    }

    @Override
    public int setLocalVoiceReverb(int reverbKey, int value) {
        return Constants.ERR_OK;
    }

    @Override
    public int setMixedAudioFrameParameters(int sampleRate, int samplesPerCall) {
        return Constants.ERR_OK;
    }

    @Override
    public int setCloudProxy(int proxyType) {
        return Constants.ERR_OK;
    }

    @Override
    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        return Constants.ERR_OK;
    }

    @Override
    public int setVideoProfile(int profile, boolean swapWidthAndHeight) {
        return Constants.ERR_OK;
    }

    @Override
    public int setVideoProfile(int width, int height, int frameRate, int bitrate) {
        return Constants.ERR_OK;
    }

    @Override
    public int setVideoQualityParameters(boolean preferFrameRateOverImageQuality) {
        return Constants.ERR_OK;
    }

    @Override
    public int setVideoSource(IVideoSource source) {
        return installVideoSource(source);
    }

    @Override
    public int setCameraTorchOn(boolean isOn) {
        return Constants.ERR_OK;
    }

    @Override
    public int setBeautyEffectOptions(boolean enabled, BeautyOptions options) {
        return Constants.ERR_OK;
    }

    @Override
    public int setCameraCapturerConfiguration(CameraCapturerConfiguration config) {
        return Constants.ERR_OK;
    }

    @Override
    public int setCameraFocusPositionInPreview(float x, float y) {
        return Constants.ERR_OK;
    }

    @Override
    public float getCameraMaxZoomFactor() {
        // Always 1.0 whatever the camera, where the SDK reads the camera's real maximum zoom.
        return 1.0f;
    }

    @Override
    public int setupLocalVideo(VideoCanvas canvas) {
        return Constants.ERR_OK;
    }

    @Override
    public int setupRemoteVideo(VideoCanvas canvas) {
        return Constants.ERR_OK;
    }

    @Override
    public int startPreview() {
        return Constants.ERR_OK;
    }

    @Override
    public int stopPreview() {
        return Constants.ERR_OK;
    }

    @Override
    public boolean isCameraAutoFocusFaceModeSupported() {
        // This and the four support checks below give false on every device, where the SDK asks
        // the camera.
        return false;
    }

    @Override
    public boolean isCameraExposurePositionSupported() {
        return false;
    }

    @Override
    public boolean isCameraFocusSupported() {
        return false;
    }

    @Override
    public boolean isCameraTorchSupported() {
        return false;
    }

    @Override
    public boolean isCameraZoomSupported() {
        return false;
    }

    @Override
    public int setCameraAutoFocusFaceModeEnabled(boolean enabled) {
        return Constants.ERR_OK;
    }

    @Override
    public int setCameraExposurePosition(float x, float y) {
        return Constants.ERR_OK;
    }

    @Override
    public int setCameraZoomFactor(float factor) {
        return Constants.ERR_OK;
    }

    @Override
    public boolean isSpeakerphoneEnabled() {
        return speakerphone;
    }

    @Override
    public int setAudioMixingPitch(int pitch) {
        return Constants.ERR_OK;
    }

    @Override
    public int setAudioMixingPosition(int position) {
        return Constants.ERR_OK;
    }

    @Override
    public int setVoiceBeautifierParameters(int preset, int param1, int param2) {
        return Constants.ERR_OK;
    }

    @Override
    public int setVoiceBeautifierPreset(int preset) {
        return Constants.ERR_OK;
    }

    @Override
    public int adjustAudioMixingPlayoutVolume(int volume) {
        return Constants.ERR_OK;
    }

    @Override
    public int adjustAudioMixingPublishVolume(int volume) {
        return Constants.ERR_OK;
    }

    @Override
    public int adjustRecordingSignalVolume(int volume) {
        return Constants.ERR_OK;
    }

    @Override
    public int switchCamera() {
        return Constants.ERR_OK;
    }

    @Override
    public int createDataStream(DataStreamConfig config) {
        // Returns ERR_OK instead of the new stream's ID, which the SDK returns. The overload below
        // does the same.
        return Constants.ERR_OK;
    }

    @Override
    public int createDataStream(boolean reliable, boolean ordered) {
        return Constants.ERR_OK;
    }

    @Override
    public int adjustAudioMixingVolume(int volume) {
        return Constants.ERR_OK;
    }

    @Override
    public int adjustPlaybackSignalVolume(int volume) {
        return Constants.ERR_OK;
    }

    @Override
    public int adjustUserPlaybackSignalVolume(int uid, int volume) {
        return Constants.ERR_OK;
    }

    @Override
    public int complain(String callId, String description) {
        return Constants.ERR_OK;
    }

    @Override
    public int pullPlaybackAudioFrame(byte[] data, int lengthInByte) {
        return Constants.ERR_OK;
    }

    @Override
    public int pushExternalAudioFrame(byte[] data, long timestamp) {
        return Constants.ERR_OK;
    }

    @Override
    public int rate(String callId, int rating, String description) {
        return Constants.ERR_OK;
    }

    @Override
    public int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle) {
        return Constants.ERR_OK;
    }

    @Override
    public int startEchoTest() {
        return Constants.ERR_OK;
    }

    @Override
    public int startEchoTest(int intervalInSeconds) {
        return Constants.ERR_OK;
    }

    @Override
    public int stopEchoTest() {
        return Constants.ERR_OK;
    }

    @Override
    public int startChannelMediaRelay(ChannelMediaRelayConfiguration config) {
        return Constants.ERR_OK;
    }

    @Override
    public int updateChannelMediaRelay(ChannelMediaRelayConfiguration config) {
        return Constants.ERR_OK;
    }

    @Override
    public int stopChannelMediaRelay() {
        return Constants.ERR_OK;
    }

    @Override
    public int startLastmileProbeTest(LastmileProbeConfig config) {
        return Constants.ERR_OK;
    }

    @Override
    public int stopLastmileProbeTest() {
        return Constants.ERR_OK;
    }

    @Override
    public int setLocalPublishFallbackOption(int option) {
        return Constants.ERR_OK;
    }

    @Override
    public int setLocalRenderMode(int renderMode) {
        return Constants.ERR_OK;
    }

    @Override
    public int setLocalRenderMode(int renderMode, int mirrorMode) {
        return Constants.ERR_OK;
    }

    @Override
    public int setLocalVideoMirrorMode(int mode) {
        return Constants.ERR_OK;
    }

    @Override
    public int setLocalVideoRenderer(IVideoSink render) {
        return Constants.ERR_OK;
    }

    @Override
    public int setRemoteDefaultVideoStreamType(int streamType) {
        return Constants.ERR_OK;
    }

    @Override
    public int setRemoteRenderMode(int uid, int renderMode) {
        return Constants.ERR_OK;
    }

    @Override
    public int setRemoteRenderMode(int uid, int renderMode, int mirrorMode) {
        return Constants.ERR_OK;
    }

    @Override
    public int setRemoteSubscribeFallbackOption(int option) {
        return Constants.ERR_OK;
    }

    @Override
    public int setRemoteUserPriority(int uid, int userPriority) {
        return Constants.ERR_OK;
    }

    @Override
    public int setRemoteVideoRenderer(int uid, IVideoSink render) {
        return Constants.ERR_OK;
    }

    @Override
    public int setRemoteVideoStreamType(int uid, int streamType) {
        return Constants.ERR_OK;
    }

    @Override
    public int setLogFile(String filePath) {
        return Constants.ERR_OK;
    }

    @Override
    public int setLogFileSize(int sizeInKBytes) {
        return Constants.ERR_OK;
    }

    @Override
    public int setLogFilter(int filter) {
        return Constants.ERR_OK;
    }

    @Override
    public int startAudioRecording(String filePath, int quality) {
        return Constants.ERR_OK;
    }

    @Override
    public int startAudioRecording(String filePath, int sampleRate, int quality) {
        return Constants.ERR_OK;
    }

    @Override
    public int stopAudioRecording() {
        return Constants.ERR_OK;
    }

    @Override
    public int useExternalAudioDevice() {
        return Constants.ERR_OK;
    }

    @Override
    public int sendCustomReportMessage(String id, String category, String event, String label, int value) {
        return Constants.ERR_OK;
    }

    @Override
    public boolean pushExternalVideoFrame(AgoraVideoFrame frame) {
        return frame != null;
    }

    @Override
    public int sendStreamMessage(int streamId, byte[] message) {
        return Constants.ERR_OK;
    }

    @Override
    public int setParameters(String parameters) {
        return Constants.ERR_OK;
    }

    @Override
    public int setPlaybackAudioFrameParameters(int sampleRate, int channel, int mode, int samplesPerCall) {
        return Constants.ERR_OK;
    }

    @Override
    public int setRecordingAudioFrameParameters(int sampleRate, int channel, int mode, int samplesPerCall) {
        return Constants.ERR_OK;
    }

    @Override
    public String uploadLogFile() {
        return null;
    }

    @Override
    public String getParameter(String parameter, String args) {
        // Answers only this one key, with the role last set by either setClientRole (audience
        // until then). Every other parameter gives null.
        return "rtc.client_role".equals(parameter) ? String.valueOf(clientRole) : null;
    }

    @Override
    public int registerAudioFrameObserver(IAudioFrameObserver observer) {
        return Constants.ERR_OK;
    }

    @Override
    public int getUserInfoByUid(int uid, UserInfo userInfo) {
        // userInfo is left untouched, where the SDK fills in the uid and account it knows. The
        // account lookup below does the same.
        return Constants.ERR_OK;
    }

    @Override
    public int getUserInfoByUserAccount(String userAccount, UserInfo userInfo) {
        return Constants.ERR_OK;
    }

    @Override
    public int joinChannelWithUserAccount(String token, String channelName, String userAccount) {
        return join(channelName, 0);
    }

    @Override
    public int addPublishStreamUrl(String url, boolean transcodingEnabled) {
        return Constants.ERR_OK;
    }

    @Override
    public int removePublishStreamUrl(String url) {
        return Constants.ERR_OK;
    }

    @Override
    public int startDumpVideoReceiveTrack(int uid, String dumpFile) {
        return Constants.ERR_OK;
    }

    @Override
    public int stopDumpVideoReceiveTrack() {
        return Constants.ERR_OK;
    }

    @Override
    public int addInjectStreamUrl(String url, LiveInjectStreamConfig config) {
        return Constants.ERR_OK;
    }

    @Override
    public int removeInjectStreamUrl(String url) {
        return Constants.ERR_OK;
    }

    @Override
    public int setLiveTranscoding(LiveTranscoding transcoding) {
        return Constants.ERR_OK;
    }

    @Override
    public String getCallId() {
        // Returns null rather than the current call's ID.
        return null;
    }

    @Override
    public RtcChannel createRtcChannel(String channelId) {
        // Returns null rather than a new channel object.
        return null;
    }

    @Override
    public int getConnectionState() {
        return connectionState;
    }

    @Override
    public int registerMediaMetadataObserver(IMetadataObserver observer, int type) {
        return Constants.ERR_OK;
    }

    @Override
    public int registerLocalUserAccount(String appID, String userAccount) {
        return Constants.ERR_OK;
    }

}

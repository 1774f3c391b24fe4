/*
 * MockEngine stands in for RtcEngine: most overrides do nothing and return 0, false or null, and
 * only the join and leave paths fire callbacks on the handler given at construction. joinChannel
 * stores the channel name in a static field. It then reports a join success, followed by a first
 * decoded remote video from uid 1. leaveChannel clears that name and reports a leave. The nested
 * Receiver turns a mock broadcast intent into one of several handler callbacks, and uses the
 * static channel name when the intent names none. Because currentChannelName is static, it is
 * shared by every MockEngine instance and every Receiver.
 */
package com.meetme.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import io.agora.rtc.IAudioEffectManager;
import io.agora.rtc.IAudioFrameObserver;
import io.agora.rtc.IMetadataObserver;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcChannel;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.internal.EncryptionConfig;
import io.agora.rtc.internal.LastmileProbeConfig;
import io.agora.rtc.live.LiveInjectStreamConfig;
import io.agora.rtc.live.LiveTranscoding;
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

/**
 * Fake {@link RtcEngine} that reports events to the handler without any real media connection.
 */
public class MockEngine extends RtcEngine {

    /**
     * Static so the static nested Receiver can read it without an engine reference. Only the
     * four-argument joinChannel sets it, and leaveChannel clears it to null.
     * joinChannelWithUserAccount and switchChannel leave it unchanged, so after those calls it
     * still holds whatever the last joinChannel stored.
     */
    public static String currentChannelName;
    /**
     * Supplies the local uid when joinChannel is called with a uid of zero or less.
     */
    public final Random random = new Random();
    /**
     * Every synthesized callback of the engine goes here, called directly on the caller's thread.
     * With a null handler, joinChannel and leaveChannel throw NullPointerException.
     */
    public final IRtcEngineEventHandler eventHandler;
    /**
     * Records whether the fake remote-video event has fired since the last join. joinChannel,
     * leaveChannel and disableVideo set it back to false.
     */
    public boolean remoteVideoDecoded = false;

    /**
     * Only the handler is kept, so the engine produces events solely when joinChannel or
     * leaveChannel is called.
     */
    public MockEngine(IRtcEngineEventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    @Override
    public long getNativeHandle() {
        // Callers that pass the handle to native code get 0 here, not a real engine pointer.
        return 0;
    }

    @Override
    public boolean isTextureEncodeSupported() {
        return false;
    }

    @Override
    public boolean enableHighPerfWifiMode(boolean enable) {
        return false;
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
        return 0;
    }

    @Override
    public int addVideoWatermark(String watermarkUrl, WatermarkOptions options) {
        return 0;
    }

    @Override
    public int clearVideoWatermarks() {
        return 0;
    }

    /**
     * This and the other int-returning stubs below return 0, the SDK's success code, so callers
     * take every setting as applied although nothing changes.
     */
    @Override
    public int disableAudio() {
        return 0;
    }

    @Override
    public int disableLastmileTest() {
        return 0;
    }

    @Override

    public int disableVideo() {
        // Clears the remote-video flag so the engine state reads as having no decoded remote
        // video.
        remoteVideoDecoded = false;
        return 0;
    }

    @Override
    public int enableAudio() {
        return 0;
    }

    @Override
    public int enableAudioQualityIndication(boolean enabled) {
        return 0;
    }

    @Override
    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        return 0;
    }

    @Override
    public int enableDeepLearningDenoise(boolean enabled) {
        return 0;
    }

    @Override
    public int enableDualStreamMode(boolean enabled) {
        return 0;
    }

    @Override
    public int enableEncryption(boolean enabled, EncryptionConfig config) {
        return 0;
    }

    @Override
    public int enableFaceDetection(boolean enabled) {
        return 0;
    }

    @Override
    public int enableInEarMonitoring(boolean enabled) {
        return 0;
    }

    @Override
    public int enableLastmileTest() {
        return 0;
    }

    @Override
    public int enableLocalAudio(boolean enabled) {
        return 0;
    }

    @Override
    public int enableLocalVideo(boolean enabled) {
        return 0;
    }

    @Override
    public int enableRemoteSuperResolution(int uid, boolean enabled) {
        return 0;
    }

    @Override
    public int enableSoundPositionIndication(boolean enabled) {
        return 0;
    }

    @Override
    public int enableVideo() {
        return 0;
    }

    @Override
    public int enableWebSdkInteroperability(final boolean enable) {
        return 0;
    }

    /**
     * Simulates a join synchronously. The handler receives both callbacks before this method
     * returns, and the result is always 0.
     */
    @Override
    public int joinChannel(String token, String channel, String optionalInfo, int optionalUid) {
        // Saved so a Receiver can fill in the channel for mock join and rejoin events whose intent
        // carries no channel name.
        currentChannelName = channel;
        // Reset on each join so the fake remote peer is announced again for every new channel.
        remoteVideoDecoded = false;
        int result = 0;
        // no uid given: pick a random even one
        if (optionalUid <= 0) {
            // Shifting left by one makes the value even and discards the top bit, so it can be
            // negative or zero. For example, nextInt() of 5 gives 10, 0x40000000 gives
            // Integer.MIN_VALUE, and 0 gives 0. An even uid is never 1, so a random uid always
            // leads to the remote-video event.
            optionalUid = random.nextInt() << 1;
        }

        // The reported uid is the one chosen above, and elapsed is a fixed 50.
        eventHandler.onJoinChannelSuccess(channel, optionalUid, 50);

        // pretend a remote peer (uid 1) is already streaming video
        if (!remoteVideoDecoded) {
            // Skipped when the local uid is 1, so the local user is not also reported as the
            // remote peer. For example, joinChannel(token, "room", null, 1) fires only
            // onJoinChannelSuccess.
            if (optionalUid != 1) {
                // Uid 1 with a fixed 300 by 250 frame and elapsed 50. Receiver uses the same size
                // and defaults to the same uid 1.
                eventHandler.onFirstRemoteVideoDecoded(1, 300, 250, 50);
                remoteVideoDecoded = true;
            }
        }
        return result;
    }

    @Override
    public int joinChannel(String token, String channel, String optionalInfo, int optionalUid, ChannelMediaOptions options) {
        // The media options are ignored, and the behaviour is that of the four-argument
        // joinChannel.
        return joinChannel(token, channel, optionalInfo, optionalUid);
    }

    @Override
    public int joinChannelWithUserAccount(String token, String channelName, String userAccount, ChannelMediaOptions options) {
        // The options are dropped. The three-argument overload returns 0 and does nothing else, so
        // a join by user account fires no callbacks and does not set currentChannelName.
        return joinChannelWithUserAccount(token, channelName, userAccount);
    }

    @Override
    public int switchChannel(String token, String channelName, ChannelMediaOptions options) {
        // The options are dropped. Switching channels fires no callbacks and leaves
        // currentChannelName on the old channel.
        return switchChannel(token, channelName);
    }

    @Override
    public int switchChannel(String token, String channelName) {
        return 0;
    }

    @Override
    public int renewToken(String token) {
        return 0;
    }

    @Override
    public int leaveChannel() {
        // After a leave, a mock join or rejoin broadcast without a channel extra reports a null
        // channel name.
        currentChannelName = null;

        remoteVideoDecoded = false;
        // Fired even if no join happened first. The stats argument is null, so handlers must not
        // dereference it.
        eventHandler.onLeaveChannel(null);
        return 0;
    }

    @Override
    public int muteAllRemoteAudioStreams(boolean muted) {
        return 0;
    }

    @Override
    public int muteAllRemoteVideoStreams(boolean muted) {
        return 0;
    }

    @Override
    public int muteLocalAudioStream(boolean muted) {
        return 0;
    }

    @Override
    public int muteLocalVideoStream(boolean muted) {
        return 0;
    }

    @Override
    public int muteRemoteAudioStream(int uid, boolean muted) {
        return 0;
    }

    @Override
    public int muteRemoteVideoStream(int uid, boolean muted) {
        return 0;
    }

    @Override
    public int pauseAudioMixing() {
        return 0;
    }

    @Override
    public int resumeAudioMixing() {
        return 0;
    }

    @Override
    public int setDefaultMuteAllRemoteAudioStreams(boolean muted) {
        return 0;
    }

    @Override
    public int setDefaultMuteAllRemoteVideoStreams(boolean muted) {
        return 0;
    }

    @Override
    public int setEncryptionMode(String encryptionMode) {
        return 0;
    }

    @Override
    public int setEncryptionSecret(String secret) {
        return 0;
    }

    @Override
    public int setInEarMonitoringVolume(int volume) {
        return 0;
    }

    @Override
    public int setLocalVoiceChanger(int voiceChanger) {
        return 0;
    }

    @Override
    public int setLocalVoiceReverbPreset(int preset) {
        return 0;
    }

    @Override
    public int setRemoteVoicePosition(int uid, double pan, double gain) {
        return 0;
    }

    @Override
    public int stopAudioMixing() {
        return 0;
    }

    @Override
    public IAudioEffectManager getAudioEffectManager() {
        // Callers that use the effect manager without a null check throw NullPointerException.
        return null;
    }

    @Override
    public int getAudioMixingCurrentPosition() {
        return 0;
    }

    @Override
    public int getAudioMixingDuration() {
        return 0;
    }

    @Override
    public int getAudioMixingPlayoutVolume() {
        return 0;
    }

    @Override
    public int getAudioMixingPublishVolume() {
        return 0;
    }

    @Override
    public int pauseAudio() {
        return 0;
    }

    @Override
    public int resumeAudio() {
        return 0;
    }

    @Override
    public int setAudioEffectParameters(int preset, int param1, int param2) {
        return 0;
    }

    @Override
    public int setAudioEffectPreset(int preset) {
        return 0;
    }

    @Override
    public int setLocalVoiceEqualization(int bandFrequency, int bandGain) {
        return 0;
    }

    @Override
    public int setExternalAudioSource(boolean enabled, int sampleRate, int channels) {
        return 0;
    }

    /**
     * A no-op, so no external video source is configured.
     */
    @Override
    public void setExternalVideoSource(boolean enable, boolean useTexture, boolean pushMode) {

    }

    @Override
    public int setAudioProfile(int profile, int scenario) {
        return 0;
    }

    @Override
    public int setChannelProfile(int profile) {
        return 0;
    }

    @Override
    public int setClientRole(int role) {
        return 0;
    }

    @Override
    public int setClientRole(int role, ClientRoleOptions options) {
        return 0;
    }

    @Override
    public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
        return 0;
    }

    @Override
    public int setEnableSpeakerphone(boolean enabled) {
        return 0;
    }

    @Override
    public int setExternalAudioSink(boolean enabled, int sampleRate, int channels) {
        return 0;
    }

    @Override
    public int setHighQualityAudioParameters(boolean fullband, boolean stereo, boolean fullBitrate) {
        return 0;
    }

    @Override
    public int setLocalVoicePitch(double pitch) {
        return 0;
    }

    @Override
    public int setLocalVoiceReverb(int reverbKey, int value) {
        return 0;
    }

    @Override
    public int setMixedAudioFrameParameters(int sampleRate, int samplesPerCall) {
        return 0;
    }

    @Override
    public int setCloudProxy(int proxyType) {
        return 0;
    }

    @Override
    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        return 0;
    }

    @Override
    public int setVideoProfile(int profile, boolean swapWidthAndHeight) {
        return 0;
    }

    @Override
    public int setVideoProfile(int width, int height, int frameRate, int bitrate) {
        return 0;
    }

    @Override
    public int setVideoQualityParameters(boolean preferFrameRateOverImageQuality) {
        return 0;
    }

    @Override
    public int setVideoSource(IVideoSource source) {
        return 0;
    }

    @Override
    public int setCameraTorchOn(boolean isOn) {
        return 0;
    }

    @Override
    public int setBeautyEffectOptions(boolean enabled, BeautyOptions options) {
        return 0;
    }

    @Override
    public int setCameraCapturerConfiguration(CameraCapturerConfiguration config) {
        return 0;
    }

    @Override
    public int setCameraFocusPositionInPreview(float x, float y) {
        return 0;
    }

    @Override
    public float getCameraMaxZoomFactor() {
        // Reports a maximum zoom of 0 to match the isCameraZoomSupported stub, which returns
        // false.
        return 0;
    }

    @Override
    public int setupLocalVideo(VideoCanvas canvas) {
        return 0;
    }

    @Override
    public int setupRemoteVideo(VideoCanvas canvas) {
        return 0;
    }

    @Override
    public int startPreview() {
        return 0;
    }

    @Override
    public int stopPreview() {
        return 0;
    }

    @Override
    public boolean isCameraAutoFocusFaceModeSupported() {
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
        return 0;
    }

    @Override
    public int setCameraExposurePosition(float x, float y) {
        return 0;
    }

    @Override
    public int setCameraZoomFactor(float factor) {
        return 0;
    }

    @Override
    public boolean isSpeakerphoneEnabled() {
        return false;
    }

    @Override
    public int setAudioMixingPitch(int pitch) {
        return 0;
    }

    @Override
    public int setAudioMixingPosition(int position) {
        return 0;
    }

    @Override
    public int setVoiceBeautifierParameters(int preset, int param1, int param2) {
        return 0;
    }

    @Override
    public int setVoiceBeautifierPreset(int preset) {
        return 0;
    }

    @Override
    public int adjustAudioMixingPlayoutVolume(int volume) {
        return 0;
    }

    @Override
    public int adjustAudioMixingPublishVolume(int volume) {
        return 0;
    }

    @Override
    public int adjustRecordingSignalVolume(int volume) {
        return 0;
    }

    @Override
    public int switchCamera() {
        return 0;
    }

    @Override
    public int createDataStream(DataStreamConfig config) {
        return 0;
    }

    @Override
    public int createDataStream(boolean reliable, boolean ordered) {
        return 0;
    }

    @Override
    public int adjustAudioMixingVolume(int volume) {
        return 0;
    }

    @Override
    public int adjustPlaybackSignalVolume(int volume) {
        return 0;
    }

    @Override
    public int adjustUserPlaybackSignalVolume(int uid, int volume) {
        return 0;
    }

    @Override
    public int complain(String callId, String description) {
        return 0;
    }

    @Override
    public int pullPlaybackAudioFrame(byte[] data, int lengthInByte) {
        return 0;
    }

    @Override
    public int pushExternalAudioFrame(byte[] data, long timestamp) {
        return 0;
    }

    @Override
    public int rate(String callId, int rating, String description) {
        return 0;
    }

    @Override
    public int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle) {
        return 0;
    }

    @Override
    public int startEchoTest() {
        return 0;
    }

    @Override
    public int startEchoTest(int intervalInSeconds) {
        return 0;
    }

    @Override
    public int stopEchoTest() {
        return 0;
    }

    @Override
    public int startChannelMediaRelay(ChannelMediaRelayConfiguration config) {
        return 0;
    }

    @Override
    public int updateChannelMediaRelay(ChannelMediaRelayConfiguration config) {
        return 0;
    }

    @Override
    public int stopChannelMediaRelay() {
        return 0;
    }

    @Override
    public int startLastmileProbeTest(LastmileProbeConfig config) {
        return 0;
    }

    @Override
    public int stopLastmileProbeTest() {
        return 0;
    }

    @Override
    public int setLocalPublishFallbackOption(int option) {
        return 0;
    }

    @Override
    public int setLocalRenderMode(int renderMode) {
        return 0;
    }

    @Override
    public int setLocalRenderMode(int renderMode, int mirrorMode) {
        return 0;
    }

    @Override
    public int setLocalVideoMirrorMode(int mode) {
        return 0;
    }

    @Override
    public int setLocalVideoRenderer(IVideoSink render) {
        return 0;
    }

    @Override
    public int setRemoteDefaultVideoStreamType(int streamType) {
        return 0;
    }

    @Override
    public int setRemoteRenderMode(int uid, int renderMode) {
        return 0;
    }

    @Override
    public int setRemoteRenderMode(int uid, int renderMode, int mirrorMode) {
        return 0;
    }

    @Override
    public int setRemoteSubscribeFallbackOption(int option) {
        return 0;
    }

    @Override
    public int setRemoteUserPriority(int uid, int userPriority) {
        return 0;
    }

    @Override
    public int setRemoteVideoRenderer(int uid, IVideoSink render) {
        return 0;
    }

    @Override
    public int setRemoteVideoStreamType(int uid, int streamType) {
        return 0;
    }

    @Override
    public int setLogFile(String filePath) {
        return 0;
    }

    @Override
    public int setLogFileSize(int sizeInKBytes) {
        return 0;
    }

    @Override
    public int setLogFilter(int filter) {
        return 0;
    }

    @Override
    public int startAudioRecording(String filePath, int quality) {
        return 0;
    }

    @Override
    public int startAudioRecording(String filePath, int sampleRate, int quality) {
        return 0;
    }

    @Override
    public int stopAudioRecording() {
        return 0;
    }

    @Override
    public int useExternalAudioDevice() {
        return 0;
    }

    @Override
    public int sendCustomReportMessage(String id, String category, String event, String label, int value) {
        return 0;
    }

    @Override
    public boolean pushExternalVideoFrame(AgoraVideoFrame frame) {
        // Every pushed frame is reported as not accepted, and the frame is never read.
        return false;
    }

    @Override
    public int sendStreamMessage(int streamId, byte[] message) {
        return 0;
    }

    @Override
    public int setParameters(String parameters) {
        return 0;
    }

    @Override
    public int setPlaybackAudioFrameParameters(int sampleRate, int channel, int mode, int samplesPerCall) {
        return 0;
    }

    @Override
    public int setRecordingAudioFrameParameters(int sampleRate, int channel, int mode, int samplesPerCall) {
        return 0;
    }

    @Override
    public String uploadLogFile() {
        // No upload happens, so callers get null instead of a request id.
        return null;
    }

    @Override
    public String getParameter(String parameter, String args) {
        // Every parameter lookup yields null, whatever the key.
        return null;
    }

    @Override
    public int registerAudioFrameObserver(IAudioFrameObserver observer) {
        return 0;
    }

    @Override
    public int getUserInfoByUid(int uid, UserInfo userInfo) {
        return 0;
    }

    @Override
    public int getUserInfoByUserAccount(String userAccount, UserInfo userInfo) {
        return 0;
    }

    /**
     * Returns 0 and fires no join callback, so account-based joins leave the handler waiting for
     * an event that never comes.
     */
    @Override
    public int joinChannelWithUserAccount(String token, String channelName, String userAccount) {
        return 0;
    }

    @Override
    public int addPublishStreamUrl(String url, boolean transcodingEnabled) {
        return 0;
    }

    @Override
    public int removePublishStreamUrl(String url) {
        return 0;
    }

    @Override
    public int startDumpVideoReceiveTrack(int uid, String dumpFile) {
        return 0;
    }

    @Override
    public int stopDumpVideoReceiveTrack() {
        return 0;
    }

    @Override
    public int addInjectStreamUrl(String url, LiveInjectStreamConfig config) {
        return 0;
    }

    @Override
    public int removeInjectStreamUrl(String url) {
        return 0;
    }

    @Override
    public int setLiveTranscoding(LiveTranscoding transcoding) {
        return 0;
    }

    @Override
    public String getCallId() {
        // There is no call in progress to identify, so the id is null.
        return null;
    }

    @Override
    public RtcChannel createRtcChannel(String channelId) {
        // No channel object is created, so callers must handle null before using it.
        return null;
    }

    @Override
    public int getConnectionState() {
        // Always reports state 0, however many joins or leaves have happened.
        return 0;
    }

    @Override
    public int registerMediaMetadataObserver(IMetadataObserver observer, int type) {
        return 0;
    }

    @Override
    public int registerLocalUserAccount(String appID, String userAccount) {
        return 0;
    }

    /**
     * Forwards mock events sent by broadcast to the event handler.
     */
    public static class Receiver extends BroadcastReceiver {

        /**
         * Receives every replayed callback. It is separate from any MockEngine's handler, so it
         * may differ from the one passed to the engine.
         */
        public final IRtcEngineEventHandler eventHandler;

        /**
         * Only the handler is stored. The caller must register this receiver with a filter for the
         * mock action before any intent arrives.
         */
        public Receiver(IRtcEngineEventHandler eventHandler) {
            this.eventHandler = eventHandler;
        }

        @Override
        public void onReceive(Context context, Intent intent) {

            // Comparing from the literal side means an intent with a null action is ignored rather
            // than throwing.
            if (!"com.meetme.intent.action.MOCK".equals(intent.getAction())) {
                return;
            }

            // The "event" extra names the callback to replay. When it is missing or empty the
            // intent is dropped.
            String event = intent.getStringExtra("event");
            if (TextUtils.isEmpty(event)) {
                return;
            }

            // Defaults to 1, the peer that joinChannel announces. For example, an onUserOffline
            // intent without a uid extra calls onUserOffline(1, 0).
            int peerUid = intent.getIntExtra("uid", 1);
            String channelName = intent.getStringExtra("channelName");

            // Falls back to the channel from the last four-argument join. This is null if none
            // happened or if leaveChannel ran since.
            if (TextUtils.isEmpty(channelName)) {
                channelName = currentChannelName;
            }

            // Names must match exactly, including case. An unknown event matches no case and sends
            // nothing.
            switch (event) {
                case "onFirstRemoteVideoDecoded":
                    // Uses the same fixed 300 by 250 frame and elapsed 50 as joinChannel, but does
                    // not touch any engine's remoteVideoDecoded flag.
                    eventHandler.onFirstRemoteVideoDecoded(peerUid, 300, 250, 50);
                    break;
                case "onUserOffline":
                    // Reason is always 0, whatever the intent carries.
                    eventHandler.onUserOffline(peerUid, 0);
                    break;
                case "onLeaveChannel":
                    // Stats are null, as in leaveChannel, but no channel name or engine state is
                    // cleared.
                    eventHandler.onLeaveChannel(null);
                    break;
                case "onRejoinChannelSuccess":
                    // Reports uid 0, not the uid chosen at join time, with elapsed 50.
                    eventHandler.onRejoinChannelSuccess(channelName, 0, 50);
                    break;
                case "onJoinChannelSuccess":
                    // Also reports uid 0. Because Receiver has no engine reference, this neither
                    // updates currentChannelName nor fires the remote-video event that a real
                    // joinChannel call produces.
                    eventHandler.onJoinChannelSuccess(channelName, 0, 50);
                    break;
                case "onConnectionInterrupted":
                    // Takes no arguments, so channelName and peerUid are unused for this event.
                    eventHandler.onConnectionInterrupted();
                    break;
                case "onConnectionLost":
                    // The connection state stays 0 afterwards, because getConnectionState ignores
                    // these events.
                    eventHandler.onConnectionLost();
                    break;
            }
        }
    }

}

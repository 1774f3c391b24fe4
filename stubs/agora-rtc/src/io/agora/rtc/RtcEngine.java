/*
 * Stand-in for the Agora RTC SDK (io.agora.rtc), which no registry here serves. No video or audio
 * is captured, encoded or sent: calls return success codes, and the event handler gets the
 * callbacks a real join or leave would produce. Written from the app's callers; only what they use.
 */

package io.agora.rtc;

import android.content.Context;
import android.view.SurfaceView;

import io.agora.rtc.internal.EncryptionConfig;
import io.agora.rtc.internal.LastmileProbeConfig;
import io.agora.rtc.internal.RtcEngineImpl;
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

/**
 * The engine: {@link #create} makes the one instance ({@link RtcEngineImpl}), {@link #destroy} ends it.
 */
public abstract class RtcEngine {

    private static RtcEngineImpl instance;

    /**
     * This stub declares no checked exception and fails only on a missing config, context or event
     * handler, with an unchecked IllegalArgumentException. The SDK's create declares throws
     * Exception, so a Java caller that catches Exception compiles against either.
     */
    public static synchronized RtcEngine create(RtcEngineConfig config) {
        if (config == null || config.mContext == null || config.mEventHandler == null) {
            throw new IllegalArgumentException("RtcEngineConfig needs a context and an event handler");
        }
        if (instance == null) {
            instance = new RtcEngineImpl(config);
        }
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) {
            instance.doDestroy();
            instance = null;
        }
    }

    /** A plain view for a canvas; nothing is ever rendered into it. */
    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public abstract long getNativeHandle();

    public abstract boolean isTextureEncodeSupported();

    public abstract boolean enableHighPerfWifiMode(boolean enable);

    public abstract void monitorHeadsetEvent(boolean monitor);

    public abstract void monitorBluetoothHeadsetEvent(boolean monitor);

    public abstract void setPreferHeadset(boolean preferHeadset);

    public abstract int addVideoWatermark(AgoraImage watermark);

    public abstract int addVideoWatermark(String watermarkUrl, WatermarkOptions options);

    public abstract int clearVideoWatermarks();

    public abstract int disableAudio();

    public abstract int disableLastmileTest();

    public abstract int disableVideo();

    public abstract int enableAudio();

    public abstract int enableAudioQualityIndication(boolean enabled);

    public abstract int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad);

    public abstract int enableDeepLearningDenoise(boolean enabled);

    public abstract int enableDualStreamMode(boolean enabled);

    public abstract int enableEncryption(boolean enabled, EncryptionConfig config);

    public abstract int enableFaceDetection(boolean enabled);

    public abstract int enableInEarMonitoring(boolean enabled);

    public abstract int enableLastmileTest();

    public abstract int enableLocalAudio(boolean enabled);

    public abstract int enableLocalVideo(boolean enabled);

    public abstract int enableRemoteSuperResolution(int uid, boolean enabled);

    public abstract int enableSoundPositionIndication(boolean enabled);

    public abstract int enableVideo();

    public abstract int enableWebSdkInteroperability(boolean enable);

    public abstract int joinChannel(String token, String channel, String optionalInfo, int optionalUid);

    public abstract int joinChannel(String token, String channel, String optionalInfo, int optionalUid, ChannelMediaOptions options);

    public abstract int joinChannelWithUserAccount(String token, String channelName, String userAccount, ChannelMediaOptions options);

    public abstract int switchChannel(String token, String channelName, ChannelMediaOptions options);

    public abstract int switchChannel(String token, String channelName);

    public abstract int renewToken(String token);

    public abstract int leaveChannel();

    public abstract int muteAllRemoteAudioStreams(boolean muted);

    public abstract int muteAllRemoteVideoStreams(boolean muted);

    public abstract int muteLocalAudioStream(boolean muted);

    public abstract int muteLocalVideoStream(boolean muted);

    public abstract int muteRemoteAudioStream(int uid, boolean muted);

    public abstract int muteRemoteVideoStream(int uid, boolean muted);

    public abstract int pauseAudioMixing();

    public abstract int resumeAudioMixing();

    public abstract int setDefaultMuteAllRemoteAudioStreams(boolean muted);

    public abstract int setDefaultMuteAllRemoteVideoStreams(boolean muted);

    public abstract int setEncryptionMode(String encryptionMode);

    public abstract int setEncryptionSecret(String secret);

    public abstract int setInEarMonitoringVolume(int volume);

    public abstract int setLocalVoiceChanger(int voiceChanger);

    public abstract int setLocalVoiceReverbPreset(int preset);

    public abstract int setRemoteVoicePosition(int uid, double pan, double gain);

    public abstract int stopAudioMixing();

    public abstract IAudioEffectManager getAudioEffectManager();

    public abstract int getAudioMixingCurrentPosition();

    public abstract int getAudioMixingDuration();

    public abstract int getAudioMixingPlayoutVolume();

    public abstract int getAudioMixingPublishVolume();

    public abstract int pauseAudio();

    public abstract int resumeAudio();

    public abstract int setAudioEffectParameters(int preset, int param1, int param2);

    public abstract int setAudioEffectPreset(int preset);

    public abstract int setLocalVoiceEqualization(int bandFrequency, int bandGain);

    public abstract int setExternalAudioSource(boolean enabled, int sampleRate, int channels);

    public abstract void setExternalVideoSource(boolean enable, boolean useTexture, boolean pushMode);

    public abstract int setAudioProfile(int profile, int scenario);

    public abstract int setChannelProfile(int profile);

    public abstract int setClientRole(int role);

    public abstract int setClientRole(int role, ClientRoleOptions options);

    public abstract int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker);

    public abstract int setEnableSpeakerphone(boolean enabled);

    public abstract int setExternalAudioSink(boolean enabled, int sampleRate, int channels);

    public abstract int setHighQualityAudioParameters(boolean fullband, boolean stereo, boolean fullBitrate);

    public abstract int setLocalVoicePitch(double pitch);

    public abstract int setLocalVoiceReverb(int reverbKey, int value);

    public abstract int setMixedAudioFrameParameters(int sampleRate, int samplesPerCall);

    public abstract int setCloudProxy(int proxyType);

    public abstract int setVideoEncoderConfiguration(VideoEncoderConfiguration config);

    public abstract int setVideoProfile(int profile, boolean swapWidthAndHeight);

    public abstract int setVideoProfile(int width, int height, int frameRate, int bitrate);

    public abstract int setVideoQualityParameters(boolean preferFrameRateOverImageQuality);

    public abstract int setVideoSource(IVideoSource source);

    public abstract int setCameraTorchOn(boolean isOn);

    public abstract int setBeautyEffectOptions(boolean enabled, BeautyOptions options);

    public abstract int setCameraCapturerConfiguration(CameraCapturerConfiguration config);

    public abstract int setCameraFocusPositionInPreview(float x, float y);

    public abstract float getCameraMaxZoomFactor();

    public abstract int setupLocalVideo(VideoCanvas canvas);

    public abstract int setupRemoteVideo(VideoCanvas canvas);

    public abstract int startPreview();

    public abstract int stopPreview();

    public abstract boolean isCameraAutoFocusFaceModeSupported();

    public abstract boolean isCameraExposurePositionSupported();

    public abstract boolean isCameraFocusSupported();

    public abstract boolean isCameraTorchSupported();

    public abstract boolean isCameraZoomSupported();

    public abstract int setCameraAutoFocusFaceModeEnabled(boolean enabled);

    public abstract int setCameraExposurePosition(float x, float y);

    public abstract int setCameraZoomFactor(float factor);

    public abstract boolean isSpeakerphoneEnabled();

    public abstract int setAudioMixingPitch(int pitch);

    public abstract int setAudioMixingPosition(int position);

    public abstract int setVoiceBeautifierParameters(int preset, int param1, int param2);

    public abstract int setVoiceBeautifierPreset(int preset);

    public abstract int adjustAudioMixingPlayoutVolume(int volume);

    public abstract int adjustAudioMixingPublishVolume(int volume);

    public abstract int adjustRecordingSignalVolume(int volume);

    public abstract int switchCamera();

    public abstract int createDataStream(DataStreamConfig config);

    public abstract int createDataStream(boolean reliable, boolean ordered);

    public abstract int adjustAudioMixingVolume(int volume);

    public abstract int adjustPlaybackSignalVolume(int volume);

    public abstract int adjustUserPlaybackSignalVolume(int uid, int volume);

    public abstract int complain(String callId, String description);

    public abstract int pullPlaybackAudioFrame(byte[] data, int lengthInByte);

    public abstract int pushExternalAudioFrame(byte[] data, long timestamp);

    public abstract int rate(String callId, int rating, String description);

    public abstract int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle);

    public abstract int startEchoTest();

    public abstract int startEchoTest(int intervalInSeconds);

    public abstract int stopEchoTest();

    public abstract int startChannelMediaRelay(ChannelMediaRelayConfiguration config);

    public abstract int updateChannelMediaRelay(ChannelMediaRelayConfiguration config);

    public abstract int stopChannelMediaRelay();

    public abstract int startLastmileProbeTest(LastmileProbeConfig config);

    public abstract int stopLastmileProbeTest();

    public abstract int setLocalPublishFallbackOption(int option);

    public abstract int setLocalRenderMode(int renderMode);

    public abstract int setLocalRenderMode(int renderMode, int mirrorMode);

    public abstract int setLocalVideoMirrorMode(int mode);

    public abstract int setLocalVideoRenderer(IVideoSink render);

    public abstract int setRemoteDefaultVideoStreamType(int streamType);

    public abstract int setRemoteRenderMode(int uid, int renderMode);

    public abstract int setRemoteRenderMode(int uid, int renderMode, int mirrorMode);

    public abstract int setRemoteSubscribeFallbackOption(int option);

    public abstract int setRemoteUserPriority(int uid, int userPriority);

    public abstract int setRemoteVideoRenderer(int uid, IVideoSink render);

    public abstract int setRemoteVideoStreamType(int uid, int streamType);

    public abstract int setLogFile(String filePath);

    public abstract int setLogFileSize(int sizeInKBytes);

    public abstract int setLogFilter(int filter);

    public abstract int startAudioRecording(String filePath, int quality);

    public abstract int startAudioRecording(String filePath, int sampleRate, int quality);

    public abstract int stopAudioRecording();

    public abstract int useExternalAudioDevice();

    public abstract int sendCustomReportMessage(String id, String category, String event, String label, int value);

    public abstract boolean pushExternalVideoFrame(AgoraVideoFrame frame);

    public abstract int sendStreamMessage(int streamId, byte[] message);

    public abstract int setParameters(String parameters);

    public abstract int setPlaybackAudioFrameParameters(int sampleRate, int channel, int mode, int samplesPerCall);

    public abstract int setRecordingAudioFrameParameters(int sampleRate, int channel, int mode, int samplesPerCall);

    public abstract String uploadLogFile();

    public abstract String getParameter(String parameter, String args);

    public abstract int registerAudioFrameObserver(IAudioFrameObserver observer);

    public abstract int getUserInfoByUid(int uid, UserInfo userInfo);

    public abstract int getUserInfoByUserAccount(String userAccount, UserInfo userInfo);

    public abstract int joinChannelWithUserAccount(String token, String channelName, String userAccount);

    public abstract int addPublishStreamUrl(String url, boolean transcodingEnabled);

    public abstract int removePublishStreamUrl(String url);

    public abstract int startDumpVideoReceiveTrack(int uid, String dumpFile);

    public abstract int stopDumpVideoReceiveTrack();

    public abstract int addInjectStreamUrl(String url, LiveInjectStreamConfig config);

    public abstract int removeInjectStreamUrl(String url);

    public abstract int setLiveTranscoding(LiveTranscoding transcoding);

    public abstract String getCallId();

    public abstract RtcChannel createRtcChannel(String channelId);

    public abstract int getConnectionState();

    public abstract int registerMediaMetadataObserver(IMetadataObserver observer, int type);

    public abstract int registerLocalUserAccount(String appID, String userAccount);

}

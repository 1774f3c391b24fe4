/*
 * Fans out the engine's callbacks: the engine holds this single instance, and each overridden
 * method walks the registered handlers and calls the same method on each with the arguments
 * unchanged. Handlers are added, removed or cleared through the methods at the top, which may run
 * while a callback is being delivered. Only the callbacks overridden here are passed on; any other
 * callback the engine makes runs the base class's method and no registered handler sees it.
 */
package support;

import io.agora.rtc.IRtcEngineEventHandler;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The one handler the broadcast service gives the engine: passes every callback on to the handlers
 * added to it (the service's own and each event stream's), in the order they were added.
 */
public class EventHandlerDispatcher extends IRtcEngineEventHandler {
    /**
     * A copy-on-write set: adding an equal handler twice keeps one entry, so it is called once per
     * callback, and iteration follows insertion order. Each loop walks a snapshot, so a handler
     * that adds or removes handlers from inside a callback affects only later callbacks, not the
     * one in progress. Every change copies the whole array, while delivery takes no lock.
     */
    private final Set<IRtcEngineEventHandler> handlers = new CopyOnWriteArraySet<>();

    public void addHandler(IRtcEngineEventHandler handler) {
        handlers.add(handler);
    }

    /**
     * Removing a handler that is not registered leaves the set unchanged and throws nothing.
     */
    public void removeHandler(IRtcEngineEventHandler handler) {
        handlers.remove(handler);
    }

    /**
     * Removes every handler at once; from then on each callback loops over an empty set and
     * reaches nobody until addHandler is called again.
     */
    public void clearHandlers() {
        handlers.clear();
    }

    /**
     * The answer reflects the set at the moment of the call; another thread may add or remove a
     * handler right after it.
     */
    public boolean hasHandlers() {
        return !handlers.isEmpty();
    }

    @Override
    public void onApiCallExecuted(int error, String api, String result) {
        // Handlers run one after another on whatever thread the engine calls from, with no
        // try/catch around them. An exception in one handler therefore leaves the loop, and the
        // handlers after it miss this callback.
        for (IRtcEngineEventHandler handler : handlers) {
            handler.onApiCallExecuted(error, api, result);
        }
    }

    @Override
    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
        for (IRtcEngineEventHandler handler : handlers) {
            handler.onAudioVolumeIndication(speakers, totalVolume);
        }
    }

    @Override
    public void onConnectionInterrupted() {
        for (IRtcEngineEventHandler handler : handlers) {
            handler.onConnectionInterrupted();
        }
    }

    @Override
    public void onConnectionLost() {
        for (IRtcEngineEventHandler handler : handlers) {
            handler.onConnectionLost();
        }
    }

    @Override
    public void onConnectionStateChanged(int state, int reason) {
        for (IRtcEngineEventHandler handler : handlers) {
            handler.onConnectionStateChanged(state, reason);
        }
    }

    @Override
    public void onError(int err) {
        // Errors are delivered like any other event: the dispatcher passes the code through
        // without reading it and keeps going for all handlers.
        for (IRtcEngineEventHandler handler : handlers) {
            handler.onError(err);
        }
    }

    @Override
    public void onFacePositionChanged(int imageWidth, int imageHeight, AgoraFacePositionInfo[] faces) {
        for (IRtcEngineEventHandler handler : handlers) {
            handler.onFacePositionChanged(imageWidth, imageHeight, faces);
        }
    }

    @Override
    public void onFirstLocalAudioFrame(int elapsed) {
        for (IRtcEngineEventHandler handler : handlers) {
            handler.onFirstLocalAudioFrame(elapsed);
        }
    }

    @Override
    public void onFirstRemoteAudioDecoded(int uid, int elapsed) {
        for (IRtcEngineEventHandler handler : handlers) {
            handler.onFirstRemoteAudioDecoded(uid, elapsed);
        }
    }

    @Override
    public void onFirstRemoteAudioFrame(int uid, int elapsed) {
        for (IRtcEngineEventHandler handler : handlers) {
            handler.onFirstRemoteAudioFrame(uid, elapsed);
        }
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        for (IRtcEngineEventHandler handler : handlers) {
            handler.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
        }
    }

    @Override
    public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {
        for (IRtcEngineEventHandler handler : handlers) {
            handler.onFirstRemoteVideoFrame(uid, width, height, elapsed);
        }
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        for (IRtcEngineEventHandler handler : handlers) {
            handler.onJoinChannelSuccess(channel, uid, elapsed);
        }
    }

    /**
     * The same stats object is passed to every handler, so if one handler changes its fields, the
     * handlers after it see the change.
     */
    @Override
    public void onLeaveChannel(RtcStats stats) {
        for (IRtcEngineEventHandler handler : handlers) {
            handler.onLeaveChannel(stats);
        }
    }

    @Override
    public void onLocalAudioStateChanged(int state, int error) {
        for (IRtcEngineEventHandler handler : handlers) {
            handler.onLocalAudioStateChanged(state, error);
        }
    }

    @Override
    public void onLocalVideoStats(LocalVideoStats stats) {
        for (IRtcEngineEventHandler handler : handlers) {
            handler.onLocalVideoStats(stats);
        }
    }

    @Override
    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
        for (IRtcEngineEventHandler handler : handlers) {
            handler.onRejoinChannelSuccess(channel, uid, elapsed);
        }
    }

    @Override
    public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
        for (IRtcEngineEventHandler handler : handlers) {
            handler.onRemoteAudioStateChanged(uid, state, reason, elapsed);
        }
    }

    @Override
    public void onRemoteAudioStats(RemoteAudioStats stats) {
        for (IRtcEngineEventHandler handler : handlers) {
            handler.onRemoteAudioStats(stats);
        }
    }

    @Override
    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
        for (IRtcEngineEventHandler handler : handlers) {
            handler.onRemoteVideoStateChanged(uid, state, reason, elapsed);
        }
    }

    @Override
    public void onRemoteVideoStats(RemoteVideoStats stats) {
        for (IRtcEngineEventHandler handler : handlers) {
            handler.onRemoteVideoStats(stats);
        }
    }

    @Override
    public void onRtcStats(RtcStats stats) {
        for (IRtcEngineEventHandler handler : handlers) {
            handler.onRtcStats(stats);
        }
    }

    @Override
    public void onTokenPrivilegeWillExpire(String token) {
        for (IRtcEngineEventHandler handler : handlers) {
            handler.onTokenPrivilegeWillExpire(token);
        }
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        for (IRtcEngineEventHandler handler : handlers) {
            handler.onUserJoined(uid, elapsed);
        }
    }

    @Override
    public void onUserMuteAudio(int uid, boolean muted) {
        for (IRtcEngineEventHandler handler : handlers) {
            handler.onUserMuteAudio(uid, muted);
        }
    }

    /**
     * A new engine callback reaches the handlers only once it is overridden here with the same
     * loop.
     */
    @Override
    public void onUserOffline(int uid, int reason) {
        for (IRtcEngineEventHandler handler : handlers) {
            handler.onUserOffline(uid, reason);
        }
    }
}

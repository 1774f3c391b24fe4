/*
 * Debug overlay that prints stream statistics held in static fields, shared by every instance and
 * every caller. Static setters turn engine callbacks into those fields; passing null to a setter
 * clears its field, and resetStats clears them all. While an instance is attached to a window,
 * refreshRunnable rebuilds the text about once a second. The text is built from fixed sections:
 * channel, join time and first frames, then engine totals, then outgoing, remote and guest video.
 * Each section is skipped when its data is absent or reads zero.
 */
package io.wondrous.sns.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewCompat;

import com.aa.swipe.R;

import com.meetme.broadcast.event.ChannelRequest;
import com.meetme.broadcast.event.ChannelRequestedEvent;
import com.meetme.broadcast.event.NoChannel;
import com.meetme.broadcast.event.VideoDecodedEvent;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.List;

import util.StringUtils;

import stats.StreamStats;

/**
 * Internal view which displays broadcast stats using Agora API callbacks
 */
public class InternalAgoraView extends AppCompatTextView {
    /**
     * These fields are static, so values set while one view is showing stay in place for the next
     * view until resetStats or a setter replaces them.
     */
    public static String channelName;
    /**
     * The list grows by one entry for each non-null setFirstFrame call and is emptied by a null
     * call.
     */
    public static final List<VideoDecodedEvent> firstFrames = new ArrayList<>();
    @Nullable
    public static IRtcEngineEventHandler.RtcStats rtcStats;
    @Nullable
    public static StreamStats localStats;
    @Nullable
    public static StreamStats remoteStats;
    @Nullable
    public static StreamStats remoteGuestStats;
    @Nullable
    public static Integer uid;
    @Nullable
    public static VideoEncoderConfiguration guestVideoProfile;
    @Nullable
    public static VideoEncoderConfiguration broadcasterVideoProfile;
    /**
     * configureView gives every instance this same view id.
     */
    public static final int fpsViewId = R.id.sns_internal_agora_fps_view;
    /**
     * joinRequestId holds the request's getCreatedAt value. Together with readyTime it gives the
     * join time; for example, created at 1000 and ready at 2500 shows "Join time: 1500 ms".
     */
    @Nullable
    public static Long joinRequestId = null;

    @Nullable
    public static Long readyTime = null;

    public InternalAgoraView(Context context) {
        this(context, null);
    }

    public InternalAgoraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InternalAgoraView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        configureView();
    }

    /**
     * The runnable posts itself again with a 1000 ms delay on the animation timeline, which makes
     * a refresh loop; onAttachedToWindow starts it and onDetachedFromWindow stops it.
     */
    public final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            updateText();
            ViewCompat.postOnAnimationDelayed(InternalAgoraView.this, this, 1000);
        }
    };

    public static void resetStats() {
        // A null request is neither subtype, so this call clears only joinRequestId; the next line
        // clears the channel and uid.
        InternalAgoraView.setJoinRequest(null);
        InternalAgoraView.setChannelInfo(null, null);
        InternalAgoraView.setFirstFrame(null);
        InternalAgoraView.setLocalStats(null);
        InternalAgoraView.setRemoteStats(null);
        InternalAgoraView.setRemoteGuestStats(null);
        InternalAgoraView.setRtcStats(null);
        InternalAgoraView.setGuestVideoProfile(null);
        InternalAgoraView.setBroadcasterVideoProfile(null);
        InternalAgoraView.setReadyTime(null);
    }

    public static void setChannelInfo(String channel, Integer uid) {
        InternalAgoraView.channelName = channel;
        InternalAgoraView.uid = uid;
    }

    /**
     * Null empties the whole list; it is never stored as an entry.
     */
    public static void setFirstFrame(@Nullable VideoDecodedEvent firstFrame) {
        if (firstFrame == null) {
            firstFrames.clear();
        } else {
            firstFrames.add(firstFrame);
        }
    }

    public static void setGuestVideoProfile(VideoEncoderConfiguration guestVideoProfile) {
        InternalAgoraView.guestVideoProfile = guestVideoProfile;
    }

    public static void setBroadcasterVideoProfile(VideoEncoderConfiguration broadcasterVideoProfile) {
        InternalAgoraView.broadcasterVideoProfile = broadcasterVideoProfile;
    }

    public static void setJoinRequest(@Nullable ChannelRequest joinRequest) {
        // A request of any other ChannelRequest type updates only the id and keeps the current
        // channel name and uid.
        joinRequestId = joinRequest == null ? null : joinRequest.getCreatedAt();
        if (joinRequest instanceof ChannelRequestedEvent) {
            ChannelRequestedEvent requestedEvent = (ChannelRequestedEvent) joinRequest;
            setChannelInfo(requestedEvent.getChannel(), requestedEvent.getUid());
        } else if (joinRequest instanceof NoChannel) {
            setChannelInfo(null, null);
        }
    }

    public static void setLocalStats(@Nullable IRtcEngineEventHandler.LocalVideoStats stats) {
        // Copies only the sent frame rate and bitrate into a new StreamStats, not the engine
        // object.
        localStats = stats == null ? null : new StreamStats(stats.sentFrameRate, stats.sentBitrate);
    }

    public static void setReadyTime(@Nullable Long readyTime) {
        // Warns only when a non-null time replaces another non-null time; for example, going from
        // 5000 to 5200 logs a delta of 200 ms.
        if (InternalAgoraView.readyTime != null && readyTime != null) {
            Log.w("InternalAgoraView", "onBroadcastReady: replacing existing time " +
                    InternalAgoraView.readyTime + " with new time " + readyTime + " (delta "
                    + (readyTime - InternalAgoraView.readyTime) + " ms)");
        }
        InternalAgoraView.readyTime = readyTime;
    }

    public static void setRemoteGuestStats(@Nullable IRtcEngineEventHandler.RemoteVideoStats stats) {
        // Guest and host remote stats are built from the same four fields and differ only in which
        // static field they fill.
        remoteGuestStats = stats == null ? null : new StreamStats(stats.rendererOutputFrameRate, stats.receivedBitrate, stats.width, stats.height);
    }

    public static void setRemoteStats(@Nullable IRtcEngineEventHandler.RemoteVideoStats stats) {
        remoteStats = stats == null ? null : new StreamStats(stats.rendererOutputFrameRate, stats.receivedBitrate, stats.width, stats.height);
    }

    public static void setRtcStats(@Nullable IRtcEngineEventHandler.RtcStats rtcStats) {
        InternalAgoraView.rtcStats = rtcStats;
    }

    public final void configureView() {
        // An alpha of 51 out of 255 gives a black background that is about 20% opaque.
        setBackgroundColor(Color.argb(51, 0, 0, 0));
        setTextColor(Color.YELLOW);
        setId(fpsViewId);
        // The shadow radius is 2 dp turned into pixels; at density 3 it is 6 px.
        setShadowLayer(2.0f * getResources().getDisplayMetrics().density, 0, 0, Color.WHITE);
    }

    public final void updateText() {
        StringBuilder textBuilder = new StringBuilder();
        // The uid, join time and first-frame lines appear only under a channel name. They are
        // hidden while channelName is null, even if they are set.
        if (channelName != null) {
            textBuilder.append(channelName);
            if (uid != null) {
                textBuilder.append("; uid=");
                textBuilder.append(StringUtils.format(uid));
            }
            // Both timestamps must be present; a join time is never shown from one of them alone.
            if (readyTime != null && joinRequestId != null) {
                long joinTime = readyTime - joinRequestId;
                textBuilder.append("\n");
                textBuilder.append("Join time: ");
                textBuilder.append(joinTime);
                textBuilder.append(" ms");
            }

            if (!firstFrames.isEmpty()) {
                textBuilder.append("\n");
                textBuilder.append("first frame(s): ");
                for (int i = 0; i < firstFrames.size(); i++) {
                    // The elapsed values are joined with commas in the order the frames were
                    // added.
                    if (i > 0) {
                        textBuilder.append(", ");
                    }
                    textBuilder.append(firstFrames.get(i).getElapsed());
                }
            }
        }

        if (rtcStats != null) {
            // A newline is added only after earlier text, so the output never starts with a blank
            // line.
            if (textBuilder.length() > 0) {
                textBuilder.append("\n");
            }

            textBuilder.append("users=");
            textBuilder.append(rtcStats.users);
            textBuilder.append("; time=");
            textBuilder.append(rtcStats.totalDuration);
            textBuilder.append("\n   rx=");
            // Integer division truncates; for example, 2047 bytes shows as 1 KB.
            textBuilder.append(rtcStats.rxBytes / 1024);
            textBuilder.append(" KB");
            textBuilder.append(", tx=");
            textBuilder.append(rtcStats.txBytes / 1024);
            textBuilder.append(" KB");
        }

        // The outgoing section is hidden unless both frame rate and bitrate are above zero.
        if (localStats != null && localStats.frameRate > 0 && localStats.bitrate > 0) {
            if (textBuilder.length() > 0) {
                textBuilder.append("\n");
            }

            textBuilder.append("tx: ");
            textBuilder.append("fps=");
            textBuilder.append(localStats.frameRate);
            textBuilder.append("\n");
            textBuilder.append("   kbps=");
            textBuilder.append(localStats.bitrate);

            // Audio and video send rates come from rtcStats, so they appear only while rtcStats is
            // set.
            if (rtcStats != null) {
                textBuilder.append("; a=");
                textBuilder.append(rtcStats.txAudioKBitRate);
                textBuilder.append(", v=");
                textBuilder.append(rtcStats.txVideoKBitRate);
            }
        }

        if (remoteStats != null && remoteStats.bitrate > 0 && remoteStats.frameRate > 0) {
            if (textBuilder.length() > 0) {
                textBuilder.append("\n");
            }

            textBuilder.append("rx: ");
            textBuilder.append(remoteStats.width);
            textBuilder.append("x");
            textBuilder.append(remoteStats.height);
            textBuilder.append("\n");
            textBuilder.append("   fps=");
            textBuilder.append(remoteStats.frameRate);
            textBuilder.append("\n");
            textBuilder.append("   kbps=");
            textBuilder.append(remoteStats.bitrate);

            if (rtcStats != null) {
                textBuilder.append("; v=");
                textBuilder.append(rtcStats.rxVideoKBitRate);
                textBuilder.append(", a=");
                textBuilder.append(rtcStats.rxAudioKBitRate);
            }

            // The broadcaster encoder settings are shown only inside the remote section, so they
            // stay hidden while the remote stats read zero.
            if (broadcasterVideoProfile != null) {
                textBuilder.append("\n");
                textBuilder.append("   VEC = dimensions: ");
                textBuilder.append(broadcasterVideoProfile.dimensions.height);
                textBuilder.append("X");
                textBuilder.append(broadcasterVideoProfile.dimensions.width);
                textBuilder.append("\n");
                textBuilder.append(" frame rate: ");
                textBuilder.append(broadcasterVideoProfile.frameRate);
                textBuilder.append("\n");
                textBuilder.append(" bit rate: ");
                textBuilder.append(broadcasterVideoProfile.bitrate);
            }
        }

        if (remoteGuestStats != null && remoteGuestStats.bitrate > 0 && remoteGuestStats.frameRate > 0) {
            if (textBuilder.length() > 0) {
                textBuilder.append("\n");
            }

            textBuilder.append("rx(g): ");
            textBuilder.append(remoteGuestStats.width);
            textBuilder.append("x");
            textBuilder.append(remoteGuestStats.height);
            textBuilder.append("\n");
            textBuilder.append("   fps=");
            textBuilder.append(remoteGuestStats.frameRate);
            textBuilder.append("\n");
            textBuilder.append("   kbps=");
            textBuilder.append(remoteGuestStats.bitrate);
            // In the same way, the guest encoder settings appear only while guest stats pass the
            // check above.
            if (guestVideoProfile != null) {
                textBuilder.append("\n");
                textBuilder.append("   VEC = dimensions: ");
                textBuilder.append(guestVideoProfile.dimensions.height);
                textBuilder.append("X");
                textBuilder.append(guestVideoProfile.dimensions.width);
                textBuilder.append("\n");
                textBuilder.append(" frame rate: ");
                textBuilder.append(guestVideoProfile.frameRate);
                textBuilder.append("\n");
                textBuilder.append(" bit rate: ");
                textBuilder.append(guestVideoProfile.bitrate);
            }
        }

        String text = textBuilder.toString();
        // Each refresh replaces the whole text, so cleared stats disappear on the next tick.
        setText(text);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Posting instead of calling updateText directly starts the loop on the message queue
        // after the attach call returns.
        post(refreshRunnable);
    }

    @Override
    public void onDetachedFromWindow() {
        // Removing the callback ends the self-posting chain started on attach.
        removeCallbacks(refreshRunnable);
        super.onDetachedFromWindow();
    }
}

/*
 * Receiver for broadcast-notification interactions. Each onReceive first injects the repository,
 * scheduler transformer and app specifics through ComponentLocator, then reads whether the user is
 * broadcasting from an intent extra, and only then calls the base onReceive. That order puts both
 * in place for any onInteraction call made while the base class handles the intent. For codes 1
 * and 3 with a non-empty channel name, onInteraction ends the broadcast or the viewing session via
 * VideoRepository, and errors go to the default error consumer.
 */
package io.wondrous.sns;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meetme.broadcast.BroadcastNotificationReceiver;
import com.meetme.util.android.ToastUtils;

import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.rx.DefaultErrorConsumer;
import io.wondrous.sns.data.rx.RxTransformer;

import javax.inject.Inject;

import components.ComponentLocator;

import util.StringUtils;

public class LiveNotificationReceiver extends BroadcastNotificationReceiver {

    private final static String TAG = "LiveReceiver";

    @Inject
    public VideoRepository mVideoRepository;

    @Inject
    public RxTransformer mRxTransformer;

    @Inject
    public SnsAppSpecifics mAppSpecifics;

    /**
     * Reset from the intent on every onReceive; false selects the viewer path.
     */
    private boolean isBroadcaster = false;

    @Override
    public void onInteraction(@NonNull Context context, int what, @Nullable String channelName) {
        if (mAppSpecifics.isDebugging()) {
            Log.v(TAG, "Received message " + what + " for channel " + channelName);
        }
        // A null or empty channel name is not acted on; it is only toasted and logged while
        // debugging.
        if (!StringUtils.isEmpty(channelName)) {
            switch (what) {
                // Codes 1 and 3 share one action; every other code is ignored.
                case 1:
                case 3:
                    (isBroadcaster ? mVideoRepository.endBroadcast(channelName) : mVideoRepository.endViewingBroadcast(channelName))
                                        .compose(mRxTransformer.composeSingleSchedulers())
                                        .subscribe(
                                                DefaultErrorConsumer.create()
                                        );
                    break;
            }
        } else {
            if (mAppSpecifics.isDebugging()) {
                String msg = "Unable to handle message " + what + ". ChannelName = " + channelName;
                ToastUtils.show(context, msg);
                Log.e(TAG, msg);
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Injection runs on every receive, before any injected field is read.
        ComponentLocator.get(context)
                .inject(this);
        // A missing extra gives false, so the viewer path is used.
        isBroadcaster = intent.getBooleanExtra("com.meetme.broadcast.BroadcastVideoReceiver.IS_BROADCASTING", false);
        super.onReceive(context, intent);
    }
}

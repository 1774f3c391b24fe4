/*
 * Turns interaction broadcasts into a typed callback for subclasses. onReceive accepts only
 * ACTION_BROADCAST_INTERACTION intents, reads the message code and channel name, and hands them to
 * onInteraction.
 */
package com.meetme.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class BroadcastNotificationReceiver extends BroadcastReceiver {

    public static final String ACTION_BROADCAST_INTERACTION = "com.meetme.broadcast.BroadcastVideoReceiver.ACTION_BROADCAST_INTERACTION";
    public static final String KEY_MESSAGE = "com.meetme.broadcast.BroadcastVideoReceiver.MESSAGE";
    public static final String KEY_CHANNEL_NAME = "com.meetme.broadcast.BroadcastVideoReceiver.CHANNEL_NAME";
    public static final String KEY_IS_BROADCASTING = "com.meetme.broadcast.BroadcastVideoReceiver.IS_BROADCASTING";

    public static final int MESSAGE_UNKNOWN = -1;
    public static final int MESSAGE_STOP_BROADCAST = 1;
    public static final int MESSAGE_LIKE_BROADCAST = 2;
    public static final int MESSAGE_STREAM_ENDED = 3;

    /**
     * SOURCE retention means the annotation is dropped at compile time and does not restrict the
     * int values passed at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface BroadcastMessage {}

    /**
     * The returned intent carries BroadcastService's own action, not ACTION_BROADCAST_INTERACTION,
     * so it reaches BroadcastService.MessageReceiver first, which re-sends it with this class's
     * action and the current channel name.
     */
    public static Intent createInteractionIntent(@BroadcastMessage int message) {
        return BroadcastService.createInteractionIntent(message);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_BROADCAST_INTERACTION.equals(intent.getAction())) {
            // A missing message extra arrives as MESSAGE_UNKNOWN (-1), and a missing channel name
            // arrives as null.
            onInteraction(
                    context,
                    intent.getIntExtra(KEY_MESSAGE, MESSAGE_UNKNOWN),
                    intent.getStringExtra(KEY_CHANNEL_NAME)
            );
        }
    }

    public abstract void onInteraction(@NonNull Context context, @BroadcastMessage int message, @Nullable String channelName);
}

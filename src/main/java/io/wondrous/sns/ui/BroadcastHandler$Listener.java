/*
 * Declares callbacks for broadcast, channel and connection events; nine of them receive an android
 * Message, the rest take no arguments, and init alone returns a value, a boolean.
 */
package io.wondrous.sns.ui;

import android.os.Message;

public interface BroadcastHandler$Listener {
    boolean init();

    void loadFail();

    void onServiceConnected();

    void onServiceDisconnected();

    void startBroadcast(Message msg);

    void sendLikes(Message msg);

    void joinedChannel(Message msg);

    void leaveChannel(Message msg);

    void broadcastReady(Message msg);

    void onLike(Message msg);

    void broadcastEnded();

    void broadcastUpdate(Message msg);

    void broadcastLiked(Message msg);

    void connectionInterrupted();

    void connectionLost();

    void reconnected();

    void showViewers();

    void heartbeat();

    void joinTimedOut(Message msg);
}

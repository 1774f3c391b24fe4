// Stand-in for the Parse LiveQuery Android client (com.parse.livequery), which no registry here serves:
// only the members the live module calls. A client of a live-query server (web socket).
package com.parse.livequery;

import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.net.URI;

public interface ParseLiveQueryClient {
    <T extends ParseObject> SubscriptionHandling<T> subscribe(ParseQuery<T> query);

    <T extends ParseObject> void unsubscribe(ParseQuery<T> query);

    <T extends ParseObject> void unsubscribe(ParseQuery<T> query, SubscriptionHandling<T> subscriptionHandling);

    void connectIfNeeded();

    void reconnect();

    void disconnect();

    void registerListener(ParseLiveQueryClientCallbacks listener);

    void unregisterListener(ParseLiveQueryClientCallbacks listener);

    class Factory {
        private Factory() {
        }

        public static ParseLiveQueryClient getClient(URI uri) {
            return new WebSocketLiveQueryClient(uri);
        }
    }
}

// Stand-in for the Parse LiveQuery Android client (com.parse.livequery), which no registry here serves:
// only the members the live module calls. What a client tells its listeners.
package com.parse.livequery;

public interface ParseLiveQueryClientCallbacks {
    void onLiveQueryClientConnected(ParseLiveQueryClient client);

    void onLiveQueryClientDisconnected(ParseLiveQueryClient client, boolean userInitiated);

    void onLiveQueryError(ParseLiveQueryClient client, LiveQueryException reason);

    void onSocketError(ParseLiveQueryClient client, Throwable reason);
}

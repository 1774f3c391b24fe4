// Stand-in for the Parse LiveQuery Android client (com.parse.livequery), which no registry here serves:
// only the members the live module calls. Speaks the live-query protocol over an OkHttp web socket:
// "connect" (application id, session token), "subscribe"/"unsubscribe" by request id with the query's
// class and constraints; "create/enter/update/leave/delete" events go to the subscription, "error" to
// the listeners (and the subscription it names).
package com.parse.livequery;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.parse.ParseDecoder;
import com.parse.ParseObject;
import com.parse.ParsePlugins;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.net.URI;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Keeps subscriptions by request id and sends their subscribe and unsubscribe messages over one
 * web socket. It passes server events and errors to the matching subscription and to registered
 * listeners, and reports socket closes and failures as disconnects. Unlike the LiveQuery client,
 * it never waits for the server to confirm a subscription.
 */
class WebSocketLiveQueryClient implements ParseLiveQueryClient {
    private static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    private static final OkHttpClient HTTP = new OkHttpClient();

    private final URI uri;
    private final AtomicInteger requestIds = new AtomicInteger();
    private final Map<Integer, SubscriptionHandling<?>> subscriptions = new ConcurrentHashMap<>();
    private final List<ParseLiveQueryClientCallbacks> listeners = new CopyOnWriteArrayList<>();
    private WebSocket socket;
    private boolean userInitiatedDisconnect;

    WebSocketLiveQueryClient(URI uri) {
        this.uri = uri;
    }

    @Override
    public <T extends ParseObject> SubscriptionHandling<T> subscribe(ParseQuery<T> query) {
        SubscriptionHandling<T> handling = new SubscriptionHandling<>(query, requestIds.incrementAndGet());
        subscriptions.put(handling.getRequestId(), handling);
        connectIfNeeded();
        sendSubscribe(handling);
        return handling;
    }

    @Override
    public <T extends ParseObject> void unsubscribe(ParseQuery<T> query) {
        for (SubscriptionHandling<?> handling : subscriptions.values()) {
            if (handling.getQuery() == query) sendUnsubscribe(handling);
        }
    }

    @Override
    public <T extends ParseObject> void unsubscribe(ParseQuery<T> query, SubscriptionHandling<T> subscriptionHandling) {
        if (subscriptionHandling.getQuery() == query) sendUnsubscribe(subscriptionHandling);
    }

    private void sendUnsubscribe(SubscriptionHandling<?> handling) {
        if (subscriptions.remove(handling.getRequestId()) == null) return;
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("op", "unsubscribe");
        message.put("requestId", handling.getRequestId());
        send(message);
    }

    private void sendSubscribe(SubscriptionHandling<?> handling) {
        Map<String, Object> query = new LinkedHashMap<>();
        query.put("className", handling.getQuery().getClassName());
        query.put("where", handling.getQuery().getConstraints());
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("op", "subscribe");
        message.put("requestId", handling.getRequestId());
        message.put("query", query);
        String token = sessionToken();
        if (token != null) message.put("sessionToken", token);
        send(message);
    }

    private synchronized void send(Map<String, Object> message) {
        if (socket != null) socket.send(GSON.toJson(message));
    }

    private static String sessionToken() {
        ParseUser user = ParseUser.getCurrentUser();
        return user != null ? user.getSessionToken() : null;
    }

    @Override
    public synchronized void connectIfNeeded() {
        if (socket != null) return;
        userInitiatedDisconnect = false;
        socket = HTTP.newWebSocket(new Request.Builder().url(uri.toString()).build(), new Listener());
        Map<String, Object> connect = new LinkedHashMap<>();
        connect.put("op", "connect");
        connect.put("applicationId", ParsePlugins.get().applicationId());
        String token = sessionToken();
        if (token != null) connect.put("sessionToken", token);
        socket.send(GSON.toJson(connect));
    }

    @Override
    public void reconnect() {
        synchronized (this) {
            if (socket != null) socket.cancel();
            socket = null;
        }
        connectIfNeeded();
        for (SubscriptionHandling<?> handling : subscriptions.values()) sendSubscribe(handling);
    }

    @Override
    public synchronized void disconnect() {
        userInitiatedDisconnect = true;
        if (socket != null) socket.close(1000, null);
        socket = null;
    }

    @Override
    public void registerListener(ParseLiveQueryClientCallbacks listener) {
        listeners.add(listener);
    }

    @Override
    public void unregisterListener(ParseLiveQueryClientCallbacks listener) {
        listeners.remove(listener);
    }

    private synchronized boolean isCurrent(WebSocket webSocket) {
        return socket == webSocket;
    }

    private final class Listener extends WebSocketListener {
        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public void onMessage(WebSocket webSocket, String text) {
            Map<String, Object> message = GSON.fromJson(text, Map.class);
            String op = String.valueOf(message.get("op"));
            Object id = message.get("requestId");
            SubscriptionHandling handling = id instanceof Number ? subscriptions.get(((Number) id).intValue()) : null;
            switch (op) {
                case "connected":
                    for (ParseLiveQueryClientCallbacks l : listeners) l.onLiveQueryClientConnected(WebSocketLiveQueryClient.this);
                    break;
                case "error":
                    Object code = message.get("code");
                    LiveQueryException error = new LiveQueryException.ServerReportedException(
                            code instanceof Number ? ((Number) code).intValue() : -1, String.valueOf(message.get("error")),
                            Boolean.TRUE.equals(message.get("reconnect")));
                    if (handling != null) handling.didEncounter(error);
                    for (ParseLiveQueryClientCallbacks l : listeners) l.onLiveQueryError(WebSocketLiveQueryClient.this, error);
                    break;
                case "create":
                case "enter":
                case "update":
                case "leave":
                case "delete":
                    if (handling != null && message.get("object") instanceof Map) {
                        ParseObject object = ParseDecoder.get().decodeObject((Map<String, ?>) message.get("object"));
                        handling.didReceiveEvent(SubscriptionHandling.Event.valueOf(op.toUpperCase(Locale.US)), object);
                    }
                    break;
                // Every other op ends here and is dropped, including "subscribed" and
                // "unsubscribed", which the LiveQuery client hands to subscription callbacks that
                // this stub does not have.
                default:
                    break;
            }
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            boolean userInitiated = userInitiatedDisconnect || !isCurrent(webSocket);
            for (ParseLiveQueryClientCallbacks l : listeners) l.onLiveQueryClientDisconnected(WebSocketLiveQueryClient.this, userInitiated);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            if (!isCurrent(webSocket)) return;
            synchronized (WebSocketLiveQueryClient.this) {
                socket = null;
            }
            for (ParseLiveQueryClientCallbacks l : listeners) l.onSocketError(WebSocketLiveQueryClient.this, t);
            for (ParseLiveQueryClientCallbacks l : listeners) l.onLiveQueryClientDisconnected(WebSocketLiveQueryClient.this, false);
        }
    }
}

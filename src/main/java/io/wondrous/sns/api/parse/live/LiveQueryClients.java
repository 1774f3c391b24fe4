/*
 * Shares one Parse LiveQuery client per key across callers by counting references. acquire finds
 * or creates the keyed instance in the static INSTANCES map and adds a reference, and release
 * drops one, calling destroy when the count reaches zero. getClient creates the client lazily from
 * the provider, registers this object as its callback listener and starts a fresh ClientState.
 * Callbacks update that state and are forwarded to an optional LiveQueryListener; a disconnect the
 * user did not initiate queues a reconnect on the main-thread handler after two to four seconds.
 * destroy unregisters, delays the disconnect by 500 ms and removes the key from the map.
 */
package io.wondrous.sns.api.parse.live;

import android.content.Context;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.meetme.util.android.BundleBuilder;
import com.meetme.util.android.connectivity.ConnectivityListener;
import com.meetme.util.android.connectivity.ConnectivityMonitor;
import com.parse.livequery.LiveQueryException;
import com.parse.livequery.ParseLiveQueryClient;
import com.parse.livequery.ParseLiveQueryClientCallbacks;

import io.wondrous.sns.api.parse.tracking.SnsParseLoggedEvent;
import io.wondrous.sns.logger.SnsLogger;

import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Provider;

import livequery.InstrumentedLiveQueryClient;

/**
 * Manages shared LiveQuery clients by key, reconnecting them after unexpected disconnects
 * and on connectivity changes.
 *
 * Every {@link #acquire(String)} must be matched by a {@link #release()}.
 */
public class LiveQueryClients implements ParseLiveQueryClientCallbacks {

    // Connection stats for the current client.
    public static class ClientState {

        /**
         * Returned by getClientState for any client that is not the active one, so callbacks from
         * such clients update this shared object instead of the live state.
         */
        public static final ClientState EMPTY = new ClientState();

        /**
         * Incremented each time a queued reconnect actually runs, and reset to zero when the
         * client connects and by disconnectClient.
         */
        public int reconnectAttempts = 0;
        /**
         * Counts disconnect callbacks; reported in the retry log event and reset by
         * disconnectClient.
         */
        public int disconnectedCount = 0;
        /**
         * Only used for stats.
         */
        public int socketErrorCount = 0;

        /**
         * Last socket error reported, sent as text with the retry log event; cleared by
         * disconnectClient.
         */
        @Nullable
        public Throwable lastError;
    }

    /**
     * Posted on the handler to disconnect a released client later; it drops its reference after
     * running, so a second run does nothing.
     */
    public static class DisconnectTask implements Runnable {

        public @Nullable
        ParseLiveQueryClient client;

        public DisconnectTask(@Nullable ParseLiveQueryClient client) {
            this.client = client;
        }

        @Override
        public void run() {
            if (client != null) {
                client.disconnect();
            }
            client = null;
        }
    }

    /**
     * Callbacks forwarded from the managed client.
     */
    public interface LiveQueryListener {

        void onLiveQueryClientConnected(ParseLiveQueryClient client);

        void onLiveQueryClientDisconnected(ParseLiveQueryClient client, boolean userInitiated);

        void onLiveQueryError(ParseLiveQueryClient client, LiveQueryException exception);

        void onSocketError(ParseLiveQueryClient client, Throwable reason);
    }

    /**
     * Handles delayed reconnect messages on the main looper; a message whose client is no longer
     * active is consumed without reconnecting.
     */
    public class MessageCallback implements Handler.Callback {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_RECONNECT:
                    if (msg.obj instanceof ParseLiveQueryClient) {
                        ParseLiveQueryClient client = (ParseLiveQueryClient)msg.obj;
                        // Checked when the message is delivered, because the client may have been
                        // destroyed or replaced during the two-to-four-second delay.
                        if (isCurrentClient(LiveQueryClients.this, client)) {
                            getClientState(client).reconnectAttempts++;
                            client.reconnect();
                        }
                    }
                    return true;
            }
            // Returning false lets the Handler fall back to its own handleMessage for other
            // message codes.
            return false;
        }
    }

    // Delay before disconnecting a released client
    private static final long DISCONNECT_DELAY_MS = 500;
    public static final String TAG = LiveQueryClients.class.getSimpleName();
    private static final int MSG_RECONNECT = 0x01;
    /**
     * Keyed registry of live instances; lookups are lock-free, while creation in acquire and
     * removal in destroy synchronize on the map itself.
     */
    public static final Map<String, LiveQueryClients> INSTANCES = new ConcurrentHashMap<>();
    /**
     * Supplier that acquire gives to new instances; it is copied in the constructor, so replacing
     * it affects only instances created afterwards.
     */
    public static Provider<ParseLiveQueryClient> defaultProvider = LiveQueryClients::createClient;

    public boolean destroyed;
    /**
     * Number of acquire calls not yet matched by release.
     */
    public AtomicInteger referenceCount = new AtomicInteger();
    @Nullable
    public volatile ParseLiveQueryClient client;
    @Nullable
    public ClientState state;
    @Nullable
    public LiveQueryListener listener;
    @Nullable
    public ConnectivityMonitor connectivityMonitor;
    /**
     * The first notification only sets wasConnected; each later notification that reports a
     * connection calls reconnect.
     */
    public final ConnectivityListener connectivityListener = new ConnectivityListener() {

        /**
         * Prevent an initial connect on startup
         */
        public boolean wasConnected = false;

        @Override
        public void onConnectivityChanged(boolean isConnected, NetworkInfo networkInfo) {
            // A connected notification reconnects the current client even if it never dropped;
            // disconnected notifications do nothing.
            if (wasConnected && isConnected) {
                reconnect();
            }
            wasConnected = true;
        }
    };
    /**
     * Bound to the main looper, so reconnect messages and delayed disconnects run on the main
     * thread.
     */
    public final Handler handler;
    public final Provider<ParseLiveQueryClient> provider;
    public final String key;
    public final String tag;
    @Nullable
    public SnsLogger logger;

    public static boolean isCurrentClient(LiveQueryClients lqc, ParseLiveQueryClient client) {
        return lqc.matchesActiveClient(client);
    }

    /**
     * Default provider: builds the client from GlobalConfig's WebSocket URI and wraps it in
     * InstrumentedLiveQueryClient, whose delegate matchesActiveClient also accepts.
     */
    public static ParseLiveQueryClient createClient() {
        return new InstrumentedLiveQueryClient(LiveObjects.createDefaultClient());
    }

    /**
     * Returns the shared instance for the key, creating it if needed, and adds a reference to it.
     */
    @NonNull
    public static LiveQueryClients acquire(String key) {
        // Double-checked lookup: the fast path reads the concurrent map without locking, and the
        // second get under the lock keeps two racing callers from both creating an instance for
        // the key.
        Map<String, LiveQueryClients> instances = INSTANCES;
        LiveQueryClients client = instances.get(key);

        if (client == null) {
            synchronized (instances) {
                client = instances.get(key);
                if (client == null) {
                    client = new LiveQueryClients(key, defaultProvider);
                    instances.put(key, client);
                }
            }
        }
        client.checkState();
        // Each call adds one reference, even for a key already held, so callers must release once
        // per acquire.
        client.referenceCount.incrementAndGet();

        return client;
    }

    /**
     * @param name     the key of this instance
     * @param provider supplies the client when it is first needed
     */
    public LiveQueryClients(String name, Provider<ParseLiveQueryClient> provider) {
        // For key "chat" the tag becomes "LiveQueryClients:chat".
        tag = TAG + ":" + name;
        key = name;
        // No client is created here; getClient creates it on first use.
        handler = new Handler(Looper.getMainLooper(), new MessageCallback());
        this.provider = provider;
    }

    /**
     * release calls this when the count reaches zero; calling it directly while references remain
     * throws, and once it has run a later acquire for the key creates a new instance.
     */
    public final void destroy() {
        // A safeguard for bad references. Listeners should 'always' be removed properly for any
        // manager with this instance
        if (referenceCount.get() > 0) {
            throw new IllegalStateException("Destroying a LQC that still has outstanding references. Did you mean to call release() instead?");
        }

        // Make sure no one else can get a reference to it as we don't want to allow for chain
        // disconnects (or connects)
        synchronized (INSTANCES) {
            INSTANCES.remove(key);
        }

        // Drops any pending reconnect so it can't revive the client being torn down.
        handler.removeMessages(MSG_RECONNECT);

        synchronized (this) {
            if (connectivityMonitor != null) {
                stopConnectivityMonitor();
                connectivityMonitor = null;
            }

            // Only disconnect if currently connected (client initialized)
            final ParseLiveQueryClient currentClient = client;
            final ClientState currentState = state;
            if (currentClient != null && currentState != null) {
                // disconnectClient only unregisters and schedules the disconnect, so the socket
                // closes about 500 ms later on the main thread.
                disconnectClient(currentClient, currentState);
            }
            client = null;
            state = null;
            destroyed = true;
        }
    }

    /**
     * Unregisters first so callbacks caused by the scheduled disconnect no longer reach this
     * object, then resets the stats; state is passed in because destroy clears the field right
     * afterwards.
     */
    public final void disconnectClient(@NonNull ParseLiveQueryClient client, @NonNull ClientState state) {
        client.unregisterListener(this);
        handler.postDelayed(new DisconnectTask(client), DISCONNECT_DELAY_MS);
        state.reconnectAttempts = 0;
        state.disconnectedCount = 0;
        state.socketErrorCount = 0;
        state.lastError = null;
    }

    @NonNull
    public ParseLiveQueryClient getClient() {
        // Lazily creates the client with double-checked locking on this object; listener
        // registration and the new ClientState are set before the volatile write to client, so a
        // thread that reads the client also sees its state.
        checkState();
        ParseLiveQueryClient current = client;
        if (current == null) {
            synchronized (this) {
                current = client;
                if (current == null) {
                    current = provider.get();
                    current.registerListener(this);
                    state = new ClientState();
                    client = current;
                }
            }
        }
        return current;
    }

    @VisibleForTesting
    @NonNull
    public ClientState getClientState(@NonNull ParseLiveQueryClient client) {
        // Only the current client, or the delegate it wraps, gets its state. Any other client
        // gets EMPTY.
        if (matchesActiveClient(client)) {
            // Copied into a local because destroy may clear the field; a null state, as after
            // destroy, yields EMPTY.
            ClientState state = this.state;
            return state != null ? state : ClientState.EMPTY;
        }
        return ClientState.EMPTY;
    }

    /**
     * Compares by identity, first with the held client and then, when that is an
     * InstrumentedLiveQueryClient, with its delegate.
     */
    public final boolean matchesActiveClient(ParseLiveQueryClient client) {
        // Short circuit if it's the same client
        if (this.client == client) {
            return true;
        }
        // Check if instrumented client has underlying client active
        if (this.client instanceof InstrumentedLiveQueryClient) {
            return ((InstrumentedLiveQueryClient)this.client).getDelegate() == client;
        }
        return false;
    }

    /**
     * Does nothing before getClient has created a client or after destroy has cleared it.
     */
    public void reconnect() {
        checkState();
        final ParseLiveQueryClient current = client;
        if (current != null) {
            current.reconnect();
        }
    }

    /**
     * Releases one reference, destroying this instance when none remain.
     */
    public void release() {
        checkState();
        // Uses the value after decrementing: with two references the first release leaves 1, and
        // the second reaches 0 and destroys.
        if (referenceCount.decrementAndGet() <= 0) {
            destroy();
        }
    }

    public void setListener(@Nullable LiveQueryListener listener) {
        this.listener = listener;
    }

    /**
     * Creates, starts and registers one monitor per instance with double-checked locking; later
     * calls while a monitor exists do nothing.
     */
    public void startConnectivityMonitor(@NonNull Context context) {
        checkState();
        if (connectivityMonitor == null) {
            synchronized (this) {
                if (connectivityMonitor == null) {
                    ConnectivityMonitor monitor = ConnectivityMonitor.Factory.create(context);
                    monitor.start();
                    monitor.addConnectivityListener(connectivityListener, true);
                    connectivityMonitor = monitor;
                }
            }
        }
    }

    /**
     * destroy clears the field after calling this.
     */
    public void stopConnectivityMonitor() {
        checkState();
        final ConnectivityMonitor monitor = connectivityMonitor;
        if (monitor != null) {
            monitor.removeConnectivityListener(connectivityListener);
            monitor.stop();
        }
    }

    @Override
    public void onLiveQueryClientConnected(ParseLiveQueryClient client) {
        checkState();
        // A successful connection resets the attempt count, and removing pending messages stops a
        // queued retry from reconnecting an already connected client.
        getClientState(client).reconnectAttempts = 0;
        if (listener != null) {
            listener.onLiveQueryClientConnected(client);
        }
        handler.removeMessages(MSG_RECONNECT);
    }

    @Override
    public void onLiveQueryClientDisconnected(ParseLiveQueryClient client, boolean userInitiated) {
        checkState();
        // Counters change on every disconnect, including user-initiated ones and those from
        // inactive clients, which land in EMPTY.
        ClientState state = getClientState(client);
        state.disconnectedCount++;

        // Only reconnect the active client after disconnects the user didn't initiate
        if (!userInitiated && matchesActiveClient(client)) {
            // Randomized delay spreads out reconnect attempts
            long reconnectDelayMs = new Random().nextInt(2_000) + 2_000;
            // Tracked only when withLogger has set a logger; the event carries the delay and the
            // current counters.
            if (logger != null)
                logger.track(SnsParseLoggedEvent.LIVEQUERY_RETRY, BundleBuilder
                    .create()
                    .putLong("delayMs", reconnectDelayMs)
                    .putString("error", String.valueOf(state.lastError))
                    .putInt("disconnectedCount", state.disconnectedCount)
                    .putInt("socketErrorCount", state.socketErrorCount)
                    .putInt("reconnectAttempts", state.reconnectAttempts)
                    .build());
            // nextInt(2_000) yields 0 to 1999, so the delay is 2000 to 3999 ms; a draw of 1500
            // queues the reconnect 3500 ms later, and the message carries the client so
            // MessageCallback can check it is still active.
            handler.sendMessageDelayed(handler.obtainMessage(MSG_RECONNECT, client), reconnectDelayMs);
        }
        if (listener != null) {
            listener.onLiveQueryClientDisconnected(client, userInitiated);
        }
    }

    @Override
    public void onLiveQueryError(ParseLiveQueryClient client, LiveQueryException exception) {
        checkState();
        if (listener != null) {
            listener.onLiveQueryError(client, exception);
        }
    }

    @Override
    public void onSocketError(ParseLiveQueryClient client, Throwable reason) {
        checkState();
        ClientState state = getClientState(client);
        // Only recorded here; the error and the count appear in the next retry log event.
        state.socketErrorCount++;
        state.lastError = reason;
        if (listener != null) {
            listener.onSocketError(client, reason);
        }
    }

    /**
     * Returns this so the call can be chained after acquire.
     */
    public LiveQueryClients withLogger(SnsLogger logger) {
        this.logger = logger;
        return this;
    }

    @NonNull
    @Override
    public String toString() {
        // Before the first getClient this prints "LiveQueryClients{client=null, state=null}".
        return String.format(Locale.US, "%s{client=%s, state=%s}", TAG, client, state);
    }

    public final void checkState() {
        // Intentionally performs no checks
    }
}

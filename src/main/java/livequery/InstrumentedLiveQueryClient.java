/*
 * Wraps a live-query client and forwards every call unchanged to a delegate fixed at construction,
 * writing a debug log line before subscribe, both unsubscribe overloads, reconnect and disconnect.
 * connectIfNeeded and listener registration pass through without logging. The wrapper keeps no
 * state besides the delegate. Return values come straight from the delegate, so a subscription
 * handle given out here belongs to the delegate's client.
 */
package livequery;

import android.util.Log;

import androidx.annotation.NonNull;

import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.livequery.ParseLiveQueryClient;
import com.parse.livequery.ParseLiveQueryClientCallbacks;
import com.parse.livequery.SubscriptionHandling;

/**
 * A live-query client that hands every call to its delegate and logs the subscriptions and
 * connection changes. Listeners are registered on the delegate, so callbacks name the delegate
 * (LiveQueryClients matches them through getDelegate()).
 */
public class InstrumentedLiveQueryClient implements ParseLiveQueryClient {
    private static final String TAG = "InstrumentedLQC";

    private final ParseLiveQueryClient delegate;

    /**
     * The delegate is never replaced, and every method calls it without a null check.
     */
    public InstrumentedLiveQueryClient(@NonNull ParseLiveQueryClient delegate) {
        this.delegate = delegate;
    }

    @NonNull
    public ParseLiveQueryClient getDelegate() {
        return delegate;
    }

    @Override
    public <T extends ParseObject> SubscriptionHandling<T> subscribe(ParseQuery<T> query) {
        // Only subscribe logs the query's constraints; the unsubscribe overloads log the class
        // name alone.
        Log.d(TAG, "subscribe " + query.getClassName() + " " + query.getConstraints());
        return delegate.subscribe(query);
    }

    @Override
    public <T extends ParseObject> void unsubscribe(ParseQuery<T> query) {
        Log.d(TAG, "unsubscribe " + query.getClassName());
        delegate.unsubscribe(query);
    }

    @Override
    public <T extends ParseObject> void unsubscribe(ParseQuery<T> query, SubscriptionHandling<T> subscriptionHandling) {
        Log.d(TAG, "unsubscribe " + query.getClassName());
        delegate.unsubscribe(query, subscriptionHandling);
    }

    @Override
    public void connectIfNeeded() {
        delegate.connectIfNeeded();
    }

    @Override
    public void reconnect() {
        Log.d(TAG, "reconnect");
        delegate.reconnect();
    }

    @Override
    public void disconnect() {
        Log.d(TAG, "disconnect");
        delegate.disconnect();
    }

    @Override
    public void registerListener(ParseLiveQueryClientCallbacks listener) {
        delegate.registerListener(listener);
    }

    @Override
    public void unregisterListener(ParseLiveQueryClientCallbacks listener) {
        delegate.unregisterListener(listener);
    }
}

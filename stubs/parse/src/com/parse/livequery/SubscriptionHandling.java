// Stand-in for the Parse LiveQuery Android client (com.parse.livequery), which no registry here serves:
// only the members the live module calls. One subscription: the callbacks its events and errors go to.
package com.parse.livequery;

import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps one subscription's query, request id and its event and error callbacks, which the client
 * calls. Unlike the LiveQuery client's class, it offers no per-event handleEvent and no subscribe
 * or unsubscribe callbacks.
 */
public class SubscriptionHandling<T extends ParseObject> {
    public enum Event { CREATE, ENTER, UPDATE, LEAVE, DELETE }

    public interface HandleEventsCallback<T extends ParseObject> {
        void onEvents(ParseQuery<T> query, Event event, T object);
    }

    public interface HandleErrorCallback<T extends ParseObject> {
        void onError(ParseQuery<T> query, LiveQueryException exception);
    }

    private final ParseQuery<T> query;
    private final int requestId;
    private final List<HandleEventsCallback<T>> eventsCallbacks = new CopyOnWriteArrayList<>();
    private final List<HandleErrorCallback<T>> errorCallbacks = new CopyOnWriteArrayList<>();

    SubscriptionHandling(ParseQuery<T> query, int requestId) {
        this.query = query;
        this.requestId = requestId;
    }

    public SubscriptionHandling<T> handleEvents(HandleEventsCallback<T> callback) {
        eventsCallbacks.add(callback);
        return this;
    }

    public SubscriptionHandling<T> handleError(HandleErrorCallback<T> callback) {
        errorCallbacks.add(callback);
        return this;
    }

    ParseQuery<T> getQuery() {
        return query;
    }

    int getRequestId() {
        return requestId;
    }

    void didReceiveEvent(Event event, T object) {
        for (HandleEventsCallback<T> callback : eventsCallbacks) callback.onEvents(query, event, object);
    }

    void didEncounter(LiveQueryException error) {
        for (HandleErrorCallback<T> callback : errorCallbacks) callback.onError(query, error);
    }
}

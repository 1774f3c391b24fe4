package io.wondrous.sns.api.parse.live;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.parse.ParseObject;
import com.parse.livequery.ParseLiveQueryClient;
import com.parse.livequery.SubscriptionHandling;

import io.wondrous.sns.api.parse.config.GlobalConfig;

import java.net.URI;

/**
 * Helpers for creating Parse LiveQuery clients.
 */
public class LiveObjects {

    /**
     * Implemented by owners of a LiveQuery subscription to track its last event and clean it up.
     *
     * @param <T> the subscribed object type
     */
    public interface CleanupHandler<T extends ParseObject> {

        @Nullable
        SubscriptionHandling.Event getLastEvent();

        void setLastEvent(SubscriptionHandling.Event lastEvent);

        /**
         * Cleans up the owner's subscription.
         */
        void cleanup();
    }

    @NonNull
    public static ParseLiveQueryClient createDefaultClient() {
        // Throws IllegalStateException if GlobalConfig has not been applied yet.
        return createClient(GlobalConfig.getInstance().getWebSocketUri());
    }

    @NonNull
    public static ParseLiveQueryClient createClient(@NonNull URI uri) {
        // The URI is the LiveQuery WebSocket endpoint, such as the one held by GlobalConfig.
        return ParseLiveQueryClient.Factory.getClient(uri);
    }
}

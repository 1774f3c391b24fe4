/*
 * Holds a process-wide WebSocket URI in a static instance. The nested builder collects the URI,
 * build wraps it in an immutable config, and apply stores that config as the instance. getInstance
 * throws until apply or setInstance has run, so callers such as LiveObjects.createDefaultClient
 * need the configuration applied first.
 */
package io.wondrous.sns.api.parse.config;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.net.URI;

import java.util.Objects;

/**
 * Process-wide Parse configuration, set through {@link Builder#apply()}.
 */
@Deprecated
public class GlobalConfig {
    public static @Nullable
    GlobalConfig instance;

    @Deprecated
    @Keep
    public URI getWebSocketUri() {
        return webSocketUri;
    }

    public static GlobalConfig setInstance(GlobalConfig config) {
        // Assigns and returns the same object; passing null clears the instance, so later
        // getInstance calls throw.
        return instance = config;
    }

    @Deprecated
    public static @NonNull
    GlobalConfig getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Global configuration is missing. Did you call GlobalConfig.builder().apply()?");
        }
        return instance;
    }

    @Deprecated
    @Keep
    public static Builder builder() {
        return new Builder();
    }

    public final URI webSocketUri;

    public GlobalConfig(URI webSocketUri) {
        this.webSocketUri = webSocketUri;
    }

    @Deprecated
    @Keep
    public static class Builder {

        private @Nullable URI mWebSocketUri;


        @Deprecated
        public Builder setWebSocketUri(@NonNull String uri) {
            return setWebSocketUri(URI.create(uri));
        }

        @Deprecated
        @Keep
        public Builder setWebSocketUri(URI webSocketUri) {
            mWebSocketUri = webSocketUri;
            return this;
        }

        @Deprecated
        public GlobalConfig build() {
            // Fails with NullPointerException if no URI was set, because requireNonNull rejects
            // the null field.
            return new GlobalConfig(Objects.requireNonNull(mWebSocketUri));
        }

        @Deprecated
        @Keep
        public GlobalConfig apply() {
            // Replaces any earlier instance; the config returned is the one just built.
            GlobalConfig.setInstance(build());
            return GlobalConfig.getInstance();
        }
    }
}

package config;

import androidx.annotation.Nullable;

/** The Parse live-query (web socket) server's URL, as the module's builder set it (may be missing). */
public final class LiveQueryServer {
    @Nullable
    private final String value;

    public LiveQueryServer(@Nullable String value) {
        this.value = value;
    }

    @Nullable
    public String value() {
        return value;
    }
}

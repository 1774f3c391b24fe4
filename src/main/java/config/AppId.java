package config;

import androidx.annotation.Nullable;

/** The Parse application id, as the module's builder set it (may be missing). */
public final class AppId {
    @Nullable
    private final String value;

    public AppId(@Nullable String value) {
        this.value = value;
    }

    @Nullable
    public String value() {
        return value;
    }
}

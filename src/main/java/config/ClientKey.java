package config;

import androidx.annotation.Nullable;

/** The Parse client key, as the module's builder set it (may be missing). */
public final class ClientKey {
    @Nullable
    private final String value;

    public ClientKey(@Nullable String value) {
        this.value = value;
    }

    @Nullable
    public String value() {
        return value;
    }
}

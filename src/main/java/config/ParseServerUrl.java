package config;

import androidx.annotation.Nullable;

/** The Parse server's URL, as the module's builder set it (may be missing). */
public final class ParseServerUrl {
    @Nullable
    private final String value;

    public ParseServerUrl(@Nullable String value) {
        this.value = value;
    }

    @Nullable
    public String value() {
        return value;
    }
}

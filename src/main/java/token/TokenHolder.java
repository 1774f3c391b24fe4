package token;

import androidx.annotation.Nullable;

/** The Parse session token of the signed-in user, held in memory; cleared on logout or an invalid session. */
public class TokenHolder {
    @Nullable
    private volatile String token;

    @Nullable
    public String getToken() {
        return token;
    }

    public void setToken(@Nullable String token) {
        this.token = token;
    }

    public void clear() {
        token = null;
    }
}

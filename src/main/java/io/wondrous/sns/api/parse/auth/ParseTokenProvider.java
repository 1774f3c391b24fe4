package io.wondrous.sns.api.parse.auth;

import androidx.annotation.RestrictTo;

import bolts.Task;

/**
 * Provides the token to use for authenticating with the Parse client.
 */
@Deprecated
public interface ParseTokenProvider extends BoltsParseTokenProvider {

    /**
     * Called when the client needs a token to authenticate.
     *
     * @param tokenTask
     *          A {@code Task<Void>} to wait on before supplying the token.
     * @return The token to send along with requests.
     */
    @Override
    @Deprecated
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    Task<String> token(Task<Void> tokenTask);
}

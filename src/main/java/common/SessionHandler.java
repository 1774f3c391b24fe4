package common;

import com.parse.ParseUser;

import bolts.Continuation;
import bolts.Task;

import io.wondrous.sns.api.parse.auth.RxParseTokenProvider;

import token.TokenHolder;

/**
 * Parse sessions of the module: a new session takes a token from the token provider, keeps it in
 * the TokenHolder and becomes that user; an invalid session is dropped and a new one started.
 */
public class SessionHandler {
    private final RxParseTokenProvider mTokenProvider;
    private final TokenHolder mTokenHolder;

    public SessionHandler(RxParseTokenProvider tokenProvider, TokenHolder tokenHolder) {
        mTokenProvider = tokenProvider;
        mTokenHolder = tokenHolder;
    }

    /** Logs out the user the task gives (if any), then signs in with a fresh token. */
    public Task<ParseUser> startNewSession(Task<ParseUser> currentUser) {
        return currentUser.onSuccessTask(task -> {
            ParseUser user = task.getResult();
            return user != null ? user.logOutAsync(false) : Task.<Void>forResult(null);
        }).onSuccessTask(task -> Task.callInBackground(() -> mTokenProvider.token().blockingGet()))
                .onSuccessTask(task -> loginWithToken(task.getResult()));
    }

    /** Becomes the user of the session token and keeps the token. */
    public Task<ParseUser> loginWithToken(String token) {
        return ParseUser.becomeInBackground(token).onSuccess(task -> {
            mTokenHolder.setToken(token);
            return task.getResult();
        });
    }

    /** Run by the cloud-code controller on an invalid session token before it retries the call. */
    public Continuation<Void, Task<Void>> getInvalidSessionHandler() {
        return task -> {
            mTokenHolder.clear();
            return startNewSession(ParseUser.getCurrentUserAsync()).makeVoid();
        };
    }
}

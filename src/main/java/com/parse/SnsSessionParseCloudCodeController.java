/*
 * Replaces the Parse cloud-code controller with one that handles a cloud function failing with an
 * invalid session token. It runs a registered handler, then calls the function once more with the
 * token TokenHolder holds at that point. The retry is marked by an "sns:retry" entry in a copied
 * params map, which the override strips before each call. A call that carried the marker returns
 * its original error instead of retrying again. ParseSettings calls inject after Parse.initialize
 * and attaches the handler straight away through registerInvalidSessionHandler.
 */
package com.parse;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import bolts.Continuation;
import bolts.Task;

import java.util.HashMap;
import java.util.Map;

import token.TokenHolder;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class SnsSessionParseCloudCodeController extends ParseCloudCodeController {
    private final TokenHolder mTokenHolder;
    @Nullable
    private Continuation<Void, Task<Void>> mInvalidSessionHandler;

    public SnsSessionParseCloudCodeController(ParseHttpClient client, TokenHolder tokenHolder) {
        super(client);
        mTokenHolder = tokenHolder;
    }

    /**
     * Builds the controller on the Parse REST client, registers it as the cloud code controller
     * and returns it so that a handler can be chained on.
     */
    public static SnsSessionParseCloudCodeController inject(TokenHolder tokenHolder) {
        SnsSessionParseCloudCodeController controller = new SnsSessionParseCloudCodeController(
                ParsePlugins.get().restClient(),
                tokenHolder
        );
        ParseCorePlugins.getInstance().registerCloudCodeController(controller);

        return controller;
    }

    private <T> Continuation<Void, Task<T>> withRetryTask(final String name, final Map<String, ?> params, final String token) {
        return new Continuation<Void, Task<T>>() {
            @Override
            public Task<T> then(Task<Void> task) throws Exception {
                // The marker goes into a new map, so the params map passed in gets no new entry.
                HashMap<String, Object> retryParams = new HashMap<>(params);
                retryParams.put("sns:retry", true);

                // Goes back through this override, which strips the marker and sets isRetry to
                // true.
                return callFunctionInBackground(name, retryParams, token);
            }
        };
    }

    // Works like the parent, but on an invalid session token the invalid session handler is run
    // and the call is retried once with the new token. The "sns:retry" marker is removed from the params map
    @Override
    public <T> Task<T> callFunctionInBackground(final String name, final Map<String, ?> params, String sessionToken) {
        // Removing the marker changes the caller's map and keeps it out of the parent call.
        final boolean isRetry = params.remove("sns:retry") != null;

        Task<T> rawTask = super.callFunctionInBackground(name, params, sessionToken);
        if (mInvalidSessionHandler == null) { // without an invalid session handler, allow all failures to propagate
            return rawTask;
        }

        return rawTask.continueWithTask(new Continuation<T, Task<T>>() {
            @Override
            public Task<T> then(Task<T> task) throws Exception {
                final Exception e = task.getError();
                // Only a faulted task with a ParseException takes the branch below; successes and
                // other errors fall through unchanged.
                if (task.isFaulted() && e instanceof ParseException) {
                    int code = ((ParseException) e).getCode();

                    if (code == ParseException.INVALID_SESSION_TOKEN) {
                        PLog.e("SessionParseCloud", "Got invalid session token during call to " + name);
                        // Checked again because the handler can be replaced or set to null between
                        // the call and its completion.
                        if (mInvalidSessionHandler == null) {
                            return task;
                        }
                        // makeVoid drops the result so the handler gets a Task<Void>; because of
                        // onSuccessTask, a failing handler ends the chain with its own error and
                        // no retry is made.
                        return task.makeVoid().continueWithTask(mInvalidSessionHandler)
                                .onSuccessTask(new Continuation<Void, Task<T>>() {
                                    @Override
                                    public Task<T> then(Task<Void> invalidSessionHandler) throws Exception {
                                        if (!isRetry) {
                                            // The token is read after the handler has run, so the
                                            // retry uses whatever token the handler left.
                                            String token = mTokenHolder.getToken();
                                            return invalidSessionHandler.continueWithTask(withRetryTask(name, params, token));
                                        } else {
                                            // On a retried call the handler still runs, but the
                                            // original error is returned afterwards, so at most
                                            // two calls are made.
                                            return Task.forError(e);
                                        }
                                    }
                                });
                    }
                }

                // For any successful tasks or other failures, just return the original task
                return task;
            }
        });
    }

    public SnsSessionParseCloudCodeController registerInvalidSessionHandler(Continuation<Void, Task<Void>> handler) {
        // Replaces any earlier handler; passing null turns off the retry path for later calls and
        // for calls whose failure has not been handled yet.
        mInvalidSessionHandler = handler;
        return this;
    }
}

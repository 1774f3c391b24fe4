/*
 * Sets up the Parse SDK from injected config, logs in with the token from TokenHolder or starts a
 * new session, and pins the user's social networks locally. Setup, login and the full authenticate
 * chain are each a cached Completable that resets to null on error. A failed step is therefore
 * rebuilt on the next call, while a successful one is replayed without running again. Logout
 * reuses the cached setup, then clears the cached login and authenticate results and the stored
 * token, so the next authenticate logs in afresh.
 */
package com.parse;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bolts.Task;

import common.Observers;
import common.SessionHandler;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.wondrous.sns.api.parse.config.GlobalConfig;
import io.wondrous.sns.api.parse.model.ParseSnsSocialNetwork;

import java.util.Collections;
import java.util.List;

import io.reactivex.Completable;

import io.reactivex.Single;

import okhttp3.OkHttpClient;

import parseinit.ParseInitHooks;

import rxtask.TaskConverters;

import util.StringUtils;

import config.AppId;
import config.ClientKey;
import config.LiveQueryServer;
import config.ParseServerUrl;

import token.TokenHolder;

/**
 * Responsible for:
 * - Initializing parse
 * - Authenticating / login / logging out of parse
 * - Keeping parse in sync with {@link TokenHolder} tokens, including stuff like logging out / syncing
 * social networks
 */
public class ParseSettings {
    private final Context mContext;

    private final boolean mIsDebugging;
    private final ClientKey mClientKey;
    private final AppId mAppId;
    private final ParseServerUrl mParseServerUrl;
    private final LiveQueryServer mLiveQueryServer;

    private final OkHttpClient.Builder mClientBuilder;
    private final SessionHandler mSessionHandler;
    private final TokenHolder mTokenHolder;
    /**
     * The three cached Completables are null before first use and again after a failure; after
     * success they replay completion.
     */
    @Nullable
    private Completable mInitParseCompletable;
    @Nullable
    private Completable mAuthenticateCompletable;
    @Nullable
    private Completable mLoginCompletable;

    public ParseSettings(Context context, SessionHandler sessionHandler, boolean isDebugging, ClientKey clientKey,
                         OkHttpClient.Builder clientBuilder, AppId appId, TokenHolder tokenHolder,
                         ParseServerUrl parseServerUrl, LiveQueryServer liveQueryServer) {
        this.mContext = context;
        this.mSessionHandler = sessionHandler;
        this.mIsDebugging = isDebugging;
        this.mClientKey = clientKey;
        this.mClientBuilder = clientBuilder;
        this.mAppId = appId;
        this.mTokenHolder = tokenHolder;
        this.mParseServerUrl = parseServerUrl;
        this.mLiveQueryServer = liveQueryServer;

        // Runs at construction, apart from initParse, so the web socket address is applied even if
        // Parse setup later fails its config check.
        GlobalConfig.builder()
                .setWebSocketUri(liveQueryServer.value())
                .apply();
    }

    // Initializes parse, logs in and syncs social networks; the result is cached until it fails
    public Completable authenticate() {
        if (mAuthenticateCompletable == null) {
            // Each step subscribes to its own cached Completable, so retrying after a login
            // failure does not run Parse setup again if setup already succeeded.
            mAuthenticateCompletable = initParseCompletable()
                    .andThen(login())
                    .andThen(syncSocialNetworks())
                    .doOnError(e -> mAuthenticateCompletable = null)
                    .cache();
        }

        return mAuthenticateCompletable;
    }

    private Completable logoutCompletable() {
        // fromAction only starts the Bolts logout chain and returns, so this Completable completes
        // without waiting for the logout or the continuations below.
        return Completable.fromAction(() -> SnsParseHoist.logOutAsync()
                .continueWith(t -> {
                    // clear all session tokens
                    mLoginCompletable = null;
                    // continueWith runs whether the logout succeeded or failed, so the tokens and
                    // cached results are cleared in both cases.
                    mAuthenticateCompletable = null;
                    mTokenHolder.clear();

                    return t;
                })
                .continueWith(t -> {
                    // clear the disk cache of the current user
                    ParseObjectCurrentController controller = ParseCorePlugins.getInstance().getCurrentUserController();
                    // With no current-user controller, the disk cache is left as it is.
                    if (controller != null) {
                        controller.clearFromDisk();
                    }
                    return t;
                }));
    }

    // Clears session tokens and logs out the current user. Also clears
    // the on disk cache of the current user
    public void logout() {
        // If setup fails, andThen skips the logout step.
        initParseCompletable()
                .andThen(logoutCompletable())
                .subscribe(Observers.create());
    }

    // Fetches the social networks from the server and pins them locally
    private Completable syncSocialNetworks() {
        // pinAllInBackground returns a Task that is mapped and then dropped, so completion does
        // not wait for pinning and pin errors do not reach this Completable.
        return fetchSocialNetworks()
                .map(ParseObject::pinAllInBackground)
                .ignoreElement();
    }

    private Single<List<ParseSnsSocialNetwork>> fetchSocialNetworks() {
        // defer makes the cloud function call on each subscription, not once when the Single is
        // built.
        return Single.defer(() ->
                TaskConverters.toSingle(
                        ParseCloud.callFunctionInBackground("sns-profile:getSocialNetworks",
                                Collections.emptyMap())));
    }

    // Logs in to parse with the stored token, or starts a new session if there is none; cached until it fails
    private Completable login() {
        if (mLoginCompletable == null) {
            mLoginCompletable = createLoginCompletable()
                    .doOnError(e -> mLoginCompletable = null)
                    .cache();
        }

        return mLoginCompletable;
    }

    private Completable createLoginCompletable() {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(@NonNull CompletableEmitter emitter) throws Exception {
                try {
                    // doLogin blocks, so the wait happens on whichever thread subscribes.
                    doLogin();
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    // Blocks until the login has finished
    private ParseUser doLogin() throws ParseException {
        ParseUser parseUser = ParseUser.getCurrentUser();
        String token = mTokenHolder.getToken();
        // Three cases: no token starts a session from the current user; a token equal to the
        // authenticated current user's session token keeps that user; any other token logs in with
        // it. Example: with stored "abc" and a user session "abc", the user is returned without
        // calling the session handler.
        if (StringUtils.isEmpty(token)) {
            // No token: start a new session
            return Hoist.wait(mSessionHandler.startNewSession(Task.forResult(parseUser)));
        } else if (isAuthenticated() && parseUser.getSessionToken() != null && parseUser.getSessionToken().equals(token)) {
            // no need to set the token if it's the same
        } else {
            return Hoist.wait(mSessionHandler.loginWithToken(token));
        }

        return parseUser;
    }

    // Initializes the Parse SDK once the required config is present
    private synchronized void initParse() throws ParseException {
        // All three values must be non-empty; the client key is not checked.
        if (StringUtils.isEmpty(mAppId.value()) || StringUtils.isEmpty(mParseServerUrl.value()) || StringUtils.isEmpty(mLiveQueryServer.value())) {
            throw new ParseException(206,
                    "Missing required params to initialize parse");
        }

        Log.d("ParseSettings", "Initializing Parse");

        Parse.Configuration.Builder builder = new Parse.Configuration.Builder(mContext)
                .maxRetries(0)
                .applicationId(mAppId.value())
                .clientKey(mClientKey.value())
                .enableLocalDataStore()
                .server(mParseServerUrl.value())
                .clientBuilder(mClientBuilder);

        Parse.setLogLevel(mIsDebugging ? Parse.LOG_LEVEL_VERBOSE : Parse.LOG_LEVEL_INFO);

        // The hook is called after the configuration is built and just before Parse.initialize.
        ParseInitHooks.beforeInitialize();

        Parse.initialize(builder.build());

        // register this after parse initialization because we need a controller initialized
        SnsSessionParseCloudCodeController.inject(mTokenHolder)
                .registerInvalidSessionHandler(mSessionHandler.getInvalidSessionHandler());

        Log.v("ParseSettings", "Successfully initialized");
    }

    private Completable initParseCompletable() {
        if (mInitParseCompletable == null) {
            // Together with initParse being synchronized, the cache means a subscriber after a
            // successful setup never calls initParse again.
            mInitParseCompletable = createInitParse()
                    .doOnError(e -> mInitParseCompletable = null)
                    .cache();
        }

        return mInitParseCompletable;
    }

    private Completable createInitParse() {
        // fromAction defers initParse until subscription and turns a thrown ParseException into
        // onError.
        return Completable.fromAction(this::initParse);
    }

    private boolean isAuthenticated() {
        boolean isAuthenticated = false;
        ParseUser parseUser = ParseUser.getCurrentUser();
        if (parseUser != null) {
            try {
                // A ClassCastException is swallowed and counts as not authenticated.
                isAuthenticated = parseUser.isAuthenticated();
            } catch (ClassCastException ignore) {

            }
        }
        return isAuthenticated;
    }
}

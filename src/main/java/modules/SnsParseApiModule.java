/*
 * Dagger bindings for the Parse client: one TokenHolder and one SessionHandler per component, both
 * passed into a singleton ParseSettings together with the nullable values the builder supplies
 * under named qualifiers. Because the providers share the same singleton TokenHolder,
 * ParseSettings gets that holder both directly and through the SessionHandler. The builder's
 * nullable strings are wrapped in their config value types as given, and only the debugging flag
 * is reduced to a plain boolean.
 */
package modules;

import android.content.Context;

import androidx.annotation.Nullable;

import com.parse.ParseSettings;

import common.SessionHandler;

import config.AppId;
import config.ClientKey;
import config.LiveQueryServer;
import config.ParseServerUrl;

import io.wondrous.sns.api.parse.auth.RxParseTokenProvider;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

import token.TokenHolder;

/**
 * SnsParseApiComponent's bindings: the Parse settings (init, login, logout) made from the builder's
 * values, with the session handler and the session token holder they share.
 */
@Module
public final class SnsParseApiModule {
    /**
     * Private constructor: Dagger only calls the static provider methods, so it needs no module
     * instance.
     */
    private SnsParseApiModule() {
    }

    @Provides
    @Singleton
    public static TokenHolder tokenHolder() {
        // Singleton scope gives the session handler and the settings the same holder instance.
        return new TokenHolder();
    }

    @Provides
    @Singleton
    public static SessionHandler sessionHandler(RxParseTokenProvider tokenProvider, TokenHolder tokenHolder) {
        return new SessionHandler(tokenProvider, tokenHolder);
    }

    @Provides
    @Singleton
    public static ParseSettings settings(Context context, SessionHandler sessionHandler,
                                         @Named("debugging") @Nullable Boolean isDebugging,
                                         @Named("client-key") @Nullable String clientKey,
                                         @Nullable OkHttpClient.Builder clientBuilder,
                                         @Named("application-id") @Nullable String applicationId,
                                         TokenHolder tokenHolder,
                                         @Named("server-url") @Nullable String serverUrl,
                                         @Named("live-query-url") @Nullable String liveQueryUrl) {
        // Boolean.TRUE.equals turns a missing debugging flag into false instead of failing on
        // unboxing, e.g. null gives false and TRUE gives true. The other nullable values are
        // passed on unchecked.
        return new ParseSettings(context, sessionHandler, Boolean.TRUE.equals(isDebugging), new ClientKey(clientKey),
                clientBuilder, new AppId(applicationId), tokenHolder, new ParseServerUrl(serverUrl),
                new LiveQueryServer(liveQueryUrl));
    }
}

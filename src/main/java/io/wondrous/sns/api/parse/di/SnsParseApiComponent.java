/*
 * Dagger component that assembles the Parse APIs from values bound on its builder: application id,
 * client key, server and live query URLs, context, token provider, optional OkHttp builder, debug
 * flag and logger. The generated component implements SnsParseApi, so each accessor is served from
 * SnsParseApiModule. build creates the component and then runs StaticSetup, so code that gets the
 * component through builder().build() sees that setup already done.
 */
package io.wondrous.sns.api.parse.di;

import android.content.Context;

import androidx.annotation.Nullable;

import io.wondrous.sns.api.parse.SnsParseApi;
import io.wondrous.sns.api.parse.auth.RxParseTokenProvider;
import io.wondrous.sns.logger.SnsLogger;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import dagger.BindsInstance;
import dagger.Component;

import modules.SnsParseApiModule;

import setup.StaticSetup;

@Singleton
@Component(modules = SnsParseApiModule.class)
public interface SnsParseApiComponent extends SnsParseApi {

    @Component.Builder
    abstract class ComponentBuilder {

        @BindsInstance
        public abstract ComponentBuilder applicationId(@Named("application-id") @Nullable String applicationId);

        @BindsInstance
        public abstract ComponentBuilder clientKey(@Named("client-key") @Nullable String clientKey);

        @BindsInstance
        public abstract ComponentBuilder serverUrl(@Named("server-url") @Nullable String serverUrl);

        @BindsInstance
        public abstract ComponentBuilder liveQueryUrl(@Named("live-query-url") @Nullable String liveQueryUrl);

        @BindsInstance
        public abstract ComponentBuilder context(Context context);

        @BindsInstance
        public abstract ComponentBuilder tokenProvider(RxParseTokenProvider tokenProvider);

        @BindsInstance
        public abstract ComponentBuilder okHttpClient(@Nullable OkHttpClient.Builder okHttpClient);

        @BindsInstance
        public abstract ComponentBuilder debugging(@Named("debugging") @Nullable Boolean isDebugging);

        @BindsInstance
        public abstract ComponentBuilder logger(SnsLogger logger);

        /**
         * Use this rather than buildComponent, which skips StaticSetup.run; StaticSetup runs on
         * every call to build.
         */
        public SnsParseApiComponent build() {
            SnsParseApiComponent component = buildComponent();
            // Run static setup once the component is built
            StaticSetup.run();
            return component;
        }

        public abstract SnsParseApiComponent buildComponent();
    }

    public static ComponentBuilder builder() {
        // Returns the builder that Dagger generates for this component; that builder inherits the
        // concrete build method defined above.
        return io.wondrous.sns.api.parse.di.DaggerSnsParseApiComponent.builder();
    }
}

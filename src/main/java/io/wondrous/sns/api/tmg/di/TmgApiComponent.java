/*
 * Dagger component that builds the API graph from TmgApiModule and exposes it through the
 * accessors of TmgApiLibrary and TmgApiFactory. Callers get a Builder from builder(), supply each
 * bound instance, then call build(). @Singleton-scoped bindings are then shared for the life of
 * that one component.
 */
package io.wondrous.sns.api.tmg.di;

import androidx.annotation.Nullable;

import io.wondrous.sns.api.tmg.TmgApiConfig;
import io.wondrous.sns.api.tmg.TmgApiFactory;
import io.wondrous.sns.api.tmg.TmgApiLibrary;
import io.wondrous.sns.api.tmg.economy.config.TmgEconomyConfig;
import io.wondrous.sns.api.tmg.realtime.TopicEvent;
import io.wondrous.sns.logger.SnsLogger;

import javax.inject.Singleton;

import apimodules.TmgApiModule;

import io.reactivex.Observable;

import okhttp3.OkHttpClient;

import dagger.BindsInstance;
import dagger.Component;

@Singleton
@Component(modules = {
    TmgApiModule.class
})
public interface TmgApiComponent extends TmgApiLibrary, TmgApiFactory {

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder config(TmgApiConfig config);

        @BindsInstance
        Builder client(OkHttpClient client);

        @BindsInstance
        Builder logger(SnsLogger logger);

        @BindsInstance
        Builder appCharacteristics(AppCharacteristics appChatacteristics);

        @BindsInstance
        Builder topicEvents(@Nullable Observable<TopicEvent> events);

        @BindsInstance
        Builder economyConfig(TmgEconomyConfig economyConfig);

        TmgApiComponent build();
    }

    static Builder builder() {
        return DaggerTmgApiComponent.builder();
    }
}

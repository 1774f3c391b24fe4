package modules;

import android.app.Application;
import android.content.Context;

import androidx.annotation.Nullable;

import com.selvetor.sns.features.SnsFeatures;

import io.wondrous.sns.customizable.GiftTextCache;

import javax.inject.Named;
import javax.inject.Singleton;

import time.Clock;

import dagger.Module;
import dagger.Provides;

/**
 * SnsLiveComponent's own bindings: the features handed to the builder (qualified "sns-features"),
 * offered unqualified to the screens that inject SnsFeatures; the application as the Context; the
 * system clock; one gift-text cache for the whole graph.
 */
@Module(includes = SnsLiveBindsModule.class)
public final class SnsLiveModule {
    private SnsLiveModule() {
    }

    @Provides
    public static SnsFeatures provideFeatures(@Named("sns-features") @Nullable SnsFeatures features) {
        return features;
    }

    @Provides
    public static Context provideContext(Application application) {
        return application;
    }

    @Provides
    public static Clock provideClock() {
        return new Clock();
    }

    @Provides
    @Singleton
    public static GiftTextCache provideGiftTextCache() {
        return new GiftTextCache();
    }
}

package modules;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.meetme.util.android.PreferenceUtils;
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
 * module's shared preferences (as SnsChallengesComponent's module reads them); the system clock;
 * one gift-text cache for the whole graph.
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
    public static SharedPreferences provideSharedPreferences(Context context) {
        return PreferenceUtils.getPreferences(context);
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

package modules;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.meetme.util.android.PreferenceUtils;
import com.selvetor.sns.features.SnsFeatures;

import io.wondrous.sns.customizable.GiftTextCache;
import io.wondrous.sns.logger.CompositeSnsLogger;
import io.wondrous.sns.logger.SnsLogger;
import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.feed2.LiveFeedViewHolder;
import io.wondrous.sns.location.SnsLocationManager;
import io.wondrous.sns.streamerprofile.StreamerProfileViewManager;
import io.wondrous.sns.util.MiniProfileViewManager;
import java.util.ArrayList;
import java.util.Set;

import javax.inject.Named;
import javax.inject.Singleton;

import time.Clock;
import tracking.Tracker;

import dagger.Module;
import dagger.Provides;

import android.location.Location;
import android.os.Bundle;
import androidx.annotation.NonNull;
import io.wondrous.sns.logger.SnsLoggedEvent;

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
    /**
     * The screens' logger: every tracker SnsCoreComponent holds (the host's tracker) gets each event.
     */
    @Provides
    public static SnsLogger provideSnsLogger(Set<Tracker> trackers) {
        return new CompositeSnsLogger(new ArrayList<>(trackers));
    }

    /**
     * The tracker the screens inject: forwards each event and exception to every tracker of
     * SnsCoreComponent.
     */
    @Provides
    public static Tracker provideTracker(Set<Tracker> trackers) {
        return new Tracker() {
            @Override
            public void track(@NonNull SnsLoggedEvent event, @NonNull Bundle params) {
                for (Tracker tracker : trackers) {
                    tracker.track(event, params);
                }
            }

            @Override
            public void trackException(@NonNull Throwable throwable) {
                for (Tracker tracker : trackers) {
                    tracker.trackException(throwable);
                }
            }
        };
    }

    /** The host's mini profile sheets. */
    @Provides
    public static MiniProfileViewManager provideMiniProfileViewManager(SnsAppSpecifics appSpecifics) {
        return appSpecifics.getMiniProfileViewManager();
    }

    /** The host's streamer profile screens. */
    @Provides
    public static StreamerProfileViewManager provideStreamerProfileViewManager(SnsAppSpecifics appSpecifics) {
        return appSpecifics.getStreamerProfileViewManager();
    }

    /** The last known location, null when the location manager has none. */
    @Provides
    @Nullable
    public static Location provideLocation(SnsLocationManager locationManager) {
        return locationManager.getLastKnownLocation();
    }

    /** The feed cards' view holders, as the host makes them. */
    @Provides
    public static LiveFeedViewHolder.Factory provideLiveFeedViewHolderFactory(SnsAppSpecifics appSpecifics, SnsImageLoader imageLoader) {
        return appSpecifics.getLiveFeedViewHolderFactory(imageLoader);
    }
}

package modules;

import io.wondrous.sns.EconomyManager;
import io.wondrous.sns.OAuthManager;
import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.di.FromBuilder;

import java.util.Collections;
import java.util.Set;

import javax.inject.Named;

import dagger.Module;
import dagger.Provides;

import tracking.Tracker;

/**
 * SnsCoreComponent's host-app bindings: the economy and OAuth manager come from the host's
 * SnsAppSpecifics; the trackers handed to other components are the one given to the builder.
 */
@Module
public abstract class SnsCoreModule {

    @Provides
    public static EconomyManager provideEconomyManager(SnsAppSpecifics appSpecifics) {
        return appSpecifics.getEconomyManager();
    }

    @Provides
    public static OAuthManager provideOAuthManager(SnsAppSpecifics appSpecifics) {
        return appSpecifics.createOAuthManager();
    }

    @Provides
    @Named("from-core")
    public static Set<Tracker> provideTrackers(@FromBuilder Tracker tracker) {
        return Collections.singleton(tracker);
    }
}

/*
 * Assembles the SDK's dependency graph and keeps its top-level component for the host app. A
 * caller gets a SnsLiveBuilder from builder(context), sets the parts it has, and calls build().
 * build() fills in defaults from appSpecifics and dataComponent, sets the theme overlay and passes
 * everything to the constructor. The constructor builds a core component, feeds it into the live
 * component along with the data, stream, verification, roadblock and challenges components, then
 * registers overlay services when a locator and coordinator exist. After that the object only
 * hands out the live and data components and forwards logout to the optional listeners.
 */
package io.wondrous.sns;

import static androidx.core.util.Preconditions.checkNotNull;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aa.swipe.R;

import com.selvetor.sns.features.SnsFeatures;
import com.selvetor.verification.appinfo.VerificationAppInfo;

import io.wondrous.sns.broadcast.di.StreamServiceComponent;
import io.wondrous.sns.challenges.SnsChallengesComponent;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.di.SnsDataComponent;
import io.wondrous.sns.di.SnsCoreComponent;
import io.wondrous.sns.di.SnsLiveComponent;
import io.wondrous.sns.di.VerificationComponent;
import io.wondrous.sns.logger.perf.SnsPerformanceTracer;
import io.wondrous.sns.overlays.OverlayServiceCoordinator;
import io.wondrous.sns.profile.roadblock.ProfileRoadblockComponent;
import io.wondrous.sns.service.ConfigurableStreamingServiceFactory;
import io.wondrous.sns.services.AndroidServiceLocator;
import io.wondrous.sns.services.SnsServiceLocator;
import io.wondrous.sns.tracker.NoopSnsTracker;
import io.wondrous.sns.util.ThemeUtils;
import io.wondrous.sns.verification.VerificationUiComponent;

import tracking.DebugTracker;
import tracking.Tracker;

/**
 * Holds reference to a {@link SnsLiveComponent}.
 */
public class SnsLive {

    /**
     * Built once in the constructor; getDataComponent reads the data component back through it
     * instead of keeping its own copy.
     */
    public final SnsLiveComponent liveComponent;
    /**
     * Null when the builder was given no listeners, in which case logout() returns without doing
     * anything.
     */
    @Nullable
    public final SnsLogoutListeners logoutListeners;

    /**
     * build() runs checkNotNull on every argument except features, performanceTracer and
     * logoutListeners before calling this, so those three are the only ones expected to be null.
     */
    public SnsLive(
        Application application,
        SnsAppSpecifics appSpecifics,
        SnsImageLoader imageLoader,
        Tracker tracker,
        SnsDataComponent dataComponent,
        StreamServiceComponent streamServiceComponent,
        VerificationUiComponent verificationUiComponent,
        ProfileRoadblockComponent profileRoadblockComponent,
        SnsChallengesComponent challengesComponent,
        @Nullable SnsFeatures features,
        @Nullable SnsPerformanceTracer performanceTracer,
        @Nullable SnsLogoutListeners logoutListeners)
    {
        // The caller's image loader is wrapped in SnsImageLoaderDelegate before the core component
        // receives it, and the performance tracer may be null here.
        SnsCoreComponent coreComponent = SnsCoreComponent.builder()
                .appSpecifics(appSpecifics)
                .imageLoader(new SnsImageLoaderDelegate(imageLoader))
                .tracker(tracker)
                .performanceTracer(performanceTracer)
                .appContext(application)
                .build();

        // The live component takes the core component just built, so the core must be created
        // first.
        this.liveComponent = SnsLiveComponent.builder()
                .snsCoreComponent(coreComponent)
                .dataComponent(dataComponent)
                .appContext(application)
                .streamServiceComponent(streamServiceComponent)
                .features(features)
                .verificationUiComponent(verificationUiComponent)
                .profileRoadblockComponent(profileRoadblockComponent)
                .challengesComponent(challengesComponent)
                .build();

        this.logoutListeners = logoutListeners;

        // The overlay services go on the host's activities through the coordinator the locator
        // holds (OverlayServiceCoordinatorLocatorInitializer); without a locator none are shown.
        SnsServiceLocator locator = AndroidServiceLocator.from(application);
        // A null locator or a null coordinator both skip registration, and construction still
        // completes.
        OverlayServiceCoordinator overlays = locator == null ? null : locator.get(OverlayServiceCoordinator.class);
        if (overlays != null) overlays.registerServices(appSpecifics);
    }

    /**
     * Checks up front that the application context is an Application, because the builder and
     * constructor both need one; any other type fails here with IllegalArgumentException instead
     * of later in build().
     */
    public static SnsLiveBuilder builder(Context context) {
        Context appContext = context.getApplicationContext();
        if (!(appContext instanceof Application)) {
            throw new IllegalArgumentException("SnsLive requires ApplicationContext to be Application");
        }
        return new SnsLiveBuilder((Application) appContext);
    }

    public SnsLiveComponent getLiveComponent() {
        return liveComponent;
    }

    /**
     * Delegates to the live component, so it returns the data component that component was built
     * with.
     */
    public SnsDataComponent getDataComponent() {
        return liveComponent.dataComponent();
    }

    /**
     * With no listeners this returns at once; otherwise the work is left to logoutAll().
     */
    public void logout() {
        if (logoutListeners == null) {
            return;
        }
        logoutListeners.logoutAll();
    }

    /**
     * The fields are public, so they can also be assigned directly, which skips the null checks
     * some setters apply.
     */
    public static class SnsLiveBuilder {

        public final Application application;

        public SnsAppSpecifics appSpecifics;
        public SnsImageLoader imageLoader;
        public Tracker tracker;
        public SnsDataComponent dataComponent;
        public StreamServiceComponent streamServiceComponent;
        public SnsLogoutListeners logoutListeners;
        /**
         * build() reads this only for the currency name in the default verification component; it
         * is not passed on to SnsLive.
         */
        public EconomyManager appConfig;
        public VerificationUiComponent verificationUiComponent;
        public ProfileRoadblockComponent profileRoadblockComponent;
        public SnsChallengesComponent challengesComponent;
        @Nullable
        public SnsFeatures features;
        @Nullable
        public SnsPerformanceTracer performanceTracer;

        public SnsLiveBuilder(Application application) {
            this.application = application;
        }

        /**
         * The setters that use checkNotNull reject a null value at the call; the others store whatever
         * they are given.
         */
        public SnsLiveBuilder appSpecifics(@NonNull SnsAppSpecifics appSpecifics) {
            this.appSpecifics = checkNotNull(appSpecifics);
            return this;
        }

        public SnsLiveBuilder imageLoader(@NonNull SnsImageLoader imageLoader) {
            this.imageLoader = checkNotNull(imageLoader);
            return this;
        }

        public SnsLiveBuilder tracker(@NonNull Tracker tracker) {
            this.tracker = checkNotNull(tracker);
            return this;
        }

        public SnsLiveBuilder dataComponent(SnsDataComponent dataComponent) {
            this.dataComponent = checkNotNull(dataComponent);
            return this;
        }

        public SnsLiveBuilder streamServiceComponent(StreamServiceComponent streamServiceComponent) {
            this.streamServiceComponent = checkNotNull(streamServiceComponent);
            return this;
        }

        public SnsLiveBuilder logoutListeners(@NonNull SnsLogoutListeners logoutListeners) {
            this.logoutListeners = logoutListeners;
            return this;
        }

        /** Optionally provide a configuration for the app. */
        public SnsLiveBuilder appConfig(@NonNull EconomyManager config) {
            this.appConfig = config;
            return this;
        }

        public SnsLiveBuilder verificationUiComponent(@NonNull VerificationUiComponent verificationUiComponent) {
            this.verificationUiComponent = verificationUiComponent;
            return this;
        }

        public SnsLiveBuilder profileRoadblockComponent(@NonNull ProfileRoadblockComponent profileRoadblockComponent) {
            this.profileRoadblockComponent = profileRoadblockComponent;
            return this;
        }

        public SnsLiveBuilder challengesComponent(@NonNull SnsChallengesComponent challengesComponent) {
            this.challengesComponent = challengesComponent;
            return this;
        }

        /**
         * Optionally set a features object
         */
        public SnsLiveBuilder features(@NonNull SnsFeatures features) {
            this.features = features;
            return this;
        }

        /**
         * Optionally set a performance tracer object
         */
        public SnsLiveBuilder performanceTracer(@Nullable SnsPerformanceTracer performanceTracer) {
            this.performanceTracer = performanceTracer;
            return this;
        }

        /**
         * Fills in defaults for components the caller left unset. appSpecifics must be set before
         * this runs, because several defaults read it before the final checkNotNull checks.
         * dataComponent must be set when any of the verification, roadblock or challenges defaults
         * are needed.
         */
        public SnsLive build() {
            // The default factory reads the config repository through a lambda, so dataComponent
            // is looked up when the factory calls it, not at this point.
            if (streamServiceComponent == null) {
                streamServiceComponent = StreamServiceComponent.builder()
                        .serviceProviderFactory(new ConfigurableStreamingServiceFactory(
                                appSpecifics.isDebugging(),
                                () -> configRepository()))
                        .isDebugging(appSpecifics.isDebugging())
                        .build();
            }

            if (tracker == null) {
                // A tracker the caller supplied takes precedence; otherwise the choice follows
                // appSpecifics.isDebugging().
                tracker = appSpecifics.isDebugging() ? new DebugTracker() : new NoopSnsTracker();
            }

            if (appConfig == null) {
                // Must come before the verification default, which calls
                // appConfig.getCurrencyName().
                appConfig = appSpecifics.getEconomyManager();
            }

            if (verificationUiComponent == null) {
                // Passes dataComponent as it stands now, and the final checkNotNull on it only
                // runs after this.
                VerificationComponent verificationComponent = VerificationComponent.builder()
                    .appInfo(new VerificationAppInfo(
                        appSpecifics.getAppDefinition().getAppName(),
                        appConfig.getCurrencyName(),
                        appSpecifics.isDebugging()))
                    .dataComponent(dataComponent)
                    .build();

                // Wraps the verification component just built, with the application as its
                // context.
                verificationUiComponent = VerificationUiComponent.builder()
                    .context(application)
                    .verificationComponent(verificationComponent)
                    .build();
            }

            if (profileRoadblockComponent == null) {
                // Calls dataComponent.profile() and config() right away, so an unset dataComponent
                // throws NullPointerException here, before the checkNotNull below.
                profileRoadblockComponent = ProfileRoadblockComponent.builder()
                    .profileRepository(dataComponent.profile())
                    .configRepository(dataComponent.config())
                    .build();
            }

            if (challengesComponent == null) {
                // imageLoader is passed as it stands; if it was never set it is null here, and
                // only the later checkNotNull rejects it.
                challengesComponent = SnsChallengesComponent.builder()
                        .context(application)
                        .configRepository(dataComponent.config())
                        .challengesRepository(dataComponent.challenges())
                        .profileRepository(dataComponent.profile())
                        .imageLoader(imageLoader)
                        .build();
            }

            // Each build that gets this far sets the theme overlay as a side effect, before the
            // SnsLive is constructed.
            ThemeUtils.setTheme(R.style.Sns_ThemeOverlay);

            // checkNotNull fails the build here if a required part is still missing after the defaults.
            // features, performanceTracer and logoutListeners may stay null.
            return new SnsLive(
                application,
                checkNotNull(appSpecifics),
                checkNotNull(imageLoader),
                checkNotNull(tracker),
                checkNotNull(dataComponent),
                checkNotNull(streamServiceComponent),
                checkNotNull(verificationUiComponent),
                checkNotNull(profileRoadblockComponent),
                checkNotNull(challengesComponent),
                features,
                performanceTracer,
                logoutListeners);
        }

        /**
         * Reads the field each time the lambda in the default stream factory runs, so it returns
         * whatever dataComponent holds at that moment.
         */
        private ConfigRepository configRepository() {
            return dataComponent.config();
        }
    }

    public interface Provider {
        SnsLive provideSnsLive();
    }
}

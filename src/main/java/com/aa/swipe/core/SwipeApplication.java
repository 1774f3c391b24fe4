package com.aa.swipe.core;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.emoji.bundled.BundledEmojiCompatConfig;
import androidx.emoji.text.EmojiCompat;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDexApplication;

import com.aa.swipe.analytics.eventTracking.EventTracker;
import com.aa.swipe.api.ApiAuthenticator;
import com.aa.swipe.api.ApiProvider;
import com.aa.swipe.api.TokenRefresher;
import com.aa.swipe.api.error.ApiErrorHandler;
import com.aa.swipe.api.network.NetworkClient;
import com.aa.swipe.core.auth.AuthTokenManager;
import com.aa.swipe.core.log.ReleaseLogTree;
import com.aa.swipe.coroutine.CoroutineScopeManager;
import com.aa.swipe.di.binding.SwipeBindingComponentBuilder;
import com.aa.swipe.dynamicurls.prefs.DynamicUrlPrefs;
import com.aa.swipe.location.SwipeLocation;
import com.aa.swipe.main.viewmodel.NewActivityManager;
import com.aa.swipe.nav.option.SwipeNavMenuResolver;
import com.aa.swipe.rtn.RtnManager;
import com.aa.swipe.util.FirebaseInitUtil;
import com.aa.swipe.R;
import com.google.firebase.perf.FirebasePerformance;
import com.joanzapata.iconify.Iconify;
import com.joanzapata.iconify.fonts.MaterialCommunityModule;
import com.joanzapata.iconify.fonts.MaterialModule;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Provider;

import app.advertising.AdvertisingIdProvider;
import app.api.ApiClient;
import apiconfig.ApiClientConfig;
import appconfig.AppRegistry;
import appconfig.DefaultAppConfig;
import cache.ApplicationCache;
import cache.UserCache;
import crashreporting.CrashReporter;
import logging.Logger;
import monitoring.MonitoringAgent;
import monitoring.MonitoringConfig;
import startup.LibraryInitializer;

/**
 * Base application class for the application.
 */
public class SwipeApplication extends MultiDexApplication implements AdvertisingData {

    /**
     * Instance of the application.
     */
    private static SwipeApplication instance;

    /**
     * Assigned in onCreate; isAppInForeground() throws NullPointerException if called before then.
     */
    private ActivityLifecycleTracker mActivityLifecycleTracker;

    /**
     * Advertising id.
     */
    public String mAdvertisingId = null;


    private DynamicUrlPrefs dynamicUrlPrefs;
    
    /**
     * get a global instance of the App.
     *
     * @return the globally instantiated application context.
     */
    public static SwipeApplication getInstance() {
        // Null until onCreate reaches its assignment, which includes the time while
        // LibraryInitializer.init and plantLogTree run.
        return instance;
    }


    /**
     * onCreate and initAll read these fields, so they must be injected before onCreate runs.
     */
    @Inject
    public NewActivityManager activityManager;
    @Inject
    public ApiErrorHandler apiErrorHandler;
    @Inject
    public List<EventTracker> eventTrackers;
    @Inject
    public AppLifecycleListener lifecycleListener;
    @Inject
    public com.squareup.moshi.Moshi moshi;
    @Inject
    public ApplicationCache applicationCache;
    @Inject
    public UserCache userCache;
    @Inject
    public CoroutineScopeManager scopeManager;
    @Inject
    public SwipeLocation swipeLocation;
    @Inject
    public RtnManager rtnManager;
    @Inject
    public AuthTokenManager authTokenManager;
    @Inject
    public NetworkClient networkClient;
    @Inject
    public Provider<SwipeBindingComponentBuilder> swipeBindingComponentBuilderProvider;

    @Nullable
    public Observable<String> fetchAdvertisingId(Context context) {
        // defer postpones the id lookup until subscription, so it runs on the subscriber's
        // scheduler. A thrown exception is delivered as an onError.
        return Observable.defer(new Callable<ObservableSource<? extends String>>() {
            @Override
            public ObservableSource<? extends String> call() throws Exception {
                return Observable.F0(AdvertisingIdProvider.getInfo(context).getId());
            }
        });
    }

    @Nullable
    public String getAndroidId() {
        String androidId = null;
        // Any failure is logged and yields null, so callers must handle a null id.
        try {
            androidId = Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Exception ignore) {
            Logger.warn("Unable to retrieve Settings.Secure.ANDROID_ID from ContentResolver");
        }
        return androidId;
    }

    /**
     * Initialize all aspects of the application.
     */
    private void initAll() {
        // initNavigation must stay ahead of initViewPump, which reads the app config from
        // AppRegistry.
        initNavigation();
        initApiErrorHandler();
        initEmojiCompat();
        initFirebase();
        initDynamicUrlPrefs();
        initNetwork();
        createNotificationChannels();
        initIconify();
        initViewPump();
        initApiAuth();
        initEumMonitoring();
    }

    public ApplicationCache getApplicationCache() {
        return applicationCache;
    }

    public java.util.List<EventTracker> getEventTrackers() {
        return eventTrackers;
    }

    public com.squareup.moshi.Moshi getMoshi() {
        return moshi;
    }

    public String getBaseUrl() {
        // Plain concatenation with no separator, so the protocol resource must supply its own.
        return getString(R.string.protocol) + getString(R.string.host);
    }

    @Override
    @NonNull
    public String getAdvertisingId() {
        return mAdvertisingId;
    }

    public final void initApiErrorHandler() {
        apiErrorHandler.maybeInit();
    }

    public final void initEumMonitoring() {

        // Build the monitoring agent configuration
        MonitoringConfig agConfig = MonitoringConfig.builder()
                .withContext(SwipeApplication.this.getApplicationContext())
                .withAppKey("YOUR_EUM_APP_KEY")
                .withCollectorUrl("https://eum-collector.example")
                .build();

        // Start the monitoring agent
        MonitoringAgent.start(agConfig);
    }

    public final void initViewPump() {
        // Reads the default font path from AppRegistry's config, which exists only after
        // initNavigation.
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath(AppRegistry.getInstance().getAppConfig().getFontConfig().getDefaultFontPath())
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Logging is set up first so that messages from the later steps reach the release tree.
        plantLogTree();
        LibraryInitializer.init(this);
        CrashReporter.getInstance().setCollectionEnabled(true);
        FirebasePerformance.getInstance().setPerformanceCollectionEnabled(true);
        // Assigned only after library, crash and performance setup, so those steps cannot rely on
        // getInstance().
        instance = this;
        initAll();
        // Registered after initAll, so activity tracking starts only from this point.
        mActivityLifecycleTracker = new ActivityLifecycleTracker();
        registerActivityLifecycleCallbacks(mActivityLifecycleTracker);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(lifecycleListener);
        // Becomes the data binding default for every later inflate; Provider.get() builds a fresh
        // builder here.
        DataBindingUtil.setDefaultComponent(swipeBindingComponentBuilderProvider.get().build());
    }

    public void initApiAuth() {

        // The refresher and the authenticator share one token manager, so a refresh updates the
        // token the authenticator reads.
        TokenRefresher tokenRefresher = new TokenRefresher(authTokenManager);
        ApiClient.getInstance().init(new ApiAuthenticator(authTokenManager, tokenRefresher), new ApiClientConfig());
    }

    public void initNavigation() {
        AppRegistry.getInstance().initialize(
                new DefaultAppConfig(),
                new SwipeNavMenuResolver(),
                activityManager
        );
    }

    public final void initDynamicUrlPrefs() {
        dynamicUrlPrefs = new DynamicUrlPrefs(this);
    }

    public void initNetwork() {
        // Initialized before ApiProvider receives it, so callers never get an uninitialized
        // client.
        networkClient.initialize(this);
        ApiProvider.getInstance().setNetworkClient(networkClient);
        rtnManager.restart(this);
    }

    /**
     * Initialize Emoji Support.
     */
    public final void initEmojiCompat() {
        EmojiCompat.Config config;
        config = new BundledEmojiCompatConfig(this);
        config.b(true);
        config.a(new EmojiCompat.InitCallback() {

            /**
             * {@inheritDoc}
             */
            @Override
            public void onFailed(@Nullable final Throwable throwable) {
                // Failure is only logged; nothing here retries or stops startup.
                super.onFailed(throwable);
                Logger.error(throwable, "EmojiCompat initialization failed");
            }


            @Override
            public void onInitialized() {
                super.onInitialized();
                Logger.debug("EmojiCompat initialized");
            }
        });
        EmojiCompat.f(config);
    }

    /**
     * Initialize Firebase config.
     */
    public final void initFirebase() {
        FirebaseInitUtil.INSTANCE.init(this, scopeManager);
    }

    /**
     * Registers the Iconify icon font modules.
     */
    public final void initIconify() {
        Iconify.with(new MaterialModule());
        Iconify.with(new MaterialCommunityModule());
    }

    public void createNotificationChannels() {
        // Create channels for Android O (Api 26)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        
        NotificationManager mNM = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Runs on every start. Recreating an existing id updates only its name and description,
        // not the importance the user set. Ids must stay stable.
        NotificationChannel defaultChannel = new NotificationChannel("defaultNotificationChannel",
                getString(R.string.generic_notifications),
                NotificationManager.IMPORTANCE_DEFAULT);
        defaultChannel.setDescription(getString(io.agora.rtc.R.string.app_name) + " " + getString(R.string.generic_notifications));
        // Badges are off for the default and badge channels and on for the messages and promotions
        // channels.
        defaultChannel.setShowBadge(false);
        mNM.createNotificationChannel(defaultChannel);

        NotificationChannel messagesChannel = new NotificationChannel("messagesNotificationChannel",
                getString(R.string.messages),
                NotificationManager.IMPORTANCE_DEFAULT);
        messagesChannel.setDescription(getString(io.agora.rtc.R.string.app_name) + " " + getString(R.string.messages));
        messagesChannel.setShowBadge(true);
        mNM.createNotificationChannel(messagesChannel);

        NotificationChannel promotionsChannel = new NotificationChannel("promotionNotificationChannel",
                getString(R.string.promotions),
                NotificationManager.IMPORTANCE_DEFAULT);
        promotionsChannel.setDescription(getString(io.agora.rtc.R.string.app_name) + " " + getString(R.string.promotions));
        promotionsChannel.setShowBadge(true);
        mNM.createNotificationChannel(promotionsChannel);

        NotificationChannel badgeChannel = new NotificationChannel("badgeNotificationChannel",
                getString(R.string.badge_notifications),
                NotificationManager.IMPORTANCE_LOW);
        badgeChannel.setDescription(getString(io.agora.rtc.R.string.app_name) + " " + getString(R.string.badge_notifications));
        badgeChannel.setShowBadge(false);
        // Clearing the pattern and disabling vibration together keep this channel from vibrating.
        badgeChannel.setVibrationPattern(null);
        badgeChannel.enableVibration(false);
        mNM.createNotificationChannel(badgeChannel);
    }

    /**
     * Plants the release log tree.
     */
    public final void plantLogTree() {
        Logger.plant(new ReleaseLogTree());
    }

    public SwipeLocation getSwipeLocation() {
        return swipeLocation;
    }

    public UserCache getUserCache() {
        return userCache;
    }

    public boolean isAppInForeground() {
        return mActivityLifecycleTracker.isInForeground();
    }
}

/*
 * Keeps a set of Dagger providers for application-level dependencies and offers one static helper
 * that writes a LiveStreamWorkerRemover into a BlkApplication. The private constructor only stores
 * its 22 Provider arguments in final fields. It obtains no object from them, so building an
 * injector creates none of the dependencies. The static helper stands apart from that state: it
 * needs no injector instance, reads none of the fields and just assigns the value it is given to
 * the application's field.
 */
package com.aa.swipe.core;

import app.auth.diagnostics.AuthTraceListener;
import binding.builder.ComponentBuilder;
import com.aa.swipe.ads.SwipeCountManager;
import com.aa.swipe.analytics.trackers.firebase.FirebaseUserProperties;
import com.aa.swipe.bode.messaging.ActionCallback;
import com.aa.swipe.bode.telmelix.TelmeLixCallback;
import com.aa.swipe.bode.telmelix.TelmeLixUploadWatcher;
import com.aa.swipe.location.LocationClient;
import com.app.swipe.main.AppConfiguration;
import com.app.swipe.nav.option.BaseNavMenuOptions;
import com.aa.swipe.piertopier.domain.InterstitialManager;
import com.aa.swipe.ratecard.domain.RateCardWorkScheduler;
import com.aa.swipe.realtime.RtnManager;
import com.aa.swipe.swipe.LiveStreamWorkerRemover;
import com.aa.swipe.util.AppPreferences;
import dagger.internal.Provider;
import app.bode.dal.DalRegistrar;
import app.welveto.AppLaunchTracker;
import app.network.ApiRegistry;
import app.launch.AppConfigFactory;
import app.featureflags.PhoenixFeatureProvider;
import app.coroutine.scope.CoroutineScopeProvider;

public final class ApplicationMembersInjector {
  /**
   * Each field holds a Dagger Provider rather than the object itself. An instance appears only
   * when get() is called on it, and whether repeated calls return the same object depends on how
   * that binding is scoped, not on this class.
   */
  private final Provider<ComponentBuilder> swipeBindingComponentBuilderProvider;

  private final Provider<AppLifecycleObserver> lifecycleListenerProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<LocationClient> locationClientProvider;

  private final Provider<RtnManager> rtnManagerProvider;

  private final Provider<CoroutineScopeProvider> scopeManagerProvider;

  private final Provider<ApiRegistry> networkClientProvider;

  private final Provider<AppConfigFactory> networkConfigBuilderProvider;

  private final Provider<RateCardWorkScheduler> rateCardAreaIdSchedulerProvider;

  private final Provider<PhoenixFeatureProvider> phoenixFeatureProvider;

  private final Provider<AppPreferences> prefsProvider;

  private final Provider<SwipeCountManager> swipeCountManagerProvider;

  private final Provider<FirebaseUserProperties> firebaseUserPropertiesProvider;

  private final Provider<BaseNavMenuOptions> navMenuResolverProvider;

  private final Provider<InterstitialManager> mercuryFacadeProvider;

  private final Provider<DalRegistrar> dalRegistrarProvider;

  private final Provider<TelmeLixCallback> telmeLixRegistrarProvider;

  private final Provider<ActionCallback> messagingRegistrarProvider;

  private final Provider<TelmeLixUploadWatcher> bodePhotoUploadRefreshCoordinatorProvider;

  private final Provider<AuthTraceListener> authDiagnosticsProvider;

  private final Provider<AppLaunchTracker> welveToRecorderProvider;

  /**
   * Supplies the same type that injectRemoveLiveStreamWorkers takes, but that static method
   * receives its value as an argument and does not read this field.
   */
  private final Provider<LiveStreamWorkerRemover> removeLiveStreamWorkersProvider;

  /**
   * Private, so only code inside this class can create an injector. All 22 parameter types are
   * distinct Provider types, so passing two arguments in the wrong order fails to compile instead
   * of wiring one dependency into another's field. No argument is checked for null, and a null
   * provider is stored as given.
   */
  private ApplicationMembersInjector(Provider<ComponentBuilder> swipeBindingComponentBuilderProvider,
      Provider<AppLifecycleObserver> lifecycleListenerProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<LocationClient> locationClientProvider, Provider<RtnManager> rtnManagerProvider,
      Provider<CoroutineScopeProvider> scopeManagerProvider,
      Provider<ApiRegistry> networkClientProvider,
      Provider<AppConfigFactory> networkConfigBuilderProvider,
      Provider<RateCardWorkScheduler> rateCardAreaIdSchedulerProvider,
      Provider<PhoenixFeatureProvider> phoenixFeatureProvider,
      Provider<AppPreferences> prefsProvider, Provider<SwipeCountManager> swipeCountManagerProvider,
      Provider<FirebaseUserProperties> firebaseUserPropertiesProvider,
      Provider<BaseNavMenuOptions> navMenuResolverProvider,
      Provider<InterstitialManager> mercuryFacadeProvider,
      Provider<DalRegistrar> dalRegistrarProvider,
      Provider<TelmeLixCallback> telmeLixRegistrarProvider,
      Provider<ActionCallback> messagingRegistrarProvider,
      Provider<TelmeLixUploadWatcher> bodePhotoUploadRefreshCoordinatorProvider,
      Provider<AuthTraceListener> authDiagnosticsProvider,
      Provider<AppLaunchTracker> welveToRecorderProvider,
      Provider<LiveStreamWorkerRemover> removeLiveStreamWorkersProvider) {
    this.swipeBindingComponentBuilderProvider = swipeBindingComponentBuilderProvider;
    this.lifecycleListenerProvider = lifecycleListenerProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.locationClientProvider = locationClientProvider;
    this.rtnManagerProvider = rtnManagerProvider;
    this.scopeManagerProvider = scopeManagerProvider;
    this.networkClientProvider = networkClientProvider;
    this.networkConfigBuilderProvider = networkConfigBuilderProvider;
    this.rateCardAreaIdSchedulerProvider = rateCardAreaIdSchedulerProvider;
    this.phoenixFeatureProvider = phoenixFeatureProvider;
    this.prefsProvider = prefsProvider;
    this.swipeCountManagerProvider = swipeCountManagerProvider;
    this.firebaseUserPropertiesProvider = firebaseUserPropertiesProvider;
    this.navMenuResolverProvider = navMenuResolverProvider;
    this.mercuryFacadeProvider = mercuryFacadeProvider;
    this.dalRegistrarProvider = dalRegistrarProvider;
    this.telmeLixRegistrarProvider = telmeLixRegistrarProvider;
    this.messagingRegistrarProvider = messagingRegistrarProvider;
    this.bodePhotoUploadRefreshCoordinatorProvider = bodePhotoUploadRefreshCoordinatorProvider;
    this.authDiagnosticsProvider = authDiagnosticsProvider;
    this.welveToRecorderProvider = welveToRecorderProvider;
    this.removeLiveStreamWorkersProvider = removeLiveStreamWorkersProvider;
  }

  /**
   * Assigns the dependency straight to the application's field, replacing whatever it held. A null
   * removeLiveStreamWorkers is stored as null, while a null instance throws NullPointerException
   * on the assignment. BlkApplication is used without an import, so it lives in this package, and
   * the direct write needs its removeLiveStreamWorkers field to be non-private. Moving either
   * class or making that field private breaks this method.
   */
  public static void injectRemoveLiveStreamWorkers(BlkApplication instance,
      LiveStreamWorkerRemover removeLiveStreamWorkers) {
    instance.removeLiveStreamWorkers = removeLiveStreamWorkers;
  }
}

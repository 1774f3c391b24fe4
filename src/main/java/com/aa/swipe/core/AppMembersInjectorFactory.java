/*
 * Member-injection helpers for SwipeApplication: each static method writes one dependency into one
 * field of the given instance by plain assignment. The target fields must therefore be visible
 * from this package. The private constructor stores twenty-one providers, one per inject method.
 * Five members arrive as dagger.Lazy holders and one as a javax.inject.Provider, so those fields
 * keep a handle that yields the object later rather than the object itself.
 */
package com.aa.swipe.core;

public final class AppMembersInjectorFactory {
  /**
   * Each provider field pairs with the inject method of the same stem. A dagger.internal.Provider
   * produces its value only when get is called on it.
   */
  private final dagger.internal.Provider<binding.builder.ComponentBuilder> swipeBindingComponentBuilderProvider;

  private final dagger.internal.Provider<com.aa.swipe.core.AppLifecycleObserver> lifecycleListenerProvider;

  private final dagger.internal.Provider<com.app.swipe.main.AppConfiguration> appConfigurationProvider;

  private final dagger.internal.Provider<com.aa.swipe.location.LocationClient> locationClientProvider;

  private final dagger.internal.Provider<com.aa.swipe.realtime.RtnManager> rtnManagerProvider;

  private final dagger.internal.Provider<app.coroutine.scope.CoroutineScopeProvider> scopeManagerProvider;

  private final dagger.internal.Provider<app.network.ApiRegistry> networkClientProvider;

  private final dagger.internal.Provider<app.launch.AppConfigFactory> networkConfigBuilderProvider;

  private final dagger.internal.Provider<com.aa.swipe.ratecard.domain.RateCardWorkScheduler> rateCardAreaIdSchedulerProvider;

  private final dagger.internal.Provider<app.featureflags.PhoenixFeatureProvider> phoenixFeatureProvider;

  private final dagger.internal.Provider<com.aa.swipe.util.AppPreferences> prefsProvider;

  private final dagger.internal.Provider<com.aa.swipe.ads.SwipeCountManager> swipeCountManagerProvider;

  private final dagger.internal.Provider<com.aa.swipe.analytics.trackers.firebase.FirebaseUserProperties> firebaseUserPropertiesProvider;

  private final dagger.internal.Provider<com.app.swipe.nav.option.BaseNavMenuOptions> navMenuResolverProvider;

  private final dagger.internal.Provider<com.aa.swipe.piertopier.domain.InterstitialManager> mercuryFacadeProvider;

  private final dagger.internal.Provider<app.bode.dal.DalRegistrar> dalRegistrarProvider;

  private final dagger.internal.Provider<com.aa.swipe.bode.telmelix.TelmeLixCallback> telmeLixRegistrarProvider;

  private final dagger.internal.Provider<com.aa.swipe.bode.messaging.ActionCallback> messagingRegistrarProvider;

  private final dagger.internal.Provider<com.aa.swipe.bode.telmelix.TelmeLixUploadWatcher> bodePhotoUploadRefreshCoordinatorProvider;

  private final dagger.internal.Provider<app.auth.diagnostics.AuthTraceListener> authDiagnosticsProvider;

  private final dagger.internal.Provider<app.welveto.AppLaunchTracker> welveToRecorderProvider;

  private AppMembersInjectorFactory(
      dagger.internal.Provider<binding.builder.ComponentBuilder> swipeBindingComponentBuilderProvider,
      dagger.internal.Provider<com.aa.swipe.core.AppLifecycleObserver> lifecycleListenerProvider,
      dagger.internal.Provider<com.app.swipe.main.AppConfiguration> appConfigurationProvider,
      dagger.internal.Provider<com.aa.swipe.location.LocationClient> locationClientProvider,
      dagger.internal.Provider<com.aa.swipe.realtime.RtnManager> rtnManagerProvider,
      dagger.internal.Provider<app.coroutine.scope.CoroutineScopeProvider> scopeManagerProvider,
      dagger.internal.Provider<app.network.ApiRegistry> networkClientProvider,
      dagger.internal.Provider<app.launch.AppConfigFactory> networkConfigBuilderProvider,
      dagger.internal.Provider<com.aa.swipe.ratecard.domain.RateCardWorkScheduler> rateCardAreaIdSchedulerProvider,
      dagger.internal.Provider<app.featureflags.PhoenixFeatureProvider> phoenixFeatureProvider,
      dagger.internal.Provider<com.aa.swipe.util.AppPreferences> prefsProvider,
      dagger.internal.Provider<com.aa.swipe.ads.SwipeCountManager> swipeCountManagerProvider,
      dagger.internal.Provider<com.aa.swipe.analytics.trackers.firebase.FirebaseUserProperties> firebaseUserPropertiesProvider,
      dagger.internal.Provider<com.app.swipe.nav.option.BaseNavMenuOptions> navMenuResolverProvider,
      dagger.internal.Provider<com.aa.swipe.piertopier.domain.InterstitialManager> mercuryFacadeProvider,
      dagger.internal.Provider<app.bode.dal.DalRegistrar> dalRegistrarProvider,
      dagger.internal.Provider<com.aa.swipe.bode.telmelix.TelmeLixCallback> telmeLixRegistrarProvider,
      dagger.internal.Provider<com.aa.swipe.bode.messaging.ActionCallback> messagingRegistrarProvider,
      dagger.internal.Provider<com.aa.swipe.bode.telmelix.TelmeLixUploadWatcher> bodePhotoUploadRefreshCoordinatorProvider,
      dagger.internal.Provider<app.auth.diagnostics.AuthTraceListener> authDiagnosticsProvider,
      dagger.internal.Provider<app.welveto.AppLaunchTracker> welveToRecorderProvider) {
    // Stores each provider exactly as given; none is invoked here, so constructing the factory
    // builds none of the dependencies.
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
  }

  public static void injectAppConfiguration(SwipeApplication instance,
      com.app.swipe.main.AppConfiguration appConfiguration) {
    // Each inject method touches only its own field, so they can run in any order. Calling one
    // twice overwrites the earlier value, and a null argument is stored as null with no check.
    instance.appConfiguration = appConfiguration;
  }

  public static void injectAuthDiagnostics(SwipeApplication instance,
      app.auth.diagnostics.AuthTraceListener authDiagnostics) {
    instance.authDiagnostics = authDiagnostics;
  }

  /**
   * Takes a dagger.Lazy holding the watcher rather than the watcher, and stores that holder in the
   * field.
   */
  public static void injectBodePhotoUploadRefreshCoordinator(SwipeApplication instance,
      dagger.Lazy<com.aa.swipe.bode.telmelix.TelmeLixUploadWatcher> bodePhotoUploadRefreshCoordinator) {
    // A dagger.Lazy builds its value on the first get() call and returns that same instance on
    // later calls. Storing the holder means injection itself does not construct the watcher.
    instance.bodePhotoUploadRefreshCoordinator = bodePhotoUploadRefreshCoordinator;
  }

  /**
   * Stores the dagger.Lazy holder in the field, not a resolved registrar.
   */
  public static void injectDalRegistrar(SwipeApplication instance,
      dagger.Lazy<app.bode.dal.DalRegistrar> dalRegistrar) {
    // Code using the registrar calls get() on the stored holder. The first call creates it, and
    // later calls return the same instance.
    instance.dalRegistrar = dalRegistrar;
  }

  public static void injectFirebaseUserProperties(SwipeApplication instance,
      com.aa.swipe.analytics.trackers.firebase.FirebaseUserProperties firebaseUserProperties) {
    instance.firebaseUserProperties = firebaseUserProperties;
  }

  public static void injectWelveToRecorder(SwipeApplication instance,
      app.welveto.AppLaunchTracker welveToRecorder) {
    instance.welveToRecorder = welveToRecorder;
  }

  public static void injectLifecycleListener(SwipeApplication instance,
      com.aa.swipe.core.AppLifecycleObserver lifecycleListener) {
    instance.lifecycleListener = lifecycleListener;
  }

  public static void injectLocationClient(SwipeApplication instance,
      com.aa.swipe.location.LocationClient locationClient) {
    instance.locationClient = locationClient;
  }

  /**
   * Stores the dagger.Lazy holder for the interstitial manager in the field named mercuryFacade.
   */
  public static void injectMercuryFacade(SwipeApplication instance,
      dagger.Lazy<com.aa.swipe.piertopier.domain.InterstitialManager> mercuryFacade) {
    // As with the other Lazy members, the interstitial manager is created on the first get() on
    // the stored holder, not when this method runs.
    instance.mercuryFacade = mercuryFacade;
  }

  /**
   * Stores the dagger.Lazy holder for the action callback in the field named messagingRegistrar.
   */
  public static void injectMessagingRegistrar(SwipeApplication instance,
      dagger.Lazy<com.aa.swipe.bode.messaging.ActionCallback> messagingRegistrar) {
    // The action callback likewise stays unbuilt until get() is first called on the holder.
    instance.messagingRegistrar = messagingRegistrar;
  }

  public static void injectNavMenuResolver(SwipeApplication instance,
      com.app.swipe.nav.option.BaseNavMenuOptions navMenuResolver) {
    instance.navMenuResolver = navMenuResolver;
  }

  public static void injectNetworkClient(SwipeApplication instance,
      app.network.ApiRegistry networkClient) {
    // The field named networkClient receives an ApiRegistry; go by the declared type when tracing
    // its uses.
    instance.networkClient = networkClient;
  }

  public static void injectNetworkConfigBuilder(SwipeApplication instance,
      app.launch.AppConfigFactory networkConfigBuilder) {
    // The networkConfigBuilder field receives an already built AppConfigFactory instance, not a
    // provider of one.
    instance.networkConfigBuilder = networkConfigBuilder;
  }

  public static void injectPhoenixFeature(SwipeApplication instance,
      app.featureflags.PhoenixFeatureProvider phoenixFeatureProvider) {
    // The field written is phoenixFeatureProvider, matching the parameter name rather than the
    // method name.
    instance.phoenixFeatureProvider = phoenixFeatureProvider;
  }

  /**
   * Stores the dagger.Lazy holder for the photo studio callback, not the callback itself.
   */
  public static void injectTelmeLixRegistrar(SwipeApplication instance,
      dagger.Lazy<com.aa.swipe.bode.telmelix.TelmeLixCallback> telmeLixRegistrar) {
    // Fifth of the Lazy members, so the TelmeLixCallback is not created until get() is called on
    // this holder.
    instance.telmeLixRegistrar = telmeLixRegistrar;
  }

  public static void injectPrefs(SwipeApplication instance, com.aa.swipe.util.AppPreferences prefs) {
    // AppPreferences is injected here as an instance, whereas ActivityLifecycleTracker reaches it
    // through AppPreferences.Companion.
    instance.prefs = prefs;
  }

  public static void injectRateCardAreaIdScheduler(SwipeApplication instance,
      com.aa.swipe.ratecard.domain.RateCardWorkScheduler rateCardAreaIdScheduler) {
    instance.rateCardAreaIdScheduler = rateCardAreaIdScheduler;
  }

  public static void injectRtnManager(SwipeApplication instance,
      com.aa.swipe.realtime.RtnManager rtnManager) {
    // The same RtnManager type is also written into BaseSwipeActivity by
    // ServiceMembersInjectorFactory.injectRtnManager.
    instance.rtnManager = rtnManager;
  }

  public static void injectScopeManager(SwipeApplication instance,
      app.coroutine.scope.CoroutineScopeProvider scopeManager) {
    instance.scopeManager = scopeManager;
  }

  /**
   * Takes an javax.inject.Provider of the builder, not a dagger.internal.Provider like the matching constructor parameter, and
   * stores it in a field with the same provider name.
   */
  public static void injectSwipeBindingComponentBuilder(SwipeApplication instance,
      javax.inject.Provider<binding.builder.ComponentBuilder> swipeBindingComponentBuilderProvider) {
    // Because the field keeps the Provider itself, each get() on it may hand back a new
    // ComponentBuilder, depending on how the binding is scoped. The parameter type here is
    // javax.inject.Provider, while the matching constructor parameter is a
    // dagger.internal.Provider.
    instance.swipeBindingComponentBuilderProvider = swipeBindingComponentBuilderProvider;
  }

  public static void injectSwipeCountManager(SwipeApplication instance,
      com.aa.swipe.ads.SwipeCountManager swipeCountManager) {
    instance.swipeCountManager = swipeCountManager;
  }
}

/*
 * Static setters assign a DiscoveryWrapperFragment's injected fields one at a time: location
 * client, match launcher, balance manager, feature provider and result router. Each setter writes
 * one field directly, with no null check, and the setters can run in any order. The private
 * constructor only stores seven providers.
 */
package com.aa.swipe.v25.wrapper.discovery;

import nav.menu.NavMenuItemSelector;

import com.aa.swipe.location.LocationClient;
import com.app.swipe.main.MemberBalanceManager;
import com.elvodex.network.id.SessionStore;
import com.aa.swipe.v3.common.util.ActivityResultRouter;
import com.aa.swipe.v3.itsamatch.presentation.ItsAMatchLauncher;

import app.featureflags.PhoenixFeatureProvider;

import dagger.internal.Provider;

public final class DiscoveryMembersInjector {
  private final Provider<SessionStore> userIdProvider;

  private final Provider<NavMenuItemSelector> navInstanceProvider;

  private final Provider<LocationClient> locationClientProvider;

  private final Provider<ItsAMatchLauncher> matchScreenRouterProvider;

  private final Provider<ActivityResultRouter> rateCardResultHandlerProvider;

  private final Provider<MemberBalanceManager> memberManagerProvider;

  private final Provider<PhoenixFeatureProvider> phoenixFeatureProvider;

  /**
   * Each provider is stored unchanged in the field of the same name.
   */
  private DiscoveryMembersInjector(Provider<SessionStore> userIdProvider,
      Provider<NavMenuItemSelector> navInstanceProvider,
      Provider<LocationClient> locationClientProvider,
      Provider<ItsAMatchLauncher> matchScreenRouterProvider,
      Provider<ActivityResultRouter> rateCardResultHandlerProvider,
      Provider<MemberBalanceManager> memberManagerProvider,
      Provider<PhoenixFeatureProvider> phoenixFeatureProvider) {
    this.userIdProvider = userIdProvider;
    this.navInstanceProvider = navInstanceProvider;
    this.locationClientProvider = locationClientProvider;
    this.matchScreenRouterProvider = matchScreenRouterProvider;
    this.rateCardResultHandlerProvider = rateCardResultHandlerProvider;
    this.memberManagerProvider = memberManagerProvider;
    this.phoenixFeatureProvider = phoenixFeatureProvider;
  }

  public static void injectLocationClient(DiscoveryWrapperFragment instance,
      LocationClient locationClient) {
    // A later call replaces the location client set by an earlier one.
    instance.locationClient = locationClient;
  }

  public static void injectMatchScreenRouter(DiscoveryWrapperFragment instance,
      ItsAMatchLauncher matchScreenRouter) {
    // The match screen router field receives the ItsAMatchLauncher as given.
    instance.matchScreenRouter = matchScreenRouter;
  }

  public static void injectMemberManager(DiscoveryWrapperFragment instance,
      MemberBalanceManager memberManager) {
    // Stores the MemberBalanceManager in the fragment's memberManager field.
    instance.memberManager = memberManager;
  }

  public static void injectPhoenixFeature(DiscoveryWrapperFragment instance,
      PhoenixFeatureProvider phoenixFeature) {
    // The value goes into the fragment field named phoenixFeatureProvider, not one named after the
    // method.
    instance.phoenixFeatureProvider = phoenixFeature;
  }

  public static void injectRateCardResultHandler(DiscoveryWrapperFragment instance,
      ActivityResultRouter rateCardResultHandler) {
    // The ActivityResultRouter is kept in the fragment's rateCardResultHandler field.
    instance.rateCardResultHandler = rateCardResultHandler;
  }
}

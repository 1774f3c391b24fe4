package com.aa.swipe.v25.wrapper.discovery;

import nav.menu.NavMenuItemSelector;

import com.aa.swipe.location.LocationClient;
import com.app.swipe.main.MemberBalanceManager;
import com.elvodex.network.id.SessionStore;
import com.aa.swipe.v3.common.util.ActivityResultRouter;
import com.aa.swipe.v3.itsamatch.presentation.ItsAMatchLauncher;

import featureflags.PhoenixFeatureProvider;

import vt.g_2;

/**
 * Holds one provider per dependency. Each static setter assigns one fragment field, so the setters
 * can run in any order.
 */
public final class DiscoveryMembersInjector {
  private final g_2<SessionStore> userIdProvider;

  private final g_2<NavMenuItemSelector> navInstanceProvider;

  private final g_2<LocationClient> locationClientProvider;

  private final g_2<ItsAMatchLauncher> matchScreenRouterProvider;

  private final g_2<ActivityResultRouter> rateCardResultHandlerProvider;

  private final g_2<MemberBalanceManager> memberManagerProvider;

  private final g_2<PhoenixFeatureProvider> phoenixFeatureProvider;

  /**
   * Only records the seven providers; nothing is read from them here, so building this touches no
   * fragment.
   */
  private DiscoveryMembersInjector(g_2<SessionStore> userIdProvider,
      g_2<NavMenuItemSelector> navInstanceProvider,
      g_2<LocationClient> locationClientProvider,
      g_2<ItsAMatchLauncher> matchScreenRouterProvider,
      g_2<ActivityResultRouter> rateCardResultHandlerProvider,
      g_2<MemberBalanceManager> memberManagerProvider,
      g_2<PhoenixFeatureProvider> phoenixFeatureProvider) {
    this.userIdProvider = userIdProvider;
    this.navInstanceProvider = navInstanceProvider;
    this.locationClientProvider = locationClientProvider;
    this.matchScreenRouterProvider = matchScreenRouterProvider;
    this.rateCardResultHandlerProvider = rateCardResultHandlerProvider;
    this.memberManagerProvider = memberManagerProvider;
    this.phoenixFeatureProvider = phoenixFeatureProvider;
  }

  /**
   * The setters overwrite with no check, so a later call replaces the earlier value, including
   * with null.
   */
  public static void injectLocationClient(DiscoveryWrapperFragment instance,
      LocationClient locationClient) {
    instance.locationClient = locationClient;
  }

  public static void injectMatchScreenRouter(DiscoveryWrapperFragment instance,
      ItsAMatchLauncher matchScreenRouter) {
    instance.matchScreenRouter = matchScreenRouter;
  }

  public static void injectMemberManager(DiscoveryWrapperFragment instance,
      MemberBalanceManager memberManager) {
    instance.memberManager = memberManager;
  }

  /**
   * Writes the fragment field phoenixFeatureProvider from the phoenixFeature argument.
   */
  public static void injectPhoenixFeature(DiscoveryWrapperFragment instance,
      PhoenixFeatureProvider phoenixFeature) {
    instance.phoenixFeatureProvider = phoenixFeature;
  }

  public static void injectRateCardResultHandler(DiscoveryWrapperFragment instance,
      ActivityResultRouter rateCardResultHandler) {
    instance.rateCardResultHandler = rateCardResultHandler;
  }
}

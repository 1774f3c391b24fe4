/*
 * Holds Provider handles for eight SpotlightFragment dependencies and offers six static setters,
 * each assigning one already-resolved value to a field of a given SpotlightFragment. The setters
 * need no injector instance and take the value rather than its Provider, so the caller resolves it
 * first. Each one overwrites the field without a null check. Because the fields are written
 * directly, they must stay reachable from this package.
 */
package com.aa.swipe.spotlight.main.view;

import com.aa.swipe.image.ImageLoader;
import com.aa.swipe.location.LocationClient;
import com.app.swipe.main.MemberBalanceManager;
import com.aa.swipe.network.domains.interactions.repo.InteractionsRepository;
import com.elvodex.network.id.SessionStore;
import com.app.swipe.swiper.view.SwiperUserCard;
import app.featureflags.PhoenixFeatureProvider;
import nav.menu.NavMenuItemSelector;
import dagger.internal.Provider;

public final class LegacySpotlightFragmentMembersInjector {
  private final Provider<SessionStore> userIdProvider;

  private final Provider<NavMenuItemSelector> navInstanceProvider;

  private final Provider<InteractionsRepository> interactionsRepoProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<SwiperUserCard.Factory> swiperUserUtilFactoryProvider;

  private final Provider<MemberBalanceManager> memberManagerProvider;

  private final Provider<PhoenixFeatureProvider> phoenixFeatureProvider;

  private final Provider<LocationClient> locationClientProvider;

  /**
   * Private, so only code inside this class can build an instance; it only stores the eight
   * providers and resolves none of them.
   */
  private LegacySpotlightFragmentMembersInjector(Provider<SessionStore> userIdProvider,
      Provider<NavMenuItemSelector> navInstanceProvider,
      Provider<InteractionsRepository> interactionsRepoProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<SwiperUserCard.Factory> swiperUserUtilFactoryProvider,
      Provider<MemberBalanceManager> memberManagerProvider,
      Provider<PhoenixFeatureProvider> phoenixFeatureProvider,
      Provider<LocationClient> locationClientProvider) {
    this.userIdProvider = userIdProvider;
    this.navInstanceProvider = navInstanceProvider;
    this.interactionsRepoProvider = interactionsRepoProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.swiperUserUtilFactoryProvider = swiperUserUtilFactoryProvider;
    this.memberManagerProvider = memberManagerProvider;
    this.phoenixFeatureProvider = phoenixFeatureProvider;
    this.locationClientProvider = locationClientProvider;
  }

  public static void injectImageLoader(SpotlightFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectInteractionsRepo(SpotlightFragment instance,
      InteractionsRepository interactionsRepo) {
    instance.interactionsRepo = interactionsRepo;
  }

  public static void injectLocationClient(SpotlightFragment instance,
      LocationClient locationClient) {
    instance.locationClient = locationClient;
  }

  public static void injectMemberManager(SpotlightFragment instance,
      MemberBalanceManager memberManager) {
    instance.memberManager = memberManager;
  }

  public static void injectPhoenixFeature(SpotlightFragment instance,
      PhoenixFeatureProvider phoenixFeature) {
    // Writes to the field phoenixFeatureProvider while the parameter is named phoenixFeature, so a
    // rename on either side must keep this pairing.
    instance.phoenixFeatureProvider = phoenixFeature;
  }

  public static void injectSwiperUserUtilFactory(SpotlightFragment instance,
      SwiperUserCard.Factory swiperUserUtilFactory) {
    // The value stored is a SwiperUserCard.Factory, the nested factory type, not a SwiperUserCard
    // itself.
    instance.swiperUserUtilFactory = swiperUserUtilFactory;
  }
}

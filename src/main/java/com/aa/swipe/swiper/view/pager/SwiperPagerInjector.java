/*
 * Pairs each SwiperPager dependency with a Dagger Provider field and offers one static setter per
 * dependency that writes an already resolved value into the matching SwiperPager field. The
 * setters need no injector instance and keep no state. A setter only assigns: calling it again
 * keeps the last value, and a null argument is stored as null.
 */
package com.aa.swipe.swiper.view.pager;

import app.coroutine.scope.CoroutineScopeProvider;
import app.emoji.UnicodeLookup;
import app.notes.NoteManager;

import com.app.swipe.boost.domain.BoostLevelResolver;
import com.app.swipe.boost.domain.PowerBoostVisibleFacade;
import com.app.swipe.main.AppPreferences;
import com.app.swipe.swiper.view.SwiperUserCard;
import com.aa.swipe.analytics.domain.EventTrackingManager;
import com.aa.swipe.image.ImageLoader;
import com.aa.swipe.model.SurveyTemplate;
import com.aa.swipe.profile.quality.domain.ProfileQualityFacade;
import com.elvodex.network.id.SessionStore;

import survey.ui.SwiperSurveyView;

import java.util.Map;

import app.featureflags.DramerenFeatureProvider;

import dagger.internal.Provider;

/**
 * Holds one Provider per SwiperPager dependency. The constructor is private, so only this class can
 * create instances. The static setters write straight into SwiperPager fields, so those fields
 * must stay non-private and non-final. Renaming one also means changing its setter here.
 */
public final class SwiperPagerInjector {
   /**
    * A field named somethingProvider pairs with the setter injectSomething and the SwiperPager
    * field something; userIdProvider and dramerenFeatureProvider are the two exceptions, as the
    * setter comments below note.
    */
   private final Provider<SessionStore> userIdProvider;

   private final Provider<AppPreferences> appConfigurationProvider;

   private final Provider<DramerenFeatureProvider> dramerenFeatureProvider;

   /**
    * Resolves the CoroutineScopeProvider that injectScopeManager stores in
    * SwiperPager.scopeManager.
    */
   private final Provider<CoroutineScopeProvider> scopeManagerProvider;

   private final Provider<EventTrackingManager> eventTrackingManagerProvider;

   private final Provider<ImageLoader> imageLoaderProvider;

   /**
    * Typed UnicodeLookup; injectAttributeImageAdapter writes SwiperPager.attributeImageAdapter, so
    * that target field must accept a UnicodeLookup.
    */
   private final Provider<UnicodeLookup> attributeImageAdapterProvider;

   private final Provider<SwiperUserCard.Factory> swiperUserUtilFactoryProvider;

   private final Provider<NoteManager> notesHelperProvider;

   private final Provider<BoostLevelResolver> getPowerBoostSwiperModelProvider;

   private final Provider<PowerBoostVisibleFacade> powerBoostSwiperCardVisibleFacadeProvider;

   private final Provider<ProfileQualityFacade> profileQualityFacadeProvider;

   /**
    * Yields the whole map in one call; injectSurveyTemplates then stores that same map reference,
    * so later changes to the map are visible through SwiperPager.surveyTemplates.
    */
   private final Provider<Map<SurveyTemplate, SwiperSurveyView>> surveyTemplatesProvider;

   /**
    * Every parameter has a different Provider type argument, so passing two in the wrong order
    * fails to compile instead of mixing dependencies; no Provider is called, so nothing is
    * resolved here.
    */
   private SwiperPagerInjector(Provider<SessionStore> userIdProvider,
      Provider<AppPreferences> appConfigurationProvider,
      Provider<DramerenFeatureProvider> dramerenFeatureProvider,
      Provider<CoroutineScopeProvider> scopeManagerProvider,
      Provider<EventTrackingManager> eventTrackingManagerProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<UnicodeLookup> attributeImageAdapterProvider,
      Provider<SwiperUserCard.Factory> swiperUserUtilFactoryProvider,
      Provider<NoteManager> notesHelperProvider,
      Provider<BoostLevelResolver> getPowerBoostSwiperModelProvider,
      Provider<PowerBoostVisibleFacade> powerBoostSwiperCardVisibleFacadeProvider,
      Provider<ProfileQualityFacade> profileQualityFacadeProvider,
      Provider<Map<SurveyTemplate, SwiperSurveyView>> surveyTemplatesProvider) {
    // Each final field must be assigned exactly once in this constructor, so adding a dependency
    // without its assignment fails to compile.
    this.userIdProvider = userIdProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.dramerenFeatureProvider = dramerenFeatureProvider;
    this.scopeManagerProvider = scopeManagerProvider;
    this.eventTrackingManagerProvider = eventTrackingManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.attributeImageAdapterProvider = attributeImageAdapterProvider;
    this.swiperUserUtilFactoryProvider = swiperUserUtilFactoryProvider;
    this.notesHelperProvider = notesHelperProvider;
    this.getPowerBoostSwiperModelProvider = getPowerBoostSwiperModelProvider;
    this.powerBoostSwiperCardVisibleFacadeProvider = powerBoostSwiperCardVisibleFacadeProvider;
    this.profileQualityFacadeProvider = profileQualityFacadeProvider;
    this.surveyTemplatesProvider = surveyTemplatesProvider;
  }

  /**
   * Assigns the SessionStore itself, not a Provider, even though the parameter shares the provider
   * field's name.
   */
  public static void injectUserIdProvider(SwiperPager instance, SessionStore userIdProvider) {
    instance.userIdProvider = userIdProvider;
  }

  /**
   * Like every setter here, this dereferences instance, so a null instance throws
   * NullPointerException; the value itself is not checked.
   */
  public static void injectAppConfiguration(SwiperPager instance,
      AppPreferences appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }

  /**
   * The setter name differs from its target: this writes dramerenFeatureProvider.
   */
  public static void injectDramerenFeature(SwiperPager instance,
      DramerenFeatureProvider dramerenFeature) {
    instance.dramerenFeatureProvider = dramerenFeature;
  }

  public static void injectScopeManager(SwiperPager instance,
      CoroutineScopeProvider scopeManager) {
    instance.scopeManager = scopeManager;
  }

  public static void injectEventTrackingManager(SwiperPager instance,
      EventTrackingManager eventTrackingManager) {
    instance.eventTrackingManager = eventTrackingManager;
  }

  /**
   * Stores the caller's ImageLoader reference directly; SingleUserActivityInjector has a setter
   * with the same name and shape for SingleUserActivity.
   */
  public static void injectImageLoader(SwiperPager instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAttributeImageAdapter(SwiperPager instance,
      UnicodeLookup attributeImageAdapter) {
    instance.attributeImageAdapter = attributeImageAdapter;
  }

  public static void injectSwiperUserUtilFactory(SwiperPager instance,
      SwiperUserCard.Factory swiperUserUtilFactory) {
    instance.swiperUserUtilFactory = swiperUserUtilFactory;
  }

  public static void injectNotesHelper(SwiperPager instance, NoteManager notesHelper) {
    instance.notesHelper = notesHelper;
  }

  /**
   * The value is a BoostLevelResolver; it is only stored here, not invoked.
   */
  public static void injectGetPowerBoostSwiperModel(SwiperPager instance,
      BoostLevelResolver getPowerBoostSwiperModel) {
    instance.getPowerBoostSwiperModel = getPowerBoostSwiperModel;
  }

  public static void injectPowerBoostSwiperCardVisibleFacade(SwiperPager instance,
      PowerBoostVisibleFacade powerBoostSwiperCardVisibleFacade) {
    instance.powerBoostSwiperCardVisibleFacade = powerBoostSwiperCardVisibleFacade;
  }

  /**
   * The setters are independent of each other, so any subset can be called in any order; a field
   * whose setter is never called keeps whatever value SwiperPager gave it.
   */
  public static void injectProfileQualityFacade(SwiperPager instance,
      ProfileQualityFacade profileQualityFacade) {
    instance.profileQualityFacade = profileQualityFacade;
  }

  public static void injectSurveyTemplates(SwiperPager instance,
      Map<SurveyTemplate, SwiperSurveyView> surveyTemplates) {
    instance.surveyTemplates = surveyTemplates;
  }
}

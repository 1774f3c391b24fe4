package com.aa.swipe.core;

import android.content.Context;
import androidx.work.Configuration;
import androidx.work.WorkerFactory;
import app.auth.diagnostics.AuthDiagnostics;
import app.auth.diagnostics.AuthTraceListener;
import app.bode.dal.BodeDalRegistrar;
import app.bode.dal.DalRegistrar;
import app.coroutine.scope.CoroutineScopeProvider;
import app.di.features.FeatureProvidersModule;
import app.di.providers.UserPreferencesModule;
import app.di7.AppDependencies;
import app.featureflags.PhoenixFeatureProvider;
import app.launch.AppConfigFactory;
import app.network.ApiRegistry;
import app.ratecard.di.RateCardDataModule;
import app.welveto.AppLaunchTracker;
import app.welveto.FirebasePerformanceTracer;
import app.welveto.PerformanceTracer;
import app.work.WorkConfigurationFactory;
import app.work.WorkConfigurationProvider;
import binding.builder.BindingComponent;
import binding.builder.ComponentBuilder;
import com.aa.swipe.ads.SwipeCountManager;
import com.aa.swipe.analytics.trackers.firebase.FirebaseUserProperties;
import com.aa.swipe.bode.messaging.ActionCallback;
import com.aa.swipe.bode.messaging.AffinityMessagingRegistrar;
import com.aa.swipe.bode.telmelix.TelmeLixCallback;
import com.aa.swipe.bode.telmelix.TelmeLixRegistrar;
import com.aa.swipe.bode.telmelix.TelmeLixUploadWatcher;
import com.aa.swipe.conversation.MediaBindingAdapter;
import com.aa.swipe.core.ioc.AppModule;
import com.aa.swipe.database.module.DatabaseModule;
import com.aa.swipe.database.settings.manager.SettingsManager;
import com.aa.swipe.database.settings.manager.SwipeCredentialsManager;
import com.aa.swipe.database.settings.manager.UserSettingsManager;
import com.aa.swipe.datacollection.CollectionStateHolder;
import com.aa.swipe.di.binding.SwipeBindingComponent;
import com.aa.swipe.editprofile.photo.adapter.PhotoEditBindingAdapter;
import com.aa.swipe.image.PicassoImageLoader;
import com.aa.swipe.location.LocationClient;
import com.aa.swipe.main.abtest.usecase.AbTestCohortMapper;
import com.aa.swipe.nav.NavProvidersModule;
import com.aa.swipe.piertopier.domain.InterstitialManager;
import com.aa.swipe.ratecard.domain.RateCardWorkScheduler;
import com.aa.swipe.realtime.RtnManager;
import com.aa.swipe.realtime.RtnManagerFactory;
import com.aa.swipe.swipe.LiveStreamWorkerRemover;
import com.aa.swipe.user.EditTextBindingAdapter;
import com.aa.swipe.user.bindingadapters.ImageBindingAdapter;
import com.aa.swipe.user.bindingadapters.UserPhotosBindingAdapter;
import com.aa.swipe.user.bindingadapters.UserThumbnailBindingAdapter;
import com.aa.swipe.util.AppPreferences;
import com.aa.swipe.util.bindingadapters.AddSpannableTextBindingAdapter;
import com.aa.swipe.util.bindingadapters.BindingAdapterModule;
import com.aa.swipe.util.bindingadapters.TextViewBindingAdapter;
import com.aa.swipe.v3.discovery.domain.facade.DiscoveryBannerFacade;
import com.app.swipe.main.AppConfiguration;
import com.app.swipe.nav.option.BaseNavMenuOptions;
import com.elvodex.network.id.PrefsSessionStore;
import com.elvodex.network.id.SessionStore;
import token.TokenStore;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The application's DI root (SingletonComponent), written as Dagger/Hilt generate it: a builder taking
 * the ApplicationContextModule, one component class that implements the application injector and the
 * entry points the start reads, and one provider per binding (DoubleCheck for the singletons), each
 * creating its object through the module method or constructor beside it.
 *
 * Not in build/sources.txt yet: it compiles once SwipeApplication's injected types do. Bindings it still
 * calls that no module or class in the tree supplies yet (see the report of the `app` helper):
 * ageSessionResetter(), superLikeRevealTracker(), powerBoostVisibleFacade(), pollOnceState() and
 * profileFlagRepositoryProvider (no implementation in the tree), the Room database behind DatabaseModule (userSettingsDao, settingsDao,
 * currentUserProvider), the config loaders and sources (ConfigModule/AppConfigModule multibindings:
 * configurationSettingsUpdaterProvider, appConfigLoaderProvider, resetAppConfigLoaderProvider,
 * navConfigSourceProvider), eventTrackingManager() (AnalyticsModule's tracker set), engineCallbacks()
 * (PierToPierRepoModule.provideDeferredShowcase), reactivationTrackerProvider, dataCollectionRepoProvider
 * (SwipeApi, AnonymousApi, ApiKeyManager), locationUpdateUseCase(), localCurrencyRepo() (BillingModule),
 * profileQualityFacade(), interstitialRepository(), postStreakLoginUseCaseProvider (StreaksApi),
 * aiSuggestionsOptOutControllerProvider, discoveryBannerFacade() (DiscoveryAdsFacade), mercuryFacade()
 * (PierToPierNetworkModule.provideMercuryFacade), uploadQueue() and profileRepo() (AffinityProfileRepo),
 * the realtime services map rtnServices() and affinityCountsProvider(), the ApiRegistry's serviceProviders(),
 * networkConfigUpdater() (NetworkModule), dispatcher() (RetrofitModule.provideDispatcher), picasso(); for the
 * activities: eventDeepLinkResolver(), trackTalraBexOpenUseCase(), the consent DAOs, memberBalanceManager(),
 * navMenuOptionUpdateDispatcher(), notificationClient(), interactionsRepository().
 * SwipeApplication's fields moved from the older SwipeApplication.java are set in injectBlkApplication2
 * (applicationCache, moshi, userCache, advertisingIdProvider, swipeLocationProvider) except apiErrorHandler:
 * no ApiErrorHandler implementation is built yet (SwipeApiErrorHandler is left out).
 */
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public SingletonCImpl build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * The data-binding component (SwipeBindingComponent, @BindingScoped): built by the ComponentBuilder
   * that SwipeApplication sets as DataBindingUtil's default component; its adapters live as long as it.
   */
  private static final class SwipeBindingCImpl implements SwipeBindingComponent, BindingComponent, GeneratedComponent {
    private final SingletonCImpl singletonCImpl;

    private Provider<PicassoImageLoader> picassoImageLoaderProvider;

    private Provider<MediaBindingAdapter> mediaBindingAdapterProvider;

    private Provider<PhotoEditBindingAdapter> photoEditBindingAdapterProvider;

    private Provider<UserThumbnailBindingAdapter> userThumbnailBindingAdapterProvider;

    private Provider<UserPhotosBindingAdapter> userPhotosBindingAdapterProvider;

    private Provider<ImageBindingAdapter> imageBindingAdapterProvider;

    private SwipeBindingCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.picassoImageLoaderProvider = DoubleCheck.provider(() -> new PicassoImageLoader(singletonCImpl.picasso(), singletonCImpl.eventTrackingManager()));
      this.mediaBindingAdapterProvider = DoubleCheck.provider(() -> new MediaBindingAdapter(picassoImageLoaderProvider.get()));
      this.photoEditBindingAdapterProvider = DoubleCheck.provider(() -> new PhotoEditBindingAdapter(picassoImageLoaderProvider.get()));
      this.userThumbnailBindingAdapterProvider = DoubleCheck.provider(() -> new UserThumbnailBindingAdapter(picassoImageLoaderProvider.get(), singletonCImpl.context()));
      this.userPhotosBindingAdapterProvider = DoubleCheck.provider(() -> new UserPhotosBindingAdapter(picassoImageLoaderProvider.get()));
      this.imageBindingAdapterProvider = DoubleCheck.provider(() -> new ImageBindingAdapter(picassoImageLoaderProvider.get()));
    }

    @Override
    public MediaBindingAdapter getMediaBindingAdapter() {
      return mediaBindingAdapterProvider.get();
    }

    @Override
    public PhotoEditBindingAdapter getPhotoEditBindingAdapter() {
      return photoEditBindingAdapterProvider.get();
    }

    @Override
    public TextViewBindingAdapter getTextViewBindingAdapter() {
      return new BindingAdapterModule().provideTextViewBindingAdapter();
    }

    @Override
    public AddSpannableTextBindingAdapter getAddSpannableTextBindingAdapter() {
      return new BindingAdapterModule().provideAddSpannableTextBindingAdapter();
    }

    @Override
    public UserThumbnailBindingAdapter getUserThumbnailBindingAdapter() {
      return userThumbnailBindingAdapterProvider.get();
    }

    @Override
    public UserPhotosBindingAdapter getUserPhotosBindingAdapter() {
      return userPhotosBindingAdapterProvider.get();
    }

    @Override
    public ImageBindingAdapter getImageBindingAdapter() {
      return imageBindingAdapterProvider.get();
    }

    @Override
    public EditTextBindingAdapter getEditTextBindingAdapter() {
      return new BindingAdapterModule().provideEditTextBindingAdapter();
    }

    @Override
    public app.view.ViewStyler getViewStyler() {
      return new app.view.ViewStyler();
    }

    @Override
    public cardbinding.CardBindingAdapter getCardBindingAdapter() {
      return new cardbinding.CardBindingAdapter();
    }

    @Override
    public com.aa.swipe.user.bindingadapters.UserBindingAdapters getUserBindingAdapters() {
      return new com.aa.swipe.user.bindingadapters.UserBindingAdapters(picassoImageLoaderProvider.get());
    }

    @Override
    public bindingadapter.ViewBindingAdapter getViewBindingAdapter() {
      return new bindingadapter.ViewBindingAdapter();
    }

    @Override
    public bindings.BindingAdapters getBindingAdapters() {
      return new bindings.BindingAdapters();
    }

    @Override
    public app.ui3.ListBackgroundStyler getListBackgroundStyler() {
      return new app.ui3.ListBackgroundStyler(AppModule.INSTANCE.provideEmptyAppConfiguration());
    }

    @Override
    public app.di6.OnboardingHelper getOnboardingHelper() {
      return new app.di6.OnboardingHelper();
    }

    @Override
    public com.aa.swipe.user.EditTextHelper getEditTextHelper() {
      return new com.aa.swipe.user.EditTextHelper();
    }
  }

  /** ActivityRetainedComponent: one per activity across configuration changes; builds the activity components. */
  private static final class ActivityRetainedCImpl implements dagger.hilt.android.components.ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    private final SingletonCImpl singletonCImpl;

    private final Provider<dagger.hilt.android.ActivityRetainedLifecycle> activityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl, dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedLifecycleProvider = DoubleCheck.provider(() -> dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle());
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
      return new dagger.hilt.android.internal.builders.ActivityComponentBuilder() {
        private android.app.Activity activity;

        @Override
        public dagger.hilt.android.internal.builders.ActivityComponentBuilder activity(android.app.Activity activity) {
          this.activity = Preconditions.checkNotNull(activity);
          return this;
        }

        @Override
        public dagger.hilt.android.components.ActivityComponent build() {
          Preconditions.checkBuilderRequirement(activity, android.app.Activity.class);
          return new ActivityCImpl(singletonCImpl, activity);
        }
      };
    }

    @Override
    public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return activityRetainedLifecycleProvider.get();
    }
  }

  /**
   * ActivityComponent: injects the base activity's members (ServiceMembersInjectorFactory) into every
   * BaseSwipeActivity, and BaseActivity's members plus SplashActivity's own (SplashActivityMembersInjector)
   * into SplashActivity.
   */
  private static final class ActivityCImpl implements com.app.swipe.main.InjectableMainActivity, com.aa.swipe.spotlight.match.view.GemMatchActivityComponent, com.aa.swipe.spotlight.sendnote.view.SendNoteInjector, com.aa.swipe.spotlight.notesintro.view.NotesIntroInterstitialInjector, com.aa.swipe.editprofile.main.view.EditUserActivityInjector, com.aa.swipe.user.UserDetailsActivity_GeneratedInjector, com.aa.swipe.auth.view.SignInActivityInjector, com.aa.swipe.swly.SeeWhoLikedYouActivity_GeneratedInjector, com.aa.swipe.createuser.view.CreateUserActivityInjector, com.aa.swipe.profile.setting.view.select.SelectProfileSettingActivityComponent, com.aa.swipe.profile.setting.view.slider.SliderSettingActivityComponent, com.aa.swipe.game.interstitial.view.GameInterstitialActivity_GeneratedInjector, com.aa.swipe.game.questions.view.GameQuestionsActivity_GeneratedInjector, com.aa.swipe.bode.telmelix.profileedit.BodeTelmeLixEditInjector, com.aa.swipe.sticker.search.view.StickerSearchComponent, com.aa.swipe.sticker.details.view.StickerDetailsInjector, com.aa.swipe.photo.PhotoActivityInjector, com.aa.swipe.photo.picker.view.PhotoPickerComponent, com.aa.swipe.prompts.voice.record_prompt_answer.view.RecordPromptAnswerActivityInjector, com.aa.swipe.prompts.written.write_prompt_answer.view.WritePromptAnswerActivityInjector, com.aa.swipe.prompts.selectprompt.view.SelectPromptActivityInjector, com.aa.swipe.v25.wrapper.drameren.DramerenModeInjector, dagger.hilt.android.components.ActivityComponent, ActivityInjector, com.aa.swipe.SplashActivity_GeneratedInjector, com.aa.swipe.core.BaseActivity_GeneratedInjector, GeneratedComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ViewComponentManager.ViewComponentBuilderEntryPoint, com.aa.swipe.match.MatchActivityInjector, com.aa.swipe.conversation.ConversationActivity_GeneratedInjector, com.aa.swipe.ratecard2.SubscribeActivity2_GeneratedInjector, com.aa.swipe.cropphoto.view.PhotoCropActivityInjector, com.aa.swipe.consent.main.view.ConsentActivity_GeneratedInjector, com.aa.swipe.evvetra.post.view.CreatePostActivityInjector, com.aa.swipe.voting.interstitial.view.VotingGameInterstitialActivity_GeneratedInjector, com.aa.swipe.voting.web.view.VotingGameWebActivity_GeneratedInjector, com.aa.swipe.voting.jump.view.VotingGameJumpActivity_GeneratedInjector, com.aa.swipe.voting.questions.view.VotingQuestionsActivity_GeneratedInjector, com.aa.swipe.swiper.view.single.SingleUserActivityComponent, com.aa.swipe.v3.itsamatch.presentation.ItsAMatchActivityInjector, com.aa.swipe.v3.discovery.presentation.DiscoveryActivityComponent, com.aa.swipe.v3.MainActivityComponent, com.aa.swipe.v3.sentencebuilder.presentation.SentenceBuilderActivityComponent, com.aa.swipe.v3.drameren.presentation.DramerenHubComponent, com.aa.swipe.v3.preferences.PreferencesActivityInjector, com.aa.swipe.v3.attention.presentation.AttentionActivityComponent, com.aa.swipe.v3.onboarding.presentation.OnboardingActivityInjector, com.elvodex.mvi.view.ActivityInjector, com.aa.swipe.v3.navigation.RouteEntryPoint, com.aa.swipe.onboarding.main.view.OnboardingActivity_GeneratedInjector,
      com.aa.swipe.valvolix.ui.AgeVerificationErrorInjector, com.aa.swipe.tmg.ui.stoplive.confirm.view.StopLiveActivity_GeneratedInjector, com.aa.swipe.tmg.ui.stoplive.feedback.view.StopLiveFeedbackActivity_GeneratedInjector, com.app.swipe.settings.SettingsActivityComponent,
      com.aa.swipe.settings.notifications.sms.SmsNotificationSettingsInjector, com.aa.swipe.ratecard.ui.RateCardActivityInjector,
      dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      com.aa.swipe.settings.notifications.email.EmailNotificationSettingsInjector, com.aa.swipe.settings.notifications.push.PushNotificationSettingsInjector,
      com.aa.swipe.settings.manageaccount.ManageAccountInjector, com.aa.swipe.settings.manageaccount.DeleteAccountSuccessInjector,
      com.app.swipe.selfie.capture.view.CaptureSelfieVerificationInjector,
      com.aa.swipe.settings.profilevisibility.view.ProfileVisibilitySettingsInjector {
    private final SingletonCImpl singletonCImpl;

    private final android.app.Activity activity;

    private ActivityCImpl(SingletonCImpl singletonCImpl, android.app.Activity activity) {
      this.singletonCImpl = singletonCImpl;
      this.activity = activity;
    }

    @Override
    public void injectActivity(BaseSwipeActivity instance) {
      injectBaseSwipeActivity(instance);
    }

    /** RouteEntryPoint's members. */
    public app.welveto.ScreenRenderTracker getRouteNavigator() {
      return new app.welveto.ScreenRenderTracker(singletonCImpl.performanceTracerProvider.get(), singletonCImpl.phoenixFeatureProvider.get(), singletonCImpl.appPreferencesProvider.get(), android.os.SystemClock::elapsedRealtime);
    }

    public app.chat.messaging.MessagingDateTimeFormatter getMessagingDateTimeFormatter() {
      return new app.chat.messaging.MessageDateFormatter();
    }

    public app.chat.messaging.MessageInputLimits getMessageInputLimits() {
      return new app.chat.filter.AppMessageInputLimits(new app.chat.messaging.TypingTimings());
    }

    public app.welveto.AppLaunchTracker getNavigationEvents() {
      return singletonCImpl.appLaunchTrackerProvider.get();
    }

    public app.chat.filter.ThreadActionResolver getThreadActionResolver() {
      return new app.chat.filter.ThreadActionResolver();
    }

    public com.app.swipe.main.MemberBalanceManager getAppSettings() {
      return singletonCImpl.memberBalanceManager();
    }

    public LocationClient getLocationProvider() {
      return singletonCImpl.locationClientProvider.get();
    }

    public com.aa.swipe.notify.NotificationClient getNotificationManager() {
      return singletonCImpl.notificationClient();
    }

    public notification.banner.BannerActions getRealTimeNotificationManager() {
      return singletonCImpl.bannerActionsProvider.get();
    }

    public PhoenixFeatureProvider getProfileWrapperFeature() {
      return singletonCImpl.phoenixFeatureProvider.get();
    }

    public SessionStore getIdentityRepo() {
      return singletonCImpl.sessionStore();
    }

    public app.messaging.MessagingConfiguration getMessagingConfiguration() {
      return singletonCImpl.messagingConfiguration();
    }

    public com.aa.swipe.v3.common.util.ActivityResultRouter getActivityResultRouter() {
      return new com.aa.swipe.v3.common.util.ActivityResultRouter();
    }

    @Override
    public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
      return new dagger.hilt.android.internal.builders.FragmentComponentBuilder() {
        private androidx.fragment.app.Fragment fragment;

        @Override
        public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragment(androidx.fragment.app.Fragment fragment) {
          this.fragment = Preconditions.checkNotNull(fragment);
          return this;
        }

        @Override
        public dagger.hilt.android.components.FragmentComponent build() {
          Preconditions.checkBuilderRequirement(fragment, androidx.fragment.app.Fragment.class);
          return new FragmentCImpl(singletonCImpl, ActivityCImpl.this, fragment);
        }
      };
    }

    @Override
    public dagger.hilt.android.internal.builders.ViewComponentBuilder viewComponentBuilder() {
      return new dagger.hilt.android.internal.builders.ViewComponentBuilder() {
        private android.view.View view;

        @Override
        public dagger.hilt.android.internal.builders.ViewComponentBuilder view(android.view.View view) {
          this.view = Preconditions.checkNotNull(view);
          return this;
        }

        @Override
        public dagger.hilt.android.components.ViewComponent build() {
          Preconditions.checkBuilderRequirement(view, android.view.View.class);
          return new ViewCImpl(singletonCImpl, ActivityCImpl.this, view);
        }
      };
    }

    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      java.util.Map<Class<?>, Boolean> keys = new java.util.LinkedHashMap<>();
      for (Class<?> key : new ViewModelCImpl(singletonCImpl, new androidx.lifecycle.SavedStateHandle()).getHiltViewModelMap().keySet()) {
        keys.put(key, true);
      }
      for (Class<?> key : new ViewModelCImpl(singletonCImpl, new androidx.lifecycle.SavedStateHandle()).getHiltViewModelAssistedMap().keySet()) {
        keys.put(key, true);
      }
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keys, new ViewModelCBuilder(singletonCImpl));
    }

    /** hiltViewModel()'s factory in a navigation destination (HiltViewModelFactory.createInternal): the same keys and builder. */
    @Override
    public java.util.Map<Class<?>, Boolean> getViewModelKeys() {
      java.util.Map<Class<?>, Boolean> keys = new java.util.LinkedHashMap<>();
      for (Class<?> key : new ViewModelCImpl(singletonCImpl, new androidx.lifecycle.SavedStateHandle()).getHiltViewModelMap().keySet()) {
        keys.put(key, true);
      }
      return keys;
    }

    @Override
    public dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl);
    }

    @Override
    public void injectSplashActivity(com.aa.swipe.SplashActivity splashActivity) {
      injectBaseActivity(splashActivity);
      com.aa.swipe.splash.view.SplashActivityMembersInjector.injectUpdateTermsRepo(splashActivity, new com.aa.swipe.onboarding.terms.repo.UpdateTermsRepo(singletonCImpl.swipeApi()));
    }

    @Override
    public void injectMainActivity(com.app.swipe.main.MainActivity mainActivity) {
      injectBaseSwipeActivity(mainActivity);
      mainActivity.userSettingsManager = singletonCImpl.userSettingsManagerProvider.get();
      mainActivity.affinityCountsProvider = singletonCImpl.affinityCountsProvider.get();
      mainActivity.appConfiguration = singletonCImpl.swipeConfigRepositoryProvider.get();
      mainActivity.billingClient = singletonCImpl.purchaseClientProvider.get();
      mainActivity.dramerenFeatureProvider = singletonCImpl.dramerenFeatureProvider();
      mainActivity.day7ActiveUserTracker = singletonCImpl.day7ActiveUserTracker();
      mainActivity.earlyEngagementFacade = singletonCImpl.earlyEngagementFacadeProvider.get();
      mainActivity.featureFlagHelper = new com.elvodex.util.FeatureFlagHelper(singletonCImpl.swipeConfigRepositoryProvider.get());
      mainActivity.isDramerenModeWarningDrawerPendingUseCase = new app.polling.PollingStatusReader(singletonCImpl.appPreferencesProvider.get());
      mainActivity.isPeakTimeInterstitialEligible = singletonCImpl.boostPromoPolicy();
      mainActivity.isRiveBoostEnabled = new com.app.swipe.boost.domain.RiveBoostChecker(singletonCImpl.sessionStore());
      mainActivity.welveToRecorder = singletonCImpl.appLaunchTrackerProvider.get();
      mainActivity.navConfigProvider = singletonCImpl.navConfigSourceProvider.get();
      mainActivity.navRenderTraceRecorder = new app.welveto.ScreenRenderTracker(singletonCImpl.performanceTracerProvider.get(), singletonCImpl.phoenixFeatureProvider.get(), singletonCImpl.appPreferencesProvider.get(), android.os.SystemClock::elapsedRealtime);
      mainActivity.phoenixFeatureProvider = singletonCImpl.phoenixFeatureProvider.get();
      mainActivity.prefs = singletonCImpl.appPreferencesProvider.get();
      mainActivity.tabLabels = FeatureProvidersModule.INSTANCE.provideGenericFeatureProvider(singletonCImpl.appConfigurationProvider.get(), singletonCImpl.phoenixFeatureProvider.get());
      mainActivity.profileRepo = singletonCImpl.profileRepo();
      mainActivity.registerFcmTokenUseCase = new com.aa.swipe.firebase.fcm.FcmRegistrationWorker(new app.notify.settings.NotificationSettingsRepository(singletonCImpl.notificationSettingsService()), new com.aa.swipe.firebase.fcm.FcmPrefs(singletonCImpl.context()));
      mainActivity.setDramerenModeWarningDrawerPendingUseCase = new app.polling.PollingEnabler(singletonCImpl.appPreferencesProvider.get());
      mainActivity.evveTraActivity = new com.aa.swipe.evvetra.home.domain.HomeStateHolder(singletonCImpl.coroutineScopeManagerProvider.get(), singletonCImpl.homeProfileRepository(), singletonCImpl.swipeConfigRepositoryProvider.get());
      mainActivity.streaksFacade = singletonCImpl.streakFacade();
      mainActivity.determineInterstitialHelper = singletonCImpl.interstitialManagerSingletonProvider.get();
      mainActivity.dramerenModeRepository = singletonCImpl.dramerenModeRepository();
      mainActivity.shouldShowDramerenInterstitialUseCase = singletonCImpl.shouldShowDramerenEntryUseCase();
      mainActivity.legacyInterstitialCoverageFacade = com.aa.swipe.v3.discovery.di.LegacyInterstitialCoverageModule.INSTANCE.provideLegacyInterstitialCoverageFacade(singletonCImpl.discoveryCoverageStoreProvider.get());
      mainActivity.shouldShowOptInPushUseCase = singletonCImpl.notifyPermissionCondition();
      mainActivity.shouldShowPhoenixIntroUseCase = singletonCImpl.prefsInterstitialCondition();
    }

    @Override
    public void injectActivity(com.aa.swipe.spotlight.match.view.GemMatchActivity gemMatchActivity) {
      injectBaseSwipeActivity(gemMatchActivity);
      gemMatchActivity.feedbackPresenter = singletonCImpl.feedbackPresenter();
      gemMatchActivity.userSettingsManager = singletonCImpl.userSettingsManagerProvider.get();
      gemMatchActivity.appPreferences = singletonCImpl.swipeConfigRepositoryProvider.get();
      gemMatchActivity.interactionsRepository = singletonCImpl.interactionsRepository();
      gemMatchActivity.notesHelper = singletonCImpl.noteManager();
      gemMatchActivity.matchScreenFeatureProvider = singletonCImpl.matchScreenFeatureProvider();
    }

    @Override
    public void injectSendNote(com.aa.swipe.spotlight.sendnote.view.SendNoteActivity activity) {
      injectBaseSwipeActivity(activity);
    }

    @Override
    public void injectInterstitial(com.aa.swipe.spotlight.notesintro.view.NotesIntroInterstitialActivity activity) {
      injectBaseSwipeActivity(activity);
      activity.notesSpotlightConfigRepository = singletonCImpl.spotlightBadgeManagerProvider.get();
    }

    @Override
    public void injectActivity(com.aa.swipe.editprofile.main.view.EditUserActivity editUserActivity) {
      injectBaseSwipeActivity(editUserActivity);
      editUserActivity.appConfiguration = singletonCImpl.swipeConfigRepositoryProvider.get();
      editUserActivity.imageLoader = singletonCImpl.imageLoader();
      editUserActivity.sensitiveDisclosureUseCase = singletonCImpl.helpCenterUrlProvider();
      editUserActivity.shouldUseBodeTelmeLixUseCase = new com.aa.swipe.bode.telmelix.TelmeLixFeatureGate(singletonCImpl.appConfigurationProvider.get());
    }

    @Override
    public void injectUserDetailsActivity(com.aa.swipe.user.UserDetailsActivity userDetailsActivity) {
      injectBaseActivity(userDetailsActivity);
      userDetailsActivity.eventTrackingManager = singletonCImpl.eventTrackingManager();
      userDetailsActivity.imageLoader = singletonCImpl.picassoImageLoader();
    }

    @Override
    public void injectSignInActivity(com.aa.swipe.auth.view.SignInActivity signInActivity) {
      injectBaseSwipeActivity(signInActivity);
      signInActivity.imageLoader = singletonCImpl.imageLoader();
      signInActivity.networkClient = singletonCImpl.apiRegistryProvider.get();
      signInActivity.networkConfigBuilder = singletonCImpl.appConfigFactoryProvider.get();
      signInActivity.testManager = AppModule.INSTANCE.provideIdProvider(singletonCImpl.sessionStore());
      signInActivity.trackingComplianceManager = singletonCImpl.trackingComplianceManager();
    }

    @Override
    public void injectSeeWhoLikedYouActivity(com.aa.swipe.swly.SeeWhoLikedYouActivity seeWhoLikedYouActivity) {
      injectBaseActivity(seeWhoLikedYouActivity);
    }

    @Override
    public void injectCreateUserActivity(com.aa.swipe.createuser.view.CreateUserActivity activity) {
      injectBaseSwipeActivity(activity);
      activity.mercuryBriravikV2Coordinator = singletonCImpl.briravikLauncher();
    }

    @Override
    public void injectSelectProfileSettingActivity(com.aa.swipe.profile.setting.view.select.SelectProfileSettingActivity selectProfileSettingActivity) {
      injectBaseActivity(selectProfileSettingActivity);
      selectProfileSettingActivity.appConfiguration = singletonCImpl.swipeConfigRepositoryProvider.get();
      selectProfileSettingActivity.sensitiveDisclosureUseCase = singletonCImpl.helpCenterUrlProvider();
    }

    @Override
    public void injectSliderSettingActivity(com.aa.swipe.profile.setting.view.slider.SliderSettingActivity sliderSettingActivity) {
      injectBaseSwipeActivity(sliderSettingActivity);
    }

    @Override
    public void injectGameInterstitialActivity(com.aa.swipe.game.interstitial.view.GameInterstitialActivity gameInterstitialActivity) {
      injectBaseActivity(gameInterstitialActivity);
      gameInterstitialActivity.snoozeGame = singletonCImpl.snoozeGame();
    }

    @Override
    public void injectGameQuestionsActivity(com.aa.swipe.game.questions.view.GameQuestionsActivity gameQuestionsActivity) {
      injectBaseActivity(gameQuestionsActivity);
    }

    @Override
    public void injectBodeTelmeLixEditActivity(com.aa.swipe.bode.telmelix.profileedit.BodeTelmeLixEditActivity bodeTelmeLixEditActivity) {
      injectBaseSwipeActivity(bodeTelmeLixEditActivity);
    }

    @Override
    public void inject(com.aa.swipe.sticker.search.view.StickerSearchActivity instance) {
      injectBaseSwipeActivity(instance);
      instance.phoenixFeatureProvider = singletonCImpl.phoenixFeatureProvider.get();
    }

    @Override
    public void injectStickerDetails(com.aa.swipe.sticker.details.view.StickerDetailsActivity activity) {
      injectBaseSwipeActivity(activity);
      activity.appConfiguration = singletonCImpl.swipeConfigRepositoryProvider.get();
      activity.imageLoader = singletonCImpl.imageLoader();
      activity.matchScreenRouter = new com.aa.swipe.v3.itsamatch.presentation.ItsAMatchLauncher(singletonCImpl.matchScreenFeatureProvider());
      activity.notesHelper = singletonCImpl.noteManager();
      activity.phoenixFeatureProvider = singletonCImpl.phoenixFeatureProvider.get();
    }

    @Override
    public void inject(com.aa.swipe.photo.PhotoActivity activity) {
      injectBaseSwipeActivity(activity);
      activity.imageLoader = singletonCImpl.imageLoader();
    }

    @Override
    public void injectActivity(com.aa.swipe.photo.picker.view.PhotoPickerActivity activity) {
      injectBaseSwipeActivity(activity);
      activity.imageLoader = singletonCImpl.picassoImageLoader();
    }

    @Override
    public void injectActivity(com.aa.swipe.prompts.voice.record_prompt_answer.view.RecordPromptAnswerActivity recordPromptAnswerActivity) {
      injectBaseSwipeActivity(recordPromptAnswerActivity);
      recordPromptAnswerActivity.prefs = singletonCImpl.appPreferencesProvider.get();
    }

    @Override
    public void injectActivity(com.aa.swipe.prompts.written.write_prompt_answer.view.WritePromptAnswerActivity writePromptAnswerActivity) {
      injectBaseSwipeActivity(writePromptAnswerActivity);
    }

    @Override
    public void injectActivity(com.aa.swipe.prompts.selectprompt.view.SelectPromptActivity selectPromptActivity) {
      injectBaseSwipeActivity(selectPromptActivity);
    }

    @Override
    public void injectActivity(com.aa.swipe.v25.wrapper.drameren.DramerenModeInterstitialActivity dramerenModeInterstitialActivity) {
      injectBaseSwipeActivity(dramerenModeInterstitialActivity);
    }

    @Override
    public void injectBaseActivity(com.aa.swipe.core.BaseActivity instance) {
      com.aa.swipe.coroutine.CoroutineScopeManager scopeManager = DatabaseModule.INSTANCE.provideCoroutineScopeManager();
      instance.setSwipeConfigGroup(com.aa.swipe.main.config.ConfigModule.INSTANCE.provideSwipeConfigGroup(singletonCImpl.appConfigLoaderProvider.get(), singletonCImpl.configItems(), scopeManager));
      instance.setRtnManager(singletonCImpl.baseRtnManagerProvider.get());
      instance.setAuthTokenManager(new com.aa.swipe.core.auth.AuthTokenManager(singletonCImpl.tokenStore()));
      instance.setScopeManager(scopeManager);
      instance.setConsentCategoryDao(singletonCImpl.consentCategoryDao());
      instance.setConsentPartnerDao(singletonCImpl.consentPartnerDao());
    }

    private void injectBaseSwipeActivity(BaseSwipeActivity instance) {
      ServiceMembersInjectorFactory.injectScopeManager(instance, singletonCImpl.coroutineScopeManagerProvider.get());
      ServiceMembersInjectorFactory.injectSessionManager(instance, singletonCImpl.sessionManager());
      ServiceMembersInjectorFactory.injectRtnManager(instance, singletonCImpl.rtnManagerProvider.get());
      ServiceMembersInjectorFactory.injectEventTrackingManager(instance, singletonCImpl.eventTrackingManager());
      ServiceMembersInjectorFactory.injectUserId(instance, singletonCImpl.sessionStore());
      ServiceMembersInjectorFactory.injectAffinityProfileRepo(instance, singletonCImpl.profileRepo());
      ServiceMembersInjectorFactory.injectConsentCategoryDao(instance, singletonCImpl.consentCategoryDao());
      ServiceMembersInjectorFactory.injectConsentPartnerDao(instance, singletonCImpl.consentPartnerDao());
      ServiceMembersInjectorFactory.injectConsentPartnerMetadataDao(instance, singletonCImpl.consentPartnerMetadataDao());
      ServiceMembersInjectorFactory.injectMemberManager(instance, singletonCImpl.memberBalanceManager());
      ServiceMembersInjectorFactory.injectNavMenuOptionUpdateDispatcher(instance, singletonCImpl.navMenuOptionUpdateDispatcher());
      ServiceMembersInjectorFactory.injectNotifyClient(instance, singletonCImpl.notificationClient());
      ServiceMembersInjectorFactory.injectOffensivePhrasesManager(instance, AppModule.INSTANCE.provideAreYouSureRepository(singletonCImpl.coroutineScopeManagerProvider.get(), singletonCImpl.interactionsRepository()));
    }

    @Override
    public void injectMatchActivity(com.aa.swipe.match.MatchActivity instance) {
      injectBaseSwipeActivity(instance);
      instance.setFeedbackPresenter(singletonCImpl.feedbackPresenter());
      instance.setImageLoader(singletonCImpl.picassoImageLoader());
    }

    @Override
    public void injectRateCardActivity(com.aa.swipe.ratecard.ui.RateCardActivity instance) {
      injectBaseSwipeActivity(instance);
      instance.locationClient = singletonCImpl.locationClientProvider.get();
      instance.navMenuResolver = singletonCImpl.navMenuOptionsProvider.get();
    }

    @Override
    public void injectConversationActivity(com.aa.swipe.conversation.ConversationActivity instance) {
      injectBaseActivity(instance);
      instance.setImageLoader(singletonCImpl.picassoImageLoader());
      instance.setFeedbackPresenter(singletonCImpl.feedbackPresenter());
    }

    @Override
    public void injectSubscribeActivity2(com.aa.swipe.ratecard2.SubscribeActivity2 instance) {
      injectBaseActivity(instance);
      instance.setCountDownListener(new com.aa.swipe.ratecard2.RateCardCountDownListener(singletonCImpl.context()));
      instance.setImageLoader(singletonCImpl.picassoImageLoader());
    }

    @Override
    public void injectPhotoCropActivity(com.aa.swipe.cropphoto.view.PhotoCropActivityV2 instance) {
      injectBaseSwipeActivity(instance);
      instance.setImageLoader(singletonCImpl.picassoImageLoader());
    }

    @Override
    public void injectConsentActivity(com.aa.swipe.consent.main.view.ConsentActivity instance) {
      injectBaseActivity(instance);
    }

    @Override
    public void injectActivity(com.aa.swipe.evvetra.post.view.EvveTraCreatePostActivity instance) {
      injectBaseSwipeActivity(instance);
    }

    /** The voting screens and their MVI bases declare no @Inject members. */
    @Override
    public void injectVotingGameInterstitialActivity(com.aa.swipe.voting.interstitial.view.VotingGameInterstitialActivity instance) {
    }

    @Override
    public void injectVotingGameWebActivity(com.aa.swipe.voting.web.view.VotingGameWebActivity instance) {
    }

    @Override
    public void injectVotingGameJumpActivity(com.aa.swipe.voting.jump.view.VotingGameJumpActivity instance) {
    }

    @Override
    public void injectVotingQuestionsActivity(com.aa.swipe.voting.questions.view.VotingQuestionsActivity instance) {
    }

    @Override
    public void inject(com.aa.swipe.swiper.view.single.SingleUserActivity instance) {
      injectBaseSwipeActivity(instance);
      instance.setImageLoader(singletonCImpl.picassoImageLoader());
      instance.setAppConfiguration(singletonCImpl.swipeConfigRepositoryProvider.get());
      instance.setSwiperUserUtilFactory(singletonCImpl.swiperUserCardFactory());
      instance.setDramerenFeatureProvider(FeatureProvidersModule.INSTANCE.provideDramerenFeatureProvider(singletonCImpl.appConfigurationProvider.get(), singletonCImpl.phoenixFeatureProvider.get()));
      instance.setAttributeImageAdapter(app.torredex.ActivityFeedModule.INSTANCE.createState());
    }

    @Override
    public void injectItsAMatchActivity(com.aa.swipe.v3.itsamatch.presentation.ItsAMatchActivity instance) {
      injectBaseSwipeActivity(instance);
    }

    @Override
    public void injectActivity(com.aa.swipe.v3.discovery.presentation.DiscoveryMatchedActivity instance) {
      injectBaseSwipeActivity(instance);
    }

    @Override
    public void inject(com.aa.swipe.v3.MainActivity instance) {
      instance.setGetEventsRouteDeepLinkIntentUseCase(singletonCImpl.eventDeepLinkResolver());
      instance.setRiveBoostEnabled(new com.app.swipe.boost.domain.RiveBoostChecker(singletonCImpl.sessionStore()));
      instance.setMemberManager(singletonCImpl.memberBalanceManager());
      instance.setPerformanceTracer(singletonCImpl.performanceTracerProvider.get());
      instance.setPhoenixFeatureProvider(singletonCImpl.phoenixFeatureProvider.get());
      instance.setPrefs(singletonCImpl.appPreferencesProvider.get());
      instance.setTrackTalraBexOpenUseCase(singletonCImpl.trackTalraBexOpenUseCase());
    }

    @Override
    public void injectActivity(com.aa.swipe.v3.sentencebuilder.presentation.SentenceBuilderActivity instance) {
      injectBaseSwipeActivity(instance);
      instance.fetchSentenceBuilderConfigUseCase = singletonCImpl.sentenceBuilderConfigUseCase();
    }

    /** DramerenHubActivity and its base declare no @Inject members. */
    @Override
    public void injectDramerenHubActivity(com.aa.swipe.v3.drameren.presentation.DramerenHubActivity instance) {
    }

    /** AttentionActivity declares no @Inject members of its own; its base's are set. */
    @Override
    public void injectAttentionActivity(com.aa.swipe.v3.attention.presentation.AttentionActivity instance) {
      injectBaseSwipeActivity(instance);
    }

    /** PreferencesActivity and its base declare no @Inject members. */
    @Override
    public void injectActivity(com.aa.swipe.v3.preferences.PreferencesActivity instance) {
    }

    /** The legacy OnboardingActivity declares no @Inject members of its own. */
    @Override
    public void injectOnboardingActivity(com.aa.swipe.onboarding.main.view.OnboardingActivity instance) {
      injectBaseActivity(instance);
    }

    @Override
    public void injectOnboardingActivity(com.aa.swipe.v3.onboarding.presentation.OnboardingActivity instance) {
      injectBaseSwipeActivity(instance);
      instance.setAppConfiguration(singletonCImpl.appConfigurationProvider.get());
      instance.setAuthenticatedRetrofit(singletonCImpl.sslRetrofitProvider.get());
      instance.setCreateContactCareEmailUseCase(new app.support.email.SupportEmailBuilder(singletonCImpl.context()));
      instance.setMercuryBriravikV2Coordinator(singletonCImpl.briravikLauncher());
      instance.setPhotoUploadConfiguration(singletonCImpl.feedConfig());
      instance.setPrefs(singletonCImpl.appPreferencesProvider.get());
      instance.setSensitiveDisclosureUseCase(new com.aa.swipe.onboarding.usecase.HelpCenterUrlProvider(singletonCImpl.context()));
    }

    /** MviActivity (the MVI base of BaseInjectActivity) declares no @Inject members. */
    @Override
    public void inject(com.elvodex.mvi.view.MviActivity instance) {
    }

    @Override
    public void inject(com.aa.swipe.valvolix.ui.AgeVerificationErrorActivity activity) {
      com.aa.swipe.valvolix.ui.AgeVerificationErrorMembersInjector.injectAnalyticsDelegate(activity, singletonCImpl.analyticsDelegate());
    }

    /** StopLiveActivity declares no @Inject members. */
    @Override
    public void injectStopLiveActivity(com.aa.swipe.tmg.ui.stoplive.confirm.view.StopLiveActivity stopLiveActivity) {
    }

    @Override
    public void injectStopLiveFeedbackActivity(com.aa.swipe.tmg.ui.stoplive.feedback.view.StopLiveFeedbackActivity stopLiveFeedbackActivity) {
      injectBaseActivity(stopLiveFeedbackActivity);
    }

    /**
     * SettingsActivity: BaseActivity's members plus SettingsActivityMembersInjector's fields (its discount timer
     * repository and swipe manager are not built, nor read). Its stop-live option is
     * TmgActivityRetainedModule.provideStopLiveSettingsOption's, its account deletion dialog and eligibility SettingsModule's.
     */
    @Override
    public void injectSettingsActivity(com.app.swipe.settings.SettingsActivity settingsActivity) {
      injectBaseSwipeActivity(settingsActivity);
      com.app.swipe.settings.SettingsActivityMembersInjector.injectAdvancedFiltersRepository(settingsActivity, singletonCImpl.advancedFiltersRepository());
      com.app.swipe.settings.SettingsActivityMembersInjector.injectAppConfiguration(settingsActivity, singletonCImpl.appConfigurationProvider.get());
      com.app.swipe.settings.SettingsActivityMembersInjector.injectBillingClient(settingsActivity, singletonCImpl.purchaseClientProvider.get());
      com.app.swipe.settings.SettingsActivityMembersInjector.injectBoostUserThumbnailRepository(settingsActivity, singletonCImpl.profileThumbnailCache());
      com.app.swipe.settings.SettingsActivityMembersInjector.injectDramerenFeature(settingsActivity, singletonCImpl.dramerenFeatureProvider());
      com.app.swipe.settings.SettingsActivityMembersInjector.injectDiscoveryInterstitialRepo(settingsActivity, singletonCImpl.interstitialRepository());
      com.app.swipe.settings.SettingsActivityMembersInjector.injectFeatureFlagHelper(settingsActivity, new com.elvodex.util.FeatureFlagHelper(singletonCImpl.swipeConfigRepositoryProvider.get()));
      com.app.swipe.settings.SettingsActivityMembersInjector.injectGetEvveTraOnBoardingSteps(settingsActivity, singletonCImpl.onboardingStoreProvider.get());
      com.app.swipe.settings.SettingsActivityMembersInjector.injectIsInTransactionalSmsTestUseCase(settingsActivity, new com.aa.swipe.sms.usecase.TransactionalSmsUseCase(singletonCImpl.sessionStore()));
      com.app.swipe.settings.SettingsActivityMembersInjector.injectLocationClient(settingsActivity, singletonCImpl.locationClientProvider.get());
      com.app.swipe.settings.SettingsActivityMembersInjector.injectMercuryFacade(settingsActivity, singletonCImpl.mercuryFacade());
      com.app.swipe.settings.SettingsActivityMembersInjector.injectPhoenixFeature(settingsActivity, singletonCImpl.phoenixFeatureProvider.get());
      com.app.swipe.settings.SettingsActivityMembersInjector.injectPowerBoostSwiperCardVisibleFacade(settingsActivity, singletonCImpl.powerBoostVisibleFacade());
      com.app.swipe.settings.SettingsActivityMembersInjector.injectPrefs(settingsActivity, singletonCImpl.appPreferencesProvider.get());
      com.app.swipe.settings.SettingsActivityMembersInjector.injectRateCardDiscountTimerRepository(settingsActivity, new com.aa.swipe.ratecard.repositories.RateCardTimerCache());
      com.app.swipe.settings.SettingsActivityMembersInjector.injectStopLiveSettingsOption(settingsActivity, singletonCImpl.stopLiveSettingsOption());
      com.app.swipe.settings.SettingsActivityMembersInjector.injectSwipeCountManager(settingsActivity, singletonCImpl.swipeCountManagerProvider.get());
      com.app.swipe.settings.SettingsActivityMembersInjector.injectUserSettingsManager(settingsActivity, singletonCImpl.userSettingsManagerProvider.get());
      com.app.swipe.settings.SettingsActivityMembersInjector.injectGetAccountDeletionEligibility(settingsActivity, singletonCImpl.deletionStateResolver());
      com.app.swipe.settings.SettingsActivityMembersInjector.injectAccountDeletionDialog(settingsActivity, () -> singletonCImpl.settingsModule.provideAccountDeletionPresenter(singletonCImpl.deletionStateResolver()));
    }

    /** The SMS notification settings screen: BaseActivity's members (its view model comes from the Hilt map). */
    @Override
    public void inject(com.aa.swipe.settings.notifications.sms.SmsNotificationSettingsActivity activity) {
      injectBaseSwipeActivity(activity);
    }

    /** The email notification settings screen: BaseActivity's members (its view models come from the Hilt map). */
    @Override
    public void inject(com.aa.swipe.settings.notifications.email.EmailNotificationSettingsActivity activity) {
      injectBaseSwipeActivity(activity);
    }

    /** The push notification settings screen: BaseActivity's members (its view models come from the Hilt map). */
    @Override
    public void inject(com.aa.swipe.settings.notifications.push.PushNotificationSettingsActivity activity) {
      injectBaseSwipeActivity(activity);
    }

    /** Manage account (from settings): BaseActivity's members and its account deletion dialog, SettingsModule's (its view models come from the Hilt map). */
    @Override
    public void inject(com.aa.swipe.settings.manageaccount.ManageAccountActivity activity) {
      injectBaseSwipeActivity(activity);
      com.aa.swipe.settings.manageaccount.ManageAccountActivityMembersInjector.injectAccountDeletionDialog(activity, () -> singletonCImpl.settingsModule.provideAccountDeletionPresenter(singletonCImpl.deletionStateResolver()));
    }

    /** The screen after an account is deleted from manage account: BaseActivity's members. */
    @Override
    public void inject(com.aa.swipe.settings.manageaccount.DeleteAccountSuccessActivity activity) {
      injectBaseSwipeActivity(activity);
    }

    /** The selfie capture (the account's get verified): BaseActivity's members and the liveness SDK's customizer (its view model comes from the Hilt map). */
    @Override
    public void inject(com.app.swipe.selfie.capture.view.CaptureSelfieVerificationActivity activity) {
      injectBaseSwipeActivity(activity);
      com.app.swipe.selfie.capture.view.CaptureSelfieMembersInjector.injectJalvoLiaCustomizationInitializer(activity, new jalvolia.JalvoLiaCustomizer(singletonCImpl.context(), singletonCImpl.phoenixFeatureProvider.get()));
    }

    /** The profile visibility settings (from settings): BaseActivity's members (its view model comes from the Hilt map). */
    @Override
    public void inject(com.aa.swipe.settings.profilevisibility.view.ProfileVisibilitySettingsActivity activity) {
      injectBaseSwipeActivity(activity);
    }
  }

  /** FragmentComponent: injects the Hilt fragments' members; view models come from the activity's factory. */
  private static final class FragmentCImpl implements dagger.hilt.android.components.FragmentComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent, com.app.swipe.swipe.modal.view.ModalFragmentComponent, com.aa.swipe.spotlight.notesratecard.view.NotesRateCardInjector, com.aa.swipe.spotlight.main.view.LegacySpotlightFragmentComponent, com.aa.swipe.spotlight.main.view.SpotlightFragmentComponent, com.aa.swipe.user.report.FragmentInjector, com.aa.swipe.interstitial.InterstitialFragmentInjector, com.aa.swipe.interstitial.InterstitialAltFragmentInjector, com.aa.swipe.streaks.interstitial.view.StreaksInterstitialFragmentComponent, com.aa.swipe.swly.popup.view.AssetPathResolver, com.aa.swipe.profile.setting.view.slider.fragment.SliderSettingFragment_GeneratedInjector, com.aa.swipe.profile.setting.view.slider.fragment.SliderSettingFragmentComponent, com.aa.swipe.bode.telmelix.smartsort.view.SmartSortInjector, com.aa.swipe.connections.ConnectionsInjector, com.aa.swipe.sticker.interstitial.view.StickerInterstitialInjector, com.aa.swipe.capturecurrentlyinto.view.currentlyintointerstitial.InterstitialInjector, com.aa.swipe.events.view.FragmentInjector, com.aa.swipe.messagemoderation.view.MessageModerationFragmentInjector, com.aa.swipe.boost.ui.manual.BoostManualInjector, com.aa.swipe.boost.ui.selection.BoostSelectionComponent, com.aa.swipe.capturecurrentlyinto.view.bottomsheet.BottomSheetFragmentInjector, com.aa.swipe.capturecurrentlyinto.view.capturecurrentlyintoview.CapturedIntoViewFragmentInjector, com.aa.swipe.v25.wrapper.discovery.DiscoveryInjector, com.aa.swipe.v25.wrapper.profile.ProfileFragmentComponent, com.aa.swipe.v25.wrapper.inbox.InboxInjector, com.aa.swipe.v25.wrapper.swly.FragmentComponent, com.aa.swipe.onboarding.terms.view.TermsFragmentInjector, com.aa.swipe.evvetra.home.view.ComponentBase, com.aa.swipe.evvetra.onboarding.view.OnboardingFragmentInjector, com.aa.swipe.core.FragmentInjector, com.aa.swipe.challenges.challengeunlocked.view.ChallengeUnlockedInjector, com.aa.swipe.challenges.challengecomplete.view.ChallengeCompleteFragmentInjector, com.aa.swipe.capturecurrentlyinto.view.suggestedforyouview.SuggestedForYouInjector, com.aa.swipe.v3.messagebottomsheet.presentation.MessageBottomSheetInjector, com.aa.swipe.v3.aisuggestions.feedback.view.FeedbackScreenComponent, com.aa.swipe.v3.aisuggestions.feedback.view.FeedbackFragmentComponent, com.aa.swipe.v3.aisuggestions.view.SuggestionsFragmentInjector, com.aa.swipe.v3.aisuggestions.view.SuggestionsViewInjector, com.app.swipe.swiper.view.SwiperBaseFragmentComponent, com.aa.swipe.tmg.ui.container.view.LiveStreamContainerFragment_GeneratedInjector, com.aa.swipe.tmg.ui.tos.view.LiveStreamTermsOfServiceFragment_GeneratedInjector, com.aa.swipe.tmg.ui.stoplive.confirm.view.StopLivePermanentlyDialog_GeneratedInjector, com.aa.swipe.tmg.ui.introinterstitial.LiveStreamIntroInterstitialFragment_GeneratedInjector, com.aa.swipe.tmg.ui.recharge.view.SnsRechargeFragment_GeneratedInjector, com.aa.swipe.tmg.ui.live.view.LiveMarqueeFragment_GeneratedInjector, com.aa.swipe.v3.account.presentation.AccountFragmentComponent, com.aa.swipe.auth.sms.view.SmsFragmentComponentA, com.aa.swipe.auth.sms.view.SmsFragmentComponentB, com.aa.swipe.capturelocation.view.CaptureLocationInjector, com.aa.swipe.onboarding.location.CaptureLocationFragment_GeneratedInjector, com.aa.swipe.onboarding.gender.view.CaptureGenderFragment_GeneratedInjector, com.aa.swipe.onboarding.gender.view.ShowMyProfileFragment_GeneratedInjector, com.aa.swipe.onboarding.consent.view.ConsentPromptFragment_GeneratedInjector, com.aa.swipe.onboarding.email.view.CaptureEmailFragment_GeneratedInjector, com.aa.swipe.captureemail.view.EmailInjector, com.aa.swipe.capturename.view.CaptureNameInjector, com.aa.swipe.capturegender.view.GenderFragmentInjector, com.aa.swipe.captureseeking.view.SeekingFragmentInjector, com.aa.swipe.capturebirthday.view.BirthdayFragmentInjector, com.aa.swipe.registeruser.view.RegisterUserInjector, com.aa.swipe.onboarding.survey.view.SurveyFragmentInjector, com.aa.swipe.capturephoto.view.PhotoFragmentInjector, com.aa.swipe.swly.SeeWhoLikedYouFragment_GeneratedInjector, com.app.swipe.swiper.view.SwiperFragmentComponent, com.aa.swipe.consent.settings.view.SettingsFragmentInjector, com.aa.swipe.consent.category.view.CategoryFragmentInjector, com.aa.swipe.consent.partner.view.PartnerFragmentInjector, com.aa.swipe.user.FragmentInjectorComponent, com.aa.swipe.chivalrymode.drawer.view.DramerenDrawerInjector, com.aa.swipe.v3.corevalues.presentation.selection.view.SelectionFragmentInjector, com.aa.swipe.v3.corevalues.presentation.explanation.view.ExplanationFragmentInjector, com.aa.swipe.v3.dimensions.presentation.flow.DimensionsFragmentInjector {
    private final SingletonCImpl singletonCImpl;

    private final ActivityCImpl activityCImpl;

    private final androidx.fragment.app.Fragment fragment;

    private FragmentCImpl(SingletonCImpl singletonCImpl, ActivityCImpl activityCImpl, androidx.fragment.app.Fragment fragment) {
      this.singletonCImpl = singletonCImpl;
      this.activityCImpl = activityCImpl;
      this.fragment = fragment;
    }

    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public void injectLiveStreamContainerFragment(com.aa.swipe.tmg.ui.container.view.LiveStreamContainerFragment liveStreamContainerFragment) {
      liveStreamContainerFragment.snsLiveProvider = singletonCImpl.lazySnsLiveProvider();
    }

    @Override
    public void injectLiveStreamTermsOfServiceFragment(com.aa.swipe.tmg.ui.tos.view.LiveStreamTermsOfServiceFragment liveStreamTermsOfServiceFragment) {
      liveStreamTermsOfServiceFragment.snsLiveProvider = singletonCImpl.lazySnsLiveProvider();
    }

    /** StopLivePermanentlyDialog declares no @Inject members (its view model is the activity's). */
    @Override
    public void injectStopLivePermanentlyDialog(com.aa.swipe.tmg.ui.stoplive.confirm.view.StopLivePermanentlyDialog stopLivePermanentlyDialog) {
    }

    /** LiveStreamIntroInterstitialFragment declares no @Inject members (its config repository comes with its constructor). */
    @Override
    public void injectLiveStreamIntroInterstitialFragment(com.aa.swipe.tmg.ui.introinterstitial.LiveStreamIntroInterstitialFragment liveStreamIntroInterstitialFragment) {
    }

    @Override
    public void injectSnsRechargeFragment(com.aa.swipe.tmg.ui.recharge.view.SnsRechargeFragment snsRechargeFragment) {
      snsRechargeFragment.locationHelper = singletonCImpl.locationClientProvider.get();
      snsRechargeFragment.scope = DatabaseModule.INSTANCE.provideCoroutineScopeManager();
      snsRechargeFragment.snsImageLoader = com.aa.swipe.tmg.di.TmgModule.INSTANCE.provideSnsImageLoader(singletonCImpl.context(), singletonCImpl.picasso());
    }

    @Override
    public void inject(com.app.swipe.swipe.modal.view.ExistingUserEducationalModalFragment fragment) {
      com.app.swipe.swipe.modal.view.ModalFragmentMembersInjector.injectEventTrackingManager(fragment, singletonCImpl.eventTrackingManager());
    }

    @Override
    public void injectRateCard(com.aa.swipe.spotlight.notesratecard.view.NotesRateCardFragment fragment) {
    }

    @Override
    public void injectDramerenDrawerView(com.aa.swipe.chivalrymode.drawer.view.DramerenModeDrawerFragment view) {
    }

    @Override
    public void injectLegacyFragment(com.aa.swipe.spotlight.main.view.SpotlightFragment spotlightFragment) {
      injectNavigationFragment(spotlightFragment);
      spotlightFragment.memberManager = singletonCImpl.memberBalanceManager();
      spotlightFragment.imageLoader = singletonCImpl.imageLoader();
      spotlightFragment.locationClient = singletonCImpl.locationClientProvider.get();
      spotlightFragment.swiperUserUtilFactory = singletonCImpl.swiperUserCardFactory();
      spotlightFragment.interactionsRepo = singletonCImpl.interactionsRepository();
      spotlightFragment.phoenixFeatureProvider = singletonCImpl.phoenixFeatureProvider.get();
    }

    @Override
    public void injectFragment(com.aa.swipe.spotlight.main.view.LearnMoreFragment learnMoreFragment) {
      learnMoreFragment.phoenixFeatureProvider = singletonCImpl.phoenixFeatureProvider.get();
    }

    @Override
    public void injectFragment(com.aa.swipe.user.report.ReportDialogFragment reportDialogFragment) {
      reportDialogFragment.userIdProvider = singletonCImpl.sessionStore();
      reportDialogFragment.imageLoader = singletonCImpl.imageLoader();
    }

    @Override
    public void inject(com.aa.swipe.interstitial.InterstitialFragment fragment) {
      fragment.prefs = singletonCImpl.appPreferencesProvider.get();
      fragment.memberManager = singletonCImpl.memberBalanceManager();
      fragment.eventTrackingManager = singletonCImpl.eventTrackingManager();
    }

    @Override
    public void inject(com.aa.swipe.interstitial.SurveyInterstitialFragment fragment) {
      fragment.configManager = AppModule.INSTANCE.provideConfigurationInstance();
      fragment.eventTrackingManager = singletonCImpl.eventTrackingManager();
      fragment.templates = singletonCImpl.surveyViews();
    }

    @Override
    public void inject(com.aa.swipe.streaks.interstitial.view.StreaksInterstitialFragment streaksInterstitialFragment) {
    }

    @Override
    public void injectFragment(com.aa.swipe.swly.popup.view.SwlyPopupFragment fragment) {
      fragment.prefs = singletonCImpl.appPreferencesProvider.get();
    }

    @Override
    public void injectSliderSettingFragment(com.aa.swipe.profile.setting.view.slider.fragment.SliderSettingFragment sliderSettingFragment) {
    }

    @Override
    public void injectFragment(com.aa.swipe.profile.setting.view.slider.fragment.RangeSliderSettingFragment rangeSliderSettingFragment) {
    }

    @Override
    public void injectSmartSort(com.aa.swipe.bode.telmelix.smartsort.view.SmartSortLaunchDrawerFragment smartSortLaunchDrawerFragment) {
    }

    @Override
    public void inject(com.aa.swipe.consent.settings.view.ConsentSettingsFragment consentSettingsFragment) {
    }

    @Override
    public void inject(com.aa.swipe.consent.category.view.ConsentCategoryFragment consentCategoryFragment) {
    }

    @Override
    public void inject(com.aa.swipe.consent.partner.view.ConsentPartnerFragment consentPartnerFragment) {
    }

    @Override
    public void injectConnectionsView(com.aa.swipe.connections.ConnectionsFragment view) {
      injectNavigationFragment(view);
      view.adManagerFactory = singletonCImpl.adManagerFactory();
      view.appConfiguration = singletonCImpl.swipeConfigRepositoryProvider.get();
      view.notesSpotlightConfigRepository = singletonCImpl.spotlightBadgeManagerProvider.get();
      view.memberManager = singletonCImpl.memberBalanceManager();
      view.rtnManager = singletonCImpl.rtnManagerProvider.get();
      view.setConnectionsCarousel(singletonCImpl.connectionsCarousel());
    }

    @Override
    public void injectLiveMarqueeFragment(com.aa.swipe.tmg.ui.live.view.LiveMarqueeFragment liveMarqueeFragment) {
      liveMarqueeFragment.imageLoader = com.aa.swipe.tmg.di.TmgModule.INSTANCE.provideSnsImageLoader(singletonCImpl.context(), singletonCImpl.picasso());
      liveMarqueeFragment.snsLiveProvider = singletonCImpl.lazySnsLiveProvider();
    }

    @Override
    public void injectInterstitial(com.aa.swipe.sticker.interstitial.view.StickerInterstitialFragment fragment) {
    }

    @Override
    public void inject(com.aa.swipe.capturecurrentlyinto.view.currentlyintointerstitial.DordaRiaInterstitialFragment interstitialFragment) {
      interstitialFragment.eventTrackingManager = singletonCImpl.eventTrackingManager();
    }

    @Override
    public void inject(com.aa.swipe.events.view.EventsListFragment fragment) {
    }

    @Override
    public void injectFragment(com.aa.swipe.messagemoderation.view.MessageModerationFragment messageModerationFragment) {
    }

    @Override
    public void injectFragment(com.aa.swipe.user.BoostActiveDialogFragment boostActiveDialogFragment) {
      boostActiveDialogFragment.memberManager = singletonCImpl.memberBalanceManager();
      boostActiveDialogFragment.userIdProvider = singletonCImpl.sessionStore();
    }

    @Override
    public void injectBoostManualFragment(com.aa.swipe.boost.ui.manual.ManualBoostPopupDialogFragment manualBoostPopupDialogFragment) {
      manualBoostPopupDialogFragment.userIdProvider = singletonCImpl.sessionStore();
      manualBoostPopupDialogFragment.memberManager = singletonCImpl.memberBalanceManager();
    }

    @Override
    public void inject(com.aa.swipe.boost.ui.selection.BoostSelectionBottomSheet boostSelectionBottomSheet) {
      boostSelectionBottomSheet.phoenixFeatureProvider = singletonCImpl.phoenixFeatureProvider.get();
      boostSelectionBottomSheet.eventTrackingManager = singletonCImpl.eventTrackingManager();
      boostSelectionBottomSheet.triggerBoostUseCase = new com.app.swipe.boost.domain.TriggerBoostScheduler(androidx.work.WorkManager.getInstance(singletonCImpl.context()));
      boostSelectionBottomSheet.clearPendingBoostUseCase = singletonCImpl.boostSyncer();
      boostSelectionBottomSheet.memberManager = singletonCImpl.memberBalanceManager();
    }

    @Override
    public void inject(com.aa.swipe.capturecurrentlyinto.view.bottomsheet.DordaRiaBottomSheet dordaRiaBottomSheet) {
      com.aa.swipe.capturecurrentlyinto.view.bottomsheet.BottomSheetEventTrackingManager_MembersInjector.injectEventTrackingManager(dordaRiaBottomSheet, singletonCImpl.eventTrackingManager());
    }

    @Override
    public void inject(com.aa.swipe.capturecurrentlyinto.view.capturecurrentlyintoview.CaptureDordaRiaFragment captureDordaRiaFragment) {
      captureDordaRiaFragment.eventTrackingManager = singletonCImpl.eventTrackingManager();
      captureDordaRiaFragment.imageLoader = singletonCImpl.imageLoader();
      captureDordaRiaFragment.prefs = singletonCImpl.appPreferencesProvider.get();
    }

    @Override
    public void injectDiscovery(com.aa.swipe.v25.wrapper.discovery.DiscoveryWrapperFragment discoveryWrapperFragment) {
      injectNavigationFragment(discoveryWrapperFragment);
      discoveryWrapperFragment.locationClient = singletonCImpl.locationClientProvider.get();
      discoveryWrapperFragment.matchScreenRouter = singletonCImpl.itsAMatchLauncher();
      discoveryWrapperFragment.memberManager = singletonCImpl.memberBalanceManager();
      discoveryWrapperFragment.phoenixFeatureProvider = singletonCImpl.phoenixFeatureProvider.get();
      discoveryWrapperFragment.rateCardResultHandler = new com.aa.swipe.v3.common.util.ActivityResultRouter();
    }

    @Override
    public void injectProfileFragment(com.aa.swipe.v25.wrapper.profile.ProfileWrapperFragment profileFragment) {
      profileFragment.rateCardResultHandler = new com.aa.swipe.v3.common.util.ActivityResultRouter();
    }

    @Override
    public void injectInbox(com.aa.swipe.v25.wrapper.inbox.InboxWrapperFragment inboxWrapperFragment) {
      injectNavigationFragment(inboxWrapperFragment);
    }

    @Override
    public void inject(com.aa.swipe.v25.wrapper.swly.SwlyWrapperFragment swlyWrapperFragment) {
      swlyWrapperFragment.locationClient = singletonCImpl.locationClientProvider.get();
    }

    @Override
    public void inject(com.aa.swipe.v3.account.presentation.AccountWrapperFragment accountWrapperFragment) {
      injectNavigationFragment(accountWrapperFragment);
    }

    /** The phone sign-in's code and phone steps (SmsFragmentBaseA/B): no members of their own to set. */
    @Override
    public void inject(com.aa.swipe.auth.sms.view.SmsCodeFragment fragment) {
    }

    @Override
    public void inject(com.aa.swipe.auth.sms.view.SmsPhoneFragment fragment) {
    }

    @Override
    public void inject(com.aa.swipe.capturelocation.view.CaptureLocationFragment fragment) {
      com.aa.swipe.capturelocation.view.LocationClientInjector.injectLocationClient(fragment, singletonCImpl.locationClientProvider.get());
    }

    /** The older onboarding's location step. */
    @Override
    public void injectCaptureLocationFragment(com.aa.swipe.onboarding.location.CaptureLocationFragment fragment) {
      fragment.scopeManager = DatabaseModule.INSTANCE.provideCoroutineScopeManager();
      fragment.trackingComplianceManager = singletonCImpl.trackingComplianceManager();
    }

    /** The core values selection and explanation: their view models come from the activity's factory. */
    @Override
    public void injectFragment(com.aa.swipe.v3.corevalues.presentation.selection.view.CoreValuesSelectionFragment fragment) {
    }

    @Override
    public void injectFragment(com.aa.swipe.v3.corevalues.presentation.explanation.view.CoreValuesExplanationFragment fragment) {
    }

    /** The older onboarding's gender step: no members of its own to set. */
    @Override
    public void injectCaptureGenderFragment(com.aa.swipe.onboarding.gender.view.CaptureGenderFragment fragment) {
    }

    /** The older onboarding's show-my-profile step: no members of its own to set. */
    @Override
    public void injectShowMyProfileFragment(com.aa.swipe.onboarding.gender.view.ShowMyProfileFragment fragment) {
    }

    /** The older onboarding's consent step: no members of its own to set. */
    @Override
    public void injectConsentPromptFragment(com.aa.swipe.onboarding.consent.view.ConsentPromptFragment fragment) {
    }

    /** The older onboarding's email step: no members of its own to set. */
    @Override
    public void injectCaptureEmailFragment(com.aa.swipe.onboarding.email.view.CaptureEmailFragment fragment) {
    }

    /** The create-user flow's email step: no members of its own to set. */
    @Override
    public void inject(com.aa.swipe.captureemail.view.CaptureEmailFragment fragment) {
      fragment.registerUserUseCase = singletonCImpl.registerUserUseCaseProvider.get();
    }

    /** The create-user flow's name step: no members of its own to set. */
    @Override
    public void inject(com.aa.swipe.capturename.view.CaptureNameFragment fragment) {
    }

    @Override
    public void inject(com.aa.swipe.capturegender.view.CaptureGenderFragment fragment) {
      com.aa.swipe.capturegender.view.SensitiveDisclosureInjector.injectSensitiveDisclosureUseCase(fragment, singletonCImpl.helpCenterUrlProvider());
    }

    @Override
    public void injectRegisterUserFragment(com.aa.swipe.registeruser.view.RegisterUserFragment fragment) {
      com.aa.swipe.registeruser.view.RegisterUserFragment_MembersInjector.injectLocationClient(fragment, singletonCImpl.locationClientProvider.get());
    }

    @Override
    public void inject(com.aa.swipe.onboarding.survey.view.BrandSurveyFragment fragment) {
      com.aa.swipe.onboarding.survey.view.SurveyFragment_MembersInjector.injectScopeProvider(fragment, singletonCImpl.coroutineScopeManagerProvider.get());
    }

    @Override
    public void injectPhoto(com.aa.swipe.capturephoto.view.CapturePhotoFragment fragment) {
      com.aa.swipe.capturephoto.view.PhotoFragmentMembersInjector.injectAppConfiguration(fragment, singletonCImpl.swipeConfigRepositoryProvider.get());
      com.aa.swipe.capturephoto.view.PhotoFragmentMembersInjector.injectImageLoader(fragment, singletonCImpl.imageLoader());
    }

    /** The create-user flow's birthday step: no members of its own to set. */
    @Override
    public void inject(com.aa.swipe.capturebirthday.view.CaptureBirthdayFragment fragment) {
    }

    @Override
    public void injectSeeking(com.aa.swipe.captureseeking.view.CaptureSeekingFragment fragment) {
      com.aa.swipe.captureseeking.view.SeekingFragmentMembersInjector.injectSensitiveDisclosureUseCase(fragment, singletonCImpl.helpCenterUrlProvider());
    }

    @Override
    public void inject(com.aa.swipe.onboarding.terms.view.UpdateTermsFragment fragment) {
    }

    @Override
    public void injectFragment(com.aa.swipe.evvetra.home.view.EvveTraHomeContainerFragment fragment) {
      injectNavigationFragment(fragment);
      com.aa.swipe.evvetra.home.view.HomeFragmentMembersInjector.injectEventTrackingManager(fragment, singletonCImpl.eventTrackingManager());
      com.aa.swipe.evvetra.home.view.HomeFragmentMembersInjector.injectPhoenixFeatureProvider(fragment, singletonCImpl.phoenixFeatureProvider.get());
      com.aa.swipe.evvetra.home.view.HomeFragmentMembersInjector.injectMatchScreenRouter(fragment, singletonCImpl.itsAMatchLauncher());
    }

    @Override
    public void injectFragment(com.aa.swipe.evvetra.onboarding.view.EvveTraOnboardingFragment fragment) {
      com.aa.swipe.evvetra.onboarding.view.OnboardingFragmentMembersInjector.injectEventTrackingManager(fragment, singletonCImpl.eventTrackingManager());
    }

    @Override
    public void injectFragment(BaseFragment instance) {
    }

    @Override
    public void injectChallengeUnlockedView(com.aa.swipe.challenges.challengeunlocked.view.ChallengeUnlockedBottomSheetFragment view) {
      view.eventTrackingManager = singletonCImpl.eventTrackingManager();
    }

    @Override
    public void injectChallengeComplete(com.aa.swipe.challenges.challengecomplete.view.ChallengeCompleteFragment completeFragment) {
      com.aa.swipe.challenges.challengecomplete.view.ChallengeCompleteFragmentMembersInjector.injectEventTrackingManager(completeFragment, singletonCImpl.eventTrackingManager());
    }

    @Override
    public void inject(com.aa.swipe.capturecurrentlyinto.view.suggestedforyouview.SuggestedForYouFragment suggestedForYouFragment) {
      suggestedForYouFragment.imageLoader = singletonCImpl.imageLoader();
    }

    @Override
    public void injectFragment(com.aa.swipe.v3.messagebottomsheet.presentation.MessageBottomSheetDialogFragment fragment) {
    }

    /** The message sheet's AI suggestions info and feedback sheets: no injected fields (their view models come from the map). */
    @Override
    public void inject(com.aa.swipe.v3.aisuggestions.feedback.view.QuickChipFeedbackBottomSheetFragment fragment) {
    }

    @Override
    public void inject(com.aa.swipe.v3.aisuggestions.feedback.view.FollowUpFeedbackBottomSheetFragment fragment) {
    }

    @Override
    public void inject(com.aa.swipe.v3.aisuggestions.view.AiSuggestionsInfoDialogFragment fragment) {
    }

    @Override
    public void inject(com.aa.swipe.v3.aisuggestions.view.AiSuggestionsInfoFragment fragment) {
    }

    /** The dimensions flow: no injected fields (DimensionsWrapperFragment). */
    @Override
    public void injectFragment(com.aa.swipe.v3.dimensions.presentation.flow.DimensionsWrapperFragment fragment) {
    }

    /** The swiper's like upgrade modal: no injected fields (its view model is the activity's). */
    @Override
    public void inject(com.app.swipe.swiper.view.GalteRexModalFragment fragment) {
    }

    /** The home tab's swiper: SwiperFragmentMembersInjector's fields (its AdsManager and portal interstitials use case are not built, nor read). */
    @Override
    public void inject(com.app.swipe.swiper.view.SwiperFragment fragment) {
      injectNavigationFragment(fragment);
      fragment.configManager = AppModule.INSTANCE.provideConfigurationInstance();
      fragment.appConfiguration = singletonCImpl.appConfigurationProvider.get();
      fragment.matchScreenRouter = singletonCImpl.itsAMatchLauncher();
      fragment.eventTrackingManager = singletonCImpl.eventTrackingManager();
      fragment.locationClient = singletonCImpl.locationClientProvider.get();
      fragment.notesHelper = singletonCImpl.noteManager();
      fragment.memberManager = singletonCImpl.memberBalanceManager();
      fragment.advancedFiltersAvailableUseCase = new com.aa.swipe.advancedfilters.domain.AdvancedFiltersAccessUseCase(singletonCImpl.swipeConfigRepositoryProvider.get(), singletonCImpl.memberBalanceManager());
      fragment.notifyClient = singletonCImpl.notificationClient();
      fragment.phoenixFeatureProvider = singletonCImpl.phoenixFeatureProvider.get();
      fragment.dramerenFeatureProvider = singletonCImpl.dramerenFeatureProvider();
      fragment.adManagerFactory = singletonCImpl.adManagerFactory();
      fragment.prefs = singletonCImpl.appPreferencesProvider.get();
      fragment.swipeCountManager = singletonCImpl.swipeCountManagerProvider.get();
      fragment.challengeStateHolder = singletonCImpl.challengeStateHolderProvider.get();
    }

    /** NavigationFragment's selector (the MembersInjectors' navInstance): a NavMenuItemSelector over the nav menu options. */
    @Override
    public void injectSeeWhoLikedYouFragment(com.aa.swipe.swly.SeeWhoLikedYouFragment fragment) {
      injectNavigationFragment(fragment);
      fragment.featureFlagHelper = new com.elvodex.util.FeatureFlagHelper(singletonCImpl.swipeConfigRepositoryProvider.get());
      fragment.notesHelper = singletonCImpl.noteManager();
      fragment.prefs = singletonCImpl.prefs();
      fragment.rtnManager = singletonCImpl.rtnManagerProvider.get();
      fragment.scope = singletonCImpl.getScope();
      fragment.eventTrackingManager = singletonCImpl.eventTrackingManager();
      fragment.dramerenFeatureProvider = singletonCImpl.dramerenFeatureProvider();
      fragment.memberManager = singletonCImpl.memberBalanceManager();
      fragment.sessionStore = singletonCImpl.sessionStore();
      fragment.affinityProfileRepo = singletonCImpl.profileRepo();
      fragment.appConfiguration = singletonCImpl.swipeConfigRepositoryProvider.get();
      fragment.countsProvider = singletonCImpl.affinityCountsProvider().get();
      fragment.interactionsRepo = singletonCImpl.interactionsRepository();
      fragment.isRiveBoostEnabled = new com.app.swipe.boost.domain.RiveBoostChecker(singletonCImpl.sessionStore());
      fragment.imageLoader = singletonCImpl.imageLoader();
      fragment.feedbackPresenter = singletonCImpl.feedbackPresenter();
      fragment.notesSpotlightConfigRepository = singletonCImpl.spotlightBadgeManagerProvider.get();
      fragment.reactionsRepository = singletonCImpl.reactionsRepositoryProvider.get();
    }

    private void injectNavigationFragment(app.swipe.base.NavigationFragment instance) {
      instance.navInstance = app.nav.factory.NavigatorFactory.INSTANCE.createNavigator(singletonCImpl.navMenuOptionsProvider.get());
    }
  }

  /** ViewComponent: injects the Hilt views' members. */
  private static final class ViewCImpl implements dagger.hilt.android.components.ViewComponent, GeneratedComponent, com.aa.swipe.spotlight.navigation.SpotlightBadgeView_GeneratedInjector, com.aa.swipe.galterex.tooltip.view.GalteRexTooltipComponent, com.aa.swipe.galterex.tooltip.view.GalteRexTooltip2Component, com.aa.swipe.realtime.RtnToastInjector, com.aa.swipe.swlyalc.alcbomb.view.AlcBombComponent, com.aa.swipe.swiper.view.pager.SwiperPagerComponent, com.aa.swipe.ui.spotlightmessage.SpotlightMessageView_GeneratedInjector, com.aa.swipe.settings.search.SearchPreferencesViewInjector, com.aa.swipe.ui.user.UserCircleImageView_GeneratedInjector {
    private final SingletonCImpl singletonCImpl;

    private final ActivityCImpl activityCImpl;

    private final android.view.View view;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityCImpl activityCImpl, android.view.View view) {
      this.singletonCImpl = singletonCImpl;
      this.activityCImpl = activityCImpl;
      this.view = view;
    }

    @Override
    public void injectSpotlightBadgeView(com.aa.swipe.spotlight.navigation.SpotlightBadgeView spotlightBadgeView) {
      com.aa.swipe.spotlight.navigation.SpotlightBadgeViewMembersInjector.injectNotesSpotlightConfigRepository(spotlightBadgeView, singletonCImpl.spotlightBadgeManagerProvider.get());
    }

    @Override
    public void injectUserCircleImageView(com.aa.swipe.ui.user.UserCircleImageView userCircleImageView) {
      userCircleImageView.scopeManager = singletonCImpl.coroutineScopeManagerProvider.get();
      userCircleImageView.affinityProfileRepo = singletonCImpl.profileRepo();
    }

    @Override
    public void injectSpotlightMessageView(com.aa.swipe.ui.spotlightmessage.SpotlightMessageView spotlightMessageView) {
      com.aa.swipe.ui.spotlightmessage.SpotlightMessageViewMembersInjector.injectEventTrackingManager(spotlightMessageView, singletonCImpl.eventTrackingManager());
      com.aa.swipe.ui.spotlightmessage.SpotlightMessageViewMembersInjector.injectNotesSpotlightConfigRepository(spotlightMessageView, singletonCImpl.spotlightBadgeManagerProvider.get());
    }

    /** The settings screen's search preferences. */
    @Override
    public void inject(com.aa.swipe.settings.search.SearchPreferencesView searchPreferencesView) {
      com.aa.swipe.settings.search.SearchPreferencesViewMembersInjector.injectAppConfiguration(searchPreferencesView, singletonCImpl.swipeConfigRepositoryProvider.get());
      com.aa.swipe.settings.search.SearchPreferencesViewMembersInjector.injectDramerenFeatureProvider(searchPreferencesView, singletonCImpl.dramerenFeatureProvider());
      com.aa.swipe.settings.search.SearchPreferencesViewMembersInjector.injectPhoenixFeatureProvider(searchPreferencesView, singletonCImpl.phoenixFeatureProvider.get());
      com.aa.swipe.settings.search.SearchPreferencesViewMembersInjector.injectSensitiveDisclosureUseCase(searchPreferencesView, singletonCImpl.helpCenterUrlProvider());
    }

    /** GalteRexTooltip declares no @Inject members: nothing to set. */
    @Override
    public void inject(com.aa.swipe.galterex.tooltip.view.GalteRexTooltip galteRexTooltip) {
    }

    @Override
    public void inject(com.aa.swipe.galterex.tooltip.view.GalteRexTooltip2 galteRexTooltip2) {
      com.aa.swipe.galterex.tooltip.view.GalteRexTooltip2MembersInjector.injectPrefs(galteRexTooltip2, singletonCImpl.appPreferencesProvider.get());
      com.aa.swipe.galterex.tooltip.view.GalteRexTooltip2MembersInjector.injectAppConfiguration(galteRexTooltip2, singletonCImpl.swipeConfigRepositoryProvider.get());
    }

    @Override
    public void inject(com.aa.swipe.realtime.RtnToastView rtnToastView) {
      com.aa.swipe.realtime.RtnToastMembersInjector.injectAppConfiguration(rtnToastView, singletonCImpl.swipeConfigRepositoryProvider.get());
      com.aa.swipe.realtime.RtnToastMembersInjector.injectInteractionsRepo(rtnToastView, singletonCImpl.interactionsRepository());
      com.aa.swipe.realtime.RtnToastMembersInjector.injectImageLoader(rtnToastView, singletonCImpl.imageLoader());
      com.aa.swipe.realtime.RtnToastMembersInjector.injectProfileRepo(rtnToastView, singletonCImpl.profileRepo());
      com.aa.swipe.realtime.RtnToastMembersInjector.injectScopeManager(rtnToastView, singletonCImpl.coroutineScopeManagerProvider.get());
      com.aa.swipe.realtime.RtnToastMembersInjector.injectMemberManager(rtnToastView, singletonCImpl.memberBalanceManager());
      com.aa.swipe.realtime.RtnToastMembersInjector.injectFeature(rtnToastView, singletonCImpl.phoenixFeatureProvider.get());
      com.aa.swipe.realtime.RtnToastMembersInjector.injectUserId(rtnToastView, singletonCImpl.sessionStore());
      com.aa.swipe.realtime.RtnToastMembersInjector.injectToastLayoutChain(rtnToastView, new app.rtn.di.RtnFactory().createRtn(singletonCImpl.phoenixFeatureProvider.get()));
    }

    @Override
    public void inject(com.aa.swipe.swlyalc.alcbomb.view.AlcBombInjectable alcBombInjectable) {
      com.aa.swipe.swlyalc.alcbomb.view.AlcBombLayoutMembersInjector.injectConfigManager(alcBombInjectable, AppModule.INSTANCE.provideConfigurationInstance());
      com.aa.swipe.swlyalc.alcbomb.view.AlcBombLayoutMembersInjector.injectRepository(alcBombInjectable, singletonCImpl.swlyAlcRepository());
      com.aa.swipe.swlyalc.alcbomb.view.AlcBombLayoutMembersInjector.injectScope(alcBombInjectable, singletonCImpl.coroutineScopeManagerProvider.get());
    }

    /** The swiper's deck. No binding of the swiper's survey views is built: an empty template map. */
    @Override
    public void inject(com.aa.swipe.swiper.view.pager.SwiperPager swiperPager) {
      com.aa.swipe.swiper.view.pager.SwiperPagerInjector.injectUserIdProvider(swiperPager, singletonCImpl.sessionStore());
      com.aa.swipe.swiper.view.pager.SwiperPagerInjector.injectAppConfiguration(swiperPager, singletonCImpl.swipeConfigRepositoryProvider.get());
      com.aa.swipe.swiper.view.pager.SwiperPagerInjector.injectDramerenFeature(swiperPager, singletonCImpl.dramerenFeatureProvider());
      com.aa.swipe.swiper.view.pager.SwiperPagerInjector.injectScopeManager(swiperPager, singletonCImpl.coroutineScopeManagerProvider.get());
      com.aa.swipe.swiper.view.pager.SwiperPagerInjector.injectEventTrackingManager(swiperPager, singletonCImpl.eventTrackingManager());
      com.aa.swipe.swiper.view.pager.SwiperPagerInjector.injectImageLoader(swiperPager, singletonCImpl.imageLoader());
      com.aa.swipe.swiper.view.pager.SwiperPagerInjector.injectAttributeImageAdapter(swiperPager, app.torredex.ActivityFeedModule.INSTANCE.createState());
      com.aa.swipe.swiper.view.pager.SwiperPagerInjector.injectSwiperUserUtilFactory(swiperPager, singletonCImpl.swiperUserCardFactory());
      com.aa.swipe.swiper.view.pager.SwiperPagerInjector.injectNotesHelper(swiperPager, singletonCImpl.noteManager());
      com.aa.swipe.swiper.view.pager.SwiperPagerInjector.injectGetPowerBoostSwiperModel(swiperPager, new com.app.swipe.boost.domain.BoostLevelResolver(singletonCImpl.memberBalanceManager()));
      com.aa.swipe.swiper.view.pager.SwiperPagerInjector.injectPowerBoostSwiperCardVisibleFacade(swiperPager, singletonCImpl.powerBoostVisibleFacade());
      com.aa.swipe.swiper.view.pager.SwiperPagerInjector.injectProfileQualityFacade(swiperPager, singletonCImpl.profileQualityFacade());
      com.aa.swipe.swiper.view.pager.SwiperPagerInjector.injectSurveyTemplates(swiperPager, java.util.Collections.<com.aa.swipe.model.SurveyTemplate, survey.ui.SwiperSurveyView>emptyMap());
    }
  }

  /** ServiceComponent: injects the Hilt services' members. */
  private static final class ServiceCImpl implements dagger.hilt.android.components.ServiceComponent, GeneratedComponent, com.aa.swipe.push.message.QuickReplyService_GeneratedInjector, com.aa.swipe.push.message.MessageNotificationDismissService_GeneratedInjector, com.aa.swipe.firebase.fcm.FirebasePushListener_GeneratedInjector {
    private final SingletonCImpl singletonCImpl;

    private final android.app.Service service;

    private ServiceCImpl(SingletonCImpl singletonCImpl, android.app.Service service) {
      this.singletonCImpl = singletonCImpl;
      this.service = service;
    }

    @Override
    public void injectQuickReplyService(com.aa.swipe.push.message.QuickReplyService quickReplyService) {
      com.aa.swipe.push.message.QuickReplyServiceMembersInjector.injectService(quickReplyService, singletonCImpl.interactionsService());
      com.aa.swipe.push.message.QuickReplyServiceMembersInjector.injectScopeManager(quickReplyService, singletonCImpl.coroutineScopeManagerProvider.get());
    }

    @Override
    public void injectMessageNotificationDismissService(com.aa.swipe.push.message.MessageNotificationDismissService messageNotificationDismissService) {
      com.aa.swipe.push.message.MessageNotificationDismissServiceMembersInjector.injectInteractionsService(messageNotificationDismissService, singletonCImpl.interactionsService());
      com.aa.swipe.push.message.MessageNotificationDismissServiceMembersInjector.injectScopeManager(messageNotificationDismissService, singletonCImpl.coroutineScopeManagerProvider.get());
    }

    /** The FCM service: the push use case (PushHandlerFactory.createPushDispatchUseCase's parts: the push history's save over the database's dao), the token prefs, the app config. */
    @Override
    public void injectFirebasePushListener(com.aa.swipe.firebase.fcm.FirebasePushListener firebasePushListener) {
      com.aa.swipe.firebase.fcm.PushListenerMembersInjector.injectNotifyUseCase(firebasePushListener, new com.aa.swipe.push.domain.HandlePushNotificationUseCase(singletonCImpl.coroutineScopeManagerProvider.get(), new com.aa.swipe.push.domain.PushMessageHandler(new app.push2.PushItemRepository(singletonCImpl.swipeDatabaseProvider.get().pushHistoryDao(), singletonCImpl.sessionStore()), singletonCImpl.sessionStore()), singletonCImpl.context(), singletonCImpl.authTraceListener()));
      com.aa.swipe.firebase.fcm.PushListenerMembersInjector.injectAuthDiagnostics(firebasePushListener, singletonCImpl.authTraceListener());
      com.aa.swipe.firebase.fcm.PushListenerMembersInjector.injectPrefs(firebasePushListener, new com.aa.swipe.firebase.fcm.FcmPrefs(singletonCImpl.context()));
      com.aa.swipe.firebase.fcm.PushListenerMembersInjector.injectAppConfiguration(firebasePushListener, singletonCImpl.swipeConfigRepositoryProvider.get());
      com.aa.swipe.firebase.fcm.PushListenerMembersInjector.injectScopeManager(firebasePushListener, singletonCImpl.coroutineScopeManagerProvider.get());
    }
  }

  /** ViewModelComponent's builder: one component per view model, holding its SavedStateHandle. */
  private static final class ViewModelCBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private androidx.lifecycle.SavedStateHandle savedStateHandle;

    private dagger.hilt.android.ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(androidx.lifecycle.SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public dagger.hilt.android.components.ViewModelComponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, androidx.lifecycle.SavedStateHandle.class);
      return new ViewModelCImpl(singletonCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /** ViewModelComponent: the @HiltViewModel classes, each made through its @Inject constructor. */
  private static final class ViewModelCImpl implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    private final SingletonCImpl singletonCImpl;

    private final androidx.lifecycle.SavedStateHandle savedStateHandle;

    private final dagger.hilt.android.ViewModelLifecycle viewModelLifecycle;

    private ViewModelCImpl(SingletonCImpl singletonCImpl, androidx.lifecycle.SavedStateHandle savedStateHandle) {
      this(singletonCImpl, savedStateHandle, null);
    }

    private ViewModelCImpl(SingletonCImpl singletonCImpl, androidx.lifecycle.SavedStateHandle savedStateHandle, dagger.hilt.android.ViewModelLifecycle viewModelLifecycle) {
      this.singletonCImpl = singletonCImpl;
      this.savedStateHandle = savedStateHandle;
      this.viewModelLifecycle = viewModelLifecycle;
    }

    @Override
    public java.util.Map<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
      java.util.Map<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> map = new java.util.LinkedHashMap<>();
      viewModelsA(map);
      viewModelsB(map);
      viewModelsC(map);
      viewModelsEvents(map);
      viewModelsCommunities(map);
      viewModelsDrameren(map);
      viewModelsItsAMatch(map);
      viewModelsBoost(map);
      return map;
    }

    /** The boost drawer's view model over BoostDomainModule's use cases, each over the one pending-boost store; the active sheet's over BoostProvidersModule's asset loader. */
    private void viewModelsBoost(java.util.Map<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> map) {
      map.put(com.aa.swipe.boost.ui.selection.BoostSelectionViewModel.class, () -> new com.aa.swipe.boost.ui.selection.BoostSelectionViewModel(
          new com.app.swipe.boost.domain.BoostStateProvider(singletonCImpl.context(), singletonCImpl.coroutineScopeManagerProvider.get(), singletonCImpl.memberBalanceManager()),
          new com.app.swipe.boost.domain.BoostUseCase(singletonCImpl.coroutineScopeManagerProvider.get(), singletonCImpl.memberBalanceManager(), singletonCImpl.boostRepository()),
          new com.app.swipe.boost.domain.BoostSyncManager(singletonCImpl.coroutineScopeManagerProvider.get(), singletonCImpl.getSetupBoostUseCase(), singletonCImpl.boostRepository()),
          singletonCImpl.boostSyncer(),
          singletonCImpl.memberBalanceManager(),
          singletonCImpl.eventTrackingManager(),
          singletonCImpl.phoenixFeatureProvider.get()));
      map.put(com.aa.swipe.boost.ui.active.BoostActiveViewModel.class, () -> new com.aa.swipe.boost.ui.active.BoostActiveViewModel(
          new com.aa.swipe.boost.ui.active.BoostActiveAssetLoader(singletonCImpl.profileThumbnailCache()),
          singletonCImpl.memberBalanceManager(),
          singletonCImpl.sessionStore(),
          singletonCImpl.coroutineScopeManagerProvider.get(),
          singletonCImpl.locationCheck(),
          new com.aa.swipe.ratecard.domain.GetBoostSummaryUseCase(singletonCImpl.swipeApi(), singletonCImpl.appPreferencesProvider.get()),
          singletonCImpl.billingUseCase(),
          new com.app.swipe.boost.domain.ThumbnailPrefetcher(singletonCImpl.profileThumbnailCache()),
          singletonCImpl.resetAppConfigLoaderProvider.get(),
          singletonCImpl.phoenixFeatureProvider.get(),
          new com.app.swipe.boost.domain.BoostStateResolver(singletonCImpl.memberBalanceManager(), singletonCImpl.appPreferencesProvider.get())));
    }

    /** The v3 match screen's view model over ItsAMatchUseCaseModule's facade and use cases (no overrides bound). */
    private void viewModelsItsAMatch(java.util.Map<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> map) {
      map.put(com.aa.swipe.v3.itsamatch.domain.ItsAMatchViewModel2.class, () -> new com.aa.swipe.v3.itsamatch.domain.ItsAMatchViewModel2(itsAMatchViewModelContract()));
    }

    private com.aa.swipe.v3.itsamatch.domain.ItsAMatchViewModelContract itsAMatchViewModelContract() {
      com.aa.swipe.v3.itsamatch.domain.usecase.GetMatchProfileUseCase matchProfile = com.aa.swipe.v3.itsamatch.di.MatchActionFactory.provide(java.util.Optional.empty(), new com.aa.swipe.v3.itsamatch.domain.usecase.MatchProfileUseCase(singletonCImpl.profileRepo(), singletonCImpl.searchModeToggleManagerProvider.get(), singletonCImpl.context().getResources()));
      com.aa.swipe.v3.itsamatch.domain.usecase.GetCurrentUserUseCase currentUser = com.aa.swipe.v3.itsamatch.di.MatchPolicyFactory.provide(java.util.Optional.empty(), new com.aa.swipe.v3.itsamatch.domain.usecase.AffinityCurrentUserUseCase(singletonCImpl.profileRepo()));
      return com.aa.swipe.v3.itsamatch.di.MatchSummaryFactory.provide(java.util.Optional.empty(), new com.aa.swipe.v3.itsamatch.domain.ItsAMatchViewModel(
          com.aa.swipe.v3.itsamatch.di.MatchRuleFactory.provide(java.util.Optional.empty(), new com.aa.swipe.v3.itsamatch.domain.usecase.MatchSummaryUseCase(matchProfile, currentUser)),
          matchProfile,
          com.aa.swipe.v3.itsamatch.di.MatchHandlerFactory.provide(java.util.Optional.empty(), new com.aa.swipe.v3.itsamatch.domain.usecase.SendMatchMessageUseCase(singletonCImpl.interactionsRepository())),
          singletonCImpl.eventTrackingManager(),
          singletonCImpl.swipeConfigRepositoryProvider.get()));
    }

    /** The Drameren mode interstitial (the launch's existing-member entry) and hub, over the one Drameren repository. */
    private void viewModelsDrameren(java.util.Map<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> map) {
      map.put(com.aa.swipe.v3.drameren.presentation.viewmodel.DramerenInterstitialViewModel.class, () -> new com.aa.swipe.v3.drameren.presentation.viewmodel.DramerenInterstitialViewModel(savedStateHandle, singletonCImpl.dramerenModeRepository(), new com.aa.swipe.v3.drameren.domain.usecases.GetDramerenHubStatusUseCase(), singletonCImpl.shouldShowDramerenEntryUseCase(), enableDramerenUseCase(), new com.aa.swipe.v3.drameren.domain.usecases.RecordDramerenTimestampUseCase(singletonCImpl.dramerenModeRepository()), singletonCImpl.eventTrackingManager(), new com.aa.swipe.v3.drameren.domain.usecases.DramerenInterstitialCopyFactory(), singletonCImpl.profileRepo()));
      map.put(com.aa.swipe.v3.drameren.presentation.viewmodel.DramerenHubViewModel.class, () -> new com.aa.swipe.v3.drameren.presentation.viewmodel.DramerenHubViewModel(new com.aa.swipe.v3.drameren.domain.usecases.GetDramerenHubUseCase(singletonCImpl.dramerenModeRepository(), new com.aa.swipe.v3.drameren.domain.usecases.GetDramerenHubStatusUseCase(), new com.aa.swipe.v3.drameren.domain.usecases.GetDramerenCriteriaUseCase()), enableDramerenUseCase(), new com.aa.swipe.v3.drameren.domain.usecases.SelfieVerificationCheckUseCase(), new carousel.mapper.CarouselItemMapper(), singletonCImpl.eventTrackingManager()));
      map.put(com.aa.swipe.chivalrymode.drawer.viewmodel.DramerenModeDrawerViewModel2.class, () -> new com.aa.swipe.chivalrymode.drawer.viewmodel.DramerenModeDrawerViewModel2(singletonCImpl.eventTrackingManager(), new com.aa.swipe.v3.interstitial.domain.InterstitialEventRecorder(new com.aa.swipe.analytics.repo.EventRepo(singletonCImpl.analyticsEventsService()), singletonCImpl.dispatchersProvider.get()), new app.polling.PollingDisabler(singletonCImpl.appPreferencesProvider.get()), singletonCImpl.interactionsRepository()));
      map.put(com.aa.swipe.chivalrymode.drawer.viewmodel.DramerenModeDrawerViewModel.class, () -> new com.aa.swipe.chivalrymode.drawer.viewmodel.DramerenModeDrawerViewModel());
    }

    private com.aa.swipe.v3.drameren.domain.usecases.EnableDramerenUseCase enableDramerenUseCase() {
      return new com.aa.swipe.v3.drameren.domain.usecases.EnableDramerenUseCase(singletonCImpl.dramerenModeRepository(), singletonCImpl.userSettingsManagerProvider.get(), singletonCImpl.appPreferencesProvider.get());
    }

    @Override
    public java.util.Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      java.util.Map<Class<?>, Object> map = new java.util.LinkedHashMap<>();
      map.put(app.messages2.ConversationViewModel.class, conversationViewModelFactory());
      return map;
    }

    /** ConversationViewModel's @AssistedFactory implementation: the assisted values from create, the rest from the component. */
    private app.messages2.ConversationViewModel.Factory conversationViewModelFactory() {
      return (conversationId, currentUserId, currentUserAvatarUrl, currentUserHandle, recipientProfileImage, recipientHandle, suppressEmptyState) -> new app.messages2.ConversationViewModel(conversationId, currentUserId, currentUserAvatarUrl, currentUserHandle, recipientProfileImage, recipientHandle, suppressEmptyState, singletonCImpl.messagingDateTimeFormatter(), singletonCImpl.messageInputLimits(), singletonCImpl.conversationParticipantsProvider(), singletonCImpl.stateChangeListener());
    }

    /**
     * The communities' home feed, a group's details, a post's comments (EvveTraHomeContainerFragment's Compose routes) and the new post
     * (EvveTraCreatePostActivity). Their modules (PostFeedModule, CalviMexModule, ReportModule, GroupFeedProviders, GroupDetailsDiModule,
     * GroupMembersDi, FeedPostCommentsModule,
     * CreatePostModule, FeatureOverrides) are not built: each binding is its module's default, with DiModule's overrides
     * (EvveTraGate, WriteBlockTracker, HomeAvailabilityPolicy, PhoenixNotEnabledGate, FusedLocationRepository, EvveTraTracker).
     */
    private void viewModelsCommunities(java.util.Map<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> map) {
      map.put(com.aa.swipe.evvetra.feature.presentation.home.viewmodel.HomeViewModel.class, () -> {
        tracking.TrackingRepository tracker = evveTraTracker();
        clientconfig.ClientConfigRepository clientConfig = new clientconfig.ClientConfigRepository(api(com.e2p.network._openapigen.infrastructure._api.ClientconfigurationsApi.class));
        com.aa.swipe.evvetra.feature.domain.CurrentUserProvider currentUser = singletonCImpl.evvetraCurrentUserProvider();
        return new com.aa.swipe.evvetra.feature.presentation.home.viewmodel.HomeViewModel(evveTraRouter(),
            app.home.resources.DefaultHomeResources.INSTANCE, feed.resources.DefaultPostFeedResources.INSTANCE,
            feed.resources.DefaultPostActionResources.INSTANCE, discover.settings.DefaultDiscoverSettings.INSTANCE,
            new com.aa.swipe.evvetra.feature.presentation.home.usecases.HomeStateUseCase(singletonCImpl.homeProfileRepository()),
            new com.aa.swipe.evvetra.feature.presentation.postfeed.usecases.PostFeedUseCaseImpl2(
                new com.aa.swipe.evvetra.feature.presentation.postfeed.domain.PostFeedRepositoryImpl(api(com.e2p.network._openapigen.evvetra._api.V1ApiMemberFeedApi.class), currentUser,
                    api(com.e2p.network._openapigen.evvetra._api.V1ApiPostPostIdLikeApi.class), api(com.e2p.network._openapigen.evvetra._api.V1ApiPostPostIdApi.class),
                    api(com.e2p.network._openapigen.evvetra._api.V1ApiInteractionUserLikesApi.class), new util.TimeSinceUtil()),
                tracker, clientConfig, likeFlag(), writeGate(), singletonCImpl.writeBlockTrackerProvider.get()),
            new com.aa.swipe.evvetra.feature.presentation.postfeed.usecases.PostFeedUseCaseImpl(
                new com.aa.swipe.evvetra.feature.presentation.postfeed.domain.PostFeedWithLocationRepositoryImpl(api(com.e2p.network._openapigen.evvetra._api.V1ApiMemberFeedLocalApi.class), currentUser,
                    new com.aa.swipe.evvetra.home.repo.FusedLocationRepository(singletonCImpl.context()),
                    api(com.e2p.network._openapigen.evvetra._api.V1ApiPostPostIdLikeApi.class), api(com.e2p.network._openapigen.evvetra._api.V1ApiPostPostIdApi.class),
                    api(com.e2p.network._openapigen.evvetra._api.V1ApiInteractionUserLikesApi.class), new util.TimeSinceUtil()),
                tracker, clientConfig, likeFlag(), writeGate(), singletonCImpl.writeBlockTrackerProvider.get()),
            new com.aa.swipe.evvetra.feature.presentation.calvimex.usecases.CalviMexUseCaseImpl(new com.aa.swipe.evvetra.feature.presentation.calvimex.domain.CalviMexRepositoryImpl(
                api(com.e2p.network._openapigen.evvetra._api.V1ApiProfileApi.class), api(com.e2p.network._openapigen.evvetra._api.V1ApiDiscoverCommunitiesApi.class),
                api(com.e2p.network._openapigen.evvetra._api.V1ApiCommunityCommunityIdJoinApi.class), api(com.e2p.network._openapigen.evvetra._api.V1ApiCommunityCommunityIdLeaveApi.class),
                singletonCImpl.context()), tracker),
            reportUseCase(tracker),
            new com.aa.swipe.evvetra.feature.presentation.home.usecases.PostViewTracker(singletonCImpl.coroutineScopeManagerProvider.get().getComputeScope(), tracker, postActions(), clientConfig),
            tracker, new com.aa.swipe.evvetra.domain.PhoenixNotEnabledGate(singletonCImpl.phoenixFeatureProvider.get()));
      });
      map.put(com.aa.swipe.evvetra.feature.presentation.feedpostcomments.viewmodel.FeedPostCommentsViewModel.class, () -> {
        tracking.TrackingRepository tracker = evveTraTracker();
        return new com.aa.swipe.evvetra.feature.presentation.feedpostcomments.viewmodel.FeedPostCommentsViewModel(evveTraRouter(),
            app.feed.postcomments.DefaultFeedPostCommentsResources.INSTANCE, feed.resources.DefaultPostActionResources.INSTANCE,
            new com.aa.swipe.evvetra.feature.presentation.feedpostcomments.usecases.FeedPostCommentsActionsImpl(postActions(), tracker),
            new com.aa.swipe.evvetra.feature.presentation.feedpostcomments.usecases.FeedPostCommentsUseCaseImpl(
                new com.aa.swipe.evvetra.feature.presentation.feedpostcomments.domain.PostCommentsRepositoryImpl(
                    api(com.e2p.network._openapigen.evvetra._api.V1ApiPostPostIdCommentsApi.class), api(com.e2p.network._openapigen.evvetra._api.V1ApiPostPostIdCommentApi.class),
                    api(com.e2p.network._openapigen.evvetra._api.V1ApiPostPostIdCommentCommentIdApi.class), api(com.e2p.network._openapigen.evvetra._api.V1ApiPostPostIdCommentCommentIdLikeApi.class),
                    new util.TimeSinceUtil(), kotlin.time.Clock.System.INSTANCE),
                new clientconfig.ClientConfigRepository(api(com.e2p.network._openapigen.infrastructure._api.ClientconfigurationsApi.class)),
                likeFlag(), singletonCImpl.evvetraCurrentUserProvider(), tracker),
            reportUseCase(tracker), tracker, writeGate(), singletonCImpl.writeBlockTrackerProvider.get());
      });
      map.put(com.aa.swipe.evvetra.feature.presentation.groupdetails.viewmodel.GroupDetailsViewModel.class, () -> {
        tracking.TrackingRepository tracker = evveTraTracker();
        clientconfig.ClientConfigRepository clientConfig = new clientconfig.ClientConfigRepository(api(com.e2p.network._openapigen.infrastructure._api.ClientconfigurationsApi.class));
        com.aa.swipe.evvetra.feature.domain.CurrentUserProvider currentUser = singletonCImpl.evvetraCurrentUserProvider();
        return new com.aa.swipe.evvetra.feature.presentation.groupdetails.viewmodel.GroupDetailsViewModel(evveTraRouter(),
            app.groups.ui.DefaultGroupDetailsResources.INSTANCE, feed.resources.DefaultPostFeedResources.INSTANCE, feed.resources.DefaultPostActionResources.INSTANCE,
            new com.aa.swipe.evvetra.feature.presentation.groupdetails.domain.GroupDetailsRepositoryImpl(api(com.e2p.network._openapigen.evvetra._api.V1ApiCommunityApi.class),
                api(com.e2p.network._openapigen.evvetra._api.V1ApiCommunityCommunityIdJoinApi.class), api(com.e2p.network._openapigen.evvetra._api.V1ApiCommunityCommunityIdLeaveApi.class)),
            new com.aa.swipe.evvetra.feature.presentation.groupfeed.usecases.GroupFeedUseCaseImpl(
                new com.aa.swipe.evvetra.feature.presentation.groupfeed.domain.GroupFeedRepositoryImpl(api(com.e2p.network._openapigen.evvetra._api.V1ApiCommunityCommunityIdFeedApi.class), currentUser,
                    api(com.e2p.network._openapigen.evvetra._api.V1ApiPostPostIdLikeApi.class), api(com.e2p.network._openapigen.evvetra._api.V1ApiPostPostIdApi.class),
                    api(com.e2p.network._openapigen.evvetra._api.V1ApiInteractionUserLikesApi.class), new util.TimeSinceUtil()),
                tracker, clientConfig, likeFlag(), writeGate(), singletonCImpl.writeBlockTrackerProvider.get()),
            new com.aa.swipe.evvetra.feature.presentation.groupfeed.usecases.GroupFeedUseCaseImpl2(
                new com.aa.swipe.evvetra.feature.presentation.groupfeed.domain.LocalGroupFeedRepositoryImpl(api(com.e2p.network._openapigen.evvetra._api.V1ApiCommunityCommunityIdFeedLocalApi.class), currentUser,
                    new com.aa.swipe.evvetra.home.repo.FusedLocationRepository(singletonCImpl.context()),
                    api(com.e2p.network._openapigen.evvetra._api.V1ApiPostPostIdLikeApi.class), api(com.e2p.network._openapigen.evvetra._api.V1ApiPostPostIdApi.class),
                    api(com.e2p.network._openapigen.evvetra._api.V1ApiInteractionUserLikesApi.class), new util.TimeSinceUtil()),
                tracker, clientConfig, likeFlag(), writeGate(), singletonCImpl.writeBlockTrackerProvider.get()),
            new com.aa.swipe.evvetra.feature.presentation.groupmembers.usecases.GroupMembersPaginator(
                new com.aa.swipe.evvetra.feature.presentation.groupmembers.domain.GroupMembersRepositoryImpl(api(com.e2p.network._openapigen.evvetra._api.V1ApiCommunityMembersApi.class))),
            reportUseCase(tracker));
      });
      map.put(com.aa.swipe.evvetra.feature.presentation.createpost.viewmodel.CreatePostViewModel.class, () -> new com.aa.swipe.evvetra.feature.presentation.createpost.viewmodel.CreatePostViewModel(evveTraRouter(),
          createpost.resources.DefaultCreatePostResources.INSTANCE,
          new com.aa.swipe.evvetra.feature.presentation.createpost.domain.CreatePostRepositoryImpl(api(com.e2p.network._openapigen.evvetra._api.V1ApiProfileApi.class),
              api(com.e2p.network._openapigen.evvetra._api.V1ApiDiscoverCommunitiesApi.class), api(com.e2p.network._openapigen.evvetra._api.V1ApiPostApi.class),
              singletonCImpl.context(), createpost.resources.DefaultCreatePostResources.INSTANCE),
          new com.aa.swipe.evvetra.feature.presentation.createpost.domain.UriPhotoCropper(), evveTraTracker(), singletonCImpl.evvetraCurrentUserProvider()));
      // The onboarding sheet's intro and pages (EvveTraOnboardingFragment's routes); IntroSheetModule's, WelcomeModule's and JoinCommunitiesProviders' defaults
      map.put(com.aa.swipe.evvetra.feature.presentation.introsheet.viewmodel.IntroSheetViewModel.class, () -> new com.aa.swipe.evvetra.feature.presentation.introsheet.viewmodel.IntroSheetViewModel(evveTraRouter(),
          social.playbook.intro.DefaultIntroSheetResources.INSTANCE, evveTraTracker()));
      map.put(com.aa.swipe.evvetra.feature.presentation.welcome.viewmodel.WelcomeViewModel.class, () -> new com.aa.swipe.evvetra.feature.presentation.welcome.viewmodel.WelcomeViewModel(evveTraRouter(),
          new com.aa.swipe.evvetra.feature.presentation.welcome.usecases.WelcomeUseCaseImpl(new com.aa.swipe.evvetra.feature.presentation.welcome.domain.NetworkProfileRepository(api(com.e2p.network._openapigen.evvetra._api.V1ApiProfileApi.class)),
              new com.aa.swipe.evvetra.feature.domain.AppNameProviderImpl(singletonCImpl.context())), evveTraTracker()));
      map.put(com.aa.swipe.evvetra.feature.presentation.joincommunities.viewmodel.JoinCommunitiesViewModel.class, () -> new com.aa.swipe.evvetra.feature.presentation.joincommunities.viewmodel.JoinCommunitiesViewModel(evveTraRouter(),
          app.evvetra.resources.DefaultJoinCommunitiesResources.INSTANCE,
          new com.aa.swipe.evvetra.feature.presentation.joincommunities.usecases.JoinCommunitiesUseCaseImpl(new com.aa.swipe.evvetra.feature.presentation.joincommunities.domain.CommunityRepositoryImpl(
              api(com.e2p.network._openapigen.evvetra._api.V1ApiDiscoverCommunitiesApi.class), api(com.e2p.network._openapigen.evvetra._api.V1ApiCommunityCommunityIdJoinApi.class),
              api(com.e2p.network._openapigen.evvetra._api.V1ApiCommunityCommunityIdLeaveApi.class)), singletonCImpl.homeProfileRepository()), evveTraTracker()));
      map.put(com.aa.swipe.evvetra.feature.presentation.guidelines.viewmodel.GuidelinesViewModel.class, () -> new com.aa.swipe.evvetra.feature.presentation.guidelines.viewmodel.GuidelinesViewModel(savedStateHandle, evveTraRouter(), evveTraTracker()));
      map.put(com.aa.swipe.evvetra.feature.presentation.activity.viewmodel.ActivityFeedViewModel.class, () -> {
        tracking.TrackingRepository tracker = evveTraTracker();
        return new com.aa.swipe.evvetra.feature.presentation.activity.viewmodel.ActivityFeedViewModel(evveTraRouter(), app.activityfeed2.DefaultActivityFeedResources.INSTANCE,
            new com.aa.swipe.evvetra.feature.presentation.activity.usecases.FetchActivityFeedUpdatesUseCaseImpl(
                new app.activity.PagedUpdatesSourceImpl(api(com.e2p.network._openapigen.evvetra._api.V1ApiActivityUpdatesApi.class)), tracker, new util.TimeSinceUtil()),
            tracker, writeGate(), singletonCImpl.writeBlockTrackerProvider.get());
      });
    }

    private <T> T api(Class<T> type) {
      return singletonCImpl.retrofitApi(type).get();
    }

    /** The view models' router over DiModule's one EvveTraRouterImpl (its StateChangeListener and Navigator). */
    private app.events6.EvveTraRouter evveTraRouter() {
      return new app.events6.EvveTraRouter(singletonCImpl.evveTraRouterImplProvider.get(), singletonCImpl.evveTraRouterImplProvider.get());
    }

    /** DiModule.provideEventTracker. */
    private tracking.TrackingRepository evveTraTracker() {
      return new app.evvetra.events.EvveTraTracker(singletonCImpl.eventTrackingManager(), app.evvetra.events.EventIdMapper.INSTANCE);
    }

    /** DiModule.provideHomeFeatureProvider: the likes on posts. */
    private com.aa.swipe.evvetra.feature.domain.Flag likeFlag() {
      return new com.aa.swipe.evvetra.home.domain.HomeAvailabilityPolicy(singletonCImpl.phoenixFeatureProvider.get(), singletonCImpl.dramerenFeatureProvider());
    }

    /** DiModule.provideEvveTraStore: writing needs a verified selfie where selfie verification is on. */
    private com.aa.swipe.evvetra.feature.domain.Condition writeGate() {
      return new com.aa.swipe.evvetra.domain.EvveTraGate(singletonCImpl.selfieVerificationFacadeProvider.get(), AppModule.INSTANCE.provideConfigurationInstance(), singletonCImpl.swipeConfigRepositoryProvider.get());
    }

    private com.aa.swipe.evvetra.feature.presentation.feedpostcomments.domain.PostActions postActions() {
      return new com.aa.swipe.evvetra.feature.presentation.feedpostcomments.domain.PostActionsImpl(api(com.e2p.network._openapigen.evvetra._api.V1ApiPostPostIdApi.class),
          api(com.e2p.network._openapigen.evvetra._api.V1ApiPostPostIdLikeApi.class), api(com.e2p.network._openapigen.evvetra._api.V1ApiInteractionUserLikesApi.class),
          singletonCImpl.evvetraCurrentUserProvider(), api(com.e2p.network._openapigen.evvetra._api.V1ApiPostMarkPostViewedPostIdApi.class), new util.TimeSinceUtil());
    }

    /** ReportModule's defaults: the report sheet's reasons and reports of posts and comments. */
    private com.aa.swipe.evvetra.feature.presentation.report.usecases.ReportUseCase reportUseCase(tracking.TrackingRepository tracker) {
      return new com.aa.swipe.evvetra.feature.presentation.report.usecases.ReportUseCaseImpl(app.evvetra.report.DefaultReportResources.INSTANCE,
          new com.aa.swipe.evvetra.feature.presentation.report.domain.ReportServiceImpl(api(com.e2p.network._openapigen.evvetra._api.V2ApiRacReasonsApi.class),
              api(com.e2p.network._openapigen.evvetra._api.V2ApiRacPostPostIdApi.class), api(com.e2p.network._openapigen.evvetra._api.V2ApiRacPostPostIdCommentCommentIdApi.class),
              new com.aa.swipe.evvetra.feature.domain.AppNameProviderImpl(singletonCImpl.context())), tracker);
    }

    /** The in-person events' list and details (EventsListFragment's Compose routes). */
    private com.aa.swipe.spotlight.main.model.SpotlightUsersFetcher spotlightUsersFetcher() {
      return new com.aa.swipe.spotlight.main.model.SpotlightUsersFetcher(singletonCImpl.coroutineScopeManagerProvider.get(), new app.spotlight.SpotlightRepository(new com.aa.swipe.network.domains.spotlight.service.SpotlightSearchRepository(() -> app.di.repos.AffinityNetworkApiProvider.INSTANCE.createAffinityNetworkApi(singletonCImpl.sslRetrofitProvider.get()))));
    }

    private void viewModelsEvents(java.util.Map<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> map) {
      com.elvodex.events.data.EventsRemoteSource events = singletonCImpl.eventsRemoteSource();
      map.put(com.elvodex.events.ui.EventsViewModel.class, () -> new com.elvodex.events.ui.EventsViewModel(singletonCImpl.eventsFacadeProvider.get(), new event.mapper.EventMapper(), singletonCImpl.irlEventTracker()));
      map.put(com.elvodex.events.ui.EventDetailViewModel.class, () -> new com.elvodex.events.ui.EventDetailViewModel(new com.aa.swipe.events.domain.EventDetailsUseCase(events), new com.aa.swipe.events.domain.GetEventUseCase(events), new com.aa.swipe.events.domain.EventPageUseCase(events),
          new com.aa.swipe.events.domain.CurrentUserThumbnailProvider(singletonCImpl.profileRepo()), new com.aa.swipe.events.domain.CurrentUserNameAgeProvider(singletonCImpl.profileRepo()), singletonCImpl.eventsFacadeProvider.get(),
          new event.mapper.EventTimeFormatter(), new event.mapper.EventOptionsBuilder(), new event.mapper.ChatMapper(), new event.mapper.GuestMapper(), new com.aa.swipe.events.domain.LikePostUseCase(events), singletonCImpl.irlEventTracker(),
          singletonCImpl.homeEligibility(), singletonCImpl.onboardingStoreProvider.get(), singletonCImpl.selfieVerificationFacadeProvider.get(),
          new com.aa.swipe.selfie.gate.domain.SelfieGateUseCase(singletonCImpl.selfieVerificationFacadeProvider.get(), singletonCImpl.profileRepo()),
          // DiModule.provideEventTracker (DiModule is not built)
          new app.evvetra.events.EvveTraTracker(singletonCImpl.eventTrackingManager(), app.evvetra.events.EventIdMapper.INSTANCE), singletonCImpl.phoenixFeatureProvider.get()));
    }

    private void viewModelsA(java.util.Map<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> map) {
      map.put(com.aa.swipe.swipe.SwipeViewModel.class, () -> new com.aa.swipe.swipe.SwipeViewModel(singletonCImpl.swipeCountManagerProvider.get()));
      map.put(com.aa.swipe.spotlight.notesratecard.viewmodel.NotesRateCardViewModel.class, () -> new com.aa.swipe.spotlight.notesratecard.viewmodel.NotesRateCardViewModel(singletonCImpl.billingUseCase()));
      map.put(com.aa.swipe.user.report.ReportViewModel.class, () -> new com.aa.swipe.user.report.ReportViewModel(singletonCImpl.swipeConfigRepositoryProvider.get()));
      map.put(com.aa.swipe.user.report.ReportViewModelV2.class, () -> new com.aa.swipe.user.report.ReportViewModelV2(singletonCImpl.context(), singletonCImpl.swipeConfigRepositoryProvider.get()));
      map.put(com.aa.swipe.interstitial.SurveyInterstitialViewModel.class, () -> new com.aa.swipe.interstitial.SurveyInterstitialViewModel(singletonCImpl.eventTrackingManager(), com.aa.swipe.interstitial.SurveyManager.INSTANCE, DatabaseModule.INSTANCE.provideCoroutineScopeManager()));
      map.put(com.aa.swipe.streaks.interstitial.viewmodel.StreaksInterstitialViewModel.class, () -> new com.aa.swipe.streaks.interstitial.viewmodel.StreaksInterstitialViewModel(singletonCImpl.appPreferencesProvider.get()));
      map.put(com.aa.swipe.swly.categories.viewmodel.SwlyFiltersViewModel.class, () -> new com.aa.swipe.swly.categories.viewmodel.SwlyFiltersViewModel(singletonCImpl.swipeConfigRepositoryProvider.get(), singletonCImpl.eventTrackingManager(), singletonCImpl.swlyRepository()));
      map.put(com.aa.swipe.game.interstitial.viewmodel.GameInterstitialViewModel.class, () -> new com.aa.swipe.game.interstitial.viewmodel.GameInterstitialViewModel(singletonCImpl.snoozeGame(), singletonCImpl.gameRepo(), singletonCImpl.moshi()));
      map.put(com.aa.swipe.game.interstitial.viewmodel.GamePresentationViewModel.class, () -> new com.aa.swipe.game.interstitial.viewmodel.GamePresentationViewModel(singletonCImpl.gameRepo(), singletonCImpl.eventTrackingManager(), singletonCImpl.swipeCountManagerProvider.get()));
      map.put(com.aa.swipe.game.questions.viewmodel.GameQuestionsViewModel.class, () -> new com.aa.swipe.game.questions.viewmodel.GameQuestionsViewModel(singletonCImpl.gameRepo(), singletonCImpl.shareRepo()));
      map.put(com.aa.swipe.auth.viewmodel.SignInViewModel.class, () -> new com.aa.swipe.auth.viewmodel.SignInViewModel(singletonCImpl.appConfigurationProvider.get(), singletonCImpl.coroutineScopeManagerProvider.get(), singletonCImpl.sessionTokenUseCase(), singletonCImpl.appPreferencesProvider.get(), singletonCImpl.syncDalroMexUseCase(), singletonCImpl.resetAppConfigLoaderProvider.get(), singletonCImpl.appConfigLoaderProvider.get()));
      map.put(com.aa.swipe.auth.google.viewmodel.GoogleAuthViewModel.class, () -> new com.aa.swipe.auth.google.viewmodel.GoogleAuthViewModel(singletonCImpl.appPreferencesProvider.get(), app.auth.service.AuthServiceFactory.INSTANCE.createAuthService(singletonCImpl.authService()), singletonCImpl.sessionManager(), singletonCImpl.sessionTokenUseCase(), singletonCImpl.coroutineScopeManagerProvider.get(), singletonCImpl.eventTrackingManager()));
      map.put(com.aa.swipe.auth.sms.vm.SmsAuthViewModel.class, () -> new com.aa.swipe.auth.sms.vm.SmsAuthViewModel(singletonCImpl.appPreferencesProvider.get(), app.auth.service.AuthServiceFactory.INSTANCE.createAuthService(singletonCImpl.authService()), singletonCImpl.sessionManager(), singletonCImpl.sessionTokenUseCase(), singletonCImpl.registerUserUseCaseProvider.get(), singletonCImpl.eventTrackingManager(), singletonCImpl.swipeConfigRepositoryProvider.get(), singletonCImpl.syncDalroMexUseCase(), new com.aa.swipe.sms.usecase.SmsTestOptInCheckUseCase(new com.aa.swipe.sms.usecase.TransactionalSmsUseCase(singletonCImpl.sessionStore()), singletonCImpl.appPreferencesProvider.get(), singletonCImpl.coroutineScopeManagerProvider.get()), com.aa.swipe.auth.di.AuthModule.Companion.provideSmsStatusUseCase(java.util.Optional.empty(), new com.aa.swipe.sms.usecase.SmsAutoAdvanceEnabledUseCase(singletonCImpl.sessionStore())), com.aa.swipe.auth.di.AuthModule.Companion.provideSmsUseCase(java.util.Optional.empty(), new com.aa.swipe.sms.usecase.PhoneReassuranceSmsAutoAdvanceUseCase(singletonCImpl.sessionStore()))));
      map.put(com.aa.swipe.api.config.RemoteConfigViewModel.class, () -> new com.aa.swipe.api.config.RemoteConfigViewModel(singletonCImpl.remoteConfigRepository(), DatabaseModule.INSTANCE.provideCoroutineScopeManager(), singletonCImpl.moshi()));
      map.put(com.aa.swipe.galterex.modal.viewmodel.GalteRexModalViewModel.class, () -> new com.aa.swipe.galterex.modal.viewmodel.GalteRexModalViewModel(singletonCImpl.eventTrackingManager(), singletonCImpl.prefs(), singletonCImpl.swipeCountManagerProvider.get(), singletonCImpl.galteRexRepo()));
      map.put(com.aa.swipe.connections.viewmodel.ConnectionsOptionsViewModel.class, () -> new com.aa.swipe.connections.viewmodel.ConnectionsOptionsViewModel(singletonCImpl.connectionsOptionsRepo(), DatabaseModule.INSTANCE.provideCoroutineScopeManager()));
    }

    private void viewModelsB(java.util.Map<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> map) {
      map.put(com.aa.swipe.photo.picker.viewmodel.DevicePhotoPickerViewModel.class, () -> new com.aa.swipe.photo.picker.viewmodel.DevicePhotoPickerViewModel(singletonCImpl.photoPickerRepo()));
      map.put(com.aa.swipe.photo.picker.viewmodel.FacebookPhotoPickerViewModel.class, () -> new com.aa.swipe.photo.picker.viewmodel.FacebookPhotoPickerViewModel(singletonCImpl.photoPickerRepo(), com.aa.swipe.data.module.DataCollectionModule.INSTANCE.provideTrackingComplianceManager(singletonCImpl.dataCollectionRepoProvider)));
      map.put(com.aa.swipe.nav.NavViewModel.class, () -> new com.aa.swipe.nav.NavViewModel(singletonCImpl.navConfigSourceProvider.get(), singletonCImpl.navMenuOptionsProvider.get(), singletonCImpl.phoenixFeatureProvider.get(), singletonCImpl.newActivityManager(), singletonCImpl.affinityCountsProvider.get()));
      map.put(com.aa.swipe.capturecurrentlyinto.vm.interstitial.DordaRiaInterstitialViewModel.class, () -> new com.aa.swipe.capturecurrentlyinto.vm.interstitial.DordaRiaInterstitialViewModel());
      map.put(com.aa.swipe.prompts.written.userdetails.viewmodel.UserDetailsWrittenPromptsViewModel.class, () -> new com.aa.swipe.prompts.written.userdetails.viewmodel.UserDetailsWrittenPromptsViewModel());
      map.put(com.aa.swipe.swiper.viewmodel.CallaRoViewModel.class, () -> new com.aa.swipe.swiper.viewmodel.CallaRoViewModel(new com.aa.swipe.swiper.repository.CallaRoRepositoryImpl(new com.aa.swipe.swiper.database.CallaRoDaoImpl(singletonCImpl.swipeDatabaseProvider.get()), singletonCImpl.settingsManagerProvider.get())));
      map.put(com.aa.swipe.swiper.viewmodel.LikeUpgradeModalViewModel.class, () -> new com.aa.swipe.swiper.viewmodel.LikeUpgradeModalViewModel(singletonCImpl.appConfigurationProvider.get(), singletonCImpl.swipeConfigRepositoryProvider.get(), singletonCImpl.eventTrackingManager(), singletonCImpl.appPreferencesProvider.get(), singletonCImpl.swipeCountManagerProvider.get(), singletonCImpl.memberBalanceManager(), singletonCImpl.rateCardRepository(), singletonCImpl.sessionStore(), singletonCImpl.spotlightBadgeManagerProvider.get()));
      map.put(com.aa.swipe.reactions.component.presentation.ReactionDrawerViewModel.class, () -> new com.aa.swipe.reactions.component.presentation.ReactionDrawerViewModel(singletonCImpl.reactionsRepositoryProvider.get(), singletonCImpl.appPreferencesProvider.get()));
      map.put(com.aa.swipe.wrapper.messages.MessagesWrapperViewModel.class, () -> new com.aa.swipe.wrapper.messages.MessagesWrapperViewModel(new com.aa.swipe.conversation.domain.usecase.PushOptInBannerEligibility(singletonCImpl.appPreferencesProvider.get(), singletonCImpl.swipeConfigRepositoryProvider.get(), singletonCImpl.notificationClient()), new com.aa.swipe.conversation.domain.usecase.RequestPushPermissionUseCase(singletonCImpl.notificationClient()), singletonCImpl.readReceiptBannerPolicyProvider.get(), new com.aa.swipe.conversation.domain.usecase.ReadReceiptVisibilityUseCase(singletonCImpl.readReceiptBannerPolicyProvider.get()), singletonCImpl.featureStatusUseCase(), singletonCImpl.userFeaturesRepositoryProvider.get(), singletonCImpl.notificationClient(), singletonCImpl.appPreferencesProvider.get()));
      map.put(com.aa.swipe.onboarding.seeking.CaptureSeekingViewModel.class, () -> new com.aa.swipe.onboarding.seeking.CaptureSeekingViewModel());
      map.put(com.aa.swipe.capturename.viewmodel.CaptureNameViewModel.class, () -> new com.aa.swipe.capturename.viewmodel.CaptureNameViewModel(singletonCImpl.registerUserUseCaseProvider.get(), singletonCImpl.onboardingRepository()));
      map.put(com.aa.swipe.onboarding.email.viewModel.CaptureEmailViewModel.class, () -> new com.aa.swipe.onboarding.email.viewModel.CaptureEmailViewModel(singletonCImpl.prefsProvider.get(), new com.aa.swipe.user.repo.UserRepo(singletonCImpl.swipeApi()), DatabaseModule.INSTANCE.provideCoroutineScopeManager(), singletonCImpl.moshi()));
      map.put(com.aa.swipe.onboarding.main.viewmodel.OnboardingViewModel.class, () -> new com.aa.swipe.onboarding.main.viewmodel.OnboardingViewModel(singletonCImpl.prefsProvider.get(), new com.aa.swipe.user.repo.UserRepo(singletonCImpl.swipeApi()), new com.aa.swipe.onboarding.terms.repo.UpdateTermsRepo(singletonCImpl.swipeApi()), singletonCImpl.swipeConfigRepositoryProvider.get()));
      map.put(com.aa.swipe.onboarding.consent.viewmodel.ConsentPromptViewModel.class, () -> new com.aa.swipe.onboarding.consent.viewmodel.ConsentPromptViewModel(new com.aa.swipe.consent.repo.ConsentSettingsRepo(singletonCImpl.swipeApi())));
      map.put(com.aa.swipe.onboarding.gender.viewmodel.CaptureGenderViewModel.class, () -> new com.aa.swipe.onboarding.gender.viewmodel.CaptureGenderViewModel(new com.aa.swipe.onboarding.gender.repo.GenderRepo(singletonCImpl.swipeApi()), new com.aa.swipe.onboarding.main.repo.UserUpdateRepo(singletonCImpl.swipeApi()), new com.aa.swipe.settings.SettingsRepo(singletonCImpl.swipeApi()), singletonCImpl.appsFlyerEventTrackerProvider.get()));
      map.put(com.aa.swipe.onboarding.gender.viewmodel.ShowMyProfileViewModel.class, () -> new com.aa.swipe.onboarding.gender.viewmodel.ShowMyProfileViewModel(new com.aa.swipe.onboarding.main.repo.UserUpdateRepo(singletonCImpl.swipeApi())));
    }

    private void viewModelsC(java.util.Map<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> map) {
      map.put(com.aa.swipe.tmg.ui.recharge.viewmodel.SnsRechargeViewModel.class, () -> new com.aa.swipe.tmg.ui.recharge.viewmodel.SnsRechargeViewModel(singletonCImpl.snsProductCatalog(), singletonCImpl.locationCheck(), singletonCImpl.packagePurchaser(), singletonCImpl.snsLiveBalance(), java.text.NumberFormat.getIntegerInstance()));
      map.put(com.aa.swipe.capturelocation.viewmodel.CaptureLocationViewModel.class, () -> new com.aa.swipe.capturelocation.viewmodel.CaptureLocationViewModel(singletonCImpl.locationClientProvider.get(), singletonCImpl.swipeConfigRepositoryProvider.get()));
      map.put(com.aa.swipe.consent.category.viewmodel.ConsentCategoryViewModel.class, () -> new com.aa.swipe.consent.category.viewmodel.ConsentCategoryViewModel(singletonCImpl.consentCategoryDao(), singletonCImpl.consentPartnerDao()));
      map.put(com.aa.swipe.consent.main.viewmodel.ConsentViewModel.class, () -> new com.aa.swipe.consent.main.viewmodel.ConsentViewModel(savedStateHandle, singletonCImpl.consentRepository(), singletonCImpl.consentCategoryDao(), singletonCImpl.consentPartnerDao(), singletonCImpl.consentPartnerMetadataDao(), new com.aa.swipe.consent.usecase.SaveConsentUseCase(singletonCImpl.consentRepository(), singletonCImpl.sessionManagerProvider.get(), singletonCImpl.interstitialManagerProvider.get()), com.aa.swipe.data.module.DataCollectionModule.INSTANCE.provideTrackingComplianceManager(singletonCImpl.dataCollectionRepoProvider), singletonCImpl.sessionStore(), singletonCImpl.profileRepo(), singletonCImpl.appPreferencesProvider.get(), singletonCImpl.locationClientProvider.get(), singletonCImpl.sessionManagerProvider.get(), new com.aa.swipe.consent.usecase.ConsentResolver()));
      map.put(com.aa.swipe.consent.settings.viewmodel.ConsentSettingsViewModel.class, () -> new com.aa.swipe.consent.settings.viewmodel.ConsentSettingsViewModel(singletonCImpl.consentSettingsRepo(), singletonCImpl.consentCategoryDao(), singletonCImpl.consentPartnerDao(), com.aa.swipe.data.module.DataCollectionModule.INSTANCE.provideTrackingComplianceManager(singletonCImpl.dataCollectionRepoProvider)));
      map.put(com.aa.swipe.consent.category.viewmodel.ConsentCategoryViewModel.class, () -> new com.aa.swipe.consent.category.viewmodel.ConsentCategoryViewModel(singletonCImpl.consentCategoryDao(), singletonCImpl.consentPartnerDao()));
      map.put(com.aa.swipe.consent.partner.viewmodel.ConsentPartnerViewModel.class, () -> new com.aa.swipe.consent.partner.viewmodel.ConsentPartnerViewModel(singletonCImpl.consentRepository(), singletonCImpl.consentCategoryDao(), singletonCImpl.consentPartnerDao(), singletonCImpl.consentPartnerMetadataDao()));
      map.put(com.aa.swipe.consent.dialog.viewmodel.ConsentChangesConfirmationDialogViewModel.class, () -> new com.aa.swipe.consent.dialog.viewmodel.ConsentChangesConfirmationDialogViewModel(singletonCImpl.consentCategoryDao(), singletonCImpl.consentPartnerDao(), DatabaseModule.INSTANCE.provideCoroutineScopeManager()));
      map.put(com.aa.swipe.voting.interstitial.viewmodel.VotingGameInterstitialViewModel.class, () -> new com.aa.swipe.voting.interstitial.viewmodel.VotingGameInterstitialViewModel(singletonCImpl.gameRepo(), singletonCImpl.snoozeGame(), singletonCImpl.eventTrackingManager(), singletonCImpl.context().getResources()));
      map.put(com.aa.swipe.voting.web.viewmodel.VotingGameWebViewModel.class, () -> new com.aa.swipe.voting.web.viewmodel.VotingGameWebViewModel());
      map.put(com.aa.swipe.voting.jump.viewmodel.VotingGameJumpViewModel.class, () -> new com.aa.swipe.voting.jump.viewmodel.VotingGameJumpViewModel(singletonCImpl.gameRepo(), singletonCImpl.eventTrackingManager()));
      map.put(com.aa.swipe.voting.questions.viewmodel.VotingQuestionsViewModel.class, () -> new com.aa.swipe.voting.questions.viewmodel.VotingQuestionsViewModel(singletonCImpl.gameRepo(), singletonCImpl.moshi()));
      map.put(com.aa.swipe.v3.splash.presentation.SplashViewModel.class, () -> new com.aa.swipe.v3.splash.presentation.SplashViewModel(singletonCImpl.securityProviderRepository(), singletonCImpl.featureStatusUseCase(), singletonCImpl.appConfigLoaderProvider.get(), singletonCImpl.sessionTokenUseCase(), singletonCImpl.profileRepo(), singletonCImpl.createUserStateFilter(), singletonCImpl.appPreferencesProvider.get(), singletonCImpl.phoenixFeatureProvider.get(), new com.aa.swipe.v3.onboarding.domain.usecase.PhoenixFeatureUseCase(singletonCImpl.phoenixFeatureProvider.get()), singletonCImpl.performanceTracerProvider.get(), singletonCImpl.abTestDomainProvider.get(), singletonCImpl.tokenStore(), singletonCImpl.appLaunchTrackerProvider.get(), singletonCImpl.sessionManager()));
      map.put(com.aa.swipe.experience.ExperienceViewModel.class, () -> new com.aa.swipe.experience.ExperienceViewModel(new com.aa.swipe.experience.ExperienceRepo(singletonCImpl.swipeService()), singletonCImpl.swipeCountManagerProvider.get(), null));
      map.put(com.aa.swipe.v3.swly.presentation.SeeWhoLikedYouViewModel.class, () -> new com.aa.swipe.v3.swly.presentation.SeeWhoLikedYouViewModel(singletonCImpl.stateChangeRouter(), singletonCImpl.connectionsUseCase(), new com.aa.swipe.v3.swly.domain.usecase.RewindUserUseCase(singletonCImpl.interactionsRepository()), singletonCImpl.sortPreferenceStoreProvider.get(), singletonCImpl.memberBalanceManager(), singletonCImpl.swipeConfigRepositoryProvider.get(), singletonCImpl.matchUserSettingsRepository(), singletonCImpl.appConfigLoaderProvider.get()));
      map.put(com.aa.swipe.challenges.challengeunlocked.viewmodel.ChallengeUnlockedViewModel.class, () -> new com.aa.swipe.challenges.challengeunlocked.viewmodel.ChallengeUnlockedViewModel(singletonCImpl.streaksApi()));
      map.put(com.aa.swipe.challenges.challengecomplete.viewmodel.ChallengeCompleteViewModel.class, () -> new com.aa.swipe.challenges.challengecomplete.viewmodel.ChallengeCompleteViewModel(singletonCImpl.challengeStateHolderProvider.get(), singletonCImpl.memberBalanceManager()));
      map.put(com.aa.swipe.connections.viewmodel.ConnectionOptionsViewModel.class, () -> new com.aa.swipe.connections.viewmodel.ConnectionOptionsViewModel(singletonCImpl.interactionsRepository()));
      map.put(com.aa.swipe.connections.viewmodel.ConnectionsViewModel.class, () -> new com.aa.swipe.connections.viewmodel.ConnectionsViewModel(singletonCImpl.context().getResources(), singletonCImpl.interactionsRepository(), singletonCImpl.coroutineScopeManagerProvider.get(), singletonCImpl.memberBalanceManager(), singletonCImpl.affinityCountsProvider.get(), singletonCImpl.spotlightBadgeManagerProvider.get(), singletonCImpl.swipeConfigRepositoryProvider.get(), singletonCImpl.sessionStore(), singletonCImpl.reactionsRepositoryProvider.get(), singletonCImpl.eventTrackingManager(), singletonCImpl.phoenixFeatureProvider.get()));
      // MessageModerationModule's ConsentRequirementUseCase: no override bound, the default implementation
      map.put(com.aa.swipe.messagemoderation.viewmodel.MessageModerationViewModel.class, () -> new com.aa.swipe.messagemoderation.viewmodel.MessageModerationViewModel(singletonCImpl.interactionsRepository(), com.aa.swipe.v3.messagemoderation.di.MessageModerationUseCaseFactory.createOverridden(java.util.Optional.empty(), new com.aa.swipe.v3.messagemoderation.domain.usecase.ConsentRequirementUseCaseImpl(singletonCImpl.interactionsRepository(), singletonCImpl.dispatchersProvider.get(), singletonCImpl.swipeConfigRepositoryProvider.get()))));
      map.put(com.aa.swipe.cropphoto.viewmodel.PhotoCropViewModel.class, () -> new com.aa.swipe.cropphoto.viewmodel.PhotoCropViewModel());
      map.put(com.aa.swipe.distance.interrupter.viewmodel.DistanceInterrupterViewModel.class, () -> new com.aa.swipe.distance.interrupter.viewmodel.DistanceInterrupterViewModel(singletonCImpl.appPreferencesProvider.get(), singletonCImpl.eventTrackingManager()));
      map.put(com.aa.swipe.editprofile.corevalues.viewmodel.CoreValuesViewModel.class, () -> new com.aa.swipe.editprofile.corevalues.viewmodel.CoreValuesViewModel(singletonCImpl.profileRepo()));
      // The profile editor's core values screens: the selection both screens share, the explanation's own facade
      map.put(com.aa.swipe.v3.corevalues.presentation.selection.viewmodel.CoreValuesSelectionViewModel.class, () -> new com.aa.swipe.v3.corevalues.presentation.selection.viewmodel.CoreValuesSelectionViewModel(singletonCImpl.coreValuesSelectionFacadeProvider.get(), singletonCImpl.eventTrackingManager()));
      map.put(com.aa.swipe.v3.corevalues.presentation.explanation.viewmodel.CoreValuesExplanationViewModel.class, () -> new com.aa.swipe.v3.corevalues.presentation.explanation.viewmodel.CoreValuesExplanationViewModel(
          com.aa.swipe.v3.corevalues.di.ExplanationFacadeFactory.provideExplanationFacade(java.util.Optional.empty(), new com.aa.swipe.v3.corevalues.domain.explanation.facade.CoreValuesExplanationFacadeImpl(new com.aa.swipe.v3.corevalues.domain.explanation.usecase.SaveExplanationUseCase(new com.aa.swipe.v3.corevalues.domain.repo.CoreValuesRepositoryImpl(singletonCImpl.profileRepo())))),
          singletonCImpl.coreValuesSelectionFacadeProvider.get(), singletonCImpl.swipeConfigRepositoryProvider.get(), singletonCImpl.eventTrackingManager()));
      map.put(com.aa.swipe.editprofile.filterinterstitial.viewmodel.FilterInterstitialViewModel.class, () -> new com.aa.swipe.editprofile.filterinterstitial.viewmodel.FilterInterstitialViewModel(singletonCImpl.appPreferencesProvider.get(), singletonCImpl.sessionStore(), singletonCImpl.eventTrackingManager()));
      map.put(com.aa.swipe.evvetra.onboarding.view.EvveTraOnboardingViewModel.class, () -> new com.aa.swipe.evvetra.onboarding.view.EvveTraOnboardingViewModel(singletonCImpl.onboardingStoreProvider.get()));
      map.put(com.aa.swipe.experience.blkvoice.BlkVoiceViewModel.class, () -> new com.aa.swipe.experience.blkvoice.BlkVoiceViewModel());
      map.put(com.aa.swipe.onboarding.terms.viewmodel.UpdateTermsViewModel.class, () -> new com.aa.swipe.onboarding.terms.viewmodel.UpdateTermsViewModel(singletonCImpl.profileRepo(), AppModule.INSTANCE.provideConfigurationInstance(), singletonCImpl.context().getResources()));
      map.put(com.aa.swipe.profile.filters.viewmodel.ProfileFiltersViewModel.class, () -> new com.aa.swipe.profile.filters.viewmodel.ProfileFiltersViewModel(singletonCImpl.profileRepo(), singletonCImpl.sessionStore(), singletonCImpl.eventTrackingManager(), singletonCImpl.coroutineScopeManagerProvider.get(), singletonCImpl.userSettingsManagerProvider.get()));
      map.put(com.aa.swipe.profile.setting.viewmodel.ProfileSettingViewModel.class, () -> new com.aa.swipe.profile.setting.viewmodel.ProfileSettingViewModel());
      map.put(com.aa.swipe.prompts.voice.editprofile.viewmodel.EditProfileVoicePromptsViewModel.class, () -> new com.aa.swipe.prompts.voice.editprofile.viewmodel.EditProfileVoicePromptsViewModel());
      map.put(com.aa.swipe.prompts.voice.record_prompt_answer.viewmodel.RecordPromptViewModel.class, () -> new com.aa.swipe.prompts.voice.record_prompt_answer.viewmodel.RecordPromptViewModel(singletonCImpl.profileRepo(), new com.aa.swipe.prompts.repo.PromptsRepo(singletonCImpl.swipeApi(), singletonCImpl.moshi()), singletonCImpl.eventTrackingManager()));
      map.put(com.aa.swipe.prompts.written.editprofile.viewmodel.EditProfileWrittenPromptsViewModel.class, () -> new com.aa.swipe.prompts.written.editprofile.viewmodel.EditProfileWrittenPromptsViewModel(singletonCImpl.profileRepo(), singletonCImpl.eventTrackingManager()));
      map.put(com.aa.swipe.prompts.written.write_prompt_answer.viewmodel.WritePromptAnswerViewModel.class, () -> new com.aa.swipe.prompts.written.write_prompt_answer.viewmodel.WritePromptAnswerViewModel(singletonCImpl.profileRepo(), singletonCImpl.eventTrackingManager(), singletonCImpl.swipeConfigRepositoryProvider.get()));
      map.put(com.aa.swipe.selfie.interstitial.viewmodel.SelfieVerificationInterstitialViewModel.class, () -> new com.aa.swipe.selfie.interstitial.viewmodel.SelfieVerificationInterstitialViewModel(singletonCImpl.profileRepo(), singletonCImpl.eventTrackingManager(), singletonCImpl.context().getResources(), singletonCImpl.appConfigurationProvider.get(), singletonCImpl.appPreferencesProvider.get(), AppModule.INSTANCE.provideConfigurationInstance()));
      map.put(com.aa.swipe.selfie.capture.viewmodel.CaptureSelfieVerificationViewModel.class, () -> new com.aa.swipe.selfie.capture.viewmodel.CaptureSelfieVerificationViewModel(singletonCImpl.appPreferencesProvider.get(), singletonCImpl.profileRepo(), singletonCImpl.selfieVerificationFacadeProvider.get()));
      map.put(com.aa.swipe.selfie.status.viewmodel.SelfieVerificationStatusViewModel.class, () -> new com.aa.swipe.selfie.status.viewmodel.SelfieVerificationStatusViewModel(singletonCImpl.profileRepo(), singletonCImpl.eventTrackingManager(), singletonCImpl.context().getResources(), singletonCImpl.appConfigurationProvider.get(), singletonCImpl.sessionStore(), singletonCImpl.appPreferencesProvider.get(), AppModule.INSTANCE.provideConfigurationInstance(), singletonCImpl.selfieVerificationFacadeProvider.get()));
      map.put(com.aa.swipe.spotlight.sendnote.viewmodel.SendNoteViewModel.class, () -> new com.aa.swipe.spotlight.sendnote.viewmodel.SendNoteViewModel(singletonCImpl.spotlightBadgeManagerProvider.get(), singletonCImpl.interactionsRepository(), singletonCImpl.eventTrackingManager(), AppModule.INSTANCE.provideConfigurationInstance()));
      map.put(com.aa.swipe.sticker.editprofile.viewmodel.EditProfileStickerViewModel.class, () -> new com.aa.swipe.sticker.editprofile.viewmodel.EditProfileStickerViewModel(new com.aa.swipe.sticker.repo.StickerRepo(singletonCImpl.swipeApi(), singletonCImpl.moshi()), singletonCImpl.profileRepo(), AppModule.INSTANCE.provideConfigurationInstance()));
      map.put(com.aa.swipe.sticker.interstitial.viewmodel.StickerInterstitialViewModel.class, () -> new com.aa.swipe.sticker.interstitial.viewmodel.StickerInterstitialViewModel(singletonCImpl.appPreferencesProvider.get(), singletonCImpl.sessionStore(), singletonCImpl.eventTrackingManager()));
      // TmgActivityRetainedModule.provideRetrieveMarqueeItems, made per view model (see connectionsCarousel()), on the
      // configuration that AppConfigModule's AppFeatureConfigurationConfigItem fills (liveMarqueeEnabled).
      map.put(com.aa.swipe.tmg.ui.live.viewmodel.LiveMarqueeViewModel.class, () -> new com.aa.swipe.tmg.ui.live.viewmodel.LiveMarqueeViewModel(new com.aa.swipe.tmg.domain.RetrieveMarqueeItems(singletonCImpl.lazySnsLiveProvider(), com.aa.swipe.main.FeatureConfigManager.INSTANCE), singletonCImpl.snsConfigRepositoryProvider.get(), singletonCImpl.eventTrackingManager(), singletonCImpl.snsLiveInitializerProvider.get(), singletonCImpl.appConfigLoaderProvider.get(), DatabaseModule.INSTANCE.provideCoroutineScopeManager()));
      map.put(com.aa.swipe.tmg.ui.container.viewmodel.LiveStreamContainerViewModel.class, () -> new com.aa.swipe.tmg.ui.container.viewmodel.LiveStreamContainerViewModel(singletonCImpl.snsLiveInitializerProvider.get()));
      map.put(com.aa.swipe.tmg.ui.tos.viewmodel.LiveStreamTermsOfServiceViewModel.class, () -> new com.aa.swipe.tmg.ui.tos.viewmodel.LiveStreamTermsOfServiceViewModel((android.app.Application) singletonCImpl.context().getApplicationContext(), singletonCImpl.eventTrackingManager(), DatabaseModule.INSTANCE.provideCoroutineScopeManager(), singletonCImpl.snsConfigRepositoryProvider.get(), singletonCImpl.liveStreamReminderProvider.get(), singletonCImpl.liveIndicatorRepositoryProvider.get()));
      // The settings screen's view model; its refresh after an ads change: see updateInterstitials().
      map.put(com.aa.swipe.settings2.vm.SettingsViewModel.class, () -> new com.aa.swipe.settings2.vm.SettingsViewModel(new com.aa.swipe.settings.viewmodel.VersionRepository(singletonCImpl::networkConfig), singletonCImpl.profileRepo(), new com.aa.swipe.network.domains.profile.repo.AccountDeletionSurveyRepository(singletonCImpl.affinityProfileService()), singletonCImpl.userSettingsManagerProvider.get(), singletonCImpl.matchUserSettingsRepository(), new com.aa.swipe.billing.repository.BillingRepository(singletonCImpl.billingProvisionService()), singletonCImpl.appConfigLoaderProvider.get(), singletonCImpl.stopLiveSettingsOption(), singletonCImpl.swipeConfigRepositoryProvider.get(), singletonCImpl.sessionStore(), singletonCImpl.appPreferencesProvider.get(), singletonCImpl.memberBalanceManager(), singletonCImpl.advancedFiltersAccessUseCase(), singletonCImpl.searchModeToggleManagerProvider.get(), new com.elvodex.util.FeatureFlagHelper(singletonCImpl.swipeConfigRepositoryProvider.get()), new com.aa.swipe.alcdiscounts.interstitial.presentation.IsAlcDiscountCardEligibleUseCase(singletonCImpl.alcDiscountsRepositoryProvider.get()), singletonCImpl.abTestDomainProvider.get(), singletonCImpl.phoenixFeatureProvider.get(), singletonCImpl.dramerenFeatureProvider(), singletonCImpl.eventTrackingManager(), new com.aa.swipe.v3.drameren.domain.usecases.EvaluateDramerenModeStatusUseCase(singletonCImpl.dramerenModeRepository()), new com.aa.swipe.v3.drameren.domain.usecases.DisableDramerenUseCase(singletonCImpl.dramerenModeRepository()), new app.offboarding.OffboardingMoreSitesEntryPointUseCase(singletonCImpl.sessionStore()), singletonCImpl.mercuryFacade(), new com.aa.swipe.piertopier.domain.EngineEligibility(singletonCImpl.sessionStore()), singletonCImpl.locationClientProvider.get(), singletonCImpl.aiSuggestionsOptOutControllerProvider.get(), singletonCImpl.updateInterstitials()));
      // The SMS notification settings: the opt-in read from and written to the member's user settings
      map.put(com.aa.swipe.billing.manage.vm.ManageBillingViewModel.class, () -> new com.aa.swipe.billing.manage.vm.ManageBillingViewModel(new com.aa.swipe.billing.repository.BillingRepository(singletonCImpl.billingProvisionService())));
      map.put(com.aa.swipe.settings.notifications.sms.SmsNotificationSettingsViewModel.class, () -> new com.aa.swipe.settings.notifications.sms.SmsNotificationSettingsViewModel(new com.aa.swipe.sms.usecase.SmsOptInStatusUseCase(singletonCImpl.matchUserSettingsRepository()), new com.aa.swipe.sms.usecase.SetSmsOptInUseCase(singletonCImpl.matchUserSettingsRepository())));
      // The email notification settings: the member's email settings read from and each toggle written to the server
      map.put(com.aa.swipe.settings.notifications.email.EmailNotificationSettingsViewModel.class, () -> new com.aa.swipe.settings.notifications.email.EmailNotificationSettingsViewModel(new com.aa.swipe.user.repo.UserRepo(singletonCImpl.swipeApi()), singletonCImpl.moshi(), new app.notify.settings.NotificationSettingsRepository(singletonCImpl.notificationSettingsService())));
      map.put(com.aa.swipe.settings.notifications.push.PushNotificationViewModel.class, () -> new com.aa.swipe.settings.notifications.push.PushNotificationViewModel(new app.notify.settings.NotificationSettingsRepository(singletonCImpl.notificationSettingsService())));
      map.put(com.aa.swipe.settings.notifications.NotificationSettingsViewModel.class, () -> new com.aa.swipe.settings.notifications.NotificationSettingsViewModel(new app.notify.settings.NotificationSettingsRepository(singletonCImpl.notificationSettingsService())));
      map.put(com.aa.swipe.tmg.ui.stoplive.confirm.viewmodel.StopLiveViewModel.class, () -> new com.aa.swipe.tmg.ui.stoplive.confirm.viewmodel.StopLiveViewModel(DatabaseModule.INSTANCE.provideCoroutineScopeManager(), singletonCImpl.eventTrackingManager(), singletonCImpl.temporaryLiveOptOutProvider.get(), singletonCImpl.permanentlyLiveOptOutProvider.get(), singletonCImpl.snsConfigRepositoryProvider.get()));
      map.put(com.aa.swipe.tmg.ui.stoplive.feedback.viewmodel.StopLiveFeedbackViewModel.class, () -> new com.aa.swipe.tmg.ui.stoplive.feedback.viewmodel.StopLiveFeedbackViewModel(DatabaseModule.INSTANCE.provideCoroutineScopeManager(), new com.aa.swipe.user.repo.SwipeUserFeedbackRepository(singletonCImpl::swipeApi)));
      map.put(com.aa.swipe.tmg.ui.introinterstitial.LiveStreamIntroInterstitialViewModel.class, () -> new com.aa.swipe.tmg.ui.introinterstitial.LiveStreamIntroInterstitialViewModel(singletonCImpl.eventTrackingManager()));
      map.put(com.aa.swipe.sticker.search.viewmodel.StickerSearchViewModel.class, () -> new com.aa.swipe.sticker.search.viewmodel.StickerSearchViewModel(new com.aa.swipe.sticker.repo.StickerRepo(singletonCImpl.swipeApi(), singletonCImpl.moshi()), singletonCImpl.profileRepo(), singletonCImpl.sessionStore()));
      map.put(com.aa.swipe.streaks.toasts.viewmodel.StreaksToastsViewModel.class, () -> new com.aa.swipe.streaks.toasts.viewmodel.StreaksToastsViewModel(singletonCImpl.streakFacade(), new com.aa.swipe.streaks.domain.RefreshStreaksUseCase(singletonCImpl.streaksApi()), singletonCImpl.eventTrackingManager()));
      map.put(com.aa.swipe.swly.popularlikes.viewmodel.PopularLikesViewModel.class, () -> new com.aa.swipe.swly.popularlikes.viewmodel.PopularLikesViewModel(singletonCImpl.appPreferencesProvider.get(), singletonCImpl.eventTrackingManager(), singletonCImpl.sessionStore()));
      map.put(com.aa.swipe.swly.popup.viewmodel.SwlyPopupViewModel.class, () -> new com.aa.swipe.swly.popup.viewmodel.SwlyPopupViewModel(singletonCImpl.eventTrackingManager(), singletonCImpl.memberBalanceManager(), singletonCImpl.sessionStore()));
      map.put(com.aa.swipe.upwardslowdown.intro.vm.USDIntroViewModel.class, () -> new com.aa.swipe.upwardslowdown.intro.vm.USDIntroViewModel(singletonCImpl.appPreferencesProvider.get()));
      map.put(com.aa.swipe.user.CovidViewModel.class, () -> new com.aa.swipe.user.CovidViewModel());
      map.put(com.aa.swipe.v3.aisuggestions.feedback.viewmodel.FollowUpFeedbackViewModel.class, () -> new com.aa.swipe.v3.aisuggestions.feedback.viewmodel.FollowUpFeedbackViewModel(savedStateHandle, new aisuggestions.feedback.SuggestionFeedbackSubmitter(com.aa.swipe.v3.aisuggestions.feedback.di.FeedbackRepositoryFactory.provideFeedbackRepository(java.util.Optional.empty(), new com.aa.swipe.v3.aisuggestions.feedback.data.SuggestionFeedbackRepositoryImpl(aisuggestions.AiSuggestionsFeedbackModule.INSTANCE.getFeedbackService(singletonCImpl.apiRegistryProvider.get())))), singletonCImpl.eventTrackingManager()));
      map.put(com.aa.swipe.v3.aisuggestions.feedback.viewmodel.QuickChipFeedbackViewModel.class, () -> new com.aa.swipe.v3.aisuggestions.feedback.viewmodel.QuickChipFeedbackViewModel(savedStateHandle, singletonCImpl.eventTrackingManager()));
      map.put(com.aa.swipe.v3.aisuggestions.presentation.AiSuggestionsInfoViewModel.class, () -> new com.aa.swipe.v3.aisuggestions.presentation.AiSuggestionsInfoViewModel(savedStateHandle, singletonCImpl.eventTrackingManager()));
      map.put(com.aa.swipe.capturecurrentlyinto.vm.suggestedforyouviewmodel.SuggestedForYouViewModel.class, () -> new com.aa.swipe.capturecurrentlyinto.vm.suggestedforyouviewmodel.SuggestedForYouViewModel(singletonCImpl.dordaRiaRepository()));
      map.put(com.aa.swipe.editprofile.currentinterest.viewmodel.EditCurrentInterestViewModel.class, () -> new com.aa.swipe.editprofile.currentinterest.viewmodel.EditCurrentInterestViewModel(singletonCImpl.dordaRiaRepository(), singletonCImpl.profileRepo(), singletonCImpl.swipeConfigRepositoryProvider.get()));
      map.put(com.aa.swipe.capturecurrentlyinto.vm.capturecurrentlyintoviewmodel.CaptureDordaRiaViewModel.class, () -> new com.aa.swipe.capturecurrentlyinto.vm.capturecurrentlyintoviewmodel.CaptureDordaRiaViewModel(singletonCImpl.dordaRiaRepository(), singletonCImpl.streaksApi(), singletonCImpl.swipeConfigRepositoryProvider.get(), singletonCImpl.eventTrackingManager(), singletonCImpl.profileQualityFacade(), singletonCImpl.challengeStateHolderProvider.get(), singletonCImpl.profileRepo()));
      map.put(com.aa.swipe.match.viewmodel.MatchViewModel.class, () -> new com.aa.swipe.match.viewmodel.MatchViewModel(singletonCImpl.interactionsRepository(), singletonCImpl.profileRepo(), singletonCImpl.context().getResources(), singletonCImpl.eventTrackingManager(), singletonCImpl.swipeConfigRepositoryProvider.get(), singletonCImpl.noteManager(), singletonCImpl.reactionsRepositoryProvider.get(), new com.aa.swipe.match.domain.DramerenSubheadResolver(singletonCImpl.dramerenFeatureProvider(), singletonCImpl.dramerenModeRepository()), singletonCImpl.matchScreenFeatureProvider()));
      map.put(com.aa.swipe.evvetra.home.view.EvveTraHomeViewModel.class, () -> new com.aa.swipe.evvetra.home.view.EvveTraHomeViewModel(new com.aa.swipe.evvetra.home.domain.HomeStateHolder(singletonCImpl.coroutineScopeManagerProvider.get(), singletonCImpl.homeProfileRepository(), singletonCImpl.swipeConfigRepositoryProvider.get()), singletonCImpl.writeBlockTrackerProvider.get(), singletonCImpl.selfieVerificationFacadeProvider.get(), singletonCImpl.profileRepo(), singletonCImpl.onboardingStoreProvider.get()));
      map.put(com.aa.swipe.bode.telmelix.smartsort.viewmodel.SmartSortLaunchDrawerViewModel.class, () -> new com.aa.swipe.bode.telmelix.smartsort.viewmodel.SmartSortLaunchDrawerViewModel(singletonCImpl.smartPhotoSettingsRepositoryProvider.get(), singletonCImpl.eventTrackingManager(), singletonCImpl.appPreferencesProvider.get(), singletonCImpl.coroutineScopeManagerProvider.get()));
      map.put(com.aa.swipe.v3.spotlight.presentation.SpotlightViewModel.class, () -> new com.aa.swipe.v3.spotlight.presentation.SpotlightViewModel(singletonCImpl.profileRepo(), spotlightUsersFetcher(), singletonCImpl.memberBalanceManager()));
      // The spotlight tab's (SpotlightFragment); its profile-view cache is ViewModelScoped (ProfileRepositoryModule), the attention repository the app's one
      map.put(com.aa.swipe.spotlight.main.viewmodel.SpotlightViewModel.class, () -> new com.aa.swipe.spotlight.main.viewmodel.SpotlightViewModel(singletonCImpl.context().getResources(), singletonCImpl.spotlightBadgeManagerProvider.get(), spotlightUsersFetcher(), singletonCImpl.locationClientProvider.get(), singletonCImpl.eventTrackingManager(), singletonCImpl.memberBalanceManager(), singletonCImpl.profileRepo(), singletonCImpl.interactionsRepository(), singletonCImpl.phoenixFeatureProvider.get(),
          singletonCImpl.attentionProvider.get(), new com.aa.swipe.v3.discovery.domain.repo.LocationStatusChecker(singletonCImpl.locationClientProvider.get()), singletonCImpl.appConfigLoaderProvider.get(), singletonCImpl.swipeConfigRepositoryProvider.get(), singletonCImpl.matchUserSettingsRepository(),
          com.aa.swipe.v3.profile.di.ProfileRepositoryModule.INSTANCE.createProfileRepository(com.aa.swipe.v3.profile.di.ProfileRepositoryModule.INSTANCE.createMemCache(), singletonCImpl.dispatchersProvider.get())));
      map.put(com.aa.swipe.prompts.selectprompt.viewmodel.SelectPromptViewModel.class, () -> new com.aa.swipe.prompts.selectprompt.viewmodel.SelectPromptViewModel(singletonCImpl.profileRepo(), singletonCImpl.eventTrackingManager()));
      map.put(com.aa.swipe.swiper.viewmodel.SwiperViewModel.class, () -> swiperViewModel());
      map.put(com.aa.swipe.v3.discovery.presentation.viewmodel.DiscoveryViewModel.class, () -> discoveryViewModel());
      map.put(com.aa.swipe.v3.inbox.presentation.InboxViewModel.class, () -> inboxViewModel());
      map.put(com.aa.swipe.v3.attention.presentation.AttentionViewModel.class, () -> attentionViewModel());
      map.put(com.aa.swipe.v3.account.presentation.AccountViewModel.class, () -> accountViewModel());
      map.put(com.aa.swipe.swlyalc.swiperinterstitial.viewmodel.SwlyALCInterstitialViewModel.class, () -> new com.aa.swipe.swlyalc.swiperinterstitial.viewmodel.SwlyALCInterstitialViewModel(singletonCImpl.swlyAlcRepository()));
      map.put(com.aa.swipe.upwardslowdown.ratelimitcard.viewmodel.RateLimitCardViewModel.class, () -> new com.aa.swipe.upwardslowdown.ratelimitcard.viewmodel.RateLimitCardViewModel(singletonCImpl.appPreferencesProvider.get(), singletonCImpl.profileRepo(), singletonCImpl.eventTrackingManager(), singletonCImpl.memberBalanceManager(), singletonCImpl.swipeCountManagerProvider.get(), AppModule.INSTANCE.provideStringResource2(singletonCImpl.context()), singletonCImpl.appConfigurationProvider.get()));
      map.put(com.aa.swipe.createuser.viewmodel.CreateUserViewModel.class, () -> createUserViewModel());
      map.put(com.aa.swipe.editprofile.main.viewmodel.EditUserViewModel.class, () -> new com.aa.swipe.editprofile.main.viewmodel.EditUserViewModel(singletonCImpl.profileRepo(), singletonCImpl.context().getResources(), singletonCImpl.coroutineScopeManagerProvider.get(), singletonCImpl.swipeConfigRepositoryProvider.get(), null, singletonCImpl.phoenixFeatureProvider.get(), new com.aa.swipe.v3.dimensions.domain.GetDimensionsUseCase(singletonCImpl.swipeConfigRepositoryProvider.get(), new com.aa.swipe.v3.dimensions.data.AffinityDimensionsRepository(singletonCImpl.affinityProfileService()))));
      map.put(com.aa.swipe.editprofile.photos.viewmodel.EditPhotosViewModel.class, () -> new com.aa.swipe.editprofile.photos.viewmodel.EditPhotosViewModel(singletonCImpl.userPhotosService(), scope -> singletonCImpl.photoSharingManager(scope)));
      map.put(com.elvodex.registeruser.viewmodel.RegisterUserViewModel.class, () -> new com.elvodex.registeruser.viewmodel.RegisterUserViewModel(singletonCImpl.profileRepo(), singletonCImpl.trackingComplianceManager(), AppModule.INSTANCE.provideConfigurationInstance(), singletonCImpl.eventTrackingManager(), singletonCImpl.swipeConfigRepositoryProvider.get(), singletonCImpl.registerUserUseCaseProvider.get(), singletonCImpl.sessionManager(), new com.aa.swipe.registeruser.usecase.RegisterAboutMeEssayUseCase(singletonCImpl.profileRepo(), singletonCImpl.sessionManager()), new com.aa.swipe.registeruser.usecase.OccupationEssayUseCase(singletonCImpl.profileRepo(), singletonCImpl.sessionManager()), new com.aa.swipe.registeruser.usecase.EmailOptInUseCase(singletonCImpl.onboardingService(), singletonCImpl.sessionManager()), new com.aa.swipe.registeruser.usecase.ProfileAttributesUseCase(singletonCImpl.profileRepo(), singletonCImpl.sessionManager()), new com.aa.swipe.consent.usecase.SaveConsentUseCase(singletonCImpl.consentRepository(), singletonCImpl.sessionManager(), singletonCImpl.interstitialManagerProvider.get())));
      map.put(com.aa.swipe.onboarding.survey.vm.BrandSurveyViewModel.class, () -> new com.aa.swipe.onboarding.survey.vm.BrandSurveyViewModel(new com.aa.swipe.onboarding.survey.repo.SurveyRepository(singletonCImpl.onboardingService()), singletonCImpl.eventTrackingManager(), singletonCImpl.swipeConfigRepositoryProvider.get()));
      map.put(com.aa.swipe.capturephoto.viewmodel.CapturePhotoViewModel.class, () -> new com.aa.swipe.capturephoto.viewmodel.CapturePhotoViewModel(singletonCImpl.profileRepo(), new com.elvodex.util.ImageUtil(), singletonCImpl.profileQualityFacade(), scope -> singletonCImpl.photoSharingManager(scope), singletonCImpl.swipeConfigRepositoryProvider.get(), singletonCImpl.eventTrackingManager(), singletonCImpl.phoenixFeatureProvider.get(), singletonCImpl.performanceTracerProvider.get()));
      map.put(com.aa.swipe.capturebirthday.viewmodel.CaptureBirthdayViewModel.class, () -> new com.aa.swipe.capturebirthday.viewmodel.CaptureBirthdayViewModel(singletonCImpl.context(), singletonCImpl.registerUserUseCaseProvider.get()));
      map.put(com.aa.swipe.captureseeking.vm.CaptureSeekingViewModel.class, () -> new com.aa.swipe.captureseeking.vm.CaptureSeekingViewModel(singletonCImpl.registerUserUseCaseProvider.get(), singletonCImpl.profileRepo(), singletonCImpl.coroutineScopeManagerProvider.get(), singletonCImpl.userSettingsManagerProvider.get(), singletonCImpl.swipeConfigRepositoryProvider.get()));
      map.put(com.aa.swipe.capturegender.viewmodel.CaptureGenderViewModel.class, () -> new com.aa.swipe.capturegender.viewmodel.CaptureGenderViewModel(singletonCImpl.profileRepo(), singletonCImpl.registerUserUseCaseProvider.get(), new com.aa.swipe.registeruser.usecase.ProfileAttributesUseCase(singletonCImpl.profileRepo(), singletonCImpl.sessionManager()), new com.aa.swipe.registeruser.usecase.GenderUpdateUseCase(singletonCImpl.profileRepo(), singletonCImpl.sessionManager()), singletonCImpl.swipeConfigRepositoryProvider.get()));
      map.put(com.aa.swipe.profile.attributes.viewmodel.ProfileAttributesViewModel.class, () -> new com.aa.swipe.profile.attributes.viewmodel.ProfileAttributesViewModel(singletonCImpl.profileRepo(), singletonCImpl.coroutineScopeManagerProvider.get(), singletonCImpl.appPreferencesProvider.get(), new app.emoji.UnicodeLookupImpl(), AppModule.INSTANCE.provideConfigurationInstance(), singletonCImpl.phoenixFeatureProvider.get(), new app.profile2.ProfileSettingTranslator(singletonCImpl.context(), new app.profile2.ReligionTitleResId()), new com.aa.swipe.core.configuration.ConstantFlagChecker()));
      map.put(com.aa.swipe.ratecard.ui.RateCardViewModel.class, () -> rateCardViewModel());
      map.put(com.aa.swipe.v3.onboarding.presentation.OnboardingViewModel.class, () -> onboardingViewModel());
      map.put(com.aa.swipe.ratecardprimer.vm.RateCardPrimerViewModel.class, () -> new com.aa.swipe.ratecardprimer.vm.RateCardPrimerViewModel(singletonCImpl.context(), new com.aa.swipe.ratecardprimer.repository.RateCardPrimerRepository(new com.aa.swipe.network.domains.ratecard.service.AffinityRateCardService(singletonCImpl.retrofitApi(com.aa.swipe.network.domains.ratecard.api.AffinityRateCardApi.class), singletonCImpl.retrofitApi(com.e2p.network._openapigen.billingpresentation._api.GoogleproductratesTrackApi.class)), singletonCImpl.swipeConfigRepositoryProvider.get()), singletonCImpl.profileRepo()));
      // The v3 preferences (PreferencesActivity, opened from the discovery deck's filters): the list and a setting's edit,
      // each over its own settings cache (the edit falls back to a fetch), saving through SavePreferencesUseCase
      map.put(com.aa.swipe.v3.preferences.presentation.PreferencesViewModel.class, () -> new com.aa.swipe.v3.preferences.presentation.PreferencesViewModel(singletonCImpl.context(), new com.aa.swipe.v3.preferences.domain.facade.ProfileSettingsCache(singletonCImpl.profileRepo()), new com.aa.swipe.v3.preferences.domain.usecase.LocalizedSettingsMapper(singletonCImpl.context()), singletonCImpl.subscriptionSummaryStoreProvider.get(), singletonCImpl.memberBalanceManager(), singletonCImpl.phoenixFeatureProvider.get()));
      map.put(com.aa.swipe.v3.preferences.presentation.PreferenceEditViewModel.class, () -> {
        com.aa.swipe.v3.preferences.domain.facade.ProfileSettingsCache cache = new com.aa.swipe.v3.preferences.domain.facade.ProfileSettingsCache(singletonCImpl.profileRepo());
        return new com.aa.swipe.v3.preferences.presentation.PreferenceEditViewModel(new com.aa.swipe.v3.preferences.domain.facade.PreferenceSettingsMapper(cache, new com.aa.swipe.v3.preferences.domain.usecase.LocalizedSettingsMapper(singletonCImpl.context()), new app.profile2.ProfileSettingTranslator(singletonCImpl.context(), new app.profile2.ReligionTitleResId())), singletonCImpl.memberBalanceManager(), new com.aa.swipe.v3.preferences.domain.usecase.SavePreferencesUseCase(singletonCImpl.profileRepo()), cache, savedStateHandle);
      });
      map.put(com.aa.swipe.settings.profilevisibility.viewmodel.ProfileVisibilityViewModel.class, () -> new com.aa.swipe.settings.profilevisibility.viewmodel.ProfileVisibilityViewModel(new profile.ProfileVisibilityOptions(new app.profile.visibility.ProfileVisibilityRepository(), singletonCImpl.memberBalanceManager()), singletonCImpl.memberBalanceManager(), singletonCImpl.matchUserSettingsRepository(), singletonCImpl.swipeConfigRepositoryProvider.get()));
    }

    /**
     * The v3 onboarding's view model (OnboardingActivity): its constructor's bindings as OnboardingModule's defaults give
     * them (no overrides), all over one OnboardingRepo (the step in hand is kept there); CoregModule's briravik pieces as
     * createUserViewModel() builds them. The photo studio (app/telmelix) is not built: its photo picker, offered only
     * while BodeTelmeLix is on, has no TelmeLixActions.
     */
    private com.aa.swipe.v3.onboarding.presentation.OnboardingViewModel onboardingViewModel() {
      com.aa.swipe.v3.onboarding.domain.repo.OnboardingRepo repo = new com.aa.swipe.v3.onboarding.domain.repo.OnboardingRepo(singletonCImpl.profileRepo(), singletonCImpl.profileQualityFacade());
      com.aa.swipe.v3.onboarding.domain.usecase.SaveStateUseCase saver = new com.aa.swipe.v3.onboarding.domain.usecase.SaveStateUseCase(repo);
      com.aa.swipe.coreg.BriravikEligibility isEnrolled = new com.aa.swipe.coreg.BriravikEligibility(singletonCImpl.sessionStore());
      com.aa.swipe.bode.telmelix.TelmeLixFeatureGate telmeLixGate = new com.aa.swipe.bode.telmelix.TelmeLixFeatureGate(singletonCImpl.appConfigurationProvider.get());
      com.aa.swipe.consent.usecase.SaveConsentUseCase saveConsent = new com.aa.swipe.consent.usecase.SaveConsentUseCase(singletonCImpl.consentRepository(), singletonCImpl.sessionManager(), singletonCImpl.interstitialManagerProvider.get());
      return new com.aa.swipe.v3.onboarding.presentation.OnboardingViewModel(
          singletonCImpl.appConfigurationProvider.get(),
          telmeLixGate,
          singletonCImpl.eventTrackingManager(),
          new com.aa.swipe.v3.onboarding.domain.usecase.LoadProfileQualityStateUseCase(repo),
          new com.aa.swipe.v3.onboarding.domain.usecase.StateProcessorImpl(repo),
          new com.aa.swipe.consent.usecase.ConsentClearUseCase(singletonCImpl.consentRepository(), saveConsent, singletonCImpl.consentCategoryDao(), singletonCImpl.consentPartnerDao(), singletonCImpl.consentPartnerMetadataDao()),
          new com.aa.swipe.v3.onboarding.domain.usecase.SelectOptionUseCase(repo),
          new com.aa.swipe.v3.onboarding.domain.usecase.OnboardingVisibilityUseCaseImpl(repo),
          new com.aa.swipe.v3.onboarding.domain.usecase.GetNextOnboardingStepUseCaseImpl(repo),
          new onboarding.prompt.SelectPromptAction(saver),
          new onboarding.prompt.RemovePromptSlotAction(saver),
          new onboarding.prompt.SubmitPromptInputAction(saver),
          new com.aa.swipe.v3.onboarding.domain.usecase.dordaRia.AddCurrentInterestUseCaseImpl(saver),
          new com.aa.swipe.v3.onboarding.domain.usecase.dordaRia.RemoveCurrentInterestUseCaseImpl(saver),
          new com.aa.swipe.v3.onboarding.domain.usecase.dordaRia.FetchCurrentInterestsUseCaseImpl(singletonCImpl.dordaRiaRepository(), saver),
          new com.aa.swipe.v3.onboarding.domain.usecase.dordaRia.SetInterestSelectedUseCaseImpl(saver),
          saver,
          new com.aa.swipe.v3.onboarding.domain.usecase.FetchProfileUseCase(repo),
          new com.aa.swipe.v3.onboarding.domain.usecase.NotificationsEnabledCheck(singletonCImpl.notificationClient(), singletonCImpl.context()),
          new com.aa.swipe.v3.onboarding.domain.usecase.PhotosStateFactory(),
          new app.onboarding.corevalues.DefaultCoreValueSelector(saver),
          singletonCImpl.appPreferencesProvider.get(),
          singletonCImpl.tokenStore(),
          new com.aa.swipe.sms.usecase.MaybeOptInSmsUseCase(new com.aa.swipe.sms.usecase.TransactionalSmsUseCase(singletonCImpl.sessionStore()), new com.aa.swipe.sms.usecase.SetSmsOptInUseCase(singletonCImpl.matchUserSettingsRepository()), singletonCImpl.syncDalroMexUseCase(), singletonCImpl.appPreferencesProvider.get()),
          new jalvolia.JalvoLiaCustomizer(singletonCImpl.context(), singletonCImpl.phoenixFeatureProvider.get()),
          new com.aa.swipe.onboarding.usecase.DiscoveryConsentUseCase(singletonCImpl.consentRepository()),
          new com.aa.swipe.coreg.MercuryCoregManager(singletonCImpl.sessionStore(), isEnrolled, new app.di.piertopier.PierToPierNetworkModule().provideMercuryPrefetcher(singletonCImpl.interstitialManagerProvider.get()), singletonCImpl.pierToPierRepositoryProvider.get(), singletonCImpl.mercuryPrewarmFacadeProvider.get(), singletonCImpl.briravikPreparerProvider.get(), singletonCImpl.coroutineScopeManagerProvider.get()),
          new com.aa.swipe.coreg.CoregAvailabilityChecker(singletonCImpl.sessionStore(), isEnrolled, singletonCImpl.briravikPreparerProvider.get()),
          singletonCImpl.sentenceBuilderConfigUseCase(),
          new com.aa.swipe.v3.sentencebuilder.domain.usecase.GenderMatchUseCaseImpl(singletonCImpl.profileRepo()),
          singletonCImpl.sentenceBuilderStagingStoreProvider.get(),
          new com.aa.swipe.v3.onboarding.domain.usecase.BodyTelmeLixUseCase(telmeLixGate),
          new com.app.swipe.bode.telmelix.onboarding.PhotoSelectionUseCase(() -> null, singletonCImpl.feedConfig()),
          new com.aa.swipe.v3.onboarding.domain.usecase.PhotoUploadSlotsUseCase(singletonCImpl.swipeConfigRepositoryProvider.get(), singletonCImpl.feedConfig()),
          scope -> singletonCImpl.photoSharingManager(scope));
    }

    /** The rate card screen's view model (RateCardActivity's pages): its constructor's bindings, as RateCardModule and RateCardUseCaseModule make them. */
    private com.aa.swipe.ratecard.ui.RateCardViewModel rateCardViewModel() {
      com.aa.swipe.ratecard.domain.RewardAdFacade rewardAdFacade = singletonCImpl.rewardAdFacade();
      return new com.aa.swipe.ratecard.ui.RateCardViewModel(
          new com.aa.swipe.ratecard.domain.RateCardStateProvider(singletonCImpl.context(), singletonCImpl.rateCardRepository(), singletonCImpl.coroutineScopeManagerProvider.get(), singletonCImpl.memberBalanceManager(), rewardAdFacade, singletonCImpl.phoenixFeatureProvider.get(), new com.aa.swipe.ratecard.domain.IsRateCardModernizationEnabledUseCase(singletonCImpl.phoenixFeatureProvider.get())),
          singletonCImpl.billingUseCase(),
          rewardAdFacade,
          singletonCImpl.locationCheck(),
          singletonCImpl.eventTrackingManager(),
          singletonCImpl.memberBalanceManager(),
          new com.aa.swipe.ratecard.ui.SensorListener(singletonCImpl.context().getSystemService(android.hardware.SensorManager.class)),
          singletonCImpl.profileRepo(),
          savedStateHandle,
          new com.aa.swipe.ratecard.repositories.RateCardTimerCache(),
          singletonCImpl.updateInterstitials(),
          new com.aa.swipe.v3.ratecard.data.repo.RateCardRepositoryImpl(singletonCImpl.swipeDatabaseProvider.get().rateCardDiscountTimerDao(), singletonCImpl.dispatchersProvider.get()),
          singletonCImpl.resetAppConfigLoaderProvider.get());
    }

    /**
     * The create-user flow's view model (CreateUserActivity and its steps' fragments): its constructor's bindings, in its
     * parameter order. CoregModule is not built: the briravik manager and checker are built as its
     * provideMercuryCoregManager and briravikLauncher() build them; OnboardingModule's default OnboardingRepository is
     * OnboardingRepo; the SMS opt-in use case over its two use cases as SmsAuthViewModel's.
     */
    private com.aa.swipe.createuser.viewmodel.CreateUserViewModel createUserViewModel() {
      com.aa.swipe.coreg.BriravikEligibility isEnrolled = new com.aa.swipe.coreg.BriravikEligibility(singletonCImpl.sessionStore());
      return new com.aa.swipe.createuser.viewmodel.CreateUserViewModel(
          (android.app.Application) singletonCImpl.context().getApplicationContext(),
          singletonCImpl.sessionStore(),
          singletonCImpl.profileRepo(),
          singletonCImpl.swipeConfigRepositoryProvider.get(),
          singletonCImpl.matchUserSettingsRepository(),
          singletonCImpl.notificationClient(),
          singletonCImpl.eventTrackingManager(),
          singletonCImpl.appPreferencesProvider.get(),
          singletonCImpl.createUserStateFilter(),
          singletonCImpl.registerUserUseCaseProvider.get(),
          singletonCImpl.userSettingsManagerProvider.get(),
          singletonCImpl.locationUpdateUseCase(),
          singletonCImpl.locationClientProvider.get(),
          AppModule.INSTANCE.provideConfigurationInstance(),
          app.auth.service.AuthServiceFactory.INSTANCE.createAuthService(singletonCImpl.authService()),
          singletonCImpl.sessionManager(),
          singletonCImpl.profileQualityFacade(),
          singletonCImpl.phoenixFeatureProvider.get(),
          singletonCImpl.dramerenFeatureProvider(),
          new com.aa.swipe.registeruser.usecase.ProfileAttributesUseCase(singletonCImpl.profileRepo(), singletonCImpl.sessionManager()),
          singletonCImpl.configurationSettingsUpdaterProvider.get(),
          new com.aa.swipe.v3.onboarding.domain.repo.OnboardingRepo(singletonCImpl.profileRepo(), singletonCImpl.profileQualityFacade()),
          singletonCImpl.postStreakLoginUseCaseProvider.get(),
          new com.aa.swipe.sms.usecase.MaybeOptInSmsUseCase(new com.aa.swipe.sms.usecase.TransactionalSmsUseCase(singletonCImpl.sessionStore()), new com.aa.swipe.sms.usecase.SetSmsOptInUseCase(singletonCImpl.matchUserSettingsRepository()), singletonCImpl.syncDalroMexUseCase(), singletonCImpl.appPreferencesProvider.get()),
          new com.aa.swipe.coreg.MercuryCoregManager(singletonCImpl.sessionStore(), isEnrolled, new app.di.piertopier.PierToPierNetworkModule().provideMercuryPrefetcher(singletonCImpl.interstitialManagerProvider.get()), singletonCImpl.pierToPierRepositoryProvider.get(), singletonCImpl.mercuryPrewarmFacadeProvider.get(), singletonCImpl.briravikPreparerProvider.get(), singletonCImpl.coroutineScopeManagerProvider.get()),
          new com.aa.swipe.coreg.CoregAvailabilityChecker(singletonCImpl.sessionStore(), isEnrolled, singletonCImpl.briravikPreparerProvider.get()),
          singletonCImpl.appConfigLoaderProvider.get(),
          singletonCImpl.resetAppConfigLoaderProvider.get());
    }

    /** The swiper's view model: its constructor's bindings, in its parameter order. */
    private com.aa.swipe.swiper.viewmodel.SwiperViewModel swiperViewModel() {
      return new com.aa.swipe.swiper.viewmodel.SwiperViewModel(
          singletonCImpl.coroutineScopeManagerProvider.get(),
          singletonCImpl.profileRepo(),
          singletonCImpl.interactionsRepository(),
          singletonCImpl.swlyAlcRepository(),
          singletonCImpl.appPreferencesProvider.get(),
          singletonCImpl.matchUserSettingsRepository(),
          singletonCImpl.appConfigLoaderProvider.get(),
          singletonCImpl.appConfigurationProvider.get(),
          singletonCImpl.swipeCountManagerProvider.get(),
          singletonCImpl.memberBalanceManager(),
          singletonCImpl.spotlightBadgeManagerProvider.get(),
          singletonCImpl.rateCardRepository(),
          singletonCImpl.surveyRepository(),
          singletonCImpl.eventTrackingManager(),
          singletonCImpl.locationClientProvider.get(),
          singletonCImpl.abTestDomainProvider.get(),
          singletonCImpl.mercuryDomainProvider.get(),
          singletonCImpl.sessionStore(),
          singletonCImpl.context().getResources(),
          singletonCImpl.userSettingsManagerProvider.get(),
          singletonCImpl.noteManager(),
          AppModule.INSTANCE.provideConfigurationInstance(),
          singletonCImpl.priorityLikesInteractor(),
          new com.aa.swipe.advancedfilters.domain.AvailableFiltersResetter(singletonCImpl.advancedFiltersAccessUseCase(), singletonCImpl.advancedFiltersRepository()),
          singletonCImpl.personalizedTooltipGate(),
          new com.aa.swipe.advancedfilters.domain.applyfilter.ApplyAdvancedFilterFacade(singletonCImpl.coroutineScopeManagerProvider.get(), singletonCImpl.advancedFiltersRepository(), singletonCImpl.entitlementFilterMapper()),
          new com.aa.swipe.advancedfilters.domain.FetchSearchFiltersUseCase(singletonCImpl.coroutineScopeManagerProvider.get(), singletonCImpl.advancedFiltersRepository(), singletonCImpl.entitlementFilterMapper(), singletonCImpl.advancedFiltersAccessUseCase()),
          new com.aa.swipe.advancedfilters.domain.AdvancedFilterObserverUseCase(singletonCImpl.advancedFiltersRepository(), singletonCImpl.entitlementFilterMapper(), singletonCImpl.advancedFiltersAccessUseCase()),
          new com.aa.swipe.advancedfilters.domain.SearchFiltersUseCase(singletonCImpl.advancedFiltersAccessUseCase(), singletonCImpl.advancedFiltersRepository(), singletonCImpl.coroutineScopeManagerProvider.get()),
          new com.aa.swipe.advancedfilters.domain.AppliedFiltersUseCase(singletonCImpl.advancedFiltersAccessUseCase(), singletonCImpl.advancedFiltersRepository(), singletonCImpl.coroutineScopeManagerProvider.get()),
          new com.aa.swipe.swiper.SearchResultInvalidateUseCase(singletonCImpl.advancedFiltersAccessUseCase(), singletonCImpl.advancedFiltersRepository()),
          singletonCImpl.powerBoostVisibleFacade(),
          new com.app.swipe.boost.domain.BoostLevelResolver(singletonCImpl.memberBalanceManager()),
          singletonCImpl.profileThumbnailCache(),
          new app.drameren.gate.DramerenWarningPolicy(singletonCImpl.appPreferencesProvider.get(), singletonCImpl.swipeCountManagerProvider.get(), singletonCImpl.appConfigurationProvider.get(), singletonCImpl.dramerenFeatureProvider()),
          singletonCImpl.dordaRiaRepository(),
          new com.aa.swipe.reactions.interstitial.presentation.ShouldShowReactionInterstitial(singletonCImpl.appPreferencesProvider.get()),
          singletonCImpl.onboardingStoreProvider.get(),
          new com.aa.swipe.evvetra.home.domain.HomeStateHolder(singletonCImpl.coroutineScopeManagerProvider.get(), singletonCImpl.homeProfileRepository(), singletonCImpl.swipeConfigRepositoryProvider.get()),
          singletonCImpl.searchModeToggleManagerProvider.get(),
          new com.aa.swipe.alcdiscounts.interstitial.presentation.ShouldShowAlcDiscountsInterstitialUseCase(singletonCImpl.alcDiscountsRepositoryProvider.get(), singletonCImpl.appPreferencesProvider.get()),
          new com.elvodex.util.FeatureFlagHelper(singletonCImpl.swipeConfigRepositoryProvider.get()),
          singletonCImpl.profileQualityFacade(),
          singletonCImpl.alcDiscountsRepositoryProvider.get(),
          new com.aa.swipe.ratecard.domain.DiscountTimerUseCase(singletonCImpl.coroutineScopeManagerProvider.get(), new com.aa.swipe.ratecard.repositories.RateCardTimerCache()),
          new com.aa.swipe.ratecard.repositories.RateCardTimerCache(),
          new com.aa.swipe.ratecard.domain.GetBoostSummaryUseCase(singletonCImpl.swipeApi(), singletonCImpl.appPreferencesProvider.get()),
          singletonCImpl.phoenixFeatureProvider.get(),
          singletonCImpl.performanceTracerProvider.get(),
          singletonCImpl.dramerenFeatureProvider(),
          new com.aa.swipe.v3.drameren.domain.usecases.EvaluateDramerenModeStatusUseCase(singletonCImpl.dramerenModeRepository()),
          singletonCImpl.syncDalroMexUseCase(),
          new com.app.swipe.boost.domain.RiveBoostChecker(singletonCImpl.sessionStore()));
    }

    /** The Phoenix discovery deck's view model (DiscoveryWrapperFragment): its constructor's bindings, in its parameter order. */
    /**
     * The attention screen's view model (AttentionActivity): AttentionBindings' defaults (no overrides bound) over
     * AttentionModule's use case, in its parameter order.
     */
    private com.aa.swipe.v3.attention.presentation.AttentionViewModel attentionViewModel() {
      com.app.swipe.main.AppPreferences conf = singletonCImpl.swipeConfigRepositoryProvider.get();
      coroutine.dispatch.DispatcherProvider dispatchers = singletonCImpl.dispatchersProvider.get();
      com.aa.swipe.analytics.domain.EventTrackingManager tracking = singletonCImpl.eventTrackingManager();
      com.aa.swipe.v3.discovery.domain.usecase.DeckFilterCheck contextualSwipe = new com.aa.swipe.v3.discovery.domain.usecase.ContextualSwipeEnabledUseCase(conf);
      com.aa.swipe.v3.discovery.domain.usecase.SwipeEligibilityCheck discoverySwipe = new com.aa.swipe.v3.discovery.domain.usecase.DiscoverySwipeEnabledUseCase(conf);
      com.aa.swipe.v3.discovery.domain.usecase.PremiumAccessCheck simplifiedSwipe = new com.aa.swipe.v3.discovery.domain.usecase.SimplifiedSwipeV2EnabledUseCase(conf);
      com.aa.swipe.v3.attention.domain.usecases.SendInteractionUseCase sendInteraction = com.aa.swipe.v3.attention.di.AttentionUseCaseFactory.provideAttentionUseCase(dispatchers,
          singletonCImpl.interactionsRepository(), singletonCImpl.memberBalanceManager(), singletonCImpl.affinityCountsProvider.get());
      com.aa.swipe.v3.attention.domain.usecases.LikeAnalytic likeAnalytic = com.aa.swipe.v3.attention.di.AttentionUseCaseOverrideFactoryC.provideAttentionUseCaseOverrideC(java.util.Optional.empty(),
          new com.aa.swipe.v3.attention.domain.usecases.SwipeAnalyticsTracker(tracking, discoverySwipe, contextualSwipe, simplifiedSwipe,
              new com.aa.swipe.v3.discovery.domain.usecase.MessageInDiscoveryEnabledUseCase(conf, discoverySwipe, simplifiedSwipe),
              new com.aa.swipe.v3.discovery.domain.usecase.ProfileBadgeStripEnabledUseCase(contextualSwipe, simplifiedSwipe, conf)));
      com.aa.swipe.v3.common.profile.domain.usecase.DecisionUseCase decide = new com.aa.swipe.v3.common.profile.domain.usecase.DecisionUseCaseImpl(
          new com.aa.swipe.v3.common.profile.domain.repo.SwipeDecisionRepositoryImpl(singletonCImpl.interactionsService(), tracking, singletonCImpl.affinityCountsProvider.get(),
              new com.aa.swipe.analytics.trackers.appsFlyer.Day7ActiveUserTracker(singletonCImpl.appPreferencesProvider.get(), singletonCImpl.appsFlyerEventTrackerProvider.get(), singletonCImpl.signUpDateUseCase())),
          sendInteraction, singletonCImpl.profileQualityFacade(), new com.aa.swipe.v3.onboarding.domain.usecase.PhoenixFeatureUseCase(singletonCImpl.phoenixFeatureProvider.get()));
      return new com.aa.swipe.v3.attention.presentation.AttentionViewModel(
          singletonCImpl.context(),
          singletonCImpl.attentionProvider.get(),
          singletonCImpl.memberBalanceManager(),
          conf,
          com.aa.swipe.v3.attention.di.AttentionUseCaseOverrideFactoryB.provideAttentionUseCaseOverrideB(java.util.Optional.empty(), sendInteraction),
          com.aa.swipe.v3.messagemoderation.di.MessageModerationUseCaseFactory.createOverridden(java.util.Optional.empty(), new com.aa.swipe.v3.messagemoderation.domain.usecase.ConsentRequirementUseCaseImpl(singletonCImpl.interactionsRepository(), dispatchers, singletonCImpl.swipeConfigRepositoryProvider.get())),
          singletonCImpl.profileRepo(),
          com.aa.swipe.v3.attention.di.AttentionUseCaseOverrideFactory.provideAttentionUseCaseOverride(java.util.Optional.empty(),
              new com.aa.swipe.v3.attention.domain.usecases.SwipeLimitPolicyImpl(singletonCImpl.coroutineScopeManagerProvider.get(), singletonCImpl.swipeCountManagerProvider.get(), conf)),
          singletonCImpl.coroutineScopeManagerProvider.get(),
          com.aa.swipe.v3.profile.di.ProfileRepositoryModule.INSTANCE.createProfileRepository(com.aa.swipe.v3.profile.di.ProfileRepositoryModule.INSTANCE.createMemCache(), dispatchers),
          com.aa.swipe.v3.attention.di.LifecycleOwnerFactory.provideLifecycleOwner(),
          singletonCImpl.swipeSessionControllerProvider.get(),
          likeAnalytic,
          com.aa.swipe.v3.attention.di.AttentionUseCaseOverrideFactoryD.provideAttentionUseCaseOverrideD(java.util.Optional.empty(),
              new com.aa.swipe.v3.attention.domain.usecases.SwipeActionUseCaseImpl(decide, likeAnalytic,
                  new com.aa.swipe.v3.discovery.domain.usecase.LearningModeChecker(singletonCImpl.swipeConfigRepositoryProvider.get(), singletonCImpl.profileFlagRepositoryProvider.get()), singletonCImpl.swipeCountManagerProvider.get())),
          new com.aa.swipe.v3.common.profile.domain.usecase.WillCauseMutualUseCase(singletonCImpl.profileRepo()),
          com.aa.swipe.v3.attention.di.CommonUseCaseOverrideFactory.provideCommonUseCaseOverride(java.util.Optional.empty(),
              new com.app.swipe.v3.common.usecases.SuperLikeUpsellCopyUseCase(singletonCImpl.sessionStore(), singletonCImpl.context().getResources())));
    }

    private com.aa.swipe.v3.discovery.presentation.viewmodel.DiscoveryViewModel discoveryViewModel() {
      com.app.swipe.main.AppPreferences conf = singletonCImpl.swipeConfigRepositoryProvider.get();
      com.aa.swipe.advancedfilters.repo.AdvancedFiltersRepository filters = singletonCImpl.advancedFiltersRepository();
      com.aa.swipe.advancedfilters.domain.FetchSearchFiltersUseCase fetchFilters = new com.aa.swipe.advancedfilters.domain.FetchSearchFiltersUseCase(singletonCImpl.coroutineScopeManagerProvider.get(), filters, singletonCImpl.entitlementFilterMapper(), singletonCImpl.advancedFiltersAccessUseCase());
      com.aa.swipe.v3.discovery.domain.usecase.DeckFilterCheck contextualSwipe = new com.aa.swipe.v3.discovery.domain.usecase.ContextualSwipeEnabledUseCase(conf);
      com.aa.swipe.v3.discovery.domain.usecase.SwipeEligibilityCheck discoverySwipe = new com.aa.swipe.v3.discovery.domain.usecase.DiscoverySwipeEnabledUseCase(conf);
      com.aa.swipe.v3.discovery.domain.usecase.PremiumAccessCheck simplifiedSwipe = new com.aa.swipe.v3.discovery.domain.usecase.SimplifiedSwipeV2EnabledUseCase(conf);
      return new com.aa.swipe.v3.discovery.presentation.viewmodel.DiscoveryViewModel(
          singletonCImpl.discoveryFacadeImpl(),
          new com.aa.swipe.v3.discovery.domain.facade.AdvancedFiltersFacadeImpl(
              new com.aa.swipe.advancedfilters.domain.AdvancedFiltersUseCase(fetchFilters,
                  new com.aa.swipe.advancedfilters.domain.InitializeAdvancedFiltersFromPreferencesUseCase(new com.aa.swipe.v3.preferences.domain.facade.ProfileSettingsCache(singletonCImpl.profileRepo()), filters, singletonCImpl.entitlementFilterMapper()), filters),
              new com.aa.swipe.advancedfilters.domain.ToggleFilterUseCase(filters, singletonCImpl.entitlementFilterMapper(), singletonCImpl.advancedFiltersAccessUseCase()),
              new com.aa.swipe.v3.discovery.domain.usecase.AdvancedFiltersUseCase(fetchFilters, singletonCImpl.advancedFiltersAccessUseCase(),
                  new com.aa.swipe.advancedfilters.domain.AdvancedFilterAccessChecker(singletonCImpl.phoenixFeatureProvider.get(), singletonCImpl.subscriptionSummaryStoreProvider.get(), singletonCImpl.memberBalanceManager()),
                  singletonCImpl.profileRepo(), singletonCImpl.eventTrackingManager()),
              singletonCImpl.eventTrackingManager()),
          new app.discovery.mapping.DiscoveryProfileMapper(new app.discovery.mapping.ProfileBadgeMapper(singletonCImpl.context(), conf),
              new com.aa.swipe.v3.discovery.domain.usecase.ProfileBadgeStripEnabledUseCase(contextualSwipe, simplifiedSwipe, conf), conf),
          conf,
          singletonCImpl.memberBalanceManager(),
          singletonCImpl.phoenixFeatureProvider.get(),
          new com.elvodex.util.AppBackgroundObserver(),
          AppModule.INSTANCE.provideBlurUtil(singletonCImpl.context(), singletonCImpl.coroutineScopeManagerProvider.get()),
          discoverySwipe,
          contextualSwipe,
          new com.aa.swipe.v3.discovery.domain.usecase.MessageInDiscoveryEnabledUseCase(conf, discoverySwipe, simplifiedSwipe),
          new com.aa.swipe.v3.discovery.domain.usecase.SuperLikeTooltipCheck(singletonCImpl.swipeCountManagerProvider.get(),
              new swipe.tooltip.SuperLikeTooltipTracker(singletonCImpl.swipeCountManagerProvider.get()), singletonCImpl.discoveryCoverageStoreProvider.get(), singletonCImpl.appPreferencesProvider.get(),
              new app.tooltip.SeeWhoLikedYouTooltipPolicy(singletonCImpl.appPreferencesProvider.get(), singletonCImpl.eventTrackingManager(),
                  new com.aa.swipe.v3.discovery.domain.usecase.LearningModeChecker(singletonCImpl.swipeConfigRepositoryProvider.get(), singletonCImpl.profileFlagRepositoryProvider.get())),
              singletonCImpl.affinityCountsProvider.get(), singletonCImpl.appConfigurationProvider.get()));
    }

    /**
     * The v3 inbox's view model (InboxWrapperFragment): InboxModule's repository and subscription use case, and a facade
     * made for each view model, cleared with it.
     */
    private com.aa.swipe.v3.inbox.presentation.InboxViewModel inboxViewModel() {
      com.aa.swipe.v3.inbox.domain.facade.InboxFacadeImpl facade = new com.aa.swipe.v3.inbox.domain.facade.InboxFacadeImpl(
          inbox.di.InboxModule.INSTANCE.provideAffinityRepo(singletonCImpl.matchesInteractionsService()),
          new com.aa.swipe.v3.inbox.domain.usecase.MapConnectionToItemUseCase(singletonCImpl.dramerenFeatureProvider(), singletonCImpl.context().getResources()),
          new com.aa.swipe.v3.profile.domain.usecase.BlockUserUseCase(singletonCImpl.interactionsRepository()),
          new com.aa.swipe.v3.profile.domain.usecase.ProfileInteractionUseCase(singletonCImpl.interactionsRepository(), singletonCImpl.swipeDecisionRepository()),
          singletonCImpl.affinityCountsProvider.get(),
          singletonCImpl.phoenixFeatureProvider.get(),
          singletonCImpl.rtnManagerProvider.get(),
          viewModelLifecycle);
      return new com.aa.swipe.v3.inbox.presentation.InboxViewModel(
          facade,
          singletonCImpl.interactionsRepository(),
          inbox.di.InboxModule.INSTANCE.createSubscriptionSummaryUseCase(singletonCImpl.subscriptionSummaryStoreProvider.get(), singletonCImpl.memberBalanceManager()),
          new com.aa.swipe.v3.inbox.domain.usecase.PrimaryThumbnailUseCase(singletonCImpl.profileRepo()),
          singletonCImpl.eventTrackingManager(),
          singletonCImpl.performanceTracerProvider.get(),
          singletonCImpl.phoenixFeatureProvider.get(),
          singletonCImpl.appPreferencesProvider.get(),
          singletonCImpl.appConfigurationProvider.get());
    }

    /** The account screen's (Me page's) view model: its constructor's bindings, in its parameter order. */
    private com.aa.swipe.v3.account.presentation.AccountViewModel accountViewModel() {
      return new com.aa.swipe.v3.account.presentation.AccountViewModel(
          singletonCImpl.appConfigurationProvider.get(),
          singletonCImpl.memberBalanceManager(),
          singletonCImpl.sessionStore(),
          singletonCImpl.abTestDomainProvider.get(),
          new com.aa.swipe.account.SubscriptionFeaturesMapper(
              new com.aa.swipe.ratecard.repositories.SubscriptionFeaturesRepository(
                  singletonCImpl.coroutineScopeManagerProvider.get(),
                  new com.aa.swipe.network.domains.ratecard.service.AffinityRateCardService(
                      singletonCImpl.retrofitApi(com.aa.swipe.network.domains.ratecard.api.AffinityRateCardApi.class),
                      singletonCImpl.retrofitApi(com.e2p.network._openapigen.billingpresentation._api.GoogleproductratesTrackApi.class)),
                  singletonCImpl.swipeConfigRepositoryProvider.get(),
                  singletonCImpl.getRateCardAreaIdRepo(),
                  singletonCImpl.phoenixFeatureProvider.get()),
              singletonCImpl.swipeConfigRepositoryProvider.get(),
              singletonCImpl.coroutineScopeManagerProvider.get()),
          new com.aa.swipe.alcdiscounts.interstitial.presentation.IsAlcDiscountCardEligibleUseCase(singletonCImpl.alcDiscountsRepositoryProvider.get()),
          singletonCImpl.eventTrackingManager(),
          singletonCImpl.phoenixFeatureProvider.get(),
          singletonCImpl.dramerenFeatureProvider(),
          new com.aa.swipe.v3.drameren.domain.usecases.EvaluateDramerenModeStatusUseCase(singletonCImpl.dramerenModeRepository()),
          singletonCImpl.context().getResources(),
          new com.aa.swipe.v3.itsamatch.domain.usecase.AffinityCurrentUserUseCase(singletonCImpl.profileRepo()),
          singletonCImpl.rateCardRepository(),
          new com.app.swipe.boost.domain.BoostStateResolver(singletonCImpl.memberBalanceManager(), singletonCImpl.appPreferencesProvider.get()),
          new com.app.swipe.boost.domain.RiveBoostChecker(singletonCImpl.sessionStore()),
          singletonCImpl.boostSyncer(),
          new com.aa.swipe.v3.account.domain.ProfileCompletionUseCase(singletonCImpl.affinityProfileService()),
          new com.aa.swipe.v3.account.domain.MeProfileEventTracker(singletonCImpl.eventTrackingManager()),
          singletonCImpl.appPreferencesProvider.get(),
          new com.aa.swipe.evvetra.home.domain.HomeStateHolder(singletonCImpl.coroutineScopeManagerProvider.get(), singletonCImpl.homeProfileRepository(), singletonCImpl.swipeConfigRepositoryProvider.get()),
          singletonCImpl.onboardingStoreProvider.get());
    }
  }

  public static final class SingletonCImpl implements com.aa.swipe.main.config.domain.LanguageCodeChangeReceiverInjector, com.aa.swipe.push.di.PushHandlerFactoryEntryPoint, app.nav.factory.ScopeProvider, ApplicationInjector, com.aa.swipe.swipe.SharedManagerEntryPoint, BlkApplication_GeneratedInjector, WorkConfigurationProvider, AppDependencies, app.push.factory.AppDependencies, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent, dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, com.aa.swipe.swipe.UsersManagerEntryPoint, com.aa.swipe.swipe.LegacyViewModelFactoryEntryPoint, com.aa.swipe.interstitial.di.SurveyManagerEntryPoint, com.aa.swipe.nav.SnsLiveNavMenuOptionLiveStreamingEntryPoint, com.aa.swipe.nav.BlkNavMenuOptionLiveStreamingEntryPoint, com.aa.swipe.tmg.di.LiveStreamReminderWorkerEntryPoint,
      com.elvodex.valvolix.ValvoLixAccess.ValvoLixEntryPoint, app.ratecard.di.RateCardAreaIdRepoProvider,
      com.elvodex.util.AnalyticsDependencies, tracking.AnalyticsProvider,
      com.aa.swipe.user.UserViewModelEntryPoint, com.aa.swipe.tmg.di.LiveBroadcastFragmentActivityEntryPoint,
      com.aa.swipe.tmg.di.LiveStreamNotificationReceiverEntryPoint,
      dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint, component.AppComponent, di3.EvveTraComponent,
      app.di4.BoostSwiperEntryPoint, app.di4.BoostComponentEntryPoint {
    /** The boost workers' entry points (TriggerBoostWorker, PeriodicCheckBoostWorker): BoostDomainModule's activation use case. */
    @Override
    public com.app.swipe.boost.domain.BoostActivationUseCase getBoostActivationUseCase() {
      return new com.app.swipe.boost.domain.BoostActivationUseCase(coroutineScopeManagerProvider.get(), memberBalanceManager(), boostRepository(), context());
    }

    @Override
    public app.coroutine.scope.CoroutineScopeProvider getAppScope() {
      return coroutineScopeManagerProvider.get();
    }

    @Override
    public com.app.swipe.boost.domain.PeriodicBoostScheduler getSetupBoostUseCase() {
      return new com.app.swipe.boost.domain.PeriodicBoostScheduler(androidx.work.WorkManager.getInstance(context()));
    }

    /** BoostDomainModule's pending-boost store over the settings table. */
    com.app.swipe.boost.repo.BoostRepository boostRepository() {
      return new com.app.swipe.boost.repo.BoostRepository(settingsManagerProvider.get(), coroutineScopeManagerProvider.get());
    }

    /** The events nav item's entry point (component.AppComponent): the one events facade. */
    @Override
    public com.aa.swipe.events.domain.EventsFacade getEvents() {
      return eventsFacadeProvider.get();
    }

    /** The events' endpoints (EventsApiService, EventService from the ApiRegistry) behind EventsRemoteSource. */
    com.elvodex.events.data.EventsRemoteSource eventsRemoteSource() {
      return new com.aa.swipe.events.data.EventsRepository(app.di.services.EventsApiServiceFactory.create(apiRegistryProvider.get()), app.di.services.EventsServiceFactory.create(apiRegistryProvider.get()));
    }

    com.aa.swipe.events.domain.EventTracker irlEventTracker() {
      return new com.aa.swipe.events.domain.EventLoggerImpl(eventTrackingManager());
    }

    /** The events facade (singleton): the events, the chosen metro and the filter the list and the details share. */
    private Provider<com.aa.swipe.events.domain.EventsFacade> eventsFacadeProvider;

    /** The core values selection facade (singleton): the choice the selection screen makes and the explanation screen saves. */
    private Provider<com.aa.swipe.v3.corevalues.domain.selection.facade.CoreValuesSelectionFacade> coreValuesSelectionFacadeProvider;

    /** No module contributes @DisableFragmentGetContextFix: the fix stays on. */
    @Override
    public java.util.Set<Boolean> getDisableFragmentGetContextFix() {
      return java.util.Collections.emptySet();
    }

    @Override
    public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
      return new dagger.hilt.android.internal.builders.ServiceComponentBuilder() {
        private android.app.Service service;

        @Override
        public dagger.hilt.android.internal.builders.ServiceComponentBuilder service(android.app.Service service) {
          this.service = Preconditions.checkNotNull(service);
          return this;
        }

        @Override
        public dagger.hilt.android.components.ServiceComponent build() {
          Preconditions.checkBuilderRequirement(service, android.app.Service.class);
          return new ServiceCImpl(SingletonCImpl.this, service);
        }
      };
    }

    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    private Provider<CoroutineScopeProvider> coroutineScopeManagerProvider;

    private Provider<AppPreferences> appPreferencesProvider;

    private Provider<app.attention.AttentionProvider> attentionProvider;

    private Provider<com.aa.swipe.v3.discovery.domain.facade.SwipeSessionController> swipeSessionControllerProvider;

    private Provider<UserSettingsManager> userSettingsManagerProvider;

    private Provider<SettingsManager> settingsManagerProvider;

    private Provider<AppConfiguration> appConfigurationProvider;

    private Provider<com.aa.swipe.registeruser.usecase.RegisterUserUseCase> registerUserUseCaseProvider;

    private Provider<com.aa.swipe.main.config.repo.SwipeConfigRepository> swipeConfigRepositoryProvider;

    private Provider<PhoenixFeatureProvider> phoenixFeatureProvider;

    private Provider<BaseNavMenuOptions> navMenuOptionsProvider;

    private Provider<com.aa.swipe.nav.config.NavConfigSource> navConfigSourceProvider;

    private Provider<app.spotlight.SpotlightBadgeManager> spotlightBadgeManagerProvider;

    private Provider<SwipeCountManager> swipeCountManagerProvider;

    private Provider<LocationClient> locationClientProvider;

    private Provider<CollectionStateHolder> collectionStateHolderProvider;

    private Provider<PerformanceTracer> performanceTracerProvider;

    private Provider<AppLaunchTracker> appLaunchTrackerProvider;

    private Provider<FirebaseUserProperties> firebaseUserPropertiesProvider;

    private Provider<AppConfigFactory> appConfigFactoryProvider;

    private Provider<cache.ApplicationCache> applicationCacheProvider;

    private Provider<ApiRegistry> apiRegistryProvider;

    private Provider<com.aa.swipe.api.network.NetworkClient> legacyNetworkClientProvider;

    private Provider<RtnManager> rtnManagerProvider;

    private Provider<media.playback.PlaybackSourceStore> webSocketServiceProvider;

    private Provider<okhttp3.OkHttpClient> rtnHttpClientProvider;

    private Provider<apiconfig.ApiConfiguration> apiConfigurationProvider;

    private Provider<realtime.events.RealTimeEventClient> realTimeEventClientProvider;

    private Provider<app.messaging2.RtnCoordinator> rtnCoordinatorProvider;

    private Provider<app.messaging2.RealTimeEventCoordinator> realTimeEventCoordinatorProvider;

    private Provider<app.chat.ChatEnablement> chatEnablementProvider;

    private Provider<app.messaging2.AutoConnectController> autoConnectControllerProvider;

    private Provider<notification.banner.BannerActions> bannerActionsProvider;

    private Provider<com.elvodex.network.id.SessionProvider> sessionProvider;

    private Provider<com.aa.swipe.network.domains.counts.provider.AffinityCountsProvider> affinityCountsProvider;

    private Provider<com.aa.swipe.earlyengagement.domain.facade.EarlyEngagementFacade> earlyEngagementFacadeProvider;

    private Provider<com.aa.swipe.analytics.trackers.appsFlyer.AppsFlyerEventTracker> appsFlyerEventTrackerProvider;
    private Provider<com.aa.swipe.analytics.trackers.firebase.FirebaseEventTracker> firebaseEventTrackerProvider;
    private Provider<com.aa.swipe.analytics.trackers.pmApi.PmApiEventTracker> pmApiEventTrackerProvider;
    private Provider<com.aa.swipe.analytics.domain.EventTrackingManager> eventTrackingManagerProvider;
    private Provider<com.aa.swipe.analytics.repo.AnalyticsConfigRepo> analyticsConfigRepoProvider;
    private Provider<com.aa.swipe.analytics.repo.EventDataRepo> eventDataRepoProvider;
    private Provider<app.analytics.scheduling.AnalyticWorkerScheduler> backgroundWorkerSchedulerProvider;
    private Provider<com.aa.swipe.billing.client.PurchaseClient> purchaseClientProvider;

    private Provider<com.aa.swipe.rtn.RtnManager> baseRtnManagerProvider;

    private Provider<InterstitialManager> interstitialManagerProvider;

    private Provider<DalRegistrar> dalRegistrarProvider;

    private Provider<TelmeLixCallback> telmeLixCallbackProvider;

    private Provider<TelmeLixUploadWatcher> telmeLixUploadWatcherProvider;

    private Provider<ActionCallback> actionCallbackProvider;

    private Provider<AppLifecycleObserver> appLifecycleObserverProvider;

    private Provider<RateCardWorkScheduler> rateCardWorkSchedulerProvider;

    private Provider<com.aa.swipe.analytics.trackers.appsFlyer.ReactivationTracker> reactivationTrackerProvider;

    private Provider<com.aa.swipe.v3.aisuggestions.optout.domain.AiSuggestionsOptOutController> aiSuggestionsOptOutControllerProvider;

    private Provider<com.aa.swipe.streaks.domain.PostStreakLoginUseCase> postStreakLoginUseCaseProvider;

    private Provider<com.aa.swipe.v3.discovery.domain.repo.InterstitialRepository> interstitialRepositoryProvider;

    private Provider<app.ads.AdsInitializer> adsInitializerProvider;

    private Provider<com.aa.swipe.v3.discovery.domain.facade.DiscoveryAdsFacade> discoveryAdsFacadeProvider;

    private Provider<com.app.swipe.piertopier.repos.piertopier.PiertopierConsentRepository> pierToPierRepositoryProvider;

    private Provider<com.aa.swipe.piertopier.domain.EngineListener> mercuryPrewarmFacadeProvider;

    private Provider<com.aa.swipe.piertopier.domain.EngineCallbacks> engineCallbacksProvider;

    private Provider<com.aa.swipe.session.manager.SessionManager> sessionManagerProvider;

    private Provider<ComponentBuilder> swipeBindingComponentBuilderProvider;

    private Provider<SessionStore> sessionStoreProvider;

    private Provider<AuthTraceListener> authTraceListenerProvider;

    private Provider<di3.EvveTraRouterImpl> evveTraRouterImplProvider;

    private Provider<com.aa.swipe.v3.swly.data.store.SortPreferenceStore> sortPreferenceStoreProvider;

    private Provider<com.aa.swipe.evvetra.onboarding.domain.OnboardingStore> onboardingStoreProvider;

    private Provider<com.aa.swipe.main.config.repo.usersettings.MatchUserSettingsRepository> matchUserSettingsRepositoryProvider;

    private Provider<com.aa.swipe.main.config.repo.featureconfig.FeatureConfigRepository> featureConfigRepositoryProvider;

    private Provider<com.aa.swipe.network.domains.infrastructure.repo.InfrastructureConfigRepository> infrastructureConfigRepositoryProvider;

    private Provider<com.aa.swipe.evvetra.domain.SelfieVerificationFacade> selfieVerificationFacadeProvider;

    private Provider<com.aa.swipe.evvetra.domain.WriteBlockTracker> writeBlockTrackerProvider;

    private Provider<app.streaks.challenge.ChallengeStateHolder> challengeStateHolderProvider;

    private Provider<TokenStore> tokenStoreProvider;

    private Provider<com.aa.swipe.database.SwipeDatabase> swipeDatabaseProvider;
    private Provider<com.e2p.feature.telmelix.data.db.TelmeLixDatabase> telmeLixDatabaseProvider;

    private Provider<superlike.SuperLikeRevealTracker> superLikeRevealTrackerProvider;

    private Provider<app.polling.PollOnceState> pollOnceStateProvider;

    private Provider<okhttp3.Dispatcher> dispatcherProvider;

    private final com.aa.swipe.api.network.di.NetworkModule networkModule = new com.aa.swipe.api.network.di.NetworkModule();

    private final com.aa.swipe.api.network.di.RetrofitModule retrofitModule = new com.aa.swipe.api.network.di.RetrofitModule();
    private final di2.BillingModule billingModule = new di2.BillingModule();

    private Provider<okhttp3.ConnectionPool> connectionPoolProvider;

    private Provider<retrofit2.converter.moshi.MoshiConverterFactory> moshiConverterFactoryProvider;

    private Provider<retrofit2.Retrofit> sslRetrofitProvider;

    private Provider<retrofit2.Retrofit> anonRetrofitProvider;

    private Provider<retrofit2.Retrofit> dynamicUrlRetrofitProvider;

    private Provider<retrofit2.Retrofit> trackingRetrofitProvider;

    private Provider<com.app.swipe.main.MemberBalanceManager> memberBalanceManagerProvider;

    private Provider<com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo> profileRepoProvider;
    private final app.di7.SettingsModule settingsModule = new app.di7.SettingsModule();

    private Provider<com.aa.swipe.v3.sentencebuilder.data.SentenceBuilderRepository> sentenceBuilderRepositoryProvider;
    private Provider<com.aa.swipe.v3.sentencebuilder.data.SentenceBuilderStagingStore> sentenceBuilderStagingStoreProvider;

    private Provider<com.aa.swipe.v3.discovery.domain.repo.ProfileFlagRepository> profileFlagRepositoryProvider;

    /** The discovery coverage flag, one per app: MainActivity sets it, discovery reads it (as CoverageController). */
    private Provider<com.aa.swipe.v3.discovery.domain.facade.DiscoveryCoverageStore> discoveryCoverageStoreProvider;

    private Provider<com.aa.swipe.interstitial.InterstitialManager> interstitialManagerSingletonProvider;

    /** AppModule.provideInterstitialEvaluator's limiter, one per app (InterstitialManager reads it, the lifecycle observer resets it). */
    private Provider<com.aa.swipe.interstitial.InterstitialEvaluationLimiter> interstitialEvaluationLimiterProvider;

    /** PierToPierRepoModule.provideMercuryShowcase (@Singleton): the ad gate over the pier-to-pier InterstitialManager. */
    private Provider<com.aa.swipe.piertopier.domain.AdGate> mercuryShowcaseProvider;

    /** The smart-photo setting (FeatureToggle) with its cached value, one per app. */
    private Provider<app.settings2.SmartPhotoSettingsRepository> smartPhotoSettingsRepositoryProvider;

    private Provider<coroutine.dispatch.DispatcherProvider> dispatchersProvider;

    private Provider<featuresource.FeatureStatusSource> featureStatusSourceProvider;

    private Provider<boost.BoostHandler> boostHandlerProvider;

    private Provider<superlike.repo.SuperLikesRepo> superLikesRepoProvider;

    private Provider<subscription.SubscriptionSummaryStore> subscriptionSummaryStoreProvider;

    private Provider<com.aa.swipe.data.repo.DataCollectionRepo> dataCollectionRepoProvider;

    private Provider<com.aa.swipe.datacollection.TrackingComplianceManager> trackingComplianceManagerProvider;

    private Provider<com.elvodex.valvolix.VerificationSessionCache> verificationSessionCacheProvider;

    private Provider<com.aa.swipe.network.domains.config.api.ConfigurationSettingsUpdater> configurationSettingsUpdaterProvider;

    private Provider<com.aa.swipe.main.config.repo.appfeatureconfiguration.AppFeatureConfigurationDataSource> appFeatureConfigurationDataSourceProvider;

    private Provider<com.aa.swipe.main.config.repo.appfeatureconfiguration.AppFeatureConfigurationRepository> appFeatureConfigurationRepositoryProvider;

    private Provider<com.aa.swipe.main.config.domain.AppConfigLoader> appConfigLoaderProvider;

    private Provider<com.aa.swipe.main.config.domain.AppConfigLoader> resetAppConfigLoaderProvider;

    private Provider<com.aa.swipe.util.Prefs> prefsProvider;

    private Provider<com.squareup.moshi.Moshi> moshiProvider;

    private Provider<com.aa.swipe.reactions.repository.ReactionsRepository> reactionsRepositoryProvider;
    private Provider<com.elvodex.conversation.domain.ReadReceiptBannerPolicy> readReceiptBannerPolicyProvider;
    private Provider<app.messaging2.UserFeaturesRepository> userFeaturesRepositoryProvider;
    private Provider<com.aa.swipe.coreg.BriravikPreparer> briravikPreparerProvider;
    private Provider<com.aa.swipe.piertopier.domain.VoidAction> abTestDomainProvider;
    private final com.aa.swipe.interstitial.di.InterstitialSingletonModule interstitialSingletonModule = new com.aa.swipe.interstitial.di.InterstitialSingletonModule();
    private Provider<com.aa.swipe.interstitial.frequencies.SurveyFrequency> everyOtherDaySurveyFrequencyProvider;
    private Provider<com.aa.swipe.interstitial.frequencies.SurveyFrequency> onceADaySurveyFrequencyProvider;
    private Provider<com.aa.swipe.tmg.repos.SnsConfigRepository> snsConfigRepositoryProvider;
    private Provider<com.aa.swipe.tmg.domain.reminder.LiveStreamReminder> liveStreamReminderProvider;
    private Provider<io.wondrous.sns.EconomyManager> snsEconomyManagerProvider;
    private Provider<com.aa.swipe.tmg.domain.SnsLiveProvider> snsLiveProvider;
    private Provider<com.aa.swipe.tmg.domain.SnsLiveInitializer> snsLiveInitializerProvider;
    private Provider<com.aa.swipe.swipe.LiveIndicatorRepository> liveIndicatorRepositoryProvider;

    private Provider<com.aa.swipe.tmg.domain.optout.LiveOptOut> temporaryLiveOptOutProvider;

    private Provider<com.aa.swipe.tmg.domain.optout.LiveOptOut> permanentlyLiveOptOutProvider;
    private Provider<com.aa.swipe.swipe.FollowLiveUserIndicator> followLiveUserIndicatorProvider;
    /** BoostDomainModule.provideBoostSwipeCounterUseCase's facade, one per app: the swiper sets its card flags, the lifecycle observer resets them. */
    private Provider<com.app.swipe.boost.domain.PowerBoostVisibleFacade> powerBoostVisibleFacadeProvider;
    /** SwiperFacadeModule.provideSwiperFacade's manager, one per app: the swiper, settings and sticker screens share its current search mode. */
    private Provider<com.aa.swipe.swiper.facade.SearchModeToggleManager> searchModeToggleManagerProvider;
    /** ProviderModule.create's offers holder, one per app: the swiper fills it, the ALC discounts use case reads it. */
    private Provider<alcdiscounts.AlcDiscountsRepository> alcDiscountsRepositoryProvider;
    /** PierToPierRepoModule.provideSwipeDomain (@Singleton): the ad policy's vote counts (the lifecycle observer clears them). */
    private Provider<com.aa.swipe.piertopier.domain.VoteTracker> voteTrackerProvider;
    /** PierToPierRepoModule.provideMercuryDomain (@Singleton): the swiper's ad dialog factory. */
    private Provider<com.aa.swipe.piertopier.domain.AdDialogFactory> mercuryDomainProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize();
    }

    Context context() {
      return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
    }

    SessionStore sessionStore() {
      return sessionStoreProvider.get();
    }

    AuthTraceListener authTraceListener() {
      return authTraceListenerProvider.get();
    }

    TokenStore tokenStore() {
      return tokenStoreProvider.get();
    }

    /** SharedLinkModule: the shared-link items (the users manager's, its one @IntoSet binding) as a list. */
    @Override
    public java.util.List<com.aa.swipe.swipe.share.SharedLinkItem> sharedLinkItems() {
      com.aa.swipe.swipe.share.di.SharedLinkModule module = new com.aa.swipe.swipe.share.di.SharedLinkModule();
      return module.provideSharedLinks(java.util.Collections.singleton(module.provideUsersManagerSharedLinkItem(usersManager())));
    }

    @Override
    public com.aa.swipe.swipe.UsersManager usersManager() {
      return com.aa.swipe.swipe.UsersManager.INSTANCE;
    }

    /** The app's Moshi (no module in the tree provides it): the shared serializer's adapters, a java.util.Date adapter (the
     *  generated adapters and the survey source ask for one), then moshi-kotlin's reflective adapter for the Kotlin models
     *  that have no generated one. */
    com.squareup.moshi.Moshi moshi() {
      return moshiProvider.get();
    }

    com.squareup.picasso.Picasso picasso() {
      return com.aa.swipe.image.module.ImageLoaderModule.INSTANCE.providePicasso();
    }

    com.aa.swipe.analytics.domain.EventTrackingManager eventTrackingManager() {
      eventTrackingManagerProvider.get();
      return com.aa.swipe.event.module.EventTrackingModule.INSTANCE.provideEventTracker();
    }

    app.dispatchers.DispatcherProvider analyticsDispatcherProvider() {
      return new app.dispatchers.DefaultDispatcherProvider();
    }

    com.aa.swipe.database.settings.dao.UserSettingsDao userSettingsDao() {
      return DatabaseModule.INSTANCE.provideUserSettingsDao(swipeDatabaseProvider.get());
    }

    com.aa.swipe.database.settings.dao.SettingsDao settingsDao() {
      return DatabaseModule.INSTANCE.provideSettingsDao(swipeDatabaseProvider.get());
    }

    com.aa.swipe.user.provider.CurrentUserProvider currentUserProvider() {
      return DatabaseModule.INSTANCE.provideCurrentUserProvider();
    }

    com.aa.swipe.consent.db.ConsentCategoryDao consentCategoryDao() {
      return DatabaseModule.INSTANCE.provideConsentCategoryDao(swipeDatabaseProvider.get());
    }

    com.aa.swipe.consent.db.ConsentPartnerDao consentPartnerDao() {
      return DatabaseModule.INSTANCE.provideConsentPartnerDao(swipeDatabaseProvider.get());
    }

    /** No module binds it: the Room DAO class itself over the app database. */
    com.aa.swipe.consent.db.ConsentPartnerMetadataDao consentPartnerMetadataDao() {
      return new com.aa.swipe.consent.db.ConsentPartnersMetadataDaoImpl(swipeDatabaseProvider.get());
    }

    /** No module binds it: the Room DAO class itself over the app database, like the metadata DAO. */
    com.aa.swipe.consent.db.ConsentResultDao consentResultDao() {
      return new com.aa.swipe.consent.db.ConsentResultDaoImpl(swipeDatabaseProvider.get());
    }

    /** AppModule.provideConsentRepository over the privacy consents service (its APIs made with the component's Retrofit) and the consent DAOs. */
    com.aa.swipe.consent.repo.ConsentRepository consentRepository() {
      return AppModule.INSTANCE.provideConsentRepository(new com.elvodex.network.domains.privacy.service.PrivacyConsentRepository(() -> new com.aa.swipe.api.network.api.GenericApiClientFactory<>(sslRetrofitProvider, com.e2p.network._openapigen.marketing._api.MarketingPrivacyConsentsApi.class).createClient(), app.di.repos.AffinityNetworkApiProvider.INSTANCE.createAffinityNetworkApi(sslRetrofitProvider.get()), context()), consentResultDao(), consentCategoryDao(), consentPartnerDao(), consentPartnerMetadataDao(), sessionStore());
    }

    /**
     * PierToPierNetworkModule.provideMercuryFacade: the MercuryCoordinator over PierToPierRepoModule's scope holder,
     * config repository, profile gate and consents repository, and the pier-to-pier repository singleton
     * (pierToPierRepositoryProvider, also handed to the prewarm facade).
     */
    InterstitialManager mercuryFacade() {
      return new app.di.piertopier.PierToPierNetworkModule().provideMercuryFacade(
          app.di.piertopier.PierToPierRepoModule.INSTANCE.provideScopeFactory(coroutineScopeManagerProvider.get()),
          app.di.piertopier.PierToPierRepoModule.INSTANCE.provideConfigRepository(swipeConfigRepositoryProvider.get(), AppModule.INSTANCE.provideConfigurationInstance(), memberBalanceManagerProvider.get()),
          pierToPierRepositoryProvider.get(),
          app.di.piertopier.PierToPierRepoModule.INSTANCE.provideProfileRepository(profileRepo()),
          app.di.piertopier.PierToPierRepoModule.INSTANCE.provideConsentsRepository(coroutineScopeManagerProvider.get(), consentCategoryDao(), consentPartnerDao(), consentPartnerMetadataDao(), consentRepository()),
          eventTrackingManager());
    }

    com.aa.swipe.events.domain.EventDeepLinkResolver eventDeepLinkResolver() {
      return new com.aa.swipe.events.domain.EventDeepLinkResolver();
    }

    talrabex.TrackTalraBexOpenUseCase trackTalraBexOpenUseCase() {
      return new talrabex.TrackTalraBexOpenUseCase(new talrabex.ParseTalraBexUseCase(), eventTrackingManager());
    }

    superlike.SuperLikeRevealTracker superLikeRevealTracker() {
      return superLikeRevealTrackerProvider.get();
    }

    app.polling.PollOnceState pollOnceState() {
      return pollOnceStateProvider.get();
    }

    com.aa.swipe.api.network.di.NetworkConfigUpdater networkConfigUpdater() {
      return networkModule.provideNetworkConfigUpdater();
    }

    okhttp3.Dispatcher dispatcher() {
      return dispatcherProvider.get();
    }

    com.aa.swipe.api.NetworkConfig networkConfig() {
      return networkModule.provideNetworkConfig();
    }

    /** EvveTraComponent (the communities' nav item): DiModule.provideHomeDomainService's state, the app configuration, the onboarding's store. */
    @Override
    public com.aa.swipe.evvetra.home.domain.HomeStateHolder getHomeDomain() {
      return new com.aa.swipe.evvetra.home.domain.HomeStateHolder(coroutineScopeManagerProvider.get(), homeProfileRepository(), swipeConfigRepositoryProvider.get());
    }

    @Override
    public com.app.swipe.main.AppPreferences getAppConfiguration() {
      return swipeConfigRepositoryProvider.get();
    }

    @Override
    public com.aa.swipe.evvetra.onboarding.domain.OnboardingStore getOnboardingDomain() {
      return onboardingStoreProvider.get();
    }

    /** The application itself implements AdvertisingData (SwipeApplication). */
    com.aa.swipe.core.AdvertisingData advertisingData() {
      return (com.aa.swipe.core.AdvertisingData) dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule);
    }

    com.aa.swipe.api.ApiKeyManager apiKeyManager() {
      return new com.aa.swipe.api.ApiKeyManager(context(), tokenStore());
    }

    okhttp3.logging.HttpLoggingInterceptor httpLoggingInterceptor() {
      return retrofitModule.providesHttpLoggingInterceptor();
    }

    com.aa.swipe.api.network.interceptors.KillSwitchInterceptor killSwitchInterceptor() {
      return retrofitModule.provideKillSwitchInterceptor(memberBalanceManagerProvider, com.aa.swipe.util.ParserUtil.INSTANCE);
    }

    com.aa.swipe.api.network.interceptors.ApiKeyInterceptor apiKeyInterceptor() {
      return retrofitModule.provideApiKeyInterceptor(apiKeyManager(), networkConfig(), advertisingData());
    }

    com.aa.swipe.api.network.interceptors.AnonymousKeyInterceptor anonymousKeyInterceptor() {
      return retrofitModule.provideAnonymousKeyInterceptor(networkConfig(), apiKeyManager(), advertisingData());
    }

    com.aa.swipe.api.SwipeApi swipeApi() {
      return new com.aa.swipe.api.network.api.GenericApiClientFactory<>(sslRetrofitProvider, com.aa.swipe.api.SwipeApi.class).createClient();
    }

    com.aa.swipe.api.AnonymousApi anonymousApi() {
      return new com.aa.swipe.api.network.api.GenericApiClientFactory<>(anonRetrofitProvider, com.aa.swipe.api.AnonymousApi.class).createClient();
    }

    com.elvodex.valvolix.AgeSessionResetter ageSessionResetter() {
      return new com.elvodex.valvolix.SessionCacheResetter(context(), verificationSessionCacheProvider.get());
    }

    /** AnalyticsDelegate (no module binds it): the age verification steps over the EventTrackingManager. */
    analytics.AnalyticsDelegate analyticsDelegate() {
      return new analytics.AnalyticsDelegateImpl(eventTrackingManager());
    }

    /** AgeVerificationHandler (no module provides it): ValvoLixManager over the age_signals_prefs store, the error screen's intent factory, the session cache. */
    com.aa.swipe.valvolix.handler.AgeVerificationHandler ageVerificationHandler() {
      return new com.aa.swipe.valvolix.handler.AgeVerificationHandler(new com.elvodex.valvolix.ValvoLixManager(context(), new app.valvolix.prefs.SharedPrefsValvoLixStore(context())), app.valvolix.navigation.AgeVerificationNavigator.INSTANCE.createErrorIntentProvider(), verificationSessionCacheProvider.get(), analyticsDelegate());
    }

    @Override
    public com.aa.swipe.valvolix.handler.AgeVerificationHandler getHandler() {
      return ageVerificationHandler();
    }

    @Override
    public com.elvodex.valvolix.VerificationSessionCache getSessionCache() {
      return verificationSessionCacheProvider.get();
    }

    /** AnalyticsTracker's entry point: the app's tracker and coroutine scopes. */
    @Override
    public com.aa.swipe.analytics.domain.EventTrackingManager getTracker() {
      return eventTrackingManager();
    }

    @Override
    public CoroutineScopeProvider getScope() {
      return coroutineScopeManagerProvider.get();
    }

    /** RateCardAreaIdWorker's entry point: RateCardDataModule.createAreaIdRepository (unscoped). */
    @Override
    public com.aa.swipe.ratecard.repositories.RateCardAreaIdRepository getRateCardAreaIdRepo() {
      return new RateCardDataModule().createAreaIdRepository(context(), coroutineScopeManagerProvider.get(), settingsManagerProvider.get(), swipeDatabaseProvider.get().rateCardAreaIdDao());
    }

    com.app.swipe.main.MemberBalanceManager memberBalanceManager() {
      return memberBalanceManagerProvider.get();
    }

    /** No module binds MessagingConfiguration: the app's SwipeMessagingConfiguration over the default one. */
    app.messaging.MessagingConfiguration messagingConfiguration() {
      return new app.messaging.composables.SwipeMessagingConfiguration(new app.messaging.DefaultMessagingConfiguration());
    }

    /** DiModule.provideAuthTokenManager (DiModule is not built): CoreApiConfigurationStore over the token store, session and network config; no module binds its ApiConfigurationStore. */
    apiconfig.ApiConfiguration createApiConfiguration() {
      return new app.core.config.CoreApiConfigurationStore(tokenStore(), sessionManager(), sessionProvider.get(), networkConfigUpdater(), new apiconfig.ApiConfigurationStore(), authTraceListener());
    }

    /** DiModule.provideNetworkConfiguration (DiModule is not built). */
    app.config3.ConfigSource configSource() {
      return new di3.NetworkConfiguration(context().getResources(), networkConfig());
    }

    /** The signed-in user's id from the session store. */
    user.GetUserIdUseCase getUserIdUseCase() {
      return new com.aa.swipe.bode.telmelix.TelmeLixUserIdProvider(sessionStore());
    }

    /** EventTrackerFactory's tracker over the two event adapters in its package (no module collects the set). */
    app.analytics.EventTracker eventTracker() {
      return app.analytics.di.EventTrackerFactory.Companion.create(eventTrackingManager(), new java.util.LinkedHashSet<app.analytics.di.EventAdapter>(java.util.Arrays.asList(new app.analytics.di.PhotosEventAdapter(), new app.analytics.di.BodeMessagingEventAdapter())));
    }

    /** SocketModule's socket client: its own client (withTimeouts takes the dispatcher and connection pool of the realtime client), the app's API Json. */
    realtime.events.RealTimeEventClient createRealTimeEventClient() {
      return realtime.events.SocketModule.SocketModuleImpl.createSocket(realtime.events.SocketModule.SocketModuleImpl.withTimeouts(rtnHttpClientProvider.get()), apiConfigurationProvider.get(), configSource(), context(), app.network2.JsonFormat.INSTANCE.json());
    }

    app.messaging2.RtnCoordinator createRtnCoordinator() {
      kotlinx.coroutines.CoroutineScope scope = coroutineScopeManagerProvider.get().getIoScope();
      return new app.messaging2.RtnCoordinator(realTimeEventClientProvider.get(), getUserIdUseCase(), messagingConfiguration(), new app.chat.messaging.ConversationEventKeys(), new app.messaging2.NetworkMonitor(context(), scope), eventTracker(), app.work.ClockProvider.INSTANCE.getClock(), scope);
    }

    /** FeatureStatusDi's use case (no override bound): FeatureStatusModule's refresh use case over the feature-status, boost, super-like and subscription-summary stores; the MemberBalanceManager goes in as its provider. */
    com.aa.swipe.v3.featurestatus.domain.usecases.FeatureStatusUseCase featureStatusUseCase() {
      return com.aa.swipe.v3.featurestatus.di.FeatureStatusDi.Companion.provideStatusUseCase(java.util.Optional.empty(), com.aa.swipe.v3.featurestatus.di.FeatureStatusModule.INSTANCE.createStatusUseCase(featureStatusSourceProvider.get(), boostHandlerProvider.get(), superLikesRepoProvider.get(), subscriptionSummaryStoreProvider.get(), dispatchersProvider.get(), memberBalanceManagerProvider));
    }

    com.aa.swipe.notify.NotificationClient notificationClient() {
      return com.aa.swipe.notify.NotificationClientProvider.INSTANCE.createClient(context(), coroutineScopeManagerProvider.get(), (android.app.NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE), eventTrackingManager());
    }

    /** No module binds the chat's formatter: its one implementation. */
    app.chat.messaging.MessagingDateTimeFormatter messagingDateTimeFormatter() {
      return new app.chat.messaging.MessageDateFormatter();
    }

    /** The app's input limits (fixed length) over the chat's default TypingTimings. */
    app.chat.messaging.MessageInputLimits messageInputLimits() {
      return new app.chat.filter.AppMessageInputLimits(new app.chat.messaging.TypingTimings());
    }

    /** The app's enabled contextual types (the chat's default SupportedContextualTypes without CUSTOM). */
    app.chat.messaging.ConversationParticipantsProvider conversationParticipantsProvider() {
      return new app.chat.filter.EnabledTypesProvider();
    }

    /** DiModule.provideEvveTraNavigator over provideEvveTraRouterImpl: the one shared router. */
    app.gate.StateChangeListener stateChangeListener() {
      return evveTraRouterImplProvider.get();
    }

    /** The realtime services map (RtnManager reads the websocket one): RealtimeModule's websocket service. */
    java.util.Map<com.aa.swipe.realtime.RtnToastType, media.playback.PlaybackSourceStore> rtnServices() {
      return java.util.Collections.singletonMap(com.aa.swipe.realtime.RtnToastType.WebSocket, webSocketServiceProvider.get());
    }

    /** The websocket's own client: RealtimeModule.createHttpClient with its cookie-auth interceptor. */
    okhttp3.OkHttpClient createRtnHttpClient() {
      return com.aa.swipe.realtime.RealtimeModule.INSTANCE.createHttpClient(connectionPoolProvider.get(), networkConfig(), networkModule.provideBypassTrustManager(), com.aa.swipe.realtime.RealtimeModule.INSTANCE.createWebSocketInterceptor(tokenStore(), sessionStore(), sessionProvider.get(), networkConfig()), httpLoggingInterceptor(), logger());
    }

    /** AppModule's Logger over LoggerFactory's composite of the Android and Firebase loggers. */
    logging.Logger logger() {
      return AppModule.INSTANCE.provideLoggerAdapter(app.logging2.LoggerFactory.INSTANCE.createCompositeLogger(new java.util.LinkedHashSet<>(java.util.Arrays.asList(app.logging2.LoggerFactory.INSTANCE.createLogger(app.logging2.LoggerFactory.INSTANCE.isDebugBuild()), app.logging2.LoggerFactory.INSTANCE.createInfoLogger(app.logging2.LoggerFactory.INSTANCE.isDebugBuild())))));
    }

    com.e2p.network._openapigen.affinitypresentation._api.AffinityCountsApi affinityCountsApi() {
      return new com.aa.swipe.api.network.api.GenericApiClientFactory<>(sslRetrofitProvider, com.e2p.network._openapigen.affinitypresentation._api.AffinityCountsApi.class).createClient();
    }

    /** Handed to the RtnManager as a provider: it obtains the counts provider when it needs it. */
    javax.inject.Provider<com.aa.swipe.network.domains.counts.provider.AffinityCountsProvider> affinityCountsProvider() {
      return affinityCountsProvider;
    }

    /** The billing backend's APIs on the authenticated Retrofit, each made when the service first reads it. */
    com.aa.swipe.network.domains.billing.service.BillingProvisionService billingProvisionService() {
      return new com.aa.swipe.network.domains.billing.service.BillingProvisionService(
          () -> new com.aa.swipe.api.network.api.GenericApiClientFactory<>(sslRetrofitProvider, com.e2p.network._openapigen.subscription._api.ProvisiongoogleplayApi.class).createClient(),
          () -> new com.aa.swipe.api.network.api.GenericApiClientFactory<>(sslRetrofitProvider, com.e2p.network._openapigen.subscription._api.GoogleiabfailuresApi.class).createClient(),
          () -> new com.aa.swipe.api.network.api.GenericApiClientFactory<>(sslRetrofitProvider, com.e2p.network._openapigen.billingpresentation._api.SubscriptionsSummaryApi.class).createClient(),
          () -> new com.aa.swipe.api.network.api.GenericApiClientFactory<>(sslRetrofitProvider, com.e2p.network._openapigen.subscription._api.SubscriptionsApi.class).createClient(),
          () -> new com.aa.swipe.api.network.api.GenericApiClientFactory<>(sslRetrofitProvider, com.e2p.network._openapigen.subscription._api.PaymentmethodsApi.class).createClient(),
          () -> new com.aa.swipe.api.network.api.GenericApiClientFactory<>(sslRetrofitProvider, com.e2p.network._openapigen.subscription._api.SubscriptionsIsAutoRenewActiveApi.class).createClient());
    }

    /** BillingModule.provideUserBillingRepository: the local currency, with the Play billing client (a singleton) behind a provider. */
    com.aa.swipe.billing.repository.LocalCurrencyRepo localCurrencyRepo() {
      return billingModule.provideUserBillingRepository(coroutineScopeManagerProvider.get(), userSettingsManagerProvider, purchaseClientProvider);
    }

    /** ConfigModule's empty item and TmgActivityRetainedModule's live item (over BlkNavModule's navigation manager). */
    java.util.Set<com.aa.swipe.main.config.ConfigItem> configItems() {
      com.aa.swipe.tmg.repos.SnsConfigRepository snsConfig = snsConfigRepositoryProvider.get();
      return new java.util.LinkedHashSet<>(java.util.Arrays.<com.aa.swipe.main.config.ConfigItem>asList(com.aa.swipe.main.config.ConfigModule.INSTANCE.provideEmptyConfigItem(),
          new com.aa.swipe.tmg.domain.LiveStreamEnabledConfigItem(com.aa.swipe.nav.BlkNavModule.INSTANCE.provideNavManager(snsConfig, com.aa.swipe.nav.BlkNavModule.INSTANCE.provideNavMenuResolver()),
              snsConfig, snsLiveInitializerProvider.get(), liveStreamReminderProvider.get(), usersManager())));
    }

    /**
     * AppConfigModule's bindings, made here as its methods make them (the module itself is another version's: its
     * FeatureConfigRepository takes a data source the tree's repository does not), so the @Source/@Item/@AppConfigRepositoryKey
     * sets hold the app-feature-configuration entries, ConfigModule's legacy CONFIG_LEGACY ones (FeatureConfigRepository,
     * the server's configurable features, copied into the app configuration by LegacyAppConfigUpdater: liveStreamingEnabled
     * and the rest; into FeatureConfigManager by AppConfigModule's FeatureConfigAppConfigItem) and the match user
     * settings' (ConfigModule's CONFIG_MATCH_USER_SETTINGS source, updater and repository: the member's profile
     * visibility, which the swiper's deck follows) and the client configurations' (ConfigModule's CONFIG_CLIENT_CONFIGURATIONS
     * source over InfrastructureConfigRepository, copied into the app configuration by ClientConfigUpdater: the ad units,
     * appSettings' performance flag that enables the mercury engine, and the rest).
     */
    java.util.List<com.aa.swipe.main.config.domain.AppConfigSource> appConfigSources() {
      com.aa.swipe.main.config.repo.usersettings.MatchUserSettingsRepository matchUserSettings = matchUserSettingsRepository();
      com.aa.swipe.main.config.repo.featureconfig.FeatureConfigRepository featureConfig = featureConfigRepositoryProvider.get();
      com.aa.swipe.network.domains.infrastructure.repo.InfrastructureConfigRepository clientConfig = infrastructureConfigRepositoryProvider.get();
      return java.util.Arrays.<com.aa.swipe.main.config.domain.AppConfigSource>asList(new com.aa.swipe.main.config.domain.SwipeAppConfigSource(com.aa.swipe.main.config.domain.AppConfigSourceTypes.CONFIG_LEGACY, new com.aa.swipe.main.config.domain.SwipeAppConfigReducer(featureConfig, com.aa.swipe.swipe.UsersManager.INSTANCE), featureConfig),
          new com.aa.swipe.main.config.domain.SwipeAppConfigSource(com.aa.swipe.main.config.domain.AppConfigSourceTypes.CONFIG_APP_FEATURE_CONFIG, new com.aa.swipe.main.config.domain.SwipeAppConfigReducer(appFeatureConfigurationRepositoryProvider.get(), com.aa.swipe.swipe.UsersManager.INSTANCE), appFeatureConfigurationRepositoryProvider.get()),
          new com.aa.swipe.main.config.domain.SwipeAppConfigSource("CONFIG_MATCH_USER_SETTINGS", new com.aa.swipe.main.config.domain.SwipeAppConfigReducer(matchUserSettings, com.aa.swipe.swipe.UsersManager.INSTANCE), matchUserSettings),
          new com.aa.swipe.main.config.domain.SwipeAppConfigSource("CONFIG_CLIENT_CONFIGURATIONS", new com.aa.swipe.main.config.domain.SwipeAppConfigReducer(clientConfig, com.aa.swipe.swipe.UsersManager.INSTANCE), clientConfig));
    }

    java.util.List<com.aa.swipe.main.config.domain.appconfigitems.AppConfigItem> appConfigItems() {
      return java.util.Arrays.<com.aa.swipe.main.config.domain.appconfigitems.AppConfigItem>asList(new app.config.loader.LegacyAppConfigUpdater(swipeConfigRepositoryProvider.get()),
          new com.aa.swipe.main.config.domain.appconfigitems.FeatureConfigAppConfigItem(com.aa.swipe.main.FeatureConfigManager.INSTANCE),
          new com.aa.swipe.main.config.domain.appconfigitems.AppFeatureConfigurationConfigItem(com.aa.swipe.main.FeatureConfigManager.INSTANCE),
          new app.config.loader.MatchUserSettingsConfigUpdater(swipeConfigRepositoryProvider.get()),
          new app.config.loader.ClientConfigUpdater(swipeConfigRepositoryProvider.get()));
    }

    java.util.List<com.aa.swipe.main.config.repo.AppConfigRepository> appConfigRepositories() {
      return java.util.Arrays.<com.aa.swipe.main.config.repo.AppConfigRepository>asList(featureConfigRepositoryProvider.get(), appFeatureConfigurationRepositoryProvider.get(), matchUserSettingsRepository(), infrastructureConfigRepositoryProvider.get());
    }

    /** The ApiRegistry's ServiceProvider multibinding: each service module's provider over the retrofit it names. */
    java.util.List<service.ServiceProvider<?>> serviceProviders() {
      return java.util.Arrays.<service.ServiceProvider<?>>asList(
          app.configapi.AffinityConfigModule.INSTANCE.createAffinityConfigApi(sslRetrofitProvider),
          app.aisuggestions.AiSuggestionsOptOutModule.INSTANCE.provideServiceProvider(sslRetrofitProvider),
          aisuggestions.AiSuggestionsFeedbackModule.INSTANCE.createFeedbackApi(sslRetrofitProvider),
          app.adtracking.di.AdTrackingServiceModule.INSTANCE.createRetrofitService(trackingRetrofitProvider),
          app.di.services.ServiceModule.INSTANCE.dramerenModeServiceSource(sslRetrofitProvider),
          app.di.services.ServiceModule.INSTANCE.dordaRiaServiceSource(sslRetrofitProvider),
          app.di.services.ServiceModule.INSTANCE.eventPostServiceSource(sslRetrofitProvider),
          app.di.services.ServiceModule.INSTANCE.eventsServiceSource(sslRetrofitProvider),
          app.di.services.ServiceModule.INSTANCE.matchesGroupBySectionServiceSource(sslRetrofitProvider),
          new app.di.piertopier.PierToPierNetworkModule().provideRetrofitPierToPierApi(sslRetrofitProvider));
    }

    com.aa.swipe.network.domains.profile.usecase.LocationUpdateUseCase locationUpdateUseCase() {
      return new com.aa.swipe.network.domains.profile.usecase.LocationUpdateUseCase(locationClientProvider, coroutineScopeManagerProvider.get(), this::profileRepo, sessionManagerProvider, userSettingsManagerProvider);
    }

    /** The member's photos on the generated photo APIs (the edit profile's photo grid). */
    com.aa.swipe.network.domains.photos.service.UserPhotosService userPhotosService() {
      return new com.aa.swipe.network.domains.photos.service.UserPhotosService(retrofitApi(com.aa.swipe.network.domains.photos.PhotosApi.class), retrofitApi(com.e2p.network._openapigen.profile._api.UserphotosApi.class), retrofitApi(com.e2p.network._openapigen.profile._api.UserphotosIdApi.class), retrofitApi(com.e2p.network._openapigen.profile._api.UserphotosReorderApi.class));
    }

    /** PhotoSharingManager.Factory's product: photo upload, replace and delete in a view model's scope. */
    com.aa.swipe.photoshared.PhotoSharingManager photoSharingManager(kotlinx.coroutines.CoroutineScope scope) {
      com.aa.swipe.photo.repo.PhotoRepository photos = new com.aa.swipe.photo.repo.PhotoRepository(userPhotosService());
      com.elvodex.util.ImageUtil imageUtil = new com.elvodex.util.ImageUtil();
      return new com.aa.swipe.photoshared.PhotoSharingManager(scope, photos, profileRepo(), photos, imageUtil, new com.aa.swipe.capturephoto.network.PhotoUploader(photos, imageUtil, photos, swipeConfigRepositoryProvider.get()), swipeConfigRepositoryProvider.get(), eventTrackingManager());
    }

    /** The retrofit2 interface behind each openapigen/per-API module binding (retrofit.create on the app's authenticated Retrofit). */
    private <T> javax.inject.Provider<T> retrofitApi(Class<T> api) {
      return () -> sslRetrofitProvider.get().create(api);
    }

    /** SettingsModule's account deletion eligibility: the server's status, the member's subscription and purchases. */
    com.aa.swipe.settings.domain.DeletionStateResolver deletionStateResolver() {
      return settingsModule.provideAccountDeletionEligibility(purchaseClientProvider.get(), profileRepo(), new com.aa.swipe.billing.repository.BillingRepository(billingProvisionService()), coroutineScopeManagerProvider.get(), memberBalanceManager(), new com.elvodex.util.FeatureFlagHelper(swipeConfigRepositoryProvider.get()));
    }

    com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo profileRepo() {
      return profileRepoProvider.get();
    }

    com.aa.swipe.v3.sentencebuilder.domain.usecase.SentenceBuilderConfigUseCase sentenceBuilderConfigUseCase() {
      return new com.aa.swipe.v3.sentencebuilder.domain.usecase.SentenceBuilderConfigUseCase(sentenceBuilderRepositoryProvider.get(), profileRepo(), new com.aa.swipe.v3.sentencebuilder.domain.usecase.SentenceBuilderParser());
    }

    // app.telmelix.defaults.FeedConfig: TelmeLixConfiguration over the defaults, the app configuration and the smart-sort flag.
    app.telmelix.defaults.FeedConfig feedConfig() {
      return new com.aa.swipe.bode.telmelix.TelmeLixConfiguration(new app.telmelix.defaults.FeedConfigImpl(), swipeConfigRepositoryProvider.get(), new com.aa.swipe.bode.telmelix.smartsort.SmartSortFeatureFlag(appConfigurationProvider.get()));
    }

    // app.telmelix.UploadQueue: TelmeLixUploadEngine over the persisted queue (settings2.UploadQueue)
    // and its two uploaders.
    private app.telmelix.UploadQueue uploadQueue() {
      kotlin.time.Clock clock = app.work.ClockProvider.INSTANCE.getClock();
      com.e2p.network._openapigen.photouploadv3._api.UserphotosApi userphotosApi = new com.e2p.network._openapigen.photouploadv3._di.PhotoUploadV3ApiNetworkModule().userphotosApi(sslRetrofitProvider.get());
      app.telmelix.defaults.FeedConfigImpl feedConfig = new app.telmelix.defaults.FeedConfigImpl();
      kotlinx.coroutines.CoroutineScope scope = coroutineScopeManagerProvider.get().getIoScope();
      app.settings2.UploadQueue persistedQueue = new app.settings2.UploadQueue(scope,
          app.di2.TelmeLixDatabaseModule.INSTANCE.provideMediaDao(telmeLixDatabaseProvider.get()),
          new app.photo.PhotoRecordMapper(),
          new app.photoupload.PhotoUploader(userphotosApi, new app.imaging.ContextImageProcessor(context()), new app.imaging.LocalUriCopier(context()), clock),
          new app.photoupload.PhotoUploader2(userphotosApi, new app.imaging.ContextImageProcessor(context()), feedConfig, clock),
          feedConfig, clock,
          app.di2.TelmeLixDatabaseModule.INSTANCE.provideCatalogDao(telmeLixDatabaseProvider.get()));
      return new app.telmelix.TelmeLixUploadEngine(context(), persistedQueue, new app.imaging.DiskSpaceChecker(), scope, clock);
    }

    com.aa.swipe.network.domains.profile.service.AffinityProfileService affinityProfileService() {
      return new com.aa.swipe.network.domains.profile.service.AffinityProfileService(
          retrofitApi(com.e2p.network._openapigen.affinitypresentation._api.AffinityProfileApi.class),
          () -> app.di.repos.AffinityNetworkApiProvider.INSTANCE.createAffinityNetworkApi(sslRetrofitProvider.get()),
          retrofitApi(com.e2p.network._openapigen.affinitypresentation._api.AffinitySearchFiltersApi.class),
          retrofitApi(com.e2p.network._openapigen.affinitypresentation._api.AffinityProfileSelfattributesApi.class),
          retrofitApi(com.e2p.network._openapigen.affinitypresentation._api.AffinityProfileSelfcompletionApi.class),
          retrofitApi(com.e2p.network._openapigen.profile._api.SelfprofilesIdApi.class),
          retrofitApi(com.e2p.network._openapigen.affinitypresentation._api.AffinityProfileEssaysconfigApi.class),
          retrofitApi(com.e2p.network._openapigen.profile._api.SelfessaysApi.class),
          retrofitApi(com.e2p.network._openapigen.affinitypresentation._api.AffinityProfilePromptsconfigApi.class),
          retrofitApi(com.e2p.network._openapigen.affinitypresentation._api.AffinitySocialprofileSeekattributesApi.class),
          retrofitApi(com.e2p.network._openapigen.affinitypresentation._api.AffinityProfileSeekattributesApi.class),
          retrofitApi(com.e2p.network._openapigen.account._api.AccountsDeleteEligibilityStatusApi.class),
          retrofitApi(com.e2p.network._openapigen.infrastructure._api.AccountdeletionsurveyconfigApi.class),
          retrofitApi(com.e2p.network._openapigen.infrastructure._api.AccountdeletionsurveysApi.class),
          retrofitApi(com.e2p.network._openapigen.account._api.AccountsApi.class),
          retrofitApi(com.e2p.network._openapigen.profile._api.UsersOnboardingcompletedApi.class),
          retrofitApi(com.e2p.network._openapigen.affinitypresentation._api.AffinityProfileSubmitApi.class),
          retrofitApi(com.e2p.network._openapigen.support._api.LegalconsentsApi.class),
          retrofitApi(com.e2p.network._openapigen.discover._api.TopspotStatusApi.class),
          retrofitApi(com.e2p.network._openapigen.affinitypresentation._api.AffinityTopspotSummaryConfigApi.class),
          retrofitApi(com.e2p.network._openapigen.account._api.AccountsBirthdateApi.class),
          retrofitApi(com.e2p.network._openapigen.affinitypresentation._api.AffinityStickersconfigApi.class),
          retrofitApi(com.e2p.network._openapigen.affinitypresentation._api.AffinityProfileStickersApi.class),
          retrofitApi(com.e2p.network._openapigen.interaction._api.ReactionsconfigApi.class),
          retrofitApi(com.e2p.network._openapigen.account._api.AuthHistoryApi.class),
          sessionStore());
    }

    com.aa.swipe.network.domains.profile.service.ProfileRemoteDataSource profileRemoteDataSource() {
      return new com.aa.swipe.network.domains.profile.service.ProfileRemoteDataSource(
          retrofitApi(com.e2p.network._openapigen.account._api.UsersettingsApi.class),
          retrofitApi(com.e2p.network._openapigen.account._api.UsersettingsCulturecodeApi.class),
          retrofitApi(com.e2p.network._openapigen.account._api.UsersettingsDisplayadsApi.class),
          retrofitApi(com.e2p.network._openapigen.account._api.UsersettingsTransactionalsmsApi.class),
          retrofitApi(com.e2p.network._openapigen.account._api.UsersettingsMarketingsmsApi.class),
          retrofitApi(com.e2p.network._openapigen.account._api.UsersApi.class),
          retrofitApi(com.e2p.network._openapigen.profile._api.UsersSubmitProfileApi.class),
          retrofitApi(com.e2p.network._openapigen.presentation._api.PresentationProfileApi.class),
          retrofitApi(com.e2p.network._openapigen.profile._api.AttributesConfigApi.class),
          retrofitApi(com.e2p.network._openapigen.account._api.AccountsEmailApi.class),
          retrofitApi(com.e2p.network._openapigen.profile._api.SelfieverificationJalvoliaCreatesessionApi.class),
          retrofitApi(com.e2p.network._openapigen.profile._api.SelfieverificationJalvoliaInitiateApi.class),
          retrofitApi(com.e2p.network._openapigen.profile._api.UsercertificationsApi.class),
          retrofitApi(com.e2p.network._openapigen.profile._api.UsersimilaritiesApi.class),
          retrofitApi(com.e2p.network._openapigen.account._api.AccountsApi.class),
          retrofitApi(com.e2p.network._openapigen.profile._api.SelfprofilesLocationApi.class));
    }

    com.aa.swipe.network.domains.config.service.AffinityConfigRepository affinityConfigRepository() {
      return app.configapi.AffinityConfigModule.INSTANCE.getAffinityConfigService(apiRegistryProvider.get());
    }

    com.aa.swipe.network.domains.analytics.service.AnalyticsEventsService analyticsEventsService() {
      return new com.aa.swipe.network.domains.analytics.service.AnalyticsEventsService(retrofitApi(com.e2p.network._openapigen.clickeventtracking._api.UseractivityeventsApi.class), retrofitApi(com.e2p.network._openapigen.marketing._api.ApplicationeventtrackingApi.class), retrofitApi(com.e2p.network._openapigen.infrastructure._api.InterstitialeventsApi.class));
    }

    com.aa.swipe.profile.quality.domain.ProfileQualityFacade profileQualityFacade() {
      return profile.quality.di.ProfileQualityModule.INSTANCE.createProfileQualityUseCase(coroutineScopeManagerProvider.get(), this::affinityProfileService, this::analyticsEventsService, swipeConfigRepositoryProvider.get());
    }

    com.app.swipe.boost.domain.PowerBoostVisibleFacade powerBoostVisibleFacade() {
      return powerBoostVisibleFacadeProvider.get();
    }

    /** EarlyEngagementModule's InteractionsRepository: the early-engagement wrapper around the default repository (InteractionRepositoryFactory over the two interaction services). */
    com.aa.swipe.network.domains.interactions.repo.InteractionsRepository interactionsRepository() {
      return com.aa.swipe.earlyengagement.di.EarlyEngagementModule.Companion.createEarlyEngagementRepo(app.di.InteractionRepositoryFactory.INSTANCE.createRepository(coroutineScopeManagerProvider.get(), memberBalanceManager(), interactionsService(), matchesInteractionsService(), eventTrackingManager(), day7ActiveUserTracker()), earlyEngagementFacadeProvider.get());
    }

    /** The interaction backend's APIs on the authenticated Retrofit, each made when the service first reads it. */
    com.aa.swipe.network.domains.interactions.service.InteractionsService interactionsService() {
      return new com.aa.swipe.network.domains.interactions.service.InteractionsService(
          retrofitApi(com.e2p.network._openapigen.interaction._api.UserlikesApi.class),
          retrofitApi(com.e2p.network._openapigen.interaction._api.UserdislikesApi.class),
          retrofitApi(com.e2p.network._openapigen.interaction._api.MatchesMarkasviewedApi.class),
          retrofitApi(com.e2p.network._openapigen.interaction._api.MessagesApi.class),
          retrofitApi(com.e2p.network._openapigen.interaction._api.SellerexApi.class),
          retrofitApi(com.e2p.network._openapigen.interaction._api.MatchesPopularusersApi.class),
          retrofitApi(com.e2p.network._openapigen.interaction._api.LikesplusApi.class),
          retrofitApi(com.e2p.network._openapigen.interaction._api.LikespluspurchasesStatusApi.class),
          retrofitApi(com.e2p.network._openapigen.support._api.MembercomplaintsApi.class),
          retrofitApi(com.e2p.network._openapigen.interaction._api.MatchesApi.class),
          retrofitApi(com.e2p.network._openapigen.interaction._api.ObscenityApi.class),
          retrofitApi(com.e2p.network._openapigen.interaction._api.UserdislikesRewindApi.class),
          retrofitApi(com.e2p.network._openapigen.interaction._api.SeewholikesyouconsumableStatusApi.class),
          retrofitApi(com.e2p.network._openapigen.interaction._api.InteractionsConsentsApi.class));
    }

    /** The affinity/presentation matches APIs; the section-group service comes from the ApiRegistry (ServiceModule). */
    com.aa.swipe.network.domains.interactions.service.MatchesInteractionsService matchesInteractionsService() {
      return new com.aa.swipe.network.domains.interactions.service.MatchesInteractionsService(
          retrofitApi(com.e2p.network._openapigen.affinitypresentation._api.AffinityMatchesApi.class),
          app.di.services.ServiceModule.INSTANCE.getMatchesGroupBySectionService(apiRegistryProvider.get()),
          retrofitApi(com.e2p.network._openapigen.affinitypresentation._api.AffinityMatcheshistoryApi.class),
          retrofitApi(com.e2p.network._openapigen.affinitypresentation._api.AffinityMatchesReceivedPendingApi.class),
          () -> app.di.repos.AffinityNetworkApiProvider.INSTANCE.createAffinityNetworkApi(sslRetrofitProvider.get()),
          retrofitApi(com.e2p.network._openapigen.affinitypresentation._api.AffinitySeewholikesyouconsumableRedeemApi.class),
          retrofitApi(com.e2p.network._openapigen.affinitypresentation._api.AffinityTopspotPowerInterstitialStatusApi.class),
          retrofitApi(com.e2p.network._openapigen.affinitypresentation._api.AffinityNotesApi.class),
          retrofitApi(com.e2p.network._openapigen.presentation._api.PresentationMatchesApi.class),
          retrofitApi(com.e2p.network._openapigen.affinitypresentation._api.AffinityInteractionsApi.class),
          retrofitApi(com.e2p.network._openapigen.interaction._api.UserlikesSummaryApi.class));
    }

    /** The swipe decisions' repository, as the discovery facade makes it (the inbox's unmatch use case). */
    com.aa.swipe.v3.common.profile.domain.repo.SwipeDecisionRepository swipeDecisionRepository() {
      return new com.aa.swipe.v3.common.profile.domain.repo.SwipeDecisionRepositoryImpl(interactionsService(), eventTrackingManager(), affinityCountsProvider.get(),
          new com.aa.swipe.analytics.trackers.appsFlyer.Day7ActiveUserTracker(appPreferencesProvider.get(), appsFlyerEventTrackerProvider.get(), signUpDateUseCase()));
    }

    com.aa.swipe.analytics.trackers.appsFlyer.Day7ActiveUserTracker day7ActiveUserTracker() {
      return new com.aa.swipe.analytics.trackers.appsFlyer.Day7ActiveUserTracker(appPreferencesProvider.get(), appsFlyerEventTrackerProvider.get(), signUpDateUseCase());
    }

    /** ImageLoaderModule's Picasso image loader, bound as the app's ImageLoader (a new wrapper per injection). */
    com.aa.swipe.image.ImageLoader imageLoader() {
      return com.aa.swipe.image.module.ImageLoaderModule.INSTANCE.providePicassoImageLoader(picasso(), eventTrackingManager());
    }

    /** SwiperUserCard's assisted factory: the app configuration, a NoteManager (with FeatureProvidersModule's AppBehavior) and the ConfigurationHolder around the card's user, game-pad flag and layout config. */
    com.app.swipe.swiper.view.SwiperUserCard.Factory swiperUserCardFactory() {
      return (user, showGamePad, config) -> {
        com.aa.swipe.core.configuration.ConfigurationHolder configManager = AppModule.INSTANCE.provideConfigurationInstance();
        return new com.app.swipe.swiper.view.SwiperUserCard(swipeConfigRepositoryProvider.get(), new app.notes.NoteManager(swipeConfigRepositoryProvider.get(), FeatureProvidersModule.INSTANCE.provideAppBehavior(configManager), memberBalanceManager()), configManager, user, showGamePad, config);
      };
    }

    /** The survey interstitial's template views (InterstitialModule's SurveyView providers that are built). */
    java.util.Map<com.aa.swipe.model.SurveyTemplate, survey.ui.SurveyView> surveyViews() {
      // The default template's card (SurveyCardInterstitial on fragment_survey_interstitial, the mapper's BaseSurveyInterstitialBinding).
      return java.util.Map.<com.aa.swipe.model.SurveyTemplate, survey.ui.SurveyView>of(com.aa.swipe.model.SurveyTemplate.Default, new survey.SurveyCardInterstitial(imageLoader()),
          com.aa.swipe.model.SurveyTemplate.Full, new survey.ui.SurveyViewImpl(imageLoader()));
    }

    /** AdManager's assisted factory: the scope manager, swipe counter and the two ad wrappers' assisted factories around the given context and user. */
    com.aa.swipe.ads.AdManager.Factory adManagerFactory() {
      return (adContext, user) -> new com.aa.swipe.ads.AdManager(adContext, user, DatabaseModule.INSTANCE.provideCoroutineScopeManager(), swipeCountManagerProvider.get(),
          (ad, wrapperContext, adUnit) -> new com.aa.swipe.ads.DfpCustomFormatAdWrapper(ad, wrapperContext, adUnit, eventTrackingManager(), adTrackingRepo(), com.aa.swipe.image.module.ImageLoaderModule.INSTANCE.providePicassoImageLoader(picasso(), eventTrackingManager())),
          (ad, wrapperContext, adUnit) -> new com.aa.swipe.ads.DfpNativeAdWrapper(ad, wrapperContext, adUnit, eventTrackingManager(), adTrackingRepo(), AppModule.INSTANCE.provideBlurUtil(context(), coroutineScopeManagerProvider.get())));
    }

    /** The ad tracking repository over the tracking Retrofit's AdTrackingApi (as AdTrackingServiceModule maps it). */
    com.aa.swipe.ads.AdTrackingRepo adTrackingRepo() {
      return new com.aa.swipe.ads.AdTrackingRepo(trackingRetrofitProvider.get().create(com.aa.swipe.network.domains.adtracking.api.AdTrackingApi.class), DatabaseModule.INSTANCE.provideCoroutineScopeManager());
    }

    /** The match screen launcher over FeatureProvidersModule's MatchScreenFeatureProvider. */
    com.aa.swipe.v3.itsamatch.presentation.ItsAMatchLauncher itsAMatchLauncher() {
      return new com.aa.swipe.v3.itsamatch.presentation.ItsAMatchLauncher(FeatureProvidersModule.INSTANCE.provideAppFeatureProvider(appConfigurationProvider.get()));
    }

    /** BoostDomainModule's boost count use case over its settings repository (BoostRepository). */
    com.app.swipe.boost.domain.BoostSyncer boostSyncer() {
      return new com.app.swipe.boost.domain.BoostSyncer(coroutineScopeManagerProvider.get(), boostRepository());
    }

    /** UseCaseModule's sign-up date use case over the profile repository (as a provider) and the user's preferences. */
    /** No module binds it: the photo pickers' repository over the app's content resolver, as LegacyViewModelFactory makes it. */
    com.aa.swipe.photo.picker.repo.PhotoPickerRepo photoPickerRepo() {
      return new com.aa.swipe.photo.picker.repo.PhotoPickerRepo(context().getContentResolver());
    }

    /** No module binds it: the process-wide one the ConfigurationHolder keeps (AppConfig.getActivityManager). */
    com.aa.swipe.main.viewmodel.NewActivityManager newActivityManager() {
      return com.aa.swipe.core.configuration.ConfigurationHolder.getInstance().getActivityManager();
    }

    com.aa.swipe.network.domains.profile.usecase.SignUpDateUseCase signUpDateUseCase() {
      return app.di.repos.UseCaseModule.INSTANCE.createProfileUseCase(this::profileRepo, appPreferencesProvider.get());
    }

    com.aa.swipe.util.Prefs prefs() {
      return prefsProvider.get();
    }

    /** RetrofitModule (com.aa.swipe.module, unscoped; the module itself is not built): the SwipeApi from the ApiProvider singleton. */
    com.aa.swipe.retrofit.SwipeService swipeService() {
      return new com.aa.swipe.retrofit.SwipeRetrofitService(com.aa.swipe.api.ApiProvider.getInstance().getSwipeApi(), moshi());
    }

    /** No module binds it: its constructor over the Play billing client, the event tracker and the member manager. */
    com.aa.swipe.billing.usecase.BillingUseCase billingUseCase() {
      return new com.aa.swipe.billing.usecase.BillingUseCase(purchaseClientProvider.get(), eventTrackingManager(), memberBalanceManager());
    }

    /**
     * The rate cards' reward ads ("watch an ad instead of paying"), part of the ads stand-in: no rewarded ad SDK serves
     * here, so no card offers one (none eligible, none loads, a show completes unwatched).
     */
    com.aa.swipe.ratecard.domain.RewardAdFacade rewardAdFacade() {
      return new com.aa.swipe.ratecard.domain.RewardAdFacade() {
        @Override
        public Object getRewardAdEligibility(app.ratecard.RateCardType2 type, kotlin.coroutines.Continuation<? super com.aa.swipe.ratecard.domain.RewardAdEligibility> continuation) {
          return new com.aa.swipe.ratecard.domain.RewardAdEligibility(false, false);
        }

        @Override
        public Object loadRewardAd(app.ratecard.RateCardType2 type, String id, kotlin.coroutines.Continuation<? super Boolean> continuation) {
          return false;
        }

        @Override
        public void showRewardAd(android.app.Activity activity, kotlinx.coroutines.CoroutineScope scope, app.ratecard.RateCardType2 type, String id, kotlin.jvm.functions.Function0<kotlin.Unit> onShow, kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> onComplete) {
          onComplete.invoke(false);
        }
      };
    }

    /** No module binds it: the live recharge's catalog, the app's IAP rate card (SubscribeRepo over the SwipeService). */
    com.aa.swipe.tmg.domain.SnsProductCatalog snsProductCatalog() {
      return new com.aa.swipe.tmg.domain.SnsLiveProductCatalog(new com.aa.swipe.ratecard2.SubscribeRepo(swipeService()), DatabaseModule.INSTANCE.provideCoroutineScopeManager());
    }

    /** No module binds it: the live module's balance (DefaultSnsLiveBalance over the app's SnsLiveProvider). */
    com.aa.swipe.tmg.domain.SnsLiveBalance snsLiveBalance() {
      return new com.aa.swipe.tmg.domain.DefaultSnsLiveBalance(snsLiveProvider.get());
    }

    /** LocationModule (an activity-retained module, not built as one): its LocationCheck chain, made as it makes it. */
    com.aa.swipe.location.LocationCheck locationCheck() {
      com.aa.swipe.location.di.LocationModule module = new com.aa.swipe.location.di.LocationModule();
      com.aa.swipe.util.LocationHelper locationHelper = module.provideLocationHelper();
      return module.provideLocationCheck(locationHelper, usersManager(), context(), module.provideLocationPermissionCheck(locationHelper, module.provideEmptyLocationCheck(usersManager())));
    }

    /** BillingModule (an activity-retained module, not built as one): the consumable purchaser over a BillingManager. */
    com.aa.swipe.billing.domain.purchasers.PackagePurchaser packagePurchaser() {
      com.aa.swipe.billing.di.BillingModule module = new com.aa.swipe.billing.di.BillingModule();
      return module.providePackagePurchaser(module.provideBillingManager(context(), network.ApiClient.getInstance(), eventTrackingManager()), eventTrackingManager());
    }

    // RepoModule's and GameModule's unscoped providers (activity-retained modules, not built yet), made as they make them.
    /** RepoModule.provideConsentSettingsRepo (RepoModule is not built): the repo over the app's SwipeApi. */
    com.aa.swipe.consent.repo.ConsentSettingsRepo consentSettingsRepo() {
      return new com.aa.swipe.consent.repo.ConsentSettingsRepo(swipeApi());
    }

    /** RepoModule.provideGameRepo (RepoModule is not built): the repo over the app's SwipeApi. */
    com.aa.swipe.game.GameRepo gameRepo() {
      return new com.aa.swipe.game.GameRepo(swipeApi());
    }

    /** SnoozeGame as the game screens' modules make it: the game repo, the app's Moshi and the coroutine scopes. */
    com.aa.swipe.game.questions.interactor.SnoozeGame snoozeGame() {
      return new com.aa.swipe.game.questions.interactor.SnoozeGame(gameRepo(), moshi(), DatabaseModule.INSTANCE.provideCoroutineScopeManager());
    }

    com.aa.swipe.share.ShareRepo shareRepo() {
      return new com.aa.swipe.share.ShareRepo(swipeApi());
    }

    com.aa.swipe.connections.repo.ConnectionsOptionsRepo connectionsOptionsRepo() {
      return new com.aa.swipe.connections.repo.ConnectionsOptionsRepo(swipeApi());
    }

    com.aa.swipe.galterex.modal.viewmodel.GalteRexRepo galteRexRepo() {
      return new com.aa.swipe.galterex.modal.viewmodel.GalteRexRepo(swipeService());
    }

    com.aa.swipe.data.repo.SWLYRepository swlyRepository() {
      return new com.aa.swipe.data.repo.SWLYRepository(prefs(), swipeApi(), new com.aa.swipe.api.adapter.UTCDateAdapter());
    }

    /** No module in the tree binds FirebaseRemoteConfig: the library's default instance. */
    com.aa.swipe.api.config.RemoteConfigRepository remoteConfigRepository() {
      return new com.aa.swipe.api.config.SwipeFirebaseRemoteConfigRepository(DatabaseModule.INSTANCE.provideCoroutineScopeManager(), AppModule.INSTANCE.provideLibraryInstance());
    }

    /** SwlyAlcRepository (no module provides it): built from its constructor; both AppPreferences kinds. */
    com.aa.swipe.swlyalc.repository.SwlyAlcRepository swlyAlcRepository() {
      return new com.aa.swipe.swlyalc.repository.SwlyAlcRepository(analyticsEventsService(), interactionsRepository(), appPreferencesProvider.get(), swipeCountManagerProvider.get(), swipeConfigRepositoryProvider.get(), rateCardRepository(), settingsManagerProvider.get(), coroutineScopeManagerProvider.get());
    }

    /** RateCardModule.createRateCardRepository; the rate-card service's APIs on the authenticated Retrofit, the area ids from RateCardDataModule. */
    com.aa.swipe.ratecard.repositories.RateCardRepository rateCardRepository() {
      return new com.aa.swipe.ratecard.repositories.RateCardRepository(
          new com.aa.swipe.network.domains.ratecard.service.AffinityRateCardService(
              retrofitApi(com.aa.swipe.network.domains.ratecard.api.AffinityRateCardApi.class),
              retrofitApi(com.e2p.network._openapigen.billingpresentation._api.GoogleproductratesTrackApi.class)),
          new RateCardDataModule().createAreaIdRepository(context(), coroutineScopeManagerProvider.get(), settingsManagerProvider.get(), swipeDatabaseProvider.get().rateCardAreaIdDao()),
          memberBalanceManager(),
          coroutineScopeManagerProvider.get(),
          new com.aa.swipe.ratecard.repositories.RateCardMapper(),
          localCurrencyRepo());
    }

    /** SecurityModule's repository with no override bound: the default SecurityProviderRepositoryImpl. */
    com.aa.swipe.v3.security.domain.repo.SecurityProviderRepository2 securityProviderRepository() {
      return com.aa.swipe.v3.security.di.SecurityModule.Companion.provideSecurityRepository(java.util.Optional.empty(), new com.aa.swipe.v3.security.domain.repo.SecurityProviderRepositoryImpl(context()));
    }

    /** The auth backend's APIs on the authenticated Retrofit (the refresh API through AuthRefreshApiFactory). */
    com.aa.swipe.network.domains.auth.service.AuthService authService() {
      return new com.aa.swipe.network.domains.auth.service.AuthService(
          retrofitApi(com.e2p.network._openapigen.account._api.AuthAnonymousApi.class).get(),
          retrofitApi(com.e2p.network._openapigen.account._api.AuthApi.class).get(),
          app.di.repos.AffinityNetworkApiProvider.INSTANCE.createAffinityNetworkApi(sslRetrofitProvider.get()),
          retrofitApi(com.e2p.network._openapigen.geo._api.PhoneCountriesApi.class).get(),
          app.auth.service.AuthRefreshApiFactory.INSTANCE.createAuthRefreshApi(sslRetrofitProvider.get()),
          retrofitApi(com.e2p.network._openapigen.account._api.AuthPasswordResetApi.class).get(),
          retrofitApi(com.e2p.network._openapigen.account._api.Auth2faApi.class).get(),
          retrofitApi(com.e2p.network._openapigen.account._api.AuthGoogleApi.class).get());
    }

    /** The A/B tests' sync over AbTestModule's repository (the experiments API's DalroMexService). */
    com.aa.swipe.main.abtest.usecase.SyncDalroMexUseCase syncDalroMexUseCase() {
      return new com.aa.swipe.main.abtest.usecase.SyncDalroMexUseCase(abtest.AbTestModule.INSTANCE.provideAbTestRepository(new com.aa.swipe.network.domains.dalromex.service.DalroMexService(() -> new com.e2p.network._openapigen.experiments._di.experimentsApiNetworkModule().dalromexApi(sslRetrofitProvider.get()))), com.aa.swipe.main.abtest.AbTestManager.INSTANCE, firebaseUserPropertiesProvider.get());
    }

    /** AuthModule.createSmsAuthUseCase over AuthServiceFactory's delegate. */
    com.aa.swipe.auth.sms.domain.SessionTokenUseCase sessionTokenUseCase() {
      return com.aa.swipe.auth.di.AuthModule.Companion.createSmsAuthUseCase(app.auth.service.AuthServiceFactory.INSTANCE.createAuthService(authService()), networkConfig(), sessionManager());
    }

    /** RegisterUserUseCase's account registration: app.onboarding2.OnboardingRepository over the accounts service's APIs (UseCaseModule is not built). */
    app.onboarding2.OnboardingRepository onboardingRepository() {
      return new app.onboarding2.OnboardingRepository(onboardingService(), networkConfig(), sessionManager());
    }

    /** The accounts service's APIs (registration, name check, email opt-in, survey). */
    com.aa.swipe.network.domains.onboarding.service.OnboardingRepository onboardingService() {
      return new com.aa.swipe.network.domains.onboarding.service.OnboardingRepository(retrofitApi(com.e2p.network._openapigen.account._api.AccountsApi.class), retrofitApi(com.e2p.network._openapigen.account._api.UsersValidateageApi.class), retrofitApi(com.e2p.network._openapigen.account._api.UsersValidateFirstNameApi.class), retrofitApi(com.e2p.network._openapigen.account._api.UsersValidateCredentialsApi.class), retrofitApi(com.e2p.network._openapigen.account._api.UsernotificationsettingsApi.class), retrofitApi(com.e2p.network._openapigen.infrastructure._api.RegistrationsurveyconfigApi.class), retrofitApi(com.e2p.network._openapigen.infrastructure._api.RegistrationsurveyApi.class));
    }

    /** AppModule.provideCreateUserUtil; the email verification repository over its API on the authenticated Retrofit. */
    com.aa.swipe.createuser.util.CreateUserStateFilter createUserStateFilter() {
      return AppModule.INSTANCE.provideCreateUserUtil(context(), profileRepo(), consentRepository(), new com.aa.swipe.network.domains.emailVerification.api.EmailVerificationRepository(retrofitApi(com.e2p.network._openapigen.account._api.EmailverificationsApi.class)), AppModule.INSTANCE.provideConfigurationInstance(), appConfigurationProvider.get(), appPreferencesProvider.get(), phoenixFeatureProvider.get(), FeatureProvidersModule.INSTANCE.provideDramerenFeatureProvider(appConfigurationProvider.get(), phoenixFeatureProvider.get()), eventTrackingManager(), tokenStore());
    }

    /** OnboardingDataModule.provideOnboardingUseCase's object (that module is not built). */
    com.aa.swipe.onboarding.usecase.HelpCenterUrlProvider helpCenterUrlProvider() {
      return new com.aa.swipe.onboarding.usecase.HelpCenterUrlProvider(context());
    }

    /** The config's match-screen flags (no module binds it: its constructor over the AppConfiguration). */
    app.featureflags.MatchScreenFeatureProvider matchScreenFeatureProvider() {
      return new app.featureflags.MatchScreenFeatureProvider(appConfigurationProvider.get());
    }

    /** DataCollectionModule.provideTrackingComplianceManager (@Singleton). */
    @Override
    public com.aa.swipe.datacollection.TrackingComplianceManager trackingComplianceManager() {
      return trackingComplianceManagerProvider.get();
    }

    /** UsersManagerEntryPoint: the token manager over the credentials store, as the activities get it. */
    @Override
    public com.aa.swipe.core.auth.AuthTokenManager authTokenManager() {
      return new com.aa.swipe.core.auth.AuthTokenManager(tokenStore());
    }

    /** SurveyManagerEntryPoint: DatabaseModule's scope manager, as the other consumers get it. */
    @Override
    public com.aa.swipe.coroutine.CoroutineScopeManager scope() {
      return DatabaseModule.INSTANCE.provideCoroutineScopeManager();
    }

    /** InterstitialSingletonModule's @IntoMap frequencies, keyed by their SurveyFrequencyKey. */
    @Override
    public java.util.Map<com.aa.swipe.model.SurveyFrequencyType, com.aa.swipe.interstitial.frequencies.SurveyFrequency> surveyFrequencies() {
      java.util.Map<com.aa.swipe.model.SurveyFrequencyType, com.aa.swipe.interstitial.frequencies.SurveyFrequency> map = new java.util.LinkedHashMap<>();
      map.put(com.aa.swipe.model.SurveyFrequencyType.EveryOtherDay, everyOtherDaySurveyFrequencyProvider.get());
      map.put(com.aa.swipe.model.SurveyFrequencyType.OnceADay, onceADaySurveyFrequencyProvider.get());
      return java.util.Collections.unmodifiableMap(map);
    }

    /** PushHandlerFactoryEntryPoint: PushHandlerModule's @IntoMap handlers (each @Singleton, so the map is built once), keyed by their PushTypeKey. */
    private final Provider<java.util.Map<com.aa.swipe.push.PushType, com.aa.swipe.push.PushHandler>> pushHandlersProvider = DoubleCheck.provider(() -> {
      com.aa.swipe.push.di.PushHandlerModule pushHandlerModule = new com.aa.swipe.push.di.PushHandlerModule();
      java.util.Map<com.aa.swipe.push.PushType, com.aa.swipe.push.PushHandler> map = new java.util.LinkedHashMap<>();
      map.put(com.aa.swipe.push.PushType.INSTANT_MATCH, pushHandlerModule.instantMatchHandler());
      map.put(com.aa.swipe.push.PushType.SUPER_MATCH, pushHandlerModule.superMatchHandler());
      map.put(com.aa.swipe.push.PushType.NEW_CONNECTION, pushHandlerModule.newConnectionHandler());
      map.put(com.aa.swipe.push.PushType.RATE_CARD, pushHandlerModule.rateCardHandler());
      map.put(com.aa.swipe.push.PushType.ELITE_REALTIME_LIKE, pushHandlerModule.eliteRealtimeLikeHandler());
      map.put(com.aa.swipe.push.PushType.REAL_TIME_SUPER_LIKE, pushHandlerModule.realTimeSuperLikeHandler());
      map.put(com.aa.swipe.push.PushType.INTERNAL_URL, pushHandlerModule.internalUrlHandler());
      map.put(com.aa.swipe.push.PushType.EXTERNAL_URL, pushHandlerModule.externalUrlHandler());
      map.put(com.aa.swipe.push.PushType.SHALLOW_APP_LINK, pushHandlerModule.shallowAppLinkHandler(shallowAppLinkScreenTypes()));
      map.put(com.aa.swipe.push.PushType.AD_HOC, pushHandlerModule.adHocHandler());
      map.put(com.aa.swipe.push.PushType.SUPER_LIKES, pushHandlerModule.galteRexHandler());
      map.put(com.aa.swipe.push.PushType.RETENTION, pushHandlerModule.retentionHandler());
      map.put(com.aa.swipe.push.PushType.PEAK_TIME, pushHandlerModule.peakTimeHandler());
      map.put(com.aa.swipe.push.PushType.BOOST_SESSION_END, pushHandlerModule.boostSessionEndHandler());
      map.put(com.aa.swipe.push.PushType.COOLDOWN_COMPLETED, pushHandlerModule.cooldownCompletedHandler());
      map.put(com.aa.swipe.push.PushType.LIKES_ROLL_UP, pushHandlerModule.likesRollUpHandler());
      map.put(com.aa.swipe.push.PushType.MESSAGE, pushHandlerModule.messageHandler());
      // TmgPushHandlerModule's live handlers, sharing one Random.
      com.aa.swipe.tmg.di.TmgPushHandlerModule tmgPushHandlerModule = new com.aa.swipe.tmg.di.TmgPushHandlerModule();
      java.util.Random random = new java.util.Random();
      map.put(com.aa.swipe.push.PushType.TMG_LIVE, tmgPushHandlerModule.provideTmgLivePushHandler(random));
      map.put(com.aa.swipe.push.PushType.TMG_LIVE_BAN, tmgPushHandlerModule.provideTmgLiveBanPushHandler(random));
      map.put(com.aa.swipe.push.PushType.TMG_LIVE_FAVORITE_ADDED, tmgPushHandlerModule.provideTmgLiveFavoriteAddedPushHandler(random));
      map.put(com.aa.swipe.push.PushType.TMG_LIVE_NEARBY_NEXT_DATE, tmgPushHandlerModule.provideTmgLiveNearbyNextDatePushHandler(random));
      map.put(com.aa.swipe.push.PushType.TMG_LIVE_NEXT_DATE_GAME_STARTED, tmgPushHandlerModule.provideTmgLiveNextDateGameStartedPushHandler(random));
      map.put(com.aa.swipe.push.PushType.TMG_LIVE_STREAMER_NOTIFICATION, tmgPushHandlerModule.provideTmgLiveStreamerNotificationPushHandler(random));
      return java.util.Collections.unmodifiableMap(map);
    });

    @Override
    public java.util.Map<com.aa.swipe.push.PushType, com.aa.swipe.push.PushHandler> handlers() {
      return pushHandlersProvider.get();
    }

    /** ShallowAppLinkModule's @IntoMap menu options, keyed by their ShallowAppLinkType. */
    java.util.Map<String, com.aa.swipe.nav.option.NavMenuOption> shallowAppLinkScreenTypes() {
      com.aa.swipe.push.di.ShallowAppLinkModule shallowAppLinkModule = new com.aa.swipe.push.di.ShallowAppLinkModule();
      java.util.Map<String, com.aa.swipe.nav.option.NavMenuOption> map = new java.util.LinkedHashMap<>();
      map.put("swiper", shallowAppLinkModule.swiperMenuOption());
      map.put("fenrerex", shallowAppLinkModule.fenreRexMenuOption());
      map.put("connections", shallowAppLinkModule.connectionsMenuOption());
      map.put("settings", shallowAppLinkModule.settingsMenuOption());
      return java.util.Collections.unmodifiableMap(map);
    }

    /** PushHandlerRegistry's handlers (app.push.factory.PushHandlerFactory's builders, sharing one broadcast handler), by push type. */
    private final Provider<java.util.Map<com.aa.swipe.push.PushType, com.aa.swipe.push.PushHandler2>> pushHandlers2Provider = DoubleCheck.provider(() -> {
      app.push.factory.PushHandlerFactory.Companion factory = app.push.factory.PushHandlerFactory.Companion;
      com.aa.swipe.notify.NotificationClient notify = notificationClient();
      com.aa.swipe.network.domains.counts.provider.AffinityCountsProvider counts = affinityCountsProvider.get();
      com.aa.swipe.network.domains.profile.service.AffinityProfileService profiles = affinityProfileService();
      com.aa.swipe.push.PushHandler broadcast = factory.createBroadcastHandler();
      java.util.Map<String, com.app.swipe.nav.option.NavMenuItem> screenTypes = getNavOptionsByKey();
      java.util.Map<com.aa.swipe.push.PushType, com.aa.swipe.push.PushHandler2> map = new java.util.LinkedHashMap<>();
      map.put(com.aa.swipe.push.PushType.MESSAGE, factory.createMessageHandler(notify, matchesInteractionsService(), coroutineScopeManagerProvider.get(), counts, profiles, interactionsRepository(), swipeConfigRepositoryProvider.get(), sessionStore(), broadcast));
      map.put(com.aa.swipe.push.PushType.MUTUAL_MATCH_SUPER_LIKE_CONNECTION, factory.createMutualMatchSuperLikeConnectionHandler(notify, counts, profiles, interactionsRepository(), swipeConfigRepositoryProvider.get(), sessionStore(), broadcast));
      map.put(com.aa.swipe.push.PushType.MUTUAL_MATCH_CONNECTION, factory.createMutualMatchConnectionHandler(notify, counts, profiles, interactionsRepository(), swipeConfigRepositoryProvider.get(), sessionStore(), broadcast));
      map.put(com.aa.swipe.push.PushType.SWIPER, factory.createSwiperHandler(screenTypes, notify, counts, profiles, broadcast));
      map.put(com.aa.swipe.push.PushType.SWLY, factory.createSwlyHandler(notify, counts, profiles, broadcast));
      map.put(com.aa.swipe.push.PushType.SWLY_STACK, factory.createSwlyStackHandler(notify, counts, profiles, broadcast));
      map.put(com.aa.swipe.push.PushType.PROFILE, factory.createProfileHandler(screenTypes, notify, counts, profiles, broadcast));
      map.put(com.aa.swipe.push.PushType.DISCOVER_PROFILE, factory.createDiscoverProfileHandler(notify, counts, profiles, broadcast));
      map.put(com.aa.swipe.push.PushType.STANDOUTS, factory.createStandoutsHandler(screenTypes, notify, counts, profiles, broadcast));
      map.put(com.aa.swipe.push.PushType.SAFETY_TIPS_REMOTE, factory.createSafetyTipsRemoteHandler(notify, counts, profiles, broadcast));
      map.put(com.aa.swipe.push.PushType.COMMUNITIES_HOME, factory.createCommunitiesHomeHandler(screenTypes, notify, counts, profiles, broadcast));
      map.put(com.aa.swipe.push.PushType.SELECT_STICKER, factory.createSelectStickerHandler(screenTypes, notify, counts, profiles, broadcast));
      map.put(com.aa.swipe.push.PushType.EVENTS, factory.createEventsHandler(notify, counts, profiles, broadcast));
      map.put(com.aa.swipe.push.PushType.CONNECTIONS, factory.createConnectionsHandler(screenTypes, notify, counts, profiles, broadcast));
      map.put(com.aa.swipe.push.PushType.EXTERNAL_URL, factory.createExternalUrlHandler(notify, counts, profiles, broadcast));
      map.put(com.aa.swipe.push.PushType.CURRENTLY_INTO, factory.createDordaRiaHandler(screenTypes, notify, counts, profiles, broadcast));
      map.put(com.aa.swipe.push.PushType.EDIT_PROFILE, factory.createEditProfileHandler(screenTypes, notify, counts, profiles, broadcast));
      map.put(com.aa.swipe.push.PushType.RATE_CARD, factory.createRateCardHandler(notify, counts, profiles, broadcast));
      map.put(com.aa.swipe.push.PushType.DRAMEREN_MODE_HUB, factory.createDramerenModeHubHandler(notify, counts, profiles, new com.aa.swipe.v3.drameren.push.DramerenBackStackDeepLink(), broadcast));
      map.put(com.aa.swipe.push.PushType.DRAMEREN_MODE_RE_OPT_IN, factory.createDramerenModeReOptInHandler(notify, counts, profiles, new com.aa.swipe.v3.drameren.push.DramerenInterstitialDeepLink(dramerenModeRepository()), broadcast));
      map.put(com.aa.swipe.push.PushType.DRAMEREN_MODE_WARNING, factory.createDramerenModeWarningHandler(notify, counts, profiles, new com.aa.swipe.v3.drameren.push.DramerenMainDeepLink(), broadcast));
      map.put(com.aa.swipe.push.PushType.RETENTION, factory.createRetentionHandler(notify, counts, profiles, broadcast));
      map.put(com.aa.swipe.push.PushType.REAL_TIME_SUPER_LIKE, factory.createRealTimeSuperLikeHandler(notify, counts, profiles));
      map.put(com.aa.swipe.push.PushType.ELITE_LIKE, factory.createEliteLikeHandler(notify, counts, profiles));
      map.put(com.aa.swipe.push.PushType.SAFETY_TIPS_LOCAL, factory.createSafetyTipsLocalHandler(context().getResources(), notify, counts, profiles, broadcast));
      return java.util.Collections.unmodifiableMap(map);
    });

    @Override
    public java.util.Map<com.aa.swipe.push.PushType, com.aa.swipe.push.PushHandler2> getPushHandlers() {
      return pushHandlers2Provider.get();
    }

    /** NavOptionsProvider's @IntoMap nav items for the screen-type pushes, keyed by the push's deep link action. */
    @Override
    public java.util.Map<String, com.app.swipe.nav.option.NavMenuItem> getNavOptionsByKey() {
      app.push.factory.NavOptionsProvider navOptionsProvider = new app.push.factory.NavOptionsProvider();
      java.util.Map<String, com.app.swipe.nav.option.NavMenuItem> map = new java.util.LinkedHashMap<>();
      map.put("connections", navOptionsProvider.getPrimaryNavOption());
      map.put("profile", navOptionsProvider.getSecondaryNavOption());
      map.put("edit_profile", navOptionsProvider.getTertiaryNavOption());
      map.put("standouts", navOptionsProvider.getQuaternaryNavOption());
      map.put("swiper", navOptionsProvider.getQuinaryNavOption());
      map.put("swly", navOptionsProvider.getSenaryNavOption());
      return java.util.Collections.unmodifiableMap(map);
    }

    @Override
    public com.aa.swipe.network.domains.profile.service.AffinityProfileService getAffinityProfileService() {
      return affinityProfileService();
    }

    @Override
    public com.aa.swipe.notify.NotificationClient getNotificationManager() {
      return notificationClient();
    }

    @Override
    public com.aa.swipe.network.domains.counts.provider.AffinityCountsProvider getCountsProvider() {
      return affinityCountsProvider.get();
    }

    /** FeatureProvidersModule.provideDramerenFeatureProvider. */
    app.featureflags.DramerenFeatureProvider dramerenFeatureProvider() {
      return FeatureProvidersModule.INSTANCE.provideDramerenFeatureProvider(appConfigurationProvider.get(), phoenixFeatureProvider.get());
    }

    /** DramerenModeRepositoryProvider.create with no override bound: DramerenModeRepositoryImpl over the prefs and the Drameren service (AffinityNetworkApi on the SSL Retrofit). */
    com.aa.swipe.v3.drameren.data.DramerenModeRepository dramerenModeRepository() {
      return com.aa.swipe.v3.drameren.di.DramerenModeRepositoryProvider.Companion.create(java.util.Optional.empty(), new com.aa.swipe.v3.drameren.data.DramerenModeRepositoryImpl(appPreferencesProvider.get(),
          new com.aa.swipe.network.domains.chivalrymode.service.DramerenService(() -> app.di.repos.AffinityNetworkApiProvider.INSTANCE.createAffinityNetworkApi(sslRetrofitProvider.get()))));
    }

    /** The Drameren entry use case over the repository above, the Drameren feature provider and the hub-status mapper. */
    com.aa.swipe.v3.drameren.domain.usecases.ShouldShowDramerenEntryUseCase shouldShowDramerenEntryUseCase() {
      return new com.aa.swipe.v3.drameren.domain.usecases.ShouldShowDramerenEntryUseCase(dramerenModeRepository(), dramerenFeatureProvider(), new com.aa.swipe.v3.drameren.domain.usecases.GetDramerenHubStatusUseCase());
    }

    /**
     * InterstitialModule.provideInterstitialManager's object (that module is not built), one per app: the streak actions and
     * the screens share its cached streak result and its evaluation limiter. Its use cases as their modules make them:
     * RateCardModule.createRateCardCalculationUseCase (a fresh timer cache, as createDiscountTimerRepository),
     * provideShouldShowEvveTraIntroUseCase over CalviMexModule's CalviMexRepositoryImpl, provideRecordEvveTraIntroSessionUseCase,
     * PhoenixIntroModule's IntroEligibilityUseCase (over SocialAndDatingIntentUseCase), PierToPierRepoModule.provideMercuryShowcase
     * and the Smart Sort availability over the smart-photo setting.
     */
    com.aa.swipe.interstitial.InterstitialManager interstitialManager() {
      com.aa.swipe.network.domains.ratecard.service.AffinityRateCardService rateCardService = new com.aa.swipe.network.domains.ratecard.service.AffinityRateCardService(
          retrofitApi(com.aa.swipe.network.domains.ratecard.api.AffinityRateCardApi.class),
          retrofitApi(com.e2p.network._openapigen.billingpresentation._api.GoogleproductratesTrackApi.class));
      return new com.aa.swipe.interstitial.InterstitialManager(
          appPreferencesProvider.get(),
          streaksApi(),
          interactionsRepository(),
          swipeConfigRepositoryProvider.get(),
          memberBalanceManager(),
          interstitialEvaluationLimiterProvider.get(),
          swipeConfigRepositoryProvider.get(),
          new com.aa.swipe.ratecard.domain.RateCardCalculationUseCase(swipeConfigRepositoryProvider.get(), rateCardRepository(),
              new com.aa.swipe.ratecard.repositories.RateCardDiscountRepository(rateCardService, coroutineScopeManagerProvider.get(), localCurrencyRepo(), new com.aa.swipe.ratecard.repositories.RateCardDiscountMapper()),
              userSettingsManagerProvider.get(), coroutineScopeManagerProvider.get(), new com.aa.swipe.ratecard.repositories.RateCardTimerCache()),
          new com.aa.swipe.evvetra.onboarding.domain.OnboardingEligibility(appPreferencesProvider.get(), new com.aa.swipe.evvetra.feature.presentation.calvimex.domain.CalviMexRepositoryImpl(
              retrofitApi(com.e2p.network._openapigen.evvetra._api.V1ApiProfileApi.class).get(),
              retrofitApi(com.e2p.network._openapigen.evvetra._api.V1ApiDiscoverCommunitiesApi.class).get(),
              retrofitApi(com.e2p.network._openapigen.evvetra._api.V1ApiCommunityCommunityIdJoinApi.class).get(),
              retrofitApi(com.e2p.network._openapigen.evvetra._api.V1ApiCommunityCommunityIdLeaveApi.class).get(),
              context())),
          new com.aa.swipe.evvetra.onboarding.domain.SessionTracker(appPreferencesProvider.get()),
          shouldShowDramerenEntryUseCase(),
          prefsInterstitialCondition(),
          new com.aa.swipe.v3.phoenixintro.domain.usecase.IntroEligibilityUseCase(profileRepo(), new com.aa.swipe.v3.phoenixintro.domain.usecase.SocialAndDatingIntentUseCase(profileRepo()), appPreferencesProvider.get(), context().getResources()),
          new com.elvodex.util.FeatureFlagHelper(swipeConfigRepositoryProvider.get()),
          phoenixFeatureProvider.get(),
          dramerenFeatureProvider(),
          profileFlagRepositoryProvider.get(),
          mercuryShowcaseProvider.get(),
          dramerenModeRepository(),
          boostPromoPolicy(),
          new com.aa.swipe.bode.telmelix.smartsort.SmartSortAvailability(new com.aa.swipe.bode.telmelix.smartsort.SmartSortFeatureFlag(appConfigurationProvider.get()), smartPhotoSettingsRepositoryProvider.get(),
              new com.aa.swipe.bode.telmelix.TelmeLixFeatureGate(appConfigurationProvider.get()), appPreferencesProvider.get(), coroutineScopeManagerProvider.get()),
          profileRepo());
    }

    /** InterstitialDiModule.provideNotifyPermissionCondition's default (that module is not built; no override bound). */
    com.aa.swipe.v3.interstitial.domain.NotificationPermissionHandler notifyPermissionCondition() {
      return new com.aa.swipe.v3.interstitial.domain.NotifyPermissionCondition(new com.elvodex.util.FeatureFlagHelper(swipeConfigRepositoryProvider.get()), appPreferencesProvider.get());
    }

    /** InterstitialDiModule.providePrefsInterstitialCondition's default (that module is not built; no override bound). */
    com.aa.swipe.v3.interstitial.domain.InterstitialEligibilityChecker prefsInterstitialCondition() {
      return new com.aa.swipe.v3.interstitial.domain.PrefsInterstitialCondition(appPreferencesProvider.get());
    }

    /** The peak-time boost promo policy (its hour source left at its default). */
    com.app.swipe.boost.domain.BoostPromoPolicy boostPromoPolicy() {
      return new com.app.swipe.boost.domain.BoostPromoPolicy(appConfigurationProvider.get(), memberBalanceManager(), appPreferencesProvider.get(), () -> java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY));
    }

    /** The notification-settings endpoints on the authenticated Retrofit. */
    com.app.swipe.network.domains.notify.service.NotificationSettingsService notificationSettingsService() {
      return new com.app.swipe.network.domains.notify.service.NotificationSettingsService(
          retrofitApi(com.e2p.network._openapigen.account._api.UserpushnotificationsettingsUpdatetokenApi.class).get(),
          retrofitApi(com.e2p.network._openapigen.account._api.UsernotificationsettingsApi.class).get(),
          retrofitApi(com.e2p.network._openapigen.account._api.UsernotificationsettingsBulkUpdateApi.class).get());
    }

    /** InterstitialModule.provideStreaksFacade's object (that module is not built): the streak facade over its use cases. */
    /** DordaRiaRepository over the DordaRia service (AffinityNetworkApi on the SSL Retrofit). */
    app.dordaria.DordaRiaRepository dordaRiaRepository() {
      return new app.dordaria.DordaRiaRepository(new com.aa.swipe.network.domains.dordaria.service.DordaRiaService(() -> app.di.repos.AffinityNetworkApiProvider.INSTANCE.createAffinityNetworkApi(sslRetrofitProvider.get())));
    }

    com.elvodex.streaks.facade.StreakFacade streakFacade() {
      com.app.swipe.main.AppConfig appConfig = new com.app.swipe.main.AppConfig(swipeConfigRepositoryProvider.get());
      return new com.elvodex.streaks.facade.StreakFacade(
          postStreakLoginUseCaseProvider.get(),
          new com.aa.swipe.streaks.domain.StreaksInterstitialUseCase(streaksApi(), appPreferencesProvider.get(), appConfig),
          new com.aa.swipe.streaks.domain.StreaksRewardUseCase(streaksApi(), appPreferencesProvider.get(), appConfig),
          appPreferencesProvider.get(),
          new com.aa.swipe.v3.discovery.domain.usecase.AwaitLearningModeResolvedUseCase(swipeConfigRepositoryProvider.get(), profileFlagRepositoryProvider.get()),
          new com.aa.swipe.v3.discovery.domain.usecase.LearningModeChecker(swipeConfigRepositoryProvider.get(), profileFlagRepositoryProvider.get()));
    }

    /**
     * InterstitialModule.provideSurveyInterstitialUseCase's object over RepoModule's survey repository (the remote-config and
     * interstitials-endpoint sources; RepoModule's @ActivityRetainedScoped repositories are made per call here, no retained
     * component reaches the view models).
     */
    com.aa.swipe.interstitial.domain.SurveyRepository surveyRepository() {
      com.aa.swipe.coroutine.CoroutineScopeManager scope = DatabaseModule.INSTANCE.provideCoroutineScopeManager();
      return new com.aa.swipe.interstitial.domain.SurveyRepository(new com.aa.swipe.interstitial.repository.SwipeSurveyInterstitialRepository(
          new com.aa.swipe.interstitial.repository.datasources.RemoteConfigNetworkSurveyDataSource(remoteConfigRepository(), scope, moshi()),
          new com.aa.swipe.interstitial.repository.datasources.InterstitialNetworkSurveyDataSource(new com.aa.swipe.interstitial.repository.SwipeInterstitialRepository(scope,
              new com.aa.swipe.interstitial.network.SwipeInterstitialNetworkApi(this::swipeApi), new com.aa.swipe.interstitial.repository.datasources.SwipeCacheInterstitialDataSource(scope, swipeDatabaseProvider.get())), scope),
          scope), coroutineScopeManagerProvider.get());
    }

    /** PriorityLikesModule.providePriorityLikesInteractor's object (that module is not built). */
    com.aa.swipe.prioritylikes.domain.PriorityLikesInteractor priorityLikesInteractor() {
      return new com.aa.swipe.prioritylikes.domain.PriorityLikesInteractor(coroutineScopeManagerProvider.get(), swipeCountManagerProvider.get(), appConfigurationProvider.get(), memberBalanceManager(), userSettingsManagerProvider.get());
    }

    // AdvancedFiltersModule's providers (that module is not built), each a new object as it makes them; the repository keeps its cache in its companion.
    com.aa.swipe.advancedfilters.domain.AdvancedFiltersAccessUseCase advancedFiltersAccessUseCase() {
      return new com.aa.swipe.advancedfilters.domain.AdvancedFiltersAccessUseCase(swipeConfigRepositoryProvider.get(), memberBalanceManager());
    }

    com.aa.swipe.advancedfilters.repo.AdvancedFiltersRepository advancedFiltersRepository() {
      return new com.aa.swipe.advancedfilters.repo.AdvancedFiltersRepository(coroutineScopeManagerProvider.get(), profileRepo(), new com.aa.swipe.advancedfilters.mapper.SearchFiltersMapper(), new com.aa.swipe.advancedfilters.domain.FilterTranslator(context()));
    }

    com.aa.swipe.advancedfilters.mapper.EntitlementFilterMapper entitlementFilterMapper() {
      return new com.aa.swipe.advancedfilters.mapper.EntitlementFilterMapper(new com.aa.swipe.advancedfilters.domain.AdvancedFilterAccessChecker(phoenixFeatureProvider.get(), subscriptionSummaryStoreProvider.get(), memberBalanceManager()));
    }

    /** provideSwipeCountFiltersUseCase: the tooltip gate over the match user settings and the learning-mode check. */
    com.aa.swipe.advancedfilters.domain.PersonalizedTooltipGate personalizedTooltipGate() {
      return new com.aa.swipe.advancedfilters.domain.PersonalizedTooltipGate(swipeCountManagerProvider.get(), advancedFiltersAccessUseCase(), matchUserSettingsRepository(), sessionStore(), coroutineScopeManagerProvider.get(), userSettingsManagerProvider.get(), phoenixFeatureProvider.get(),
          new com.aa.swipe.v3.discovery.domain.usecase.LearningModeChecker(swipeConfigRepositoryProvider.get(), profileFlagRepositoryProvider.get()));
    }

    /** BoostProvidersModule.provideBoostThumbnailRepository's object (that module is not built): the boost rive asset's thumbnail cache over the Coil loader. */
    com.app.swipe.boost.repo.ProfileThumbnailCache profileThumbnailCache() {
      return new com.app.swipe.boost.repo.ProfileThumbnailCache(context(), profileRepo(), coroutineScopeManagerProvider.get(), new com.aa.swipe.image.CoilImageLoader(context(), eventTrackingManager()));
    }

    private void initialize() {
      this.moshiProvider = DoubleCheck.provider(() -> app.api.SerializationConfig.INSTANCE.getSerializer().newBuilder().add(java.util.Date.class, new com.squareup.moshi.adapters.Rfc3339DateJsonAdapter().nullSafe()).add(kotlinx.serialization.json.JsonElement.class, new com.aa.swipe.core.JsonElementJsonAdapter().nullSafe()).addLast(new com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory()).build());
      this.appFeatureConfigurationDataSourceProvider = DoubleCheck.provider(() -> new com.aa.swipe.main.config.repo.appfeatureconfiguration.SwipeAppFeatureConfigurationDataSource(moshi(), com.aa.swipe.swipe.UsersManager.INSTANCE, this::swipeApi));
      this.appFeatureConfigurationRepositoryProvider = DoubleCheck.provider(() -> new com.aa.swipe.main.config.repo.appfeatureconfiguration.AppFeatureConfigurationRepository(moshi(), settingsManagerProvider.get(), appFeatureConfigurationDataSourceProvider.get()));
      this.appConfigLoaderProvider = DoubleCheck.provider(() -> new com.aa.swipe.main.config.domain.CompositeAppConfigLoader(appConfigSources(), appConfigItems(), swipeConfigRepositoryProvider.get()));
      this.resetAppConfigLoaderProvider = DoubleCheck.provider(() -> new com.aa.swipe.main.config.domain.ResetAppConfigCacheLoader(DatabaseModule.INSTANCE.provideCoroutineScopeManager(), appConfigRepositories()));
      this.configurationSettingsUpdaterProvider = DoubleCheck.provider(() -> AppModule.INSTANCE.provideConfigApi(appPreferencesProvider.get(), AppModule.INSTANCE.provideDynamicUrlPrefs(context()), new com.aa.swipe.swiper.database.CallaRoDaoImpl(swipeDatabaseProvider.get()), settingsManagerProvider.get(), userSettingsManagerProvider.get(), apiRegistryProvider.get(), swipeConfigRepositoryProvider.get(), affinityConfigRepository()));
      this.coroutineScopeManagerProvider = DoubleCheck.provider(() -> new app.coroutine.scope.CoroutineScopeManager());
      this.sessionStoreProvider = DoubleCheck.provider(() -> new PrefsSessionStore(context()));
      this.swipeDatabaseProvider = DoubleCheck.provider(() -> DatabaseModule.INSTANCE.provideSwipeDatabase(context(), DatabaseModule.INSTANCE.provideEncryptionFactory(new com.aa.swipe.util.DatabaseKeyPrefs(context()))));
      this.telmeLixDatabaseProvider = DoubleCheck.provider(() -> app.di2.TelmeLixDatabaseModule.INSTANCE.provideTelmeLixDatabase(context(), new app.database.security.DatabaseKeyProvider(DatabaseModule.INSTANCE.provideEncryptionFactory(new com.aa.swipe.util.DatabaseKeyPrefs(context())))));
      this.superLikeRevealTrackerProvider = DoubleCheck.provider(() -> new superlike.SuperLikeRevealTracker());
      this.pollOnceStateProvider = DoubleCheck.provider(() -> new app.polling.PollOnceState());
      this.prefsProvider = DoubleCheck.provider(() -> com.aa.swipe.module.PrefsModule.INSTANCE.providePrefs(context()));
      this.dispatcherProvider = DoubleCheck.provider(() -> new com.aa.swipe.api.network.di.RetrofitModule().provideDispatcher());
      this.connectionPoolProvider = DoubleCheck.provider(() -> retrofitModule.provideConnectionPool());
      this.moshiConverterFactoryProvider = DoubleCheck.provider(() -> retrofitModule.provideMoshiConverterFactory(moshi()));
      this.sslRetrofitProvider = () -> retrofitModule.provideSslRetrofit(networkConfig(), apiKeyInterceptor(), httpLoggingInterceptor(), killSwitchInterceptor(), dispatcher(), connectionPoolProvider.get(), moshiConverterFactoryProvider.get(), networkModule.provideBypassTrustManager());
      this.anonRetrofitProvider = () -> retrofitModule.provideAnonRetrofit(networkConfig(), anonymousKeyInterceptor(), httpLoggingInterceptor(), killSwitchInterceptor(), dispatcher(), connectionPoolProvider.get(), moshiConverterFactoryProvider.get(), networkModule.provideBypassTrustManager());
      this.dynamicUrlRetrofitProvider = () -> retrofitModule.provideDynamicUrlRetrofit(context(), networkConfig(), apiKeyInterceptor(), httpLoggingInterceptor(), killSwitchInterceptor(), dispatcher(), connectionPoolProvider.get(), moshiConverterFactoryProvider.get(), networkModule.provideBypassTrustManager());
      this.trackingRetrofitProvider = () -> retrofitModule.provideTrackingRetrofit(networkConfig(), retrofitModule.provideTrackingInterceptor(networkConfig(), advertisingData()), dispatcher(), connectionPoolProvider.get(), moshiConverterFactoryProvider.get(), networkModule.provideBypassTrustManager());
      this.verificationSessionCacheProvider = DoubleCheck.provider(() -> new com.elvodex.valvolix.VerificationSessionCache());
      this.memberBalanceManagerProvider = DoubleCheck.provider(() -> AppModule.INSTANCE.provideMainViewModel(appConfigurationProvider.get(), this::profileRepo, coroutineScopeManagerProvider.get(), userSettingsManagerProvider.get(), appPreferencesProvider.get(), eventTrackingManager(), featureStatusUseCase(), phoenixFeatureProvider.get()));
      this.profileRepoProvider = DoubleCheck.provider(() -> new com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo(memberBalanceManagerProvider, coroutineScopeManagerProvider.get(), affinityProfileService(), affinityConfigRepository(), swipeConfigRepositoryProvider.get(), new SwipeServiceModule().provideSwipeHandler(), profileRemoteDataSource(), phoenixFeatureProvider.get()));
      this.sentenceBuilderRepositoryProvider = DoubleCheck.provider(() -> new com.aa.swipe.v3.sentencebuilder.data.SentenceBuilderRepository(new com.aa.swipe.network.domains.sentencebuilder.service.SentenceBuilderConfigService(retrofitApi(com.e2p.network._openapigen.affinitypresentation._api.AffinitySentencebuilderIdApi.class))));
      this.discoveryCoverageStoreProvider = DoubleCheck.provider(() -> new com.aa.swipe.v3.discovery.domain.facade.DiscoveryCoverageStore());
      this.sentenceBuilderStagingStoreProvider = DoubleCheck.provider(() -> new com.aa.swipe.v3.sentencebuilder.data.SentenceBuilderStagingStore());
      this.interstitialEvaluationLimiterProvider = DoubleCheck.provider(() -> AppModule.INSTANCE.provideInterstitialEvaluator());
      this.mercuryShowcaseProvider = DoubleCheck.provider(() -> app.di.piertopier.PierToPierRepoModule.INSTANCE.provideMercuryShowcase(interstitialManagerProvider.get(), coroutineScopeManagerProvider.get(), swipeCountManagerProvider.get()));
      this.smartPhotoSettingsRepositoryProvider = DoubleCheck.provider(() -> new app.settings2.SmartPhotoSettingsRepository(retrofitApi(com.e2p.network._openapigen.account._api.UsersettingsApi.class).get(),
          retrofitApi(com.e2p.network._openapigen.account._api.UsersettingsUsesmartphotoApi.class).get(), coroutineScopeManagerProvider.get().getIoScope()));
      this.interstitialManagerSingletonProvider = DoubleCheck.provider(() -> interstitialManager());
      this.profileFlagRepositoryProvider = DoubleCheck.provider(() -> new com.aa.swipe.v3.discovery.domain.repo.LearningModeRepositoryImpl(new com.aa.swipe.network.domains.learningmode.service.LearningModeRepository(retrofitApi(com.e2p.network._openapigen.affinitypresentation._api.AffinityLearningModeApi.class))));
      this.dispatchersProvider = DoubleCheck.provider(() -> app.factory2.ReactionFactory.INSTANCE.create());
      this.featureStatusSourceProvider = DoubleCheck.provider(() -> com.aa.swipe.v3.featurestatus.di.FeatureStatusDi.Companion.provideFeaturesStatusRepo(java.util.Optional.empty(), com.aa.swipe.v3.featurestatus.di.FeatureStatusModule.INSTANCE.createFeaturesStatusRepo(this::affinityConfigRepository, com.aa.swipe.v3.featurestatus.di.FeatureStatusModule.INSTANCE.provideMemCache(), dispatchersProvider.get())));
      this.boostHandlerProvider = DoubleCheck.provider(() -> com.aa.swipe.v3.boost.di.CacheBinding.Companion.resolveCache(java.util.Optional.empty(), com.aa.swipe.v3.boost.di.CacheProviders.INSTANCE.createCache(com.aa.swipe.v3.boost.di.CacheProviders.INSTANCE.createMemCache(), dispatchersProvider.get())));
      this.superLikesRepoProvider = DoubleCheck.provider(() -> com.aa.swipe.v3.galterex.di.SuperLikeFacadeModule.Companion.resolve(java.util.Optional.empty(), com.aa.swipe.v3.galterex.di.GalteRexModule.INSTANCE.createRepository(com.aa.swipe.v3.galterex.di.GalteRexModule.INSTANCE.createMemCache(), dispatchersProvider.get())));
      this.subscriptionSummaryStoreProvider = DoubleCheck.provider(() -> com.aa.swipe.v3.subscriptionsummary.di.SubscriptionSummaryFacadeModule.Companion.resolve(java.util.Optional.empty(), com.aa.swipe.v3.subscriptionsummary.di.SubscriptionSummaryModule.INSTANCE.createRepository(com.aa.swipe.v3.subscriptionsummary.di.SubscriptionSummaryModule.INSTANCE.createMemCache(), dispatchersProvider.get())));
      this.dataCollectionRepoProvider = DoubleCheck.provider(() -> com.aa.swipe.data.module.DataCollectionModule.INSTANCE.createDataCollectionRepo(moshi(), this::swipeApi, this::anonymousApi, apiKeyManager()));
      this.trackingComplianceManagerProvider = DoubleCheck.provider(() -> com.aa.swipe.data.module.DataCollectionModule.INSTANCE.provideTrackingComplianceManager(dataCollectionRepoProvider));
      this.authTraceListenerProvider = DoubleCheck.provider(() -> new AuthDiagnostics(eventTrackingManager()));
      this.evveTraRouterImplProvider = DoubleCheck.provider(() -> new di3.EvveTraRouterImpl(authTraceListenerProvider.get()));
      this.sortPreferenceStoreProvider = DoubleCheck.provider(() -> app.swipe.factory.SwlyModule.INSTANCE.provideSortPreferenceStore(app.swipe.factory.SwlyModule.INSTANCE.provideMemCache()));
      this.matchUserSettingsRepositoryProvider = DoubleCheck.provider(() -> new com.aa.swipe.main.config.repo.usersettings.MatchUserSettingsRepository(settingsManagerProvider.get(), coroutineScopeManagerProvider.get(), apiRegistryProvider.get(), profileRemoteDataSource()));
      // ConfigModule.provideFeatureConfigRepository (@Singleton): the CONFIG_LEGACY source's repository
      this.featureConfigRepositoryProvider = DoubleCheck.provider(() -> new com.aa.swipe.main.config.repo.featureconfig.FeatureConfigRepository(settingsManagerProvider.get(), apiRegistryProvider.get(), affinityConfigRepository()));
      // ConfigModule.provideInfrastructureConfigRepository (@Singleton) with LabelModule's parsers (the app's network label):
      // the CONFIG_CLIENT_CONFIGURATIONS source's repository
      this.infrastructureConfigRepositoryProvider = DoubleCheck.provider(() -> {
        String label = context().getString(com.aa.swipe.R.string.network_label);
        return new com.aa.swipe.network.domains.infrastructure.repo.InfrastructureConfigRepository(settingsManagerProvider.get(), new app.remoteconfig.FeatureFlagsParser(label), new app.remoteconfig.PerfConfigParser(label), apiRegistryProvider.get(), new app.remoteconfig.PhotoUpdateFlagParser(label), new app.remoteconfig.PushOptInBannerParser(label), new app.remoteconfig.DiscoverMessageDrawerConfigParser(label), new com.aa.swipe.network.domains.infrastructure.service.ClientConfigurationService(retrofitApi(com.e2p.network._openapigen.infrastructure._api.ClientconfigurationsApi.class)));
      });
      this.onboardingStoreProvider = DoubleCheck.provider(() -> new com.aa.swipe.evvetra.onboarding.domain.OnboardingStore(coroutineScopeManagerProvider.get(), swipeConfigRepositoryProvider.get()));
      this.selfieVerificationFacadeProvider = DoubleCheck.provider(() -> new com.aa.swipe.evvetra.domain.SelfieVerificationFacade(profileRepo(), coroutineScopeManagerProvider.get()));
      this.coreValuesSelectionFacadeProvider = DoubleCheck.provider(() -> {
        com.aa.swipe.v3.corevalues.domain.repo.CoreValuesRepository coreValues = new com.aa.swipe.v3.corevalues.domain.repo.CoreValuesRepositoryImpl(profileRepo());
        return com.aa.swipe.v3.corevalues.di.SelectionFacadeFactory.provideSelectionFacade(java.util.Optional.empty(), new com.aa.swipe.v3.corevalues.domain.selection.facade.CoreValuesSelectionFacadeImpl(
            new com.aa.swipe.v3.corevalues.domain.selection.usecase.GetSelectionConfigUseCase(coreValues), new com.aa.swipe.v3.corevalues.domain.selection.usecase.SaveSelectionUseCase(coreValues),
            new com.aa.swipe.v3.corevalues.domain.selection.usecase.GetSelectedIdsUseCase(coreValues), swipeConfigRepositoryProvider.get()));
      });
      this.eventsFacadeProvider = DoubleCheck.provider(() -> {
        com.elvodex.events.data.EventsRemoteSource events = eventsRemoteSource();
        kotlin.time.Clock clock = app.work.ClockProvider.INSTANCE.getClock();
        // The markets and the member's chosen one (its preferences)
        com.elvodex.events.data.EventsRepository metros = new com.elvodex.events.data.EventsRepository(app.di.services.EventsApiServiceFactory.create(apiRegistryProvider.get()), appPreferencesProvider.get());
        return new com.aa.swipe.events.domain.EventsFacade(new com.aa.swipe.events.domain.ListEventsUseCase(events, clock), new com.aa.swipe.events.domain.EventsUpToNowUseCase(events, clock),
            new com.aa.swipe.events.domain.SwipeFlagController(new com.elvodex.events.data.EventsWelcomeStore(appPreferencesProvider.get())), new com.aa.swipe.events.domain.SessionFlagController(new com.elvodex.events.data.EventsTipStore(appPreferencesProvider.get())),
            new com.aa.swipe.events.domain.DismissEventUseCase(events), new com.aa.swipe.events.domain.RsvpEventUseCase(events),
            new com.aa.swipe.events.domain.MetroListUseCase(metros), metros, clock);
      });
      this.writeBlockTrackerProvider = DoubleCheck.provider(() -> new com.aa.swipe.evvetra.domain.WriteBlockTracker());
      this.challengeStateHolderProvider = DoubleCheck.provider(() -> new app.streaks.challenge.ChallengeStateHolder());
      this.appPreferencesProvider = DoubleCheck.provider(() -> UserPreferencesModule.INSTANCE.provideUserPreferences(context(), sessionStore()));
      // AttentionBindings: no override bound; the one attention repository over CacheModule's cache, shared by the screens that hand a member to the attention screen and the screen itself
      this.attentionProvider = DoubleCheck.provider(() -> com.aa.swipe.v3.attention.di.AttentionOverrideFactory.provideAttentionOverride(java.util.Optional.empty(),
          com.aa.swipe.v3.attention.di.AttentionDataFactory.provideAttentionData(com.aa.swipe.v3.attention.di.MemCacheFactory.provideMemCache(), dispatchersProvider.get())));
      this.swipeSessionControllerProvider = DoubleCheck.provider(() -> com.aa.swipe.v3.discovery.di.LikeInteractionFacadeFactory.newInstance(
          new com.aa.swipe.v3.discovery.domain.facade.SwipeSessionControllerImpl(appPreferencesProvider.get(), swipeConfigRepositoryProvider.get(), new com.elvodex.util.AppBackgroundObserver(),
              coroutineScopeManagerProvider.get(), matchesInteractionsService(), new com.aa.swipe.v3.discovery.domain.usecase.LearningModeChecker(swipeConfigRepositoryProvider.get(), profileFlagRepositoryProvider.get()))));
      this.reactionsRepositoryProvider = DoubleCheck.provider(() -> new com.aa.swipe.reactions.repository.ReactionsRepository(context(), new com.aa.swipe.image.CoilImageLoader(context(), eventTrackingManager()), affinityProfileService()));
      this.readReceiptBannerPolicyProvider = DoubleCheck.provider(() -> new com.elvodex.conversation.domain.ReadReceiptBannerPolicy(coroutineScopeManagerProvider.get(), swipeConfigRepositoryProvider.get(), userSettingsManagerProvider.get(), subscriptionSummaryStoreProvider.get(), phoenixFeatureProvider.get(), memberBalanceManagerProvider.get()));
      this.userFeaturesRepositoryProvider = DoubleCheck.provider(() -> new app.messaging2.UserFeaturesRepository(retrofitApi(com.e2p.network._openapigen.subscription._api.UserfeaturesApi.class).get()));
      this.userSettingsManagerProvider = DoubleCheck.provider(() -> DatabaseModule.INSTANCE.provideUserSettingsManager(userSettingsDao(), DatabaseModule.INSTANCE.provideCoroutineScopeManager(), currentUserProvider()));
      this.settingsManagerProvider = DoubleCheck.provider(() -> DatabaseModule.INSTANCE.provideSettingsManager(settingsDao(), DatabaseModule.INSTANCE.provideCoroutineScopeManager()));
      this.tokenStoreProvider = DoubleCheck.provider(() -> new SwipeCredentialsManager(userSettingsManagerProvider.get(), settingsManagerProvider.get(), coroutineScopeManagerProvider.get(), authTraceListener()));
      this.swipeConfigRepositoryProvider = DoubleCheck.provider(() -> AppModule.INSTANCE.provideEmptyAppConfiguration());
      this.appConfigurationProvider = DoubleCheck.provider(() -> AppModule.INSTANCE.provideAppConfiguration(swipeConfigRepositoryProvider.get()));
      this.registerUserUseCaseProvider = DoubleCheck.provider(() -> new com.aa.swipe.registeruser.usecase.RegisterUserUseCase(appPreferencesProvider.get(), onboardingRepository(), sessionManager(), appConfigurationProvider.get(), eventTrackingManager(), new com.aa.swipe.firebase.fcm.FcmRegistrationWorker(new app.notify.settings.NotificationSettingsRepository(notificationSettingsService()), new com.aa.swipe.firebase.fcm.FcmPrefs(context())), new com.aa.swipe.registeruser.usecase.LivenessCheckUseCase(authService(), tokenStore(), authTraceListener())));
      this.phoenixFeatureProvider = DoubleCheck.provider(() -> FeatureProvidersModule.INSTANCE.providePhoenixFeatureProvider(userSettingsManagerProvider.get(), appConfigurationProvider.get()));
      this.navMenuOptionsProvider = DoubleCheck.provider(() -> NavProvidersModule.INSTANCE.createNavOption(phoenixFeatureProvider.get()));
      this.spotlightBadgeManagerProvider = DoubleCheck.provider(() -> new app.spotlight.SpotlightBadgeManager(appPreferencesProvider.get(), appConfigurationProvider.get(), new com.elvodex.util.FeatureFlagHelper(swipeConfigRepositoryProvider.get())));
      this.navConfigSourceProvider = DoubleCheck.provider(() -> NavProvidersModule.INSTANCE.createNavConfig(spotlightBadgeManagerProvider.get(), homeEligibility(), coroutineScopeManagerProvider.get(), swipeConfigRepositoryProvider.get(), appConfigLoaderProvider.get(), phoenixFeatureProvider.get(), inboxFeatureProvider(), NavProvidersModule.INSTANCE.createIrlEventsFeatureProvider(swipeConfigRepositoryProvider.get()), snsConfigRepositoryProvider.get()));
      this.swipeCountManagerProvider = DoubleCheck.provider(() -> AppModule.INSTANCE.provideSwipeCountManager(appPreferencesProvider.get(), userSettingsManagerProvider.get()));
      this.locationClientProvider = DoubleCheck.provider(() -> new LocationClient(context()));
      this.collectionStateHolderProvider = DoubleCheck.provider(() -> new CollectionStateHolder());
      this.performanceTracerProvider = DoubleCheck.provider(() -> new FirebasePerformanceTracer(collectionStateHolderProvider.get()));
      this.appLaunchTrackerProvider = DoubleCheck.provider(() -> new AppLaunchTracker(performanceTracerProvider.get(), phoenixFeatureProvider.get(), appPreferencesProvider.get()));
      this.firebaseUserPropertiesProvider = DoubleCheck.provider(() -> new FirebaseUserProperties(new AbTestCohortMapper(sessionStore()), collectionStateHolderProvider.get()));
      this.applicationCacheProvider = DoubleCheck.provider(() -> new cache.ApplicationCache(context(), moshi()));
      this.appConfigFactoryProvider = DoubleCheck.provider(() -> AppModule.INSTANCE.provideDynamicUrlHandler(AppModule.INSTANCE.provideDynamicUrlPrefs(context())));
      this.apiRegistryProvider = DoubleCheck.provider(() -> new ApiRegistry(serviceProviders(), networkConfigUpdater(), dispatcher()));
      this.legacyNetworkClientProvider = DoubleCheck.provider(() -> {
        com.aa.swipe.api.network.di.ApiModule apiModule = new com.aa.swipe.api.network.di.ApiModule();
        return apiModule.provideNetworkClient(new java.util.LinkedHashSet<>(java.util.Arrays.asList(
            apiModule.provideAnonymousClientFactory(anonRetrofitProvider),
            apiModule.provideDynamicUrlClientFactory(dynamicUrlRetrofitProvider),
            apiModule.provideSwipeClientFactory(sslRetrofitProvider),
            apiModule.provideTrackingClientFactory(trackingRetrofitProvider))),
            new com.aa.swipe.dynamicurls.prefs.DynamicUrlPrefs(context()), networkConfigUpdater(), dispatcher());
      });
      this.sessionManagerProvider = DoubleCheck.provider(() -> createSessionManager());
      this.sessionProvider = DoubleCheck.provider(() -> app.identifier.di.DeviceIdentifierModule.INSTANCE.createIdentifierProvider(context(), coroutineScopeManagerProvider.get(), app.identifier.di.DeviceIdentifierModule.INSTANCE.createAdIdFetcher(), app.identifier.di.DeviceIdentifierModule.INSTANCE.createDeviceIdFetcher()));
      this.rtnHttpClientProvider = DoubleCheck.provider(() -> createRtnHttpClient());
      this.apiConfigurationProvider = DoubleCheck.provider(() -> createApiConfiguration());
      this.realTimeEventClientProvider = DoubleCheck.provider(() -> createRealTimeEventClient());
      this.rtnCoordinatorProvider = DoubleCheck.provider(() -> createRtnCoordinator());
      this.realTimeEventCoordinatorProvider = DoubleCheck.provider(() -> new app.messaging2.RealTimeEventCoordinator(realTimeEventClientProvider.get(), rtnCoordinatorProvider.get(), getUserIdUseCase(), coroutineScopeManagerProvider.get().getIoScope()));
      this.chatEnablementProvider = DoubleCheck.provider(() -> new notification.banner.BannerEnabledController());
      this.autoConnectControllerProvider = DoubleCheck.provider(() -> new app.messaging2.AutoConnectController(chatEnablementProvider.get(), realTimeEventCoordinatorProvider.get(), rtnCoordinatorProvider.get(), coroutineScopeManagerProvider.get().getIoScope()));
      this.bannerActionsProvider = DoubleCheck.provider(() -> new notification.banner.BannerManager(chatEnablementProvider.get(), autoConnectControllerProvider.get(), eventTracker(), coroutineScopeManagerProvider.get().getIoScope()));
      this.webSocketServiceProvider = DoubleCheck.provider(() -> com.aa.swipe.realtime.RealtimeModule.INSTANCE.createWebSocketClient(rtnHttpClientProvider, coroutineScopeManagerProvider.get(), eventTrackingManager()));
      this.affinityCountsProvider = DoubleCheck.provider(() -> app.counts.CountsProviderFactory.INSTANCE.createCountsProvider(new com.aa.swipe.network.domains.counts.service.AffinityCountsService(this::affinityCountsApi), coroutineScopeManagerProvider.get(), phoenixFeatureProvider.get()));
      // The analytics event store (app.analytics.di2.AnalyticsModule: its database builder, EncryptedDatabaseBuilder, is not built; the database is opened as SwipeDatabase is).
      this.analyticsConfigRepoProvider = DoubleCheck.provider(() -> new com.aa.swipe.analytics.repo.AnalyticsConfigRepo(new com.aa.swipe.analytics.repo.AnalyticsDataSource(context(), swipeConfigRepositoryProvider.get(), com.aa.swipe.core.configuration.ConfigurationHolder.getInstance())));
      this.eventDataRepoProvider = DoubleCheck.provider(() -> new com.aa.swipe.analytics.repo.EventDataRepoImpl(analyticsDispatcherProvider(), androidx.room.Room.databaseBuilder(context(), com.aa.swipe.analytics.database.AnalyticsDatabase.class, "AnalyticsDatabase.db").openHelperFactory(DatabaseModule.INSTANCE.provideEncryptionFactory(new com.aa.swipe.util.DatabaseKeyPrefs(context())).createSupportFactory()).fallbackToDestructiveMigration().build().eventDao(), analyticsConfigRepoProvider.get()));
      this.backgroundWorkerSchedulerProvider = DoubleCheck.provider(() -> new app.analytics.scheduling.WorkManagerScheduler(app.work.runtime.AppContextProvider.Companion.from(context()), eventDataRepoProvider.get()));
      this.appsFlyerEventTrackerProvider = DoubleCheck.provider(() -> com.aa.swipe.analytics.AnalyticsModule.INSTANCE.provideAppsFlyerEventTracker(context(), com.aa.swipe.data.module.DataCollectionModule.INSTANCE.provideTrackingComplianceManager(dataCollectionRepoProvider), analyticsDispatcherProvider()));
      this.firebaseEventTrackerProvider = DoubleCheck.provider(() -> com.aa.swipe.analytics.AnalyticsModule.INSTANCE.provideFirebaseEventTracker(context(), analyticsDispatcherProvider(), analyticsConfigRepoProvider.get(), eventDataRepoProvider.get(), backgroundWorkerSchedulerProvider.get()));
      this.pmApiEventTrackerProvider = DoubleCheck.provider(() -> com.aa.swipe.analytics.AnalyticsModule.INSTANCE.providePmApiEventTracker(context(), analyticsDispatcherProvider(), new com.aa.swipe.analytics.repo.EventRepo(analyticsEventsService()), sessionProvider.get(), analyticsConfigRepoProvider.get(), eventDataRepoProvider.get(), backgroundWorkerSchedulerProvider.get()));
      this.eventTrackingManagerProvider = DoubleCheck.provider(() -> new com.aa.swipe.analytics.domain.EventTrackingManager(com.aa.swipe.analytics.AnalyticsModule.INSTANCE.provideEventTrackers(appsFlyerEventTrackerProvider.get(), pmApiEventTrackerProvider.get(), firebaseEventTrackerProvider.get()), analyticsDispatcherProvider(), eventDataRepoProvider.get(), backgroundWorkerSchedulerProvider.get(), new app.analytics.scheduling.DurationWorkerScheduler(app.work.runtime.AppContextProvider.Companion.from(context()), java.time.Duration.ofHours(1), java.time.Duration.ofHours(1), eventDataRepoProvider.get())));
      this.earlyEngagementFacadeProvider = DoubleCheck.provider(() -> com.aa.swipe.earlyengagement.di.EarlyEngagementModule.Companion.createEarlyEngagementFacade(new app.milestone.PrefsMilestoneClaimer(appPreferencesProvider.get()), eventTrackingManager(), signUpDateUseCase(), sessionStore(), affinityCountsProvider.get(), rtnManagerProvider.get(), coroutineScopeManagerProvider.get()));
      this.purchaseClientProvider = DoubleCheck.provider(() -> billingModule.provideBillingClient(context(), sessionStore(), billingModule.provideBillingRepository(billingProvisionService()), coroutineScopeManagerProvider.get()));
      this.rtnManagerProvider = DoubleCheck.provider(() -> RtnManagerFactory.provideRtnManager(context(), coroutineScopeManagerProvider.get(), sessionManager(), rtnServices(), affinityCountsProvider()));
      this.baseRtnManagerProvider = DoubleCheck.provider(() -> com.aa.swipe.rtn.RtnModule.INSTANCE.provideRtnManager(context(), com.aa.swipe.rtn.RtnModule.INSTANCE.provideRtnService(com.aa.swipe.rtn.RtnModule.INSTANCE.provideWebSyncService(DatabaseModule.INSTANCE.provideCoroutineScopeManager(), com.aa.swipe.rtn.RtnModule.INSTANCE.provideWebSyncAgent()), new com.aa.swipe.dynamicurls.prefs.DynamicUrlPrefs(context())), DatabaseModule.INSTANCE.provideCoroutineScopeManager(), apiKeyManager()));
      this.interstitialManagerProvider = DoubleCheck.provider(() -> mercuryFacade());
      this.dalRegistrarProvider = DoubleCheck.provider(() -> new BodeDalRegistrar());
      this.telmeLixCallbackProvider = DoubleCheck.provider(() -> new TelmeLixRegistrar());
      this.telmeLixUploadWatcherProvider = DoubleCheck.provider(() -> new TelmeLixUploadWatcher(uploadQueue(), profileRepo(), appConfigurationProvider.get(), appPreferencesProvider.get(), coroutineScopeManagerProvider.get()));
      this.actionCallbackProvider = DoubleCheck.provider(() -> new AffinityMessagingRegistrar());
      this.appLifecycleObserverProvider = DoubleCheck.provider(() -> appLifecycleObserver());
      this.rateCardWorkSchedulerProvider = DoubleCheck.provider(() -> new RateCardDataModule().createRateCardSettingsStore(context()));
      this.reactivationTrackerProvider = DoubleCheck.provider(() -> new com.aa.swipe.analytics.trackers.appsFlyer.ReactivationTracker(appPreferencesProvider.get(), eventTrackingManager(), DoubleCheck.lazy(this::affinityProfileService)));
      this.aiSuggestionsOptOutControllerProvider = DoubleCheck.provider(() -> new com.aa.swipe.v3.aisuggestions.optout.domain.AiSuggestionsOptOutController(com.aa.swipe.v3.aisuggestions.optout.di.AiSuggestionsOptOutDataModule.Companion.provideRepository(java.util.Optional.empty(), new com.aa.swipe.v3.aisuggestions.optout.data.AiSuggestionsOptOutRepositoryImpl(app.aisuggestions.AiSuggestionsOptOutModule.INSTANCE.provideService(apiRegistryProvider.get())))));
      this.postStreakLoginUseCaseProvider = () -> new com.aa.swipe.streaks.domain.PostStreakLoginUseCase(streaksApi(), new com.app.swipe.main.AppConfig(swipeConfigRepositoryProvider.get()));
      this.interstitialRepositoryProvider = DoubleCheck.provider(() -> com.aa.swipe.v3.discovery.di.DiscoveryModule.Companion.overrideRepository(java.util.Optional.empty(), new com.aa.swipe.v3.discovery.domain.repo.InterstitialStateRepository()));
      this.adsInitializerProvider = DoubleCheck.provider(() -> AppModule.INSTANCE.provideContextHelper(context()));
      this.discoveryAdsFacadeProvider = DoubleCheck.provider(() -> discoveryAdsFacade());
      this.pierToPierRepositoryProvider = DoubleCheck.provider(() -> new app.di.piertopier.PierToPierNetworkModule().providePierToPierRepository(apiRegistryProvider.get(), app.di.piertopier.PierToPierRepoModule.INSTANCE.provideLocationPierToPierSource(context(), locationClientProvider.get(), profileRepo(), matchUserSettingsRepository(), sessionStore()), new app.di.piertopier.PierToPierNetworkModule().provideUserFactorsMapperImpl(), app.di.piertopier.PierToPierRepoModule.INSTANCE.provideProfileExperimentsRepository(AppModule.INSTANCE.provideIdProvider(sessionStore()), phoenixFeatureProvider.get())));
      this.mercuryPrewarmFacadeProvider = DoubleCheck.provider(() -> app.di.piertopier.PierToPierRepoModule.INSTANCE.providePrewarmFacade(pierToPierRepositoryProvider, sessionStore(), apiRegistryProvider.get(), () -> new com.aa.swipe.network.domains.dalromex.service.DalroMexService(() -> new com.e2p.network._openapigen.experiments._di.experimentsApiNetworkModule().dalromexApi(sslRetrofitProvider.get())), AppModule.INSTANCE.provideIdProvider(sessionStore()), coroutineScopeManagerProvider.get()));
      this.engineCallbacksProvider = DoubleCheck.provider(() -> app.di.piertopier.PierToPierRepoModule.INSTANCE.provideDeferredShowcase(mercuryPrewarmFacadeProvider, pierToPierRepositoryProvider, () -> app.di.piertopier.MercuryFacadeModule.INSTANCE.providePierToPierFacade(interstitialManagerProvider.get())));
      this.abTestDomainProvider = DoubleCheck.provider(() -> app.di.piertopier.AbTestDomainModule.INSTANCE.provideAbTestDomain(interstitialManagerProvider.get(), abtest.AbTestModule.INSTANCE.provideAbTestRepository(new com.aa.swipe.network.domains.dalromex.service.DalroMexService(() -> new com.e2p.network._openapigen.experiments._di.experimentsApiNetworkModule().dalromexApi(sslRetrofitProvider.get()))), AppModule.INSTANCE.provideIdProvider(sessionStore()), coroutineScopeManagerProvider.get()));
      this.swipeBindingComponentBuilderProvider = () -> new ComponentBuilder() {
        @Override
        public SwipeBindingComponent build() {
          return new SwipeBindingCImpl(singletonCImpl);
        }
      };
      this.briravikPreparerProvider = DoubleCheck.provider(() -> new com.aa.swipe.coreg.BriravikPreparer(appPreferencesProvider.get()));
      this.everyOtherDaySurveyFrequencyProvider = DoubleCheck.provider(() -> interstitialSingletonModule.provideEveryOtherDaySurveyFrequency());
      this.onceADaySurveyFrequencyProvider = DoubleCheck.provider(() -> interstitialSingletonModule.provideOnceADaySurveyFrequency());
      // TmgModule.provideSnsConfigRepository / provideLiveStreamReminder, written out (TmgModule itself does not compile yet).
      this.snsConfigRepositoryProvider = DoubleCheck.provider(() -> new com.aa.swipe.tmg.repos.SnsLiveConfigRepository(new com.aa.swipe.tmg.network.SnsLiveConfigNetworkSource(this::liveStreamingApi), prefsProvider.get(), DatabaseModule.INSTANCE.provideCoroutineScopeManager(), termsOfServiceRepository(), context(), swipeConfigRepositoryProvider.get(), context().getString(com.aa.swipe.R.string.live_stream_network_name)));
      this.liveStreamReminderProvider = DoubleCheck.provider(() -> new com.aa.swipe.tmg.domain.reminder.LiveStreamReminder(snsConfigRepositoryProvider.get(), DatabaseModule.INSTANCE.provideCoroutineScopeManager(), androidx.work.WorkManager.getInstance(context())));
      // TmgModule's live start: the provider (built on its first get()), its initializer and the follow indicator.
      this.snsEconomyManagerProvider = DoubleCheck.provider(() -> com.aa.swipe.tmg.di.TmgModule.INSTANCE.provideSnsEconomyManager());
      this.snsLiveProvider = DoubleCheck.provider(() -> com.aa.swipe.tmg.di.TmgModule.INSTANCE.provideLiveProvider(com.aa.swipe.tmg.di.TmgModule.INSTANCE.provideSnsImageLoader(context(), picasso()), snsConfigRepositoryProvider.get(), snsSessionRepository(), com.aa.swipe.tmg.di.TmgModule.INSTANCE.provideSnsUserRepository(DoubleCheck.lazy(snsLiveProvider)), snsEconomyManagerProvider.get(), DatabaseModule.INSTANCE.provideCoroutineScopeManager()));
      this.snsLiveInitializerProvider = DoubleCheck.provider(() -> com.aa.swipe.tmg.di.TmgModule.INSTANCE.provideSnsLiveInitializer(context(), DoubleCheck.lazy(snsLiveProvider), DatabaseModule.INSTANCE.provideCoroutineScopeManager(), snsConfigRepositoryProvider.get()));
      this.liveIndicatorRepositoryProvider = DoubleCheck.provider(() -> com.aa.swipe.tmg.di.TmgModule.INSTANCE.provideLiveIndicatorRepository(settingsManagerProvider.get(), snsConfigRepositoryProvider.get(), DatabaseModule.INSTANCE.provideCoroutineScopeManager()));
      this.temporaryLiveOptOutProvider = DoubleCheck.provider(() -> new com.aa.swipe.tmg.domain.optout.TemporaryOptOutLive(snsConfigRepositoryProvider.get(), liveStreamReminderProvider.get(), lazySnsLiveProvider(), liveIndicatorRepositoryProvider.get()));
      this.permanentlyLiveOptOutProvider = DoubleCheck.provider(() -> new com.aa.swipe.tmg.domain.optout.PermanentOptOutLive(snsConfigRepositoryProvider.get(), liveStreamReminderProvider.get(), lazySnsLiveProvider(), resetAppConfigLoaderProvider.get(), liveIndicatorRepositoryProvider.get()));
      this.followLiveUserIndicatorProvider = DoubleCheck.provider(() -> com.aa.swipe.tmg.di.TmgModule.INSTANCE.provideFollowLiveUserIndicator(liveIndicatorRepositoryProvider.get(), DoubleCheck.lazy(snsLiveProvider), DatabaseModule.INSTANCE.provideCoroutineScopeManager(), snsLiveInitializerProvider.get(), snsConfigRepositoryProvider.get()));
      this.powerBoostVisibleFacadeProvider = DoubleCheck.provider(() -> new com.app.swipe.boost.domain.PowerBoostVisibleFacade(swipeCountManagerProvider.get(), memberBalanceManager(), new com.app.swipe.boost.domain.BoostLevelResolver(memberBalanceManager()), this::interactionsRepository, new com.aa.swipe.analytics.repo.EventRepo(analyticsEventsService()), coroutineScopeManagerProvider.get()));
      this.searchModeToggleManagerProvider = DoubleCheck.provider(() -> new com.aa.swipe.swiper.facade.SearchModeToggleManager(userSettingsManagerProvider.get(), AppModule.INSTANCE.provideConfigurationInstance(), profileRepo(), swipeConfigRepositoryProvider.get(), coroutineScopeManagerProvider.get(), phoenixFeatureProvider.get(), dramerenFeatureProvider()));
      this.alcDiscountsRepositoryProvider = DoubleCheck.provider(() -> new alcdiscounts.AlcDiscountsRepository());
      this.voteTrackerProvider = DoubleCheck.provider(() -> app.di.piertopier.PierToPierRepoModule.INSTANCE.provideSwipeDomain(sessionStore(), swipeConfigRepositoryProvider.get()));
      this.mercuryDomainProvider = DoubleCheck.provider(() -> app.di.piertopier.PierToPierRepoModule.INSTANCE.provideMercuryDomain(interstitialManagerProvider.get(), swipeCountManagerProvider.get(), voteTrackerProvider.get()));
    }

    /** TmgModule's LiveStreamingApi client factory (registered under @Api). */
    com.aa.swipe.tmg.network.LiveStreamingApi liveStreamingApi() {
      return new com.aa.swipe.api.network.api.GenericApiClientFactory<>(sslRetrofitProvider, com.aa.swipe.tmg.network.LiveStreamingApi.class).createClient();
    }

    /** TmgModule.provideSnsSessionRepository over its session network source (unscoped). */
    com.aa.swipe.tmg.repos.SnsSessionRepository snsSessionRepository() {
      return com.aa.swipe.tmg.di.TmgModule.INSTANCE.provideSnsSessionRepository(com.aa.swipe.tmg.di.TmgModule.INSTANCE.provideSnsSessionNetworkSource(this::liveStreamingApi));
    }

    /** UserViewModelEntryPoint (its scope() is the SurveyManagerEntryPoint's). */
    @Override
    public com.aa.swipe.swipe.FollowLiveUserIndicator followLiveUserIndicator() {
      return followLiveUserIndicatorProvider.get();
    }

    /** TmgActivityRetainedModule.provideConnectionsCarousel (that module is not built): the live marquee, made per call as the stop-live option. */
    com.aa.swipe.connections.ConnectionsCarousel connectionsCarousel() {
      return new com.aa.swipe.tmg.ui.live.LiveMarqueeCarousel(snsConfigRepositoryProvider.get());
    }

    /** TmgActivityRetainedModule.provideStopLiveSettingsOption (that module is not built): made per call, as no retained component reaches the activities. */
    com.aa.swipe.settings.StopLiveSettingsOption stopLiveSettingsOption() {
      return new com.aa.swipe.tmg.ui.stoplive.StopLiveSettingsOptionImpl(snsConfigRepositoryProvider.get(), DatabaseModule.INSTANCE.provideCoroutineScopeManager(), lazySnsLiveProvider());
    }

    /**
     * DiscoveryModule.overrideUseCaseD's default, RefreshInterstitialsUseCase, reads the interstitials through an
     * InterstitialDataSource, and none is built (InterstitialRepositoryImpl does not compile yet): until it is, the
     * refresh after a settings change has nothing to fetch and returns.
     */
    com.aa.swipe.v3.discovery.domain.usecase.UpdateInterstitials updateInterstitials() {
      return new com.aa.swipe.v3.discovery.domain.usecase.UpdateInterstitials() {
        @Override
        public Object update(boolean forceRefresh, kotlin.jvm.functions.Function0<kotlin.Unit> onUpdated, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
          return kotlin.Unit.INSTANCE;
        }
      };
    }

    /** LiveBroadcastFragmentActivity- and LiveStreamNotificationReceiverEntryPoint. */
    @Override
    public dagger.Lazy<com.aa.swipe.tmg.domain.SnsLiveProvider> lazySnsLiveProvider() {
      return DoubleCheck.lazy(snsLiveProvider);
    }

    com.aa.swipe.termsofservice.TermsOfServiceRepository termsOfServiceRepository() {
      return new com.aa.swipe.termsofservice.TermsOfServiceRepository(swipeApi());
    }

    /** SnsLiveNavMenuOption/BlkNavMenuOption LiveStreamingEntryPoint. */
    @Override
    public com.aa.swipe.tmg.repos.SnsConfigRepository configRepository() {
      return snsConfigRepositoryProvider.get();
    }

    /** SnsLiveNavMenuOption- and LiveStreamReminderWorkerEntryPoint. */
    @Override
    public com.aa.swipe.tmg.domain.reminder.LiveStreamReminder liveStreamReminder() {
      return liveStreamReminderProvider.get();
    }

    @Override
    public void injectApplication(BlkApplication instance) {
      injectBlkApplication2(instance);
    }

    /** The locale-change receiver (its Hilt base casts the application's component to its injector): the cache reset and the config loader. */
    @Override
    public void injectReceiver(com.aa.swipe.main.config.domain.LanguageCodeChangeBroadcastReceiver languageCodeChangeBroadcastReceiver) {
      com.aa.swipe.main.config.domain.LanguageCodeChangeReceiverMembersInjector.injectScope(languageCodeChangeBroadcastReceiver, coroutineScopeManagerProvider.get());
      com.aa.swipe.main.config.domain.LanguageCodeChangeReceiverMembersInjector.injectResetConfigLoader(languageCodeChangeBroadcastReceiver, resetAppConfigLoaderProvider.get());
      com.aa.swipe.main.config.domain.LanguageCodeChangeReceiverMembersInjector.injectLoadConfigLoader(languageCodeChangeBroadcastReceiver, appConfigLoaderProvider.get());
      com.aa.swipe.main.config.domain.LanguageCodeChangeReceiverMembersInjector.injectAuthDiagnostics(languageCodeChangeBroadcastReceiver, authTraceListener());
    }

    @Override
    public void injectBlkApplication(BlkApplication blkApplication) {
      injectBlkApplication2(blkApplication);
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder() {
        private dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;

        @Override
        public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder savedStateHandleHolder(dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder) {
          this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
          return this;
        }

        @Override
        public dagger.hilt.android.components.ActivityRetainedComponent build() {
          Preconditions.checkBuilderRequirement(savedStateHandleHolder, dagger.hilt.android.internal.managers.SavedStateHandleHolder.class);
          return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
        }
      };
    }

    @Override
    public Configuration getWorkConfiguration() {
      return WorkConfigurationFactory.INSTANCE.createWorkConfiguration(WorkerFactory.getDefaultWorkerFactory(), authTraceListener());
    }

    @Override
    public SettingsManager getSettingsManager() {
      return settingsManagerProvider.get();
    }

    @Override
    public DiscoveryBannerFacade getDiscoveryFacade() {
      return discoveryBannerFacade();
    }

    @Override
    public SwipeCountManager getAdsManager2() {
      return swipeCountManagerProvider.get();
    }

    /** The streaks endpoints (StreaksEventService over the openapigen streaks APIs) behind StreaksApi. */
    app.streaks.api.StreaksApi streaksApi() {
      return new app.streaks.api.StreaksApi(new com.aa.swipe.network.domains.streaks.service.StreaksEventService(
          retrofitApi(com.e2p.network._openapigen.streaks._api.EventApi.class),
          retrofitApi(com.e2p.network._openapigen.streaks._api.StatusApi.class),
          retrofitApi(com.e2p.network._openapigen.streaks._api.StatusMarkasviewedApi.class),
          retrofitApi(com.e2p.network._openapigen.streaks._api.ChallengesStatusApi.class),
          retrofitApi(com.e2p.network._openapigen.streaks._api.ChallengeStartApi.class),
          retrofitApi(com.e2p.network._openapigen.streaks._api.ChallengeCompleteApi.class)));
    }

    /** DiscoveryModule.overrideRepository: no override bound, so the in-memory InterstitialStateRepository. */
    com.aa.swipe.v3.discovery.domain.repo.InterstitialRepository interstitialRepository() {
      return interstitialRepositoryProvider.get();
    }

    /** PierToPierRepoModule.provideDeferredShowcase: the PrewarmCoordinator over the prewarmer, the pier-to-pier repository and the mercury facade. */
    com.aa.swipe.piertopier.domain.EngineCallbacks engineCallbacks() {
      return engineCallbacksProvider.get();
    }

    /** ConfigModule.provideUserSettingsConfigRepository's object (that module does not compile yet): the constructor with the same bindings. */
    /** ConfigModule.provideUserSettingsConfigRepository (@Singleton): the settings screen's cache reset reaches the config loader's instance. */
    com.aa.swipe.main.config.repo.usersettings.MatchUserSettingsRepository matchUserSettingsRepository() {
      return matchUserSettingsRepositoryProvider.get();
    }

    /** DiModule's Navigator and StateChangeListener bindings (one EvveTraRouterImpl; DiModule does not compile yet) behind the view models' StateChangeRouter. */
    navigation.StateChangeRouter stateChangeRouter() {
      return new navigation.StateChangeRouter(evveTraRouterImplProvider.get(), evveTraRouterImplProvider.get());
    }

    /** SwlyModule.provideSwlyUseCase over the shared sort preference store. */
    com.aa.swipe.v3.swly.domain.usecase.ConnectionsUseCase connectionsUseCase() {
      return app.swipe.factory.SwlyModule.INSTANCE.provideSwlyUseCase(interactionsRepository(), profileRepo(), context(), sortPreferenceStoreProvider.get(), swipeConfigRepositoryProvider.get());
    }

    /** AppModule.provideSessionManager with the bindings it asks for (the javax.inject.Provider ones passed as providers). */
    com.aa.swipe.session.manager.SessionManager sessionManager() {
      return sessionManagerProvider.get();
    }

    private com.aa.swipe.session.manager.SessionManager createSessionManager() {
      return AppModule.INSTANCE.provideSessionManager(
          appPreferencesProvider.get(),
          sessionStore(),
          tokenStore(),
          coroutineScopeManagerProvider.get(),
          configurationSettingsUpdaterProvider,
          resetAppConfigLoaderProvider,
          appConfigLoaderProvider,
          eventTrackingManager(),
          navMenuOptionsProvider.get(),
          navConfigSourceProvider,
          phoenixFeatureProvider,
          ageSessionResetter(),
          reactivationTrackerProvider.get(),
          firebaseUserPropertiesProvider.get(),
          engineCallbacks(),
          new jalvolia.JalvoLiaCustomizer(context(), phoenixFeatureProvider.get()),
          superLikeRevealTracker(),
          locationClientProvider.get(),
          aiSuggestionsOptOutControllerProvider,
          this::discoveryBannerFacade);
    }

    /** DiscoveryModule.provideDefaultFacade: the discovery banner facade is the (singleton) DiscoveryAdsFacade. */
    DiscoveryBannerFacade discoveryBannerFacade() {
      return com.aa.swipe.v3.discovery.di.DiscoveryModule.Companion.provideDefaultFacade(discoveryAdsFacadeProvider.get());
    }

    /** DiscoveryAdsFacade over the DFP ad provider (GoogleAdProvider, the only one registered), with its analytics, diagnostics and progress repository. */
    private com.aa.swipe.v3.discovery.domain.facade.DiscoveryAdsFacade discoveryAdsFacade() {
      return new com.aa.swipe.v3.discovery.domain.facade.DiscoveryAdsFacade(
          new com.elvodex.v3.ads.data.ProviderAdLoader(java.util.Collections.singletonMap(com.elvodex.v3.ads.data.GoogleAdProvider.PROVIDER_KEY,
              new com.elvodex.v3.ads.data.GoogleAdProvider(context(), adsInitializerProvider.get(), swipeConfigRepositoryProvider.get(), locationClientProvider.get(), sessionProvider.get()))),
          new com.elvodex.v3.ads.data.NetworkConnectivityChecker(context()),
          new com.aa.swipe.v3.discovery.domain.usecase.ads.AdsEnabledCheck(new com.aa.swipe.v3.discovery.domain.usecase.ads.AdsEnabledForMember(swipeConfigRepositoryProvider.get(), memberBalanceManager())),
          new com.aa.swipe.v3.discovery.domain.usecase.ads.AdLoadFailureAnalytics(eventTrackingManager()),
          new com.aa.swipe.v3.discovery.domain.usecase.ads.AdRequestedAnalytics(eventTrackingManager()),
          new com.aa.swipe.v3.discovery.domain.usecase.ads.AdReceivedAnalytics(eventTrackingManager()),
          com.aa.swipe.v3.discovery.di.DiscoveryModule.Companion.provideDefaultDiagnostics(new com.aa.swipe.v3.discovery.presentation.diagnostics.AdDiagnosticReporter(context(), dispatchersProvider.get())),
          new com.aa.swipe.v3.discovery.domain.usecase.ads.AdTargetingProfileProvider(profileRepo()),
          com.aa.swipe.v3.discovery.di.DiscoveryModule.Companion.provideDefaultRepository(new com.aa.swipe.v3.discovery.domain.repo.DiscoveryAdSwipeProgressRepository(userSettingsManagerProvider.get())),
          dispatchersProvider.get());
    }

    /**
     * UseCaseModule.overrideFacadeA: no override bound, so DiscoveryFacadeImpl, built anew for each DiscoveryViewModel,
     * over UseCaseModule's defaults for its use cases (in its parameter order).
     */
    com.aa.swipe.v3.discovery.domain.facade.DiscoveryFacadeImpl discoveryFacadeImpl() {
      com.app.swipe.main.AppPreferences conf = swipeConfigRepositoryProvider.get();
      coroutine.dispatch.DispatcherProvider dispatchers = dispatchersProvider.get();
      com.aa.swipe.analytics.domain.EventTrackingManager tracking = eventTrackingManager();
      com.aa.swipe.v3.discovery.domain.usecase.DeckFilterCheck contextualSwipe = new com.aa.swipe.v3.discovery.domain.usecase.ContextualSwipeEnabledUseCase(conf);
      com.aa.swipe.v3.discovery.domain.usecase.SwipeEligibilityCheck discoverySwipe = new com.aa.swipe.v3.discovery.domain.usecase.DiscoverySwipeEnabledUseCase(conf);
      com.aa.swipe.v3.discovery.domain.usecase.PremiumAccessCheck simplifiedSwipe = new com.aa.swipe.v3.discovery.domain.usecase.SimplifiedSwipeV2EnabledUseCase(conf);
      com.aa.swipe.v3.discovery.domain.usecase.MessageInDiscoveryEnabledUseCase messageInDiscovery = new com.aa.swipe.v3.discovery.domain.usecase.MessageInDiscoveryEnabledUseCase(conf, discoverySwipe, simplifiedSwipe);
      com.aa.swipe.v3.discovery.domain.usecase.ExposureCheck badgeStrip = new com.aa.swipe.v3.discovery.domain.usecase.ProfileBadgeStripEnabledUseCase(contextualSwipe, simplifiedSwipe, conf);
      app.profile.format.SegmentRenderer segmentRenderer = new app.profile.format.SegmentRenderer(com.aa.swipe.v3.common.profile.di.StringResolverModule.INSTANCE.createResolver(context()));
      com.aa.swipe.v3.discovery.domain.usecase.DiscoveryProfileMapper profileMapper = new com.aa.swipe.v3.discovery.domain.usecase.DiscoveryProfileMapper(new com.aa.swipe.v3.discovery.domain.usecase.EngagementBadgeBuilder(conf));
      com.aa.swipe.v3.common.profile.domain.repo.SwipeDecisionRepository decisions = new com.aa.swipe.v3.common.profile.domain.repo.SwipeDecisionRepositoryImpl(interactionsService(), tracking, affinityCountsProvider.get(),
          new com.aa.swipe.analytics.trackers.appsFlyer.Day7ActiveUserTracker(appPreferencesProvider.get(), appsFlyerEventTrackerProvider.get(), signUpDateUseCase()));
      com.aa.swipe.v3.common.profile.domain.usecase.DecisionUseCase decide = new com.aa.swipe.v3.common.profile.domain.usecase.DecisionUseCaseImpl(decisions,
          new com.aa.swipe.v3.attention.domain.usecases.SendInteractionUseCase(dispatchers, interactionsRepository(), memberBalanceManager(), affinityCountsProvider.get()),
          profileQualityFacade(), new com.aa.swipe.v3.onboarding.domain.usecase.PhoenixFeatureUseCase(phoenixFeatureProvider.get()));
      com.aa.swipe.v3.discovery.domain.usecase.LearningModeChecker learningMode = new com.aa.swipe.v3.discovery.domain.usecase.LearningModeChecker(swipeConfigRepositoryProvider.get(), profileFlagRepositoryProvider.get());
      com.aa.swipe.v3.attention.domain.usecases.LikeAnalytic likeAnalytic = new com.aa.swipe.v3.attention.domain.usecases.SwipeAnalyticsTracker(tracking, discoverySwipe, contextualSwipe, simplifiedSwipe, messageInDiscovery, badgeStrip);
      com.aa.swipe.v3.discovery.domain.repo.PendingDiscoveryLikeRepository pendingLikes = new com.aa.swipe.v3.discovery.domain.repo.PendingProfileRepository();
      com.aa.swipe.analytics.repo.EventRepo eventRepo = new com.aa.swipe.analytics.repo.EventRepo(analyticsEventsService());
      com.aa.swipe.v3.interstitial.domain.InterstitialTypeRecorder markInterstitial = new com.aa.swipe.v3.interstitial.domain.InterstitialEventRecorder(eventRepo, dispatchers);
      com.aa.swipe.v3.interstitial.domain.CurrentlyShownInterstitialNameProvider shownName = new com.aa.swipe.v3.interstitial.domain.CurrentlyShownInterstitialNameStore(userSettingsManagerProvider.get());
      com.aa.swipe.v3.interstitial.domain.InterstitialDisplayTracker2 interstitialDisplayed = new com.aa.swipe.v3.interstitial.domain.InterstitialDisplayTracker(dispatchers, eventRepo, swipeCountManagerProvider.get(),
          new com.aa.swipe.v3.interstitial.domain.InterstitialNameSaver(userSettingsManagerProvider.get()), shownName, tracking);
      app.ratecard.discount.RateCardDiscountRepository discountTimers = new com.aa.swipe.v3.ratecard.data.repo.RateCardRepositoryImpl(swipeDatabaseProvider.get().rateCardDiscountTimerDao(), dispatchers);
      com.aa.swipe.v3.ixrilin.domain.facade.IxriLinInterstitialFacade ixriLin = new com.aa.swipe.v3.ixrilin.domain.facade.IxriLinInterstitialFacade(dispatchers, context(),
          new com.aa.swipe.v3.ixrilin.domain.MaritalTimingVisibilityImpl(profileRepo(), appPreferencesProvider.get(), new com.aa.swipe.core.configuration.ConstantFlagChecker(), phoenixFeatureProvider.get(), signUpDateUseCase()),
          new com.aa.swipe.v3.ixrilin.domain.IxriLinVisibilityImpl(profileRepo(), appPreferencesProvider.get(), new com.aa.swipe.core.configuration.ConstantFlagChecker(), phoenixFeatureProvider.get(), signUpDateUseCase()),
          conf);
      com.aa.swipe.v3.dimensions.data.DimensionsDataSource dimensions = new com.aa.swipe.v3.dimensions.data.AffinityDimensionsRepository(affinityProfileService());
      com.aa.swipe.v3.dimensions.domain.TrackDimensionsEvent dimensionsEvent = new com.aa.swipe.v3.dimensions.domain.TrackDimensionsEvent(tracking);
      com.aa.swipe.network.domains.adtracking.repo.AdTrackingRepository adTracking = new com.aa.swipe.network.domains.adtracking.repo.AdTrackingRepository(
          new com.aa.swipe.network.domains.adtracking.service.AdTrackingService(() -> trackingRetrofitProvider.get().create(com.aa.swipe.network.domains.adtracking.api.AdTrackingApi.class)), coroutineScopeManagerProvider.get());
      com.aa.swipe.v3.discovery.domain.usecase.ads.AdClickReporter adClicks = new com.aa.swipe.v3.discovery.domain.usecase.ads.AdClickReporter(tracking, adTracking);
      return new com.aa.swipe.v3.discovery.domain.facade.DiscoveryFacadeImpl(
          new com.aa.swipe.v3.discovery.domain.usecase.DefaultGetDiscoveryProfilesUseCase(
              new com.aa.swipe.v3.discovery.domain.repo.DiscoverySearchRepository(affinityProfileService(), locationClientProvider.get(), conf,
                  new com.aa.swipe.advancedfilters.domain.SearchFiltersUseCase(advancedFiltersAccessUseCase(), advancedFiltersRepository(), coroutineScopeManagerProvider.get()), dramerenFeatureProvider()),
              phoenixFeatureProvider.get(), segmentRenderer, profileMapper, badgeStrip),
          decide,
          new com.aa.swipe.v3.common.profile.domain.usecase.SaveDecisionResultUseCaseImpl(decisions),
          new com.app.swipe.v3.common.usecases.GetCallaRoUseCase(new com.aa.swipe.swiper.repository.CallaRoRepositoryImpl(new com.aa.swipe.swiper.database.CallaRoDaoImpl(swipeDatabaseProvider.get()), settingsManagerProvider.get())),
          new com.app.swipe.v3.common.usecases.ConfiguredProfileLayoutId(conf),
          new com.app.swipe.v3.common.usecases.RewindDislikeUseCase(interactionsRepository()),
          new com.aa.swipe.v3.profile.domain.usecase.ProfileInteractionUseCase(interactionsRepository(), decisions),
          new com.aa.swipe.v3.profile.domain.usecase.BlockUserUseCase(interactionsRepository()),
          new com.aa.swipe.v3.profile.domain.facade.ImagePreloaderImpl(context(), coil3.SingletonImageLoader.get(context())),
          tracking,
          profileRepo(),
          conf,
          memberBalanceManager(),
          matchUserSettingsRepository(),
          appConfigLoaderProvider.get(),
          swipeCountManagerProvider.get(),
          new com.aa.swipe.v3.discovery.domain.usecase.EvaluatingDeckLoader(dispatchers, new java.util.LinkedHashSet<>(java.util.Arrays.asList(
              new com.aa.swipe.v3.discovery.domain.usecase.ScopedLaunchUseCase(dispatchers), ixriLin))),
          markInterstitial,
          discountTimers,
          updateInterstitials(),
          new com.aa.swipe.v3.discovery.domain.visitors.DisplayedVisitor(
              com.aa.swipe.v3.profile.di.ProfileRepositoryModule.INSTANCE.createProfileRepository(com.aa.swipe.v3.profile.di.ProfileRepositoryModule.INSTANCE.createMemCache(), dispatchers),
              new com.aa.swipe.v3.discovery.domain.usecase.ShowDiscountInterstitialUseCase(discountTimers, interstitialDisplayed, shownName),
              interstitialDisplayed, markInterstitial, ixriLin,
              new com.aa.swipe.v3.dimensions.domain.DimensionInteractionHandler(signUpDateUseCase(), dimensions, dimensionsEvent),
              new com.aa.swipe.v3.dimensions.domain.TrackProfileDimensionsUseCase(dimensions, dimensionsEvent)),
          new com.aa.swipe.v3.discovery.domain.visitors.DiscoveryItemVisitor(tracking),
          learningMode,
          profileFlagRepositoryProvider.get(),
          new com.aa.swipe.v3.discovery.domain.usecase.SendDiscoveryLikeUseCase(pendingLikes,
              new com.aa.swipe.v3.attention.domain.usecases.SwipeActionUseCaseImpl(decide, likeAnalytic, learningMode, swipeCountManagerProvider.get()), dispatchers),
          pendingLikes,
          discoverySwipe,
          simplifiedSwipe,
          messageInDiscovery,
          dramerenFeatureProvider(),
          new com.aa.swipe.v3.drameren.domain.usecases.EvaluateDramerenModeStatusUseCase(dramerenModeRepository()),
          userSettingsManagerProvider.get(),
          appPreferencesProvider.get(),
          dispatchers,
          voteTrackerProvider.get(),
          affinityCountsProvider.get(),
          new com.aa.swipe.v3.discovery.domain.usecase.AffinityDiscoveryProfileUseCase(profileRepo(), phoenixFeatureProvider.get(), segmentRenderer, profileMapper, badgeStrip),
          new com.app.swipe.v3.common.usecases.GetProfileItemsUseCase(new com.aa.swipe.v3.common.profile.domain.repo.DefaultProfileHighlightSource()),
          new com.aa.swipe.v3.attention.domain.usecases.SwipeLimitPolicyImpl(coroutineScopeManagerProvider.get(), swipeCountManagerProvider.get(), conf),
          sentenceBuilderConfigUseCase(),
          aiSuggestionsOptOutControllerProvider.get(),
          discoveryBannerFacade(),
          new com.aa.swipe.v3.discovery.domain.usecase.ads.AdsEnabledForMember(swipeConfigRepositoryProvider.get(), memberBalanceManager()),
          new com.aa.swipe.v3.discovery.domain.usecase.ads.InterstitialPrefetchPolicy(interstitialRepository(), discoveryBannerFacade()),
          interstitialDisplayed,
          new com.aa.swipe.v3.discovery.domain.usecase.ads.AdImpressionReporter(tracking, adTracking),
          adClicks,
          new com.aa.swipe.v3.discovery.domain.usecase.ads.AdInteractionReporter(tracking),
          new com.aa.swipe.v3.discovery.domain.usecase.ads.AdOutcomeReporter(tracking, markInterstitial),
          new com.aa.swipe.v3.discovery.domain.usecase.ads.AdClickUrlBuilder(adClicks, sessionStore()),
          new com.aa.swipe.v3.discovery.domain.usecase.ads.AdSettingsFactory(),
          com.aa.swipe.v3.discovery.di.DiscoveryModule.Companion.provideDefaultDiagnostics(new com.aa.swipe.v3.discovery.presentation.diagnostics.AdDiagnosticReporter(context(), dispatchers)),
          likeAnalytic);
    }

    /** DiModule.provideHomeDomain: the ban check over the home profile repository. */
    com.aa.swipe.evvetra.home.domain.HomeEligibility homeEligibility() {
      return new com.aa.swipe.evvetra.home.domain.HomeEligibility(homeProfileRepository(), swipeConfigRepositoryProvider.get());
    }

    /** HomeDependencyProviders.provideHomeProfileRepository with no override bound: its default. */
    com.aa.swipe.evvetra.feature.presentation.home.domain.HomeProfileRepository homeProfileRepository() {
      return new com.aa.swipe.evvetra.feature.presentation.home.domain.HomeProfileRepositoryImpl(retrofitApi(com.e2p.network._openapigen.evvetra._api.V1ApiProfileApi.class).get(), evvetraCurrentUserProvider(), context());
    }

    /** FeatureOverrides.provideCurrentUserProvider with no override bound: its default. */
    com.aa.swipe.evvetra.feature.domain.CurrentUserProvider evvetraCurrentUserProvider() {
      return new com.aa.swipe.evvetra.feature.domain.CurrentUserProviderImpl(retrofitApi(com.e2p.network._openapigen.presentation._api.PresentationUserApi.class).get());
    }

    app.featureflags.InboxFeatureProvider inboxFeatureProvider() {
      return FeatureProvidersModule.INSTANCE.provideDramerenFeatureSet(appConfigurationProvider.get(), FeatureProvidersModule.INSTANCE.provideDramerenFeatureProvider(appConfigurationProvider.get(), phoenixFeatureProvider.get()));
    }

    /** NavUpdaterFactory.createNavUpdater over the updater set (createSpotlightUpdater, createDefaultUpdater, createPhoenixUpdater). */
    com.aa.swipe.nav.updater.NavMenuOptionUpdateDispatcher navMenuOptionUpdateDispatcher() {
      app.nav.factory.NavUpdaterFactory navUpdaterFactory = new app.nav.factory.NavUpdaterFactory();
      java.util.Set<com.aa.swipe.nav.updater.NavMenuOptionUpdater> navMenuOptionUpdaters = dagger.internal.SetBuilder.<com.aa.swipe.nav.updater.NavMenuOptionUpdater>newSetBuilder(3)
          .add(navUpdaterFactory.createSpotlightUpdater(navConfigSourceProvider.get(), spotlightBadgeManagerProvider.get()))
          .add(navUpdaterFactory.createDefaultUpdater())
          .add(navUpdaterFactory.createPhoenixUpdater(phoenixFeatureProvider.get()))
          .build();
      return navUpdaterFactory.createNavUpdater(navConfigSourceProvider.get(), navMenuOptionUpdaters, appConfigLoaderProvider.get(), coroutineScopeManagerProvider.get(), swipeConfigRepositoryProvider.get());
    }

    /** AppModule.provideSettingsTracker. */
    com.aa.swipe.feedback.FeedbackPresenter feedbackPresenter() {
      return AppModule.INSTANCE.provideSettingsTracker(userSettingsManagerProvider.get(), eventTrackingManager());
    }

    /** ImageLoaderModule.providePicassoImageLoader; also serves ImageLoader (no module binds the abstract type). */
    PicassoImageLoader picassoImageLoader() {
      return com.aa.swipe.image.module.ImageLoaderModule.INSTANCE.providePicassoImageLoader(picasso(), eventTrackingManager());
    }

    /** ProviderModule.provideAppController: the note manager over the AppBehavior binding (FeatureProvidersModule.provideAppBehavior). */
    app.notes.NoteManager noteManager() {
      return new app.notes.NoteManager(swipeConfigRepositoryProvider.get(), FeatureProvidersModule.INSTANCE.provideAppBehavior(AppModule.INSTANCE.provideConfigurationInstance()), memberBalanceManager());
    }

    /** CoregModule.provideShouldShowFacade with provideBriravikDialog, provideIsEnrolled and providePrewarmFacade. */
    com.aa.swipe.coreg.BriravikLauncher briravikLauncher() {
      com.aa.swipe.coreg.BriravikEligibility isEnrolled = new com.aa.swipe.coreg.BriravikEligibility(sessionStore());
      return new com.aa.swipe.coreg.BriravikLauncher(new com.aa.swipe.coreg.CoregAvailabilityChecker(sessionStore(), isEnrolled, briravikPreparerProvider.get()), new com.aa.swipe.coreg.BriravikDialogLauncher(isEnrolled, new app.di.piertopier.PierToPierNetworkModule().provideUserFactorsMapper()), briravikPreparerProvider.get(), coroutineScopeManagerProvider.get());
    }

    /** AppModule.provideCoreManager: the process-lifecycle observer the start adds to ProcessLifecycleOwner. */
    private AppLifecycleObserver appLifecycleObserver() {
      return AppModule.INSTANCE.provideCoreManager(
          appPreferencesProvider.get(),
          context(),
          com.aa.swipe.data.module.DataCollectionModule.INSTANCE.provideTrackingComplianceManager(dataCollectionRepoProvider),
          rtnManagerProvider.get(),
          swipeCountManagerProvider.get(),
          eventTrackingManager(),
          locationClientProvider.get(),
          configurationSettingsUpdaterProvider,
          new SwipeServiceModule().provideSwipeService(),
          interstitialEvaluationLimiterProvider.get(),
          new com.app.swipe.boost.domain.TriggerBoostScheduler(androidx.work.WorkManager.getInstance(context())),
          locationUpdateUseCase(),
          localCurrencyRepo(),
          userSettingsManagerProvider.get(),
          powerBoostVisibleFacade(),
          profileQualityFacade(),
          reactivationTrackerProvider.get(),
          interstitialRepository(),
          profileFlagRepositoryProvider,
          postStreakLoginUseCaseProvider,
          pollOnceState(),
          voteTrackerProvider.get(),
          engineCallbacks());
    }

    private BlkApplication injectBlkApplication2(BlkApplication instance) {
      AppMembersInjectorFactory.injectNetworkConfigBuilder(instance, appConfigFactoryProvider.get());
      AppMembersInjectorFactory.injectScopeManager(instance, coroutineScopeManagerProvider.get());
      AppMembersInjectorFactory.injectNetworkClient(instance, apiRegistryProvider.get());
      AppMembersInjectorFactory.injectRtnManager(instance, rtnManagerProvider.get());
      AppMembersInjectorFactory.injectMercuryFacade(instance, DoubleCheck.lazy(interstitialManagerProvider));
      AppMembersInjectorFactory.injectDalRegistrar(instance, DoubleCheck.lazy(dalRegistrarProvider));
      AppMembersInjectorFactory.injectTelmeLixRegistrar(instance, DoubleCheck.lazy(telmeLixCallbackProvider));
      AppMembersInjectorFactory.injectBodePhotoUploadRefreshCoordinator(instance, DoubleCheck.lazy(telmeLixUploadWatcherProvider));
      AppMembersInjectorFactory.injectMessagingRegistrar(instance, DoubleCheck.lazy(actionCallbackProvider));
      AppMembersInjectorFactory.injectPrefs(instance, appPreferencesProvider.get());
      AppMembersInjectorFactory.injectAppConfiguration(instance, appConfigurationProvider.get());
      AppMembersInjectorFactory.injectNavMenuResolver(instance, navMenuOptionsProvider.get());
      AppMembersInjectorFactory.injectFirebaseUserProperties(instance, firebaseUserPropertiesProvider.get());
      AppMembersInjectorFactory.injectSwipeCountManager(instance, swipeCountManagerProvider.get());
      AppMembersInjectorFactory.injectRateCardAreaIdScheduler(instance, rateCardWorkSchedulerProvider.get());
      AppMembersInjectorFactory.injectLifecycleListener(instance, appLifecycleObserverProvider.get());
      AppMembersInjectorFactory.injectAuthDiagnostics(instance, authTraceListener());
      AppMembersInjectorFactory.injectWelveToRecorder(instance, appLaunchTrackerProvider.get());
      AppMembersInjectorFactory.injectLocationClient(instance, locationClientProvider.get());
      AppMembersInjectorFactory.injectSwipeBindingComponentBuilder(instance, swipeBindingComponentBuilderProvider);
      AppMembersInjectorFactory.injectPhoenixFeature(instance, phoenixFeatureProvider.get());
      instance.setLegacyNetworkClient(legacyNetworkClientProvider.get());
      instance.setApiKeyManager(apiKeyManager());
      instance.setSnsLiveProvider(DoubleCheck.lazy(snsLiveProvider));
      instance.setMoshi(moshi());
      instance.setApplicationCache(applicationCacheProvider.get());
      instance.setUserCache(new cache.UserCache(context()));
      instance.setAdvertisingIdProvider(app.identifier.di.AdIdFetcherFactory.provideAdIdFetcher());
      instance.setSwipeLocationProvider(new com.aa.swipe.location.SwipeLocationClient(
          com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(context()),
          com.google.android.gms.location.LocationServices.getSettingsClient(context())));
      ApplicationMembersInjector.injectRemoveLiveStreamWorkers(instance, new LiveStreamWorkerRemover(context()));
      // No module in the tree gives the thresholds; 3 errors within 60 seconds, the handler's own worked example.
      instance.setApiErrorHandler(new com.aa.swipe.api.error.SwipeApiErrorHandler(this::eventTrackingManager, DatabaseModule.INSTANCE.provideCoroutineScopeManager(), new com.aa.swipe.api.error.SwipeRxJavaPluginsWrapper(), 60, 3));
      return instance;
    }
  }
}

package app.component;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import app.briravik.LocalPayloadSupplier;
import app.briravik.PayloadSupplier;
import app.callbacks.CallbackSlot;
import app.callbacks.CallbackSource;
import app.callbacks.DefaultCallbackSource;
import app.callbacks.ScopedCallbackSlot;
import app.core.Clock2;
import app.dispatchers.DefaultDispatcherProvider;
import app.dispatchers.DispatcherProvider;
import app.events3.DefaultEventFactory;
import app.events3.DefaultRoutingPolicy;
import app.events3.EventPipeline;
import app.events3.PipelineImpl;
import app.events4.InMemoryEventStore;
import app.flow.DefaultMessageFlowService;
import app.flow.MessageFlowService;
import app.holder.NullableCounter;
import app.interstitial2.BannerInterstitialShower;
import app.interstitial2.BriravikFactoryImpl;
import app.interstitial2.CoregWebViewLoader;
import app.interstitial2.InterstitialDialogFactoryImpl;
import app.interstitial2.InterstitialWebViewRegistry;
import app.interstitial2.MessageWebViewController;
import app.interstitial2.WebInterstitialFactory;
import app.interstitial2.WebViewCache;
import app.interstitial2.WebViewPool;
import app.ids.UuidFactory;
import app.mercury2.MercuryBannerViewModel;
import app.mercury2.MercuryController;
import app.mercury2.MercuryEngine;
import app.mercury2.MessageRendererFactory;
import app.mercury2.RendererFactory;
import app.model.Brand;
import app.messaging3.ImpressionRepository;
import app.model.DomainBuildInfo;
import app.platform.AppVersionProvider;
import app.platform.BuildConfigFactory;
import app.platform.ClockAgeFactory;
import app.model.TokenResult;
import app.monitoring.DefaultDurationMonitorFactory;
import app.monitoring.DurationMonitorFactory;
import app.events4.BrandEventRepository;
import app.lifecycle.BrandEventTracker;
import app.lifecycle.ContextApplicationResolver;
import app.lifecycle.ProcessLifecycleOwnerProvider;
import app.lifecycle.TimeSpanController;
import app.repository.BooleanState;
import app.repository.CurrentBuildDirectoryRepository;
import app.repository.DefaultScreenStateHolder;
import app.repository.ScreenStateHolder;
import app.session.BrandEventDelivererImpl;
import app.session.DisableActionImpl;
import app.session.EnableActionImpl;
import app.session.EnabledStateCheck;
import app.session.SensitiveDisableAction;
import app.session.SensitiveEnableAction;
import app.session.SensitiveEnabledStateGetter;
import app.session.SessionCleaner;
import app.session.SessionClearer;
import app.session.SessionDataCleaner;
import deferred.showcase.EnabledState;
import messaging.DefaultSdkToggle;
import messaging.DefaultSensitiveToggle;
import messaging.DefaultShowcaseLifecycle;
import messaging.SdkToggle;
import messaging.SensitiveToggle;
import messaging.ShowcaseLifecycle;
import accesstoken.AccessTokenCircuitBreakerFactory;
import accesstoken.AccessTokenProvider;
import accesstoken.CircuitBreakingTokenFetch;
import accesstoken.RemoteTokenFetchImpl;
import app.repository.AccessTokenRepository;
import app.repository.BriravikStore;
import app.repository.CurrentMessagesRepository;
import app.repository.CurrentUserContextRepository;
import app.repository.EventStore;
import app.repository.TargetPresenter;
import app.repository.ShowcasePromotionRepository;
import app.repository.VersionStore;
import app.session.CurrentMoreSitesOfferProvider;
import app.session.MessageHolderImpl;
import app.session.MessageSourceImpl;
import app.session.DisplayMoreSitesMessage;
import app.session.DisplayedModalTracker;
import app.session.DeeplinkExecutor;
import app.session.MessageImpressionTracker;
import app.session.MessageListener;
import app.session.ServiceModule;
import app.session.TargetsNotifier;
import app.session.MessageStoreImpl;
import app.session.ModalDisplayedNotifier;
import app.session.MoreSitesMessageDisplayer;
import app.session.MoreSitesNavigator;
import app.session.MoreSitesOfferProvider;
import app.session.NotifyModalDisplayed;
import app.session.OfferSelectorImpl;
import app.session2.SessionContextProvider;
import app.showcase.ShowcaseContext;
import app.showcase.ShowcasePromotionSource;
import app.showcase2.ShowcaseCache;
import app.scope2.DispatcherScopeHolder;
import com.aa.swipe.coroutine.SwipeCoroutineScopeManager;
import app.webapp.LocalBuildRepository;
import app.useragent.UserAgentBuilder;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import inapp.display.MessageWebViewFactory;
import inapp.display.WebViewFactory;
import inapp.messaging.MessageStateStore;
import java.time.Instant;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;
import java.util.UUID;

/**
 * The ConsentComponent (the messaging engine's component that MercuryEngineProvider builds), written as
 * Dagger generates it: a builder taking the Context, one component class with a provider per binding
 * (DoubleCheck for the singletons), each creating its object through the constructor of the class the tree
 * holds for it. DaggerAppComponent beside it is another version's generated code for a different graph.
 *
 * Bindings it still calls that no class in the tree supplies yet (interfaces without an implementation):
 * messageFlowService(), analyticsFlowService(),
 * durationMonitorFactory(), rendererFactory(), offerTypeEnabledStateRepository()
 * (app.repository.StateHolder), briravikV1UseCase(), prefetchBriravikUseCase() (UserContextLoader),
 * targetsNotifier(), and the deeper graph of the engine's toggles, trackers and use cases that rests on
 * them (FetchController, AppDispatchers, app.core.DispatcherProvider, app.platform.Clock,
 * UserProfileRepository, ScreenStateHolder, ShowcaseFetcher, ShowcasePromotionProvider,
 * CurrentBuildDirectoryRepository): sdkToggle(), sensitiveToggle(), showcaseLifecycle(),
 * brandEventTracker(), timeSpanController(), sessionCleaner(), showcaseMarker(),
 * refresher(), fetchDeferredShowcaseUseCase(), generationalStore(), webBridgeFactory(),
 * messageListener(), moreSitesNavigator(), briravikSynchronizer().
 */
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerConsentComponent {
  private DaggerConsentComponent() {
  }

  public static ConsentComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements ConsentComponent.Builder {
    private Context context;

    @Override
    public Builder withContext(Context context) {
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public ConsentComponent build() {
      Preconditions.checkBuilderRequirement(context, Context.class);
      return new ConsentComponentImpl(context);
    }
  }

  private static final class ConsentComponentImpl implements ConsentComponent {
    private final Context context;

    private Provider<ContextProvider> contextProvider;

    private Provider<ConsentSettings> consentSettingsProvider;

    private Provider<InterceptorRegistry> interceptorRegistryProvider;

    private Provider<DispatcherProvider> dispatcherProvider;

    private Provider<app.messaging3.CurrentMessagesRepository> currentMessagesRepositoryProvider;

    private Provider<MessageFlowService> messageFlowServiceProvider;

    private Provider<BooleanState> sdkEnabledStateProvider;

    private Provider<ScreenStateHolder> sensitiveEnabledStateProvider;

    private Provider<SdkToggle> sdkToggleProvider;

    private Provider<SensitiveToggle> sensitiveToggleProvider;

    private Provider<ShowcaseLifecycle> showcaseLifecycleProvider;

    private Provider<BrandEventTracker> brandEventTrackerProvider;

    private Provider<TimeSpanController> timeSpanControllerProvider;

    private Provider<AccessTokenRepository> accessTokenRepositoryProvider;

    private Provider<WebViewCache> webViewCacheProvider;

    private Provider<InterstitialWebViewRegistry> interstitialWebViewRegistryProvider;

    private Provider<WebViewFactory> webViewFactoryProvider;

    private Provider<BriravikStore> briravikStoreProvider;

    private Provider<VersionStore> versionStoreProvider;

    private Provider<ShowcasePromotionRepository> showcasePromotionRepositoryProvider;

    private Provider<UuidFactory> uuidFactoryProvider;

    private Provider<Clock2> clock2Provider;

    private Provider<CurrentUserContextRepository> currentUserContextRepositoryProvider;

    private Provider<WebViewPool> webViewPoolProvider;

    private Provider<CallbackSlot<TokenResult>> accessTokenCallbackSlotProvider;

    private Provider<ScopedCallbackSlot> userProfileCallbackSlotProvider;

    private Provider<CallbackSource> callbackSourceProvider;

    private Provider<NullableCounter> impressionIndexHolderProvider;

    private Provider<PayloadSupplier> payloadSupplierProvider;

    private Provider<app.repository.StateHolder> offerTypeEnabledStateRepositoryProvider;

    private Provider<app.repository.UserProfileRepository> userProfileRepositoryProvider;

    private Provider<app.repository.GenerationalStore> generationalStoreProvider;

    private Provider<app.session.FetchDeferredShowcaseUseCase> fetchDeferredShowcaseUseCaseProvider;

    private Provider<app.showcase.Refresher> refresherProvider;

    private Provider<app.briravik.BriravikSynchronizer> briravikSynchronizerProvider;

    private Provider<app.settings.ServiceFactory> serviceFactoryProvider;

    private Provider<MessageWebViewController> messageWebViewControllerProvider;

    private Provider<CoregWebViewLoader> coregWebViewLoaderProvider;

    private Provider<NotifyModalDisplayed> notifyModalDisplayedProvider;

    private Provider<DisplayMoreSitesMessage> displayMoreSitesMessageProvider;

    private Provider<MercuryController> mercuryControllerProvider;

    private Provider<EventStore> eventStoreProvider;

    private Provider<EventPipeline> eventPipelineProvider;

    private Provider<CoroutineScope> provideCoroutineScopeProvider;

    private Provider<MessageListener> messageListenerProvider;

    private ConsentComponentImpl(Context context) {
      this.context = context;
      initialize(context);
    }

    private void initialize(final Context context) {
      this.contextProvider = DoubleCheck.provider(() -> ConsentComponents.Factory.createContextProvider(context));
      this.consentSettingsProvider = DoubleCheck.provider(() -> ConsentComponents.Factory.createSettings());
      this.interceptorRegistryProvider = DoubleCheck.provider(() -> ConsentComponents.Factory.createInterceptors());
      this.dispatcherProvider = DoubleCheck.provider(() -> new DefaultDispatcherProvider());
      this.currentMessagesRepositoryProvider = DoubleCheck.provider(() -> new app.messaging3.CurrentMessagesRepository());
      this.messageFlowServiceProvider = DoubleCheck.provider(() -> new DefaultMessageFlowService(currentMessagesRepositoryProvider.get(), new DispatcherScopeHolder(Dispatchers::getDefault)));
      this.sdkEnabledStateProvider = DoubleCheck.provider(() -> new EnabledState());
      this.sensitiveEnabledStateProvider = DoubleCheck.provider(() -> new DefaultScreenStateHolder());
      this.sdkToggleProvider = DoubleCheck.provider(() -> new DefaultSdkToggle(new DispatcherScopeHolder(Dispatchers::getDefault), new EnableActionImpl(sdkEnabledStateProvider.get()), new DisableActionImpl(sdkEnabledStateProvider.get()), new EnabledStateCheck(sdkEnabledStateProvider.get()), fetchController(), fetchDeferredShowcaseUseCase(), messageFlowService(), analyticsFlowService()));
      this.sensitiveToggleProvider = DoubleCheck.provider(() -> new DefaultSensitiveToggle(new SensitiveEnableAction(sensitiveEnabledStateProvider.get(), currentUserContextRepositoryProvider.get()), new SensitiveDisableAction(sensitiveEnabledStateProvider.get(), currentUserContextRepositoryProvider.get()), new SensitiveEnabledStateGetter(sensitiveEnabledStateProvider.get()), fetchController(), new EnabledStateCheck(sdkEnabledStateProvider.get())));
      this.showcaseLifecycleProvider = DoubleCheck.provider(() -> new DefaultShowcaseLifecycle(new SessionClearer(currentMessagesRepositoryProvider.get(), userProfileRepository(), messageListener(), (CurrentBuildDirectoryRepository) versionStoreProvider.get(), consentSettingsProvider.get(), fetchController(), briravikStoreProvider.get(), showcasePromotionRepositoryProvider.get(), generationalStore()), new DispatcherScopeHolder(Dispatchers::getDefault), currentUserContextRepositoryProvider.get(), generationalStore(), messageListener()));
      this.brandEventTrackerProvider = DoubleCheck.provider(() -> new BrandEventTracker(contextProvider.get(), new DispatcherScopeHolder(Dispatchers::getDefault), dispatcherProvider.get(), new DispatcherScopeHolder(Dispatchers::getDefault), new ContextApplicationResolver(), eventPipeline(), new BrandEventDelivererImpl(new BrandEventRepository(callbackSourceProvider.get(), eventPipeline(), durationMonitorFactory())), eventDelivery()));
      this.timeSpanControllerProvider = DoubleCheck.provider(() -> new TimeSpanController(new DispatcherScopeHolder(Dispatchers::getDefault), new DispatcherScopeHolder(Dispatchers::getDefault), Dispatchers::getMain, new ProcessLifecycleOwnerProvider(), fetchController(), fetchDeferredShowcaseUseCase(), consentSettingsProvider.get()));
      this.accessTokenRepositoryProvider = DoubleCheck.provider(() -> new AccessTokenProvider(new CircuitBreakingTokenFetch(AccessTokenCircuitBreakerFactory.Companion.createProvider(clock2Provider.get()), new RemoteTokenFetchImpl(accessTokenCallbackSlotProvider.get(), clock2Provider.get(), eventPipeline(), durationMonitorFactory())), clock2Provider.get()));
      this.webViewCacheProvider = DoubleCheck.provider(() -> new WebViewCache());
      this.interstitialWebViewRegistryProvider = DoubleCheck.provider(() -> new InterstitialWebViewRegistry());
      this.webViewFactoryProvider = DoubleCheck.provider(() -> new MessageWebViewFactory());
      this.briravikStoreProvider = DoubleCheck.provider(() -> new MessageStateStore());
      this.versionStoreProvider = DoubleCheck.provider(() -> new LocalBuildRepository(contextProvider.get()));
      this.showcasePromotionRepositoryProvider = DoubleCheck.provider(() -> new ShowcaseCache());
      this.uuidFactoryProvider = DoubleCheck.provider(() -> UUID::randomUUID);
      this.clock2Provider = DoubleCheck.provider(() -> Instant::now);
      this.currentUserContextRepositoryProvider = DoubleCheck.provider(() -> new SessionContextProvider(uuidFactoryProvider.get(), clock2Provider.get()));
      this.webViewPoolProvider = DoubleCheck.provider(() -> new WebViewPool(new SwipeCoroutineScopeManager()));
      this.accessTokenCallbackSlotProvider = DoubleCheck.provider(() -> new CallbackSlot<TokenResult>());
      this.userProfileCallbackSlotProvider = DoubleCheck.provider(() -> new ScopedCallbackSlot());
      this.callbackSourceProvider = DoubleCheck.provider(() -> new DefaultCallbackSource());
      this.impressionIndexHolderProvider = DoubleCheck.provider(() -> new NullableCounter());
      this.eventStoreProvider = DoubleCheck.provider(() -> new InMemoryEventStore(clock2Provider.get()));
      this.provideCoroutineScopeProvider = DoubleCheck.provider(() -> ServiceModule.Companion.provideCoroutineScope());
      this.messageListenerProvider = DoubleCheck.provider(() -> new DisplayedModalTracker(currentUserContextRepositoryProvider.get(), currentMessagesRepositoryProvider.get(), eventStoreProvider.get(), provideCoroutineScopeProvider.get()));
      this.eventPipelineProvider = DoubleCheck.provider(() -> new PipelineImpl(new DispatcherScopeHolder(Dispatchers::getDefault), SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND), new DefaultEventFactory(clock2Provider.get(), new DefaultRoutingPolicy(buildConfigFactory()), consentSettingsProvider.get(), currentUserContextRepositoryProvider.get(), uuidFactoryProvider.get()), eventStoreProvider.get()));
      this.payloadSupplierProvider = DoubleCheck.provider(() -> new LocalPayloadSupplier(briravikStoreProvider.get(), currentUserContextRepositoryProvider.get(), versionStoreProvider.get()));
      this.serviceFactoryProvider = DoubleCheck.provider(() -> new app.settings.RetrofitServiceFactory(interceptorRegistryProvider.get()));
      this.offerTypeEnabledStateRepositoryProvider = DoubleCheck.provider(() -> new app.repository.OfferTypeEnabledStateRepository());
      this.userProfileRepositoryProvider = DoubleCheck.provider(() -> new app.repository.CallbackUserProfileRepository(userProfileCallbackSlotProvider.get()));
      this.generationalStoreProvider = DoubleCheck.provider(() -> new deferred.showcase.DeferredShowcaseCache(showcaseFetcher(), contextProvider.get(), dispatcherProvider.get(), clock2Provider.get(), app.api.SerializationConfig.INSTANCE.getSerializer()));
      this.fetchDeferredShowcaseUseCaseProvider = DoubleCheck.provider(() -> new app.session.DeferredShowcaseFetcher(currentUserContextRepositoryProvider.get(), accessTokenRepository(), generationalStoreProvider.get(), new DispatcherScopeHolder(Dispatchers::getDefault)));
      this.refresherProvider = DoubleCheck.provider(() -> new app.showcase.ShowcaseRefresher(currentUserContextRepositoryProvider.get(), showcasePromotionRepositoryProvider.get(), new app.showcase.ShowcaseHomeRepositories(currentUserContextRepositoryProvider.get(), accessTokenRepository(), userProfileRepositoryProvider.get(), showcaseRepository(), consentSettingsProvider.get(), showcasePromotionRepositoryProvider.get(), versionStoreProvider.get()), Dispatchers::getDefault));
      this.briravikSynchronizerProvider = DoubleCheck.provider(() -> new app.briravik.BriravikSync(currentUserContextRepositoryProvider.get(), accessTokenRepository(), userProfileRepositoryProvider.get(), coregQueryRepository(), briravikStoreProvider.get(), versionStoreProvider.get()));
      this.messageWebViewControllerProvider = DoubleCheck.provider(() -> new MessageWebViewController(webViewFactoryProvider.get(), webBridgeFactory(), currentMessagesRepositoryProvider.get(), Brand.BLK, interstitialWebViewRegistryProvider.get()));
      this.coregWebViewLoaderProvider = DoubleCheck.provider(() -> new CoregWebViewLoader(webViewFactoryProvider.get(), webBridgeFactory(), payloadSupplierProvider.get(), webViewCacheProvider.get()));
      this.notifyModalDisplayedProvider = DoubleCheck.provider(() -> new ModalDisplayedNotifier(currentMessagesRepositoryProvider.get(), eventPipeline()));
      this.displayMoreSitesMessageProvider = DoubleCheck.provider(() -> new MoreSitesMessageDisplayer(currentMessagesRepositoryProvider.get(), targetsNotifier(), messageListener(), notifyModalDisplayedProvider.get()));
      this.mercuryControllerProvider = DoubleCheck.provider(() -> new MercuryEngine(messageFlowService(), analyticsFlowService(), accessTokenCallbackSlotProvider.get(), userProfileCallbackSlotProvider.get(), callbackSourceProvider.get(), sdkToggle(), sensitiveToggle(), showcaseLifecycle(), consentSettingsProvider.get(), interceptorRegistryProvider.get(), brandEventTracker(), timeSpanController(), dispatcherProvider.get(), appVersionProvider(), sessionCleaner(), new MessageSourceImpl(currentMessagesRepositoryProvider.get()), new MessageHolderImpl(currentMessagesRepositoryProvider.get()), new MessageStoreImpl(currentMessagesRepositoryProvider.get()), new OfferSelectorImpl(currentMessagesRepositoryProvider.get()), new CurrentMoreSitesOfferProvider(currentMessagesRepositoryProvider.get()), new MoreSitesOfferProvider(currentMessagesRepositoryProvider.get(), consentSettingsProvider.get()), displayMoreSitesMessageProvider.get(), eventPipeline(), buildConfigFactory(), durationMonitorFactory(), rendererFactory(), offerTypeEnabledStateRepository(), impressionIndexHolderProvider.get(), briravikV1UseCase(), prefetchBriravikUseCase(), briravikSynchronizer(), briravikStoreProvider.get(), new BriravikFactoryImpl(coregWebViewLoaderProvider.get()), showcaseMarker(), showcasePromotionRepositoryProvider.get(), webViewPoolProvider.get(), refresher(), showcaseContext(), fetchDeferredShowcaseUseCase(), generationalStore()));
    }

    private AppVersionProvider appVersionProvider() {
      return () -> String.valueOf(UserAgentBuilder.INSTANCE.getAppVersion(context));
    }

    private BuildConfigFactory buildConfigFactory() {
      return () -> new DomainBuildInfo((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }

    private MessageFlowService messageFlowService() {
      return messageFlowServiceProvider.get();
    }

    private DurationMonitorFactory durationMonitorFactory() {
      return new DefaultDurationMonitorFactory();
    }

    private SdkToggle sdkToggle() {
      return sdkToggleProvider.get();
    }

    private SensitiveToggle sensitiveToggle() {
      return sensitiveToggleProvider.get();
    }

    private ShowcaseLifecycle showcaseLifecycle() {
      return showcaseLifecycleProvider.get();
    }

    private BrandEventTracker brandEventTracker() {
      return brandEventTrackerProvider.get();
    }

    private TimeSpanController timeSpanController() {
      return timeSpanControllerProvider.get();
    }

    private AccessTokenRepository accessTokenRepository() {
      return accessTokenRepositoryProvider.get();
    }

    private SessionCleaner sessionCleaner() {
      return new SessionDataCleaner(userProfileRepository(), currentMessagesRepositoryProvider.get(), eventStoreProvider.get(), accessTokenRepository(), (CurrentBuildDirectoryRepository) versionStoreProvider.get(), briravikStoreProvider.get(), showcasePromotionRepositoryProvider.get(), generationalStore(), fetchController(), refresher());
    }

    private EventPipeline eventPipeline() {
      return eventPipelineProvider.get();
    }

    private ShowcaseContext showcaseContext() {
      return new ShowcasePromotionSource(showcasePromotionRepositoryProvider.get(), versionStoreProvider.get(), currentUserContextRepositoryProvider.get());
    }

    private MessageListener messageListener() {
      return messageListenerProvider.get();
    }

    private TargetPresenter targetPresenter() {
      return new ImpressionRepository(currentUserContextRepositoryProvider.get(), accessTokenRepository(), messageRepository(), consentSettingsProvider.get(), modeResolver(), clock2Provider.get());
    }

    private TargetsNotifier targetsNotifier() {
      return new MessageImpressionTracker(targetPresenter(), provideCoroutineScopeProvider.get());
    }

    private RendererFactory rendererFactory() {
      return new MessageRendererFactory(new InterstitialDialogFactoryImpl(messageWebViewControllerProvider.get()), new WebInterstitialFactory(messageWebViewControllerProvider.get()));
    }

    private MoreSitesNavigator moreSitesNavigator() {
      return new DeeplinkExecutor(eventUploader(), accessTokenRepository(), currentUserContextRepositoryProvider.get(), userProfileRepository(), consentSettingsProvider.get(), new ClockAgeFactory(clock2Provider.get()), uuidFactoryProvider.get(), clock2Provider.get(), new DispatcherScopeHolder(Dispatchers::getDefault));
    }

    private app.repository.StateHolder offerTypeEnabledStateRepository() {
      return offerTypeEnabledStateRepositoryProvider.get();
    }

    private app.coregistrationv1.BriravikV1UseCase briravikV1UseCase() {
      return new app.coregistrationv1.BriravikV1UseCaseImpl();
    }

    private app.briravik.UserContextLoader prefetchBriravikUseCase() {
      return new app.briravik.PrefetchBriravikUseCase(briravikSynchronizer(), briravikStoreProvider.get());
    }

    private app.briravik.BriravikSynchronizer briravikSynchronizer() {
      return briravikSynchronizerProvider.get();
    }

    private app.mercury2.MercuryMarker showcaseMarker() {
      return new app.interstitial2.ShowcasePromotionFactoryImpl(new app.interstitial2.ShowcaseDependencies(webViewFactoryProvider.get(), webBridgeFactory(), new app.showcase.ShowcasePromotionProviderImpl(), webViewPoolProvider.get(), uuidFactoryProvider.get()));
    }

    private app.showcase.Refresher refresher() {
      return refresherProvider.get();
    }

    private app.session.FetchDeferredShowcaseUseCase fetchDeferredShowcaseUseCase() {
      return fetchDeferredShowcaseUseCaseProvider.get();
    }

    private app.repository.GenerationalStore generationalStore() {
      return generationalStoreProvider.get();
    }

    private app.repository.UserProfileRepository userProfileRepository() {
      return userProfileRepositoryProvider.get();
    }

    private app.repository.CoregQueryRepository coregQueryRepository() {
      return new app.repository.CoregQueryRepositoryImpl(coregRepository());
    }

    private app.repository.CoregRepository coregRepository() {
      return new inapp.messaging.CoregMessagesRepository(new app.norlador.BriravikRepositoryImpl(dispatcherProvider.get().getIoContext(), serviceFactory()), consentSettingsProvider.get(), requestBodyFactory(), modeResolver(), new app.device.DefaultDeviceInfoFactory(), new app.repository.PushNotificationsRepository(contextProvider.get()), new app.assets.LocalAssetsRepository(contextProvider.get()), new app.message.ApiMessageMapper(), new transform.ApiInputFieldTransformer());
    }

    private app.repository.ShowcaseRepository showcaseRepository() {
      return new app.showcase2.ShowcaseRepositoryImpl(messageRepository(), consentSettingsProvider.get(), requestBodyFactory(), modeResolver(), new app.device.DefaultDeviceInfoFactory(), new app.repository.PushNotificationsRepository(contextProvider.get()));
    }

    private app.message.RequestBodyFactory requestBodyFactory() {
      return new app.message.DefaultRequestBodyFactory(new app.messaging3.AdsQueryProvider(offerTypeEnabledStateRepository()));
    }

    private app.settings.ServiceFactory serviceFactory() {
      return serviceFactoryProvider.get();
    }

    private app.repository.ShowcaseFetcher showcaseFetcher() {
      return new app.repository.ShowcaseFetcherImpl(new norlador.NorlaDorRepository(dispatcherProvider.get().getIoContext(), serviceFactory()), consentSettingsProvider.get(), modeResolver());
    }

    @Override
    public void inject(MercuryBannerViewModel viewModel) {
      injectMercuryBannerViewModel(viewModel);
    }

    @Override
    public MercuryController getRouter() {
      return mercuryControllerProvider.get();
    }

    @Override
    public MessageWebViewController getRepository() {
      return messageWebViewControllerProvider.get();
    }

    @Override
    public CoregWebViewLoader getPreferences() {
      return coregWebViewLoaderProvider.get();
    }

    @Override
    public InterstitialWebViewRegistry getAnalytics() {
      return interstitialWebViewRegistryProvider.get();
    }

    @Override
    public WebViewCache getNetwork() {
      return webViewCacheProvider.get();
    }

    @Override
    public CurrentMessagesRepository getLogger() {
      return currentMessagesRepositoryProvider.get();
    }

    private MercuryBannerViewModel injectMercuryBannerViewModel(MercuryBannerViewModel instance) {
      instance.setBannerInterstitialPresenter(new BannerInterstitialShower(new InterstitialDialogFactoryImpl(messageWebViewControllerProvider.get())));
      instance.setHandleDisplayMessage(targetsNotifier());
      instance.setHandleDisplayedModal(messageListener());
      instance.setSendDeeplinkEvent(moreSitesNavigator());
      instance.setNotifyModalDisplayed(notifyModalDisplayedProvider.get());
      return instance;
    }
  }
}

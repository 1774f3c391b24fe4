/*
 * Builds the messaging feature's object graph from an Android Context and hands out the finished
 * objects. A builder collects the Context, and the component constructor runs eleven initialize
 * steps that connect provider fields to one another. Provision methods, messagingSdk() and
 * inject() then resolve those providers. Most bindings are wrapped in DoubleCheck, so each is
 * created lazily on its first get() and reused for the life of the component; a few factories are
 * left bare and build a new object on each get(). The steps read fields that earlier steps
 * assigned, so they must run in the order the constructor calls them.
 */
package app.component;

import android.content.Context;

import app.analytics.AnalyticsModule_ProvideClientInfoSourceFactory;
import app.analytics.AnalyticsModule_ProvideSessionInfoSourceFactory;
import app.analytics.ClientContextFactory;
import app.analytics.ClientInfoSource;
import app.analytics.SessionContextFactory;
import app.analytics.SessionInfoSource;

import app.assets.AssetDownloadClient;
import app.assets.AssetUnzipper;
import app.assets.AssetsModule_ProvideAssetDownloadClientFactory;
import app.assets.AssetsModule_ProvideAssetUnzipperFactory;
import app.assets.AssetsModule_ProvideLocalAssetsRepositoryFactory;
import app.assets.AssetsRepository;
import app.assets.AssetsRepositoryImpl;
import app.assets.AssetsRepositoryImpl_Factory;
import app.assets.LocalAssetsRepository;
import app.assets.GalriNixRepository;
import app.assets.GalriNixRepositoryImpl;
import app.assets.GalriNixRepositoryImpl_Factory;

import app.attributes.UserAttributesStore;

import app.bootstrap.BootstrapModule_ProvideConfigurationFactory;
import app.bootstrap.BootstrapModule_ProvideHttpSettingsFactory;
import app.bootstrap.BootstrapModule_ProvideSensitiveStateFactory;
import app.bootstrap.BootstrapModule_ProvideStoreSettingsFactory;
import app.bootstrap.BootstrapModule_ProvideWorkSettingsFactory;

import app.brand.BrandEventRepositoryImpl;
import app.brand.BrandEventRepositoryImpl_Factory;

import app.build.AppVersionSourceImpl;
import app.build.AppVersionSourceImpl_Factory;
import app.build.LocalBuildRepositoryImpl;
import app.build.LocalBuildRepositoryImpl_Factory;

import app.cache.MessageCacheStore;

import app.consent.ConsentRepositoryImpl;
import app.consent.ConsentRepositoryImpl_Factory;
import app.consent.SensitiveConsentRepositoryImpl;
import app.consent.SensitiveConsentRepositoryImpl_Factory;

import app.repository.AccessTokenRepository;
import app.core.ApiClient;
import app.core.AppVersionSource;
import app.events4.BrandEventRepository;
import app.core.Configuration;
import app.core.ConsentRepository;
import app.norlador.BriravikRepository;
import app.briravik.BriravikSynchronizer;
import deferred.showcase.DeferredShowcaseCache;
import app.core.DisplayedModalStore;
import app.core.FeatureFlags;
import app.messaging3.ImpressionRepository;
import app.core.KeyValueStore;
import app.webapp.LocalBuildRepository;
import app.core.Logger;
import app.session.MessageHolder;
import messages.MessageRepository;
import app.core.OfferHolder;
import app.core.RequestBodySerializer;
import app.core.SensitiveConsentRepository;
import app.core.SensitiveState;
import app.core.ShowcaseRepository;
import app.core.StateStore;
import app.core.TargetsRepository;
import app.core.UserContextRepository;
import app.repository.UserProfileRepository;
import app.scope2.WorkScheduler;

import app.briravik.BriravikModule_ProvideMessageHolderFactory;
import app.briravik.BriravikRepositoryImpl;
import app.briravik.BriravikRepositoryImpl_Factory;
import app.briravik.BriravikSynchronizerImpl;
import app.briravik.BriravikSynchronizerImpl_Factory;

import app.deferred.DeferredShowcaseStore;

import app.device.DeviceInfo;
import app.device.DeviceInfoImpl;
import app.device.DeviceInfoImpl_Factory;

import app.diagnostics.BuildCleaner;
import app.diagnostics.DiagnosticsModule_ProvideBuildCleanerFactory;
import app.diagnostics.DiagnosticsModule_ProvideBuildDirectoryResolverFactory;

import app.display.DeferredShowcaseLauncher;
import app.delivery.FetchController;
import app.display.FetchControllerImpl;
import app.display.FetchControllerImpl_Factory;

import app.environment.HttpSettings;
import app.environment.StoreSettings;
import app.environment.WorkSettings;

import app.delivery.FetchMessagesService;
import app.fetch.FetchMessagesServiceImpl;
import app.fetch.FetchMessagesServiceImpl_Factory;
import app.fetch.ResetController;
import app.fetch.ResetControllerImpl;
import app.fetch.ResetControllerImpl_Factory;
import app.fetch.SensitiveController;
import app.fetch.SensitiveControllerImpl;
import app.fetch.SensitiveControllerImpl_Factory;

import app.files.BrandEventStore;

import app.hooks.ActionCallbacks;
import app.hooks.ActionCallbacks_Factory;

import app.impressions.ImpressionStore;

import app.listeners.ImpressionRepositoryImpl;
import app.listeners.ImpressionRepositoryImpl_Factory;
import app.listeners.ListenersModule_ProvideOfferHolderFactory;

import app.logging.LoggerImpl;
import app.logging.LoggerImpl_Factory;

import app.media.BriravikUploader;
import app.media.BriravikUploaderImpl;
import app.media.BriravikUploaderImpl_Factory;
import app.media.MediaModule_ProvidePayloadEncoderFactory;
import app.media.PayloadEncoder;

import app.messages.AccessTokenStep;
import app.messages.AccessTokenStepImpl;
import app.messages.AccessTokenStepImpl_Factory;
import app.messages.AssetStep;
import app.messages.AssetStepImpl;
import app.messages.AssetStepImpl_Factory;
import app.messages.ConfiguredFetch;
import app.messages.ConfiguredFetchImpl;
import app.messages.ConfiguredFetchImpl_Factory;
import app.messages.ContextStep;
import app.messages.ContextStepImpl;
import app.messages.ContextStepImpl_Factory;
import app.messages.EnabledCheck;
import app.messages.EnabledCheckImpl;
import app.messages.EnabledCheckImpl_Factory;
import app.messages.EnabledStep;
import app.messages.EnabledStepImpl;
import app.messages.EnabledStepImpl_Factory;
import app.messages.FetchAction;
import app.messages.FetchActionImpl;
import app.messages.FetchActionImpl_Factory;
import app.messages.FetchMessages;
import app.messages.FetchMessagesImpl;
import app.messages.FetchMessagesImpl_Factory;
import app.messages.MakeMessagesAvailable;
import app.messages.MakeMessagesAvailableImpl;
import app.messages.MakeMessagesAvailableImpl_Factory;
import app.messages.MessagePublisher;
import app.messages.MessagePublisherImpl;
import app.messages.MessagePublisherImpl_Factory;
import app.messages.PriorityPhase;
import app.messages.PriorityPhaseImpl;
import app.messages.PriorityPhaseImpl_Factory;
import app.messages.SafeFetch;
import app.messages.SafeFetchImpl;
import app.messages.SafeFetchImpl_Factory;
import app.messages.SensitiveFactorsStep;
import app.messages.SensitiveFactorsStepImpl;
import app.messages.SensitiveFactorsStepImpl_Factory;
import app.messages.UserProfileStep;
import app.messages.UserProfileStepImpl;
import app.messages.UserProfileStepImpl_Factory;

import app.metadata.AssetMetadataStore;

import app.network.ApiClientImpl;
import app.network.ApiClientImpl_Factory;
import app.network.ConnectivityChecker;
import app.network.HttpEngine;
import app.network.HttpEngineImpl;
import app.network.HttpEngineImpl_Factory;
import app.network.NetworkModule_ProvideConnectivityCheckerFactory;
import app.network.RequestExecutor;
import app.network.RequestExecutorImpl;
import app.network.RequestExecutorImpl_Factory;

import app.offers.GetCurrentOffer;
import app.offers.GetCurrentOfferImpl;
import app.offers.GetCurrentOfferImpl_Factory;
import app.offers.MoreSitesOfferSource;
import app.offers.MoreSitesOfferSourceImpl;
import app.offers.MoreSitesOfferSourceImpl_Factory;
import app.session.OfferSelector;
import app.session.OfferSelectorImpl;
import app.offers.OfferSelectorImpl_Factory;
import app.offers.OfferTargetsRepository;
import app.offers.OfferTargetsRepositoryImpl;
import app.offers.OfferTargetsRepositoryImpl_Factory;

import app.platform.ActivityTracker;
import app.platform.ActivityTrackerImpl;
import app.platform.ActivityTrackerImpl_Factory;
import app.platform.BuildInfo;
import app.platform.CoroutineDispatchers;
import io.wondrous.sns.push.token.DeviceIdSource;
import app.webview.serializer.JsonSerializer;
import app.platform.LifecycleOwnerSource;
import app.platform.LifecycleOwnerSourceImpl;
import app.platform.LifecycleOwnerSourceImpl_Factory;
import app.platform.NetworkStatus;
import app.platform.PlatformModule_ProvideBuildInfoFactory;
import app.platform.PlatformModule_ProvideCoroutineDispatchersFactory;
import app.platform.PlatformModule_ProvideDeviceIdSourceFactory;
import app.platform.PlatformModule_ProvideEventTrackerFactory;
import app.platform.PlatformModule_ProvideJsonSerializerFactory;
import app.platform.PlatformModule_ProvideNetworkStatusFactory;
import app.platform.PlatformModule_ProvideUrlLauncherFactory;
import app.platform.UrlLauncher;

import app.presentation.DecisionResolver;
import app.presentation.DisplayListener;
import app.presentation.DisplayListenerImpl;
import app.presentation.DisplayListenerImpl_Factory;
import app.presentation.MainDispatcher;
import app.presentation.MessagePresenter;
import app.presentation.MessagePresenterImpl;
import app.presentation.MessagePresenterImpl_Factory;
import app.presentation.PresentationModule_ProvideDecisionResolverFactory;
import app.presentation.PresentationModule_ProvideMainDispatcherFactory;

import app.providers.MessageRepositoryImpl;
import app.providers.MessageRepositoryImpl_Factory;
import app.providers.ProvidersModule_ProvideStateStoreFactory;
import app.message.RequestBodyFactory;
import app.providers.RequestBodyFactoryImpl;
import app.providers.RequestBodyFactoryImpl_Factory;
import app.showcase2.ShowcaseRepositoryImpl;
import app.providers.ShowcaseRepositoryImpl_Factory;

import app.queue.EventQueue;
import app.queue.EventQueueWriter;
import app.queue.EventQueueWriterImpl;
import app.queue.EventQueueWriterImpl_Factory;
import app.repository.EventUploader;
import app.queue.EventUploaderImpl;
import app.queue.EventUploaderImpl_Factory;
import app.queue.QueueModule_ProvideEventQueueFactory;

import app.runtime.ApplicationScope;

import app.scheduling.TaskScheduler;
import app.scheduling.TaskSchedulerImpl;
import app.scheduling.TaskSchedulerImpl_Factory;
import app.lifecycle.TimeSpanController;
import app.scheduling.TimeSpanControllerImpl;
import app.scheduling.TimeSpanControllerImpl_Factory;

import app.sdk.BannerShower;
import app.sdk.InterstitialRenderer;
import app.sdk.MessagingSdk;
import app.sdk.OfferDisplayer;
import app.sdk.SdkHost;
import app.sdk.SdkHost_MembersInjector;

import app.serialization.SerializationModule_ProvideRequestBodySerializerFactory;

import app.service.ConfigService;
import app.service.ConfigService_Factory;
import app.service.MessageService;
import app.service.MessageServiceImpl;
import app.service.MessageServiceImpl_Factory;

import app.settings.AccessTokenRepositoryImpl;
import app.settings.AccessTokenRepositoryImpl_Factory;
import app.settings.SettingsModule_ProvideFeatureFlagsFactory;
import app.settings.SettingsModule_ProvideTokenEndpointFactory;
import app.settings.SettingsModule_ProvideTokenRefreshPolicyFactory;
import app.settings.TokenEndpoint;
import app.settings.TokenFetcher;
import app.settings.TokenFetcher_Factory;
import app.settings.TokenRefreshPolicy;

import app.showcase.ShowcasePromotionSource;
import app.showcase.ShowcasePromotionSourceImpl;
import app.showcase.ShowcasePromotionSourceImpl_Factory;

import app.storage.StorageModule_ProvideAssetMetadataStoreFactory;
import app.storage.StorageModule_ProvideBrandEventStoreFactory;
import app.storage.StorageModule_ProvideBriravikPayloadStoreFactory;
import app.storage.StorageModule_ProvideBriravikStoreFactory;
import app.storage.StorageModule_ProvideDeferredShowcaseStoreFactory;
import app.storage.StorageModule_ProvideImpressionStoreFactory;
import app.storage.StorageModule_ProvideMessageCacheStoreFactory;
import app.storage.StorageModule_ProvideStoreFactoryFactory;
import app.storage.StorageModule_ProvideUserAttributesStoreFactory;
import app.storage.StoreFactory;

import app.store.DeferredShowcaseCacheImpl;
import app.store.DeferredShowcaseCacheImpl_Factory;
import app.store.DisplayedModalStoreImpl;
import app.store.DisplayedModalStoreImpl_Factory;
import app.store.KeyValueStoreImpl;
import app.store.KeyValueStoreImpl_Factory;

import app.targets.TargetsRepositoryImpl;
import app.targets.TargetsRepositoryImpl_Factory;

import app.time.TimeModule_ProvideTimeSourceFactory;
import app.time.TimeSource;

import app.tracking.EventRecorder;
import app.tracking.EventRecorderImpl;
import app.tracking.EventRecorderImpl_Factory;
import app.tracking.EventTracker;
import app.tracking.SessionIdProvider;
import app.tracking.SessionIdProviderImpl;
import app.tracking.SessionIdProviderImpl_Factory;

import app.transfer.BriravikTransfer;
import app.transfer.BriravikTransferImpl;
import app.transfer.BriravikTransferImpl_Factory;
import app.session.NorlaDorInteractor;
import app.transfer.NorlaDorInteractorImpl;
import app.transfer.NorlaDorInteractorImpl_Factory;
import app.transfer.NorlaDorSubmitter;
import app.session.NorlaDorSubmitterImpl;
import app.transfer.NorlaDorSubmitterImpl_Factory;
import app.session.TransferStateFetcher;
import app.transfer.TransferStateFetcherImpl;
import app.transfer.TransferStateFetcherImpl_Factory;
import app.transfer.TransferStateMapper;
import app.transfer.TransferStateMapperImpl;
import app.transfer.TransferStateMapperImpl_Factory;

import app.ui.BannerFactory;
import app.ui.BannerFactory_Factory;
import app.ui.BannerShowerImpl;
import app.ui.BannerShowerImpl_Factory;
import app.interstitial2.BannerViewFactory;
import app.ui.BannerViewFactory_Factory;
import app.ui.BannerViewModelFactory;
import app.ui.BannerViewModelFactoryImpl;
import app.ui.BannerViewModelFactoryImpl_Factory;
import app.ui.DialogRegistry;
import app.ui.InterstitialDelegate;
import app.interstitial2.InterstitialFactory;
import app.ui.InterstitialFactory_Factory;
import app.ui.InterstitialLauncher;
import app.ui.InterstitialLauncherImpl;
import app.ui.InterstitialLauncherImpl_Factory;
import app.ui.InterstitialRendererImpl;
import app.ui.InterstitialRendererImpl_Factory;
import app.ui.InterstitialShower;
import app.ui.InterstitialShowerImpl;
import app.ui.InterstitialShowerImpl_Factory;
import app.interstitial2.InterstitialWebViewRegistry;
import app.ui.InterstitialWebViewRegistry_Factory;
import app.ui.OfferDialogFactory;
import app.ui.OfferDialogFactory_Factory;
import app.ui.OfferDisplayerImpl;
import app.ui.OfferDisplayerImpl_Factory;
import app.ui.UiModule_ProvideDialogRegistryFactory;
import inapp.display.WebBridgeFactory;
import app.ui.WebBridgeFactory_Factory;
import app.interstitial2.WebViewCache;
import app.ui.WebViewCacheImpl;
import app.ui.WebViewCacheImpl_Factory;

import app.session.BrandEventDeliverer;
import app.session.BrandEventDelivererImpl;
import app.usecase.BrandEventDelivererImpl_Factory;
import app.usecase.ClearUser;
import app.usecase.ClearUserImpl;
import app.usecase.ClearUserImpl_Factory;
import app.usecase.DeliverImpressions;
import app.usecase.DeliverImpressionsImpl;
import app.usecase.DeliverImpressionsImpl_Factory;
import app.session.DisableAction;
import app.session.DisableActionImpl;
import app.usecase.DisableActionImpl_Factory;
import app.usecase.DisplayMessage;
import app.usecase.DisplayMessageImpl;
import app.usecase.DisplayMessageImpl_Factory;
import app.session.EnableAction;
import app.session.EnableActionImpl;
import app.usecase.EnableActionImpl_Factory;
import app.usecase.FetchDeferredShowcase;
import app.usecase.FetchDeferredShowcaseImpl;
import app.usecase.FetchDeferredShowcaseImpl_Factory;
import app.usecase.GetAssetManifest;
import app.usecase.GetAssetManifestImpl;
import app.usecase.GetAssetManifestImpl_Factory;
import app.usecase.GetConsent;
import app.usecase.GetConsentImpl;
import app.usecase.GetConsentImpl_Factory;
import app.usecase.GetConsentState;
import app.usecase.GetConsentStateImpl;
import app.usecase.GetConsentStateImpl_Factory;
import app.usecase.GetCurrentBuild;
import app.usecase.GetCurrentBuildImpl;
import app.usecase.GetCurrentBuildImpl_Factory;
import app.usecase.GetSensitiveConsent;
import app.usecase.GetSensitiveConsentImpl;
import app.usecase.GetSensitiveConsentImpl_Factory;
import app.session.GetSensitiveEnabledState;
import app.usecase.GetSensitiveEnabledStateImpl;
import app.usecase.GetSensitiveEnabledStateImpl_Factory;
import app.usecase.IsEnabledState;
import app.usecase.IsEnabledStateImpl;
import app.usecase.IsEnabledStateImpl_Factory;
import app.usecase.IsSdkEnabled;
import app.usecase.IsSdkEnabledImpl;
import app.usecase.IsSdkEnabledImpl_Factory;
import app.usecase.IsSensitiveEnabled;
import app.usecase.IsSensitiveEnabledImpl;
import app.usecase.IsSensitiveEnabledImpl_Factory;
import app.usecase.LaunchDeferredShowcase;
import app.usecase.LaunchDeferredShowcaseImpl;
import app.usecase.LaunchDeferredShowcaseImpl_Factory;
import app.session.NotifyModalDisplayed;
import app.usecase.NotifyModalDisplayedImpl;
import app.usecase.NotifyModalDisplayedImpl_Factory;
import app.session.ResetAction;
import app.usecase.ResetActionImpl;
import app.usecase.ResetActionImpl_Factory;
import app.usecase.ScheduleWork;
import app.usecase.ScheduleWorkImpl;
import app.usecase.ScheduleWorkImpl_Factory;
import app.session.SensitiveDisableAction;
import app.usecase.SensitiveDisableActionImpl;
import app.usecase.SensitiveDisableActionImpl_Factory;
import app.session.SensitiveEnableAction;
import app.usecase.SensitiveEnableActionImpl;
import app.usecase.SensitiveEnableActionImpl_Factory;
import app.session.SessionClearer;
import app.usecase.SessionClearerImpl;
import app.usecase.SessionClearerImpl_Factory;
import app.usecase.SessionConfig;
import app.usecase.SessionConfigImpl;
import app.usecase.SessionConfigImpl_Factory;
import app.usecase.SetLocale;
import app.usecase.SetLocaleImpl;
import app.usecase.SetLocaleImpl_Factory;
import app.usecase.SetUserAttributes;
import app.usecase.SetUserAttributesImpl;
import app.usecase.SetUserAttributesImpl_Factory;
import app.usecase.SetUserId;
import app.usecase.SetUserIdImpl;
import app.usecase.SetUserIdImpl_Factory;
import app.repository.ShowcaseFetcher;
import app.usecase.ShowcaseFetcherImpl;
import app.usecase.ShowcaseFetcherImpl_Factory;
import app.showcase.ShowcaseRefresher;
import app.usecase.ShowcaseRefresherImpl;
import app.usecase.ShowcaseRefresherImpl_Factory;
import app.usecase.UseCaseModule_ProvideApplicationScopeFactory;
import app.usecase.UseCaseModule_ProvideDeferredShowcaseLauncherFactory;
import app.usecase.UseCaseModule_ProvideRetryPolicyFactory;

import app.user.UserContextRepositoryImpl;
import app.user.UserContextRepositoryImpl_Factory;
import app.user.UserProfileRepositoryImpl;
import app.user.UserProfileRepositoryImpl_Factory;

import app.util.BuildDirectoryResolver;

import app.validation.ImpressionValidator;
import app.validation.ImpressionValidatorImpl;
import app.validation.ImpressionValidatorImpl_Factory;

import app.web.CoregistrationPayloadStore;
import app.repository.BriravikStore;

import app.scope2.WorkSchedulerImpl;
import app.workers.WorkSchedulerImpl_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Holds no state of its own. All wiring and caching live in the nested component, so separate
 * components built from separate builders share no instances.
 */
public final class DaggerAppComponent {
    /**
     * Each call returns a fresh builder. Two components built from two builders each keep their
     * own DoubleCheck caches, so they never share a StateStore, an ApiClient or any other cached
     * object.
     */
    public static ConsentComponent.Builder newBuilder() {
        // The declared return type is the ConsentComponent.Builder interface, so callers see only
        // withContext and build, not the public context field.
        return new BuilderImpl();
    }

    /**
     * Collects the single required input, an Android Context, and turns it into a component. The
     * builder can be reused: each build() call constructs a new ConsentComponentImpl with its own
     * provider fields. Calling build() twice therefore gives two independent graphs, not one
     * shared graph.
     */
    public static final class BuilderImpl implements ConsentComponent.Builder {
        /**
         * Stays null until withContext succeeds. build() checks this field before any wiring
         * starts, so a component never sees a missing Context.
         */
        public Context context;

        /**
         * No setup here; the Context arrives only through withContext.
         */
        public BuilderImpl() {
        }

        @Override
        public BuilderImpl withContext(Context mContext) {
            // Preconditions.checkNotNull throws NullPointerException on a null Context, so a null
            // never lands in the field. A second call simply replaces the earlier Context, because
            // the field is overwritten.
            this.context = Preconditions.checkNotNull(mContext);
            // Returning the builder itself allows chained calls such as
            // newBuilder().withContext(ctx).build().
            return this;
        }

        @Override
        public ConsentComponent build() {
            // Throws IllegalStateException when withContext was never called. The failure happens
            // here, before any provider exists, rather than later inside some factory that needs
            // the Context.
            Preconditions.checkBuilderRequirement(this.context, Context.class);
            // The constructor receives the Context, but only initialize3 reads it, when it creates
            // contextProvider. The other ten steps take the parameter and ignore it.
            return new ConsentComponentImpl(this.context);
        }
    }

    /**
     * Owns one provider field per binding. A field ending in ImplProvider keeps the bare factory
     * for a concrete class. The matching interface-typed field wraps that factory in DoubleCheck,
     * and dependents are given the wrapped field, so they share one instance. The fields are
     * public and mutable. Each factory created during construction received the provider value the
     * field held at that moment. Reassigning a field afterwards would therefore reach only code
     * that reads the field later, such as the provision methods, and not factories wired earlier.
     */
    public static final class ConsentComponentImpl implements ConsentComponent {
        public Provider<DeviceIdSource> deviceIdSourceProvider;
        public Provider<TokenRefreshPolicy> tokenRefreshPolicyProvider;
        public Provider<ApplicationScope> applicationScopeProvider;
        public Provider<SessionClearerImpl> sessionClearerImplProvider;
        public Provider<InterstitialRendererImpl> interstitialRendererImplProvider;
        public Provider<SessionIdProviderImpl> sessionIdProviderImplProvider;
        public Provider<UserProfileStepImpl> userProfileStepImplProvider;
        public Provider<IsEnabledStateImpl> isEnabledStateImplProvider;
        public Provider<SessionClearer> sessionClearerProvider;
        public Provider<InterstitialRenderer> interstitialRendererProvider;
        public Provider<SessionIdProvider> sessionIdProviderProvider;
        public Provider<UserProfileStep> userProfileStepProvider;
        public Provider<IsEnabledState> isEnabledStateProvider;
        public Provider<ShowcaseRefresherImpl> showcaseRefresherImplProvider;
        public Provider<BrandEventRepositoryImpl> brandEventRepositoryImplProvider;
        /**
         * Assigned in initialize2 and passed to a large share of the bindings, from repositories
         * to UI factories. Because it is cached, they all receive the same AppScope object. It is
         * a different binding from applicationScopeProvider.
         */
        public Provider<AppScope> appScopeProvider;
        public Provider<EnabledStepImpl> enabledStepImplProvider;
        public Provider<MessageHolder> messageHolderProvider;
        public Provider<ShowcaseRefresher> showcaseRefresherProvider;
        public Provider<BrandEventRepository> brandEventRepositoryProvider;
        public Provider<EventRecorderImpl> eventRecorderImplProvider;
        public Provider<EnabledStep> enabledStepProvider;
        public Provider<OfferHolder> offerHolderProvider;
        public Provider<MainDispatcher> mainDispatcherProvider;
        public Provider<ShowcasePromotionSourceImpl> showcasePromotionSourceImplProvider;
        public Provider<EventRecorder> eventRecorderProvider;
        public Provider<ContextStepImpl> contextStepImplProvider;
        public Provider<ResetActionImpl> resetActionImplProvider;
        public Provider<ScheduleWorkImpl> scheduleWorkImplProvider;
        public Provider<ShowcasePromotionSource> showcasePromotionSourceProvider;
        public Provider<EventTracker> eventTrackerProvider;
        public Provider<ContextStep> contextStepProvider;
        public Provider<ResetAction> resetActionProvider;
        public Provider<ScheduleWork> scheduleWorkProvider;
        /**
         * The field name differs from its type. It holds the binding made by
         * StorageModule_ProvideBriravikPayloadStoreFactory, and BriravikSynchronizerImpl is its
         * one consumer among the bindings wired here.
         */
        public Provider<CoregistrationPayloadStore> briravikPayloadStoreProvider;
        public Provider<DeviceInfoImpl> deviceInfoImplProvider;
        public Provider<SensitiveFactorsStepImpl> sensitiveFactorsStepImplProvider;
        public Provider<ResetControllerImpl> resetControllerImplProvider;
        public Provider<BrandEventDelivererImpl> brandEventDelivererImplProvider;
        public Provider<BriravikUploaderImpl> briravikUploaderImplProvider;
        public Provider<DeviceInfo> deviceInfoProvider;
        public Provider<SensitiveFactorsStep> sensitiveFactorsStepProvider;
        public Provider<ResetController> resetControllerProvider;
        public Provider<BrandEventDeliverer> brandEventDelivererProvider;
        public Provider<BriravikUploader> briravikUploaderProvider;
        public Provider<HttpEngineImpl> httpEngineImplProvider;
        public Provider<PriorityPhaseImpl> priorityPhaseImplProvider;
        public Provider<UrlLauncher> urlLauncherProvider;
        public Provider<DeliverImpressionsImpl> deliverImpressionsImplProvider;
        public Provider<PayloadEncoder> payloadEncoderProvider;
        public Provider<HttpEngine> httpEngineProvider;
        public Provider<PriorityPhase> priorityPhaseProvider;
        public Provider<ClientInfoSource> clientInfoSourceProvider;
        public Provider<DeliverImpressions> deliverImpressionsProvider;
        public Provider<BriravikSynchronizerImpl> briravikSynchronizerImplProvider;
        public Provider<RequestExecutorImpl> requestExecutorImplProvider;
        public Provider<AssetStepImpl> assetStepImplProvider;
        public Provider<DisplayedModalStoreImpl> displayedModalStoreImplProvider;
        public Provider<ActivityTrackerImpl> activityTrackerImplProvider;
        public Provider<BriravikSynchronizer> briravikSynchronizerProvider;
        public Provider<RequestExecutor> requestExecutorProvider;
        public Provider<AssetStep> assetStepProvider;
        public Provider<DisplayedModalStore> displayedModalStoreProvider;
        public Provider<ActivityTracker> activityTrackerProvider;
        public Provider<NorlaDorSubmitterImpl> norlaDorSubmitterImplProvider;
        public Provider<ApiClientImpl> apiClientImplProvider;
        public Provider<AccessTokenStepImpl> accessTokenStepImplProvider;
        public Provider<NotifyModalDisplayedImpl> notifyModalDisplayedImplProvider;
        public Provider<LaunchDeferredShowcaseImpl> launchDeferredShowcaseImplProvider;
        public Provider<NorlaDorSubmitter> norlaDorSubmitterProvider;
        public Provider<ApiClient> apiClientProvider;
        public Provider<AccessTokenStep> accessTokenStepProvider;
        public Provider<NotifyModalDisplayed> notifyModalDisplayedProvider;
        public Provider<LaunchDeferredShowcase> launchDeferredShowcaseProvider;
        public Provider<NorlaDorInteractorImpl> norlaDorInteractorImplProvider;
        /**
         * First assigned inside the StoreFactory wiring in initialize2. MessagingSdk later
         * receives this same cached instance, so the SDK and every store made by StoreFactory see
         * one storage directory object.
         */
        public Provider<StorageDirectory> storageDirectoryProvider;
        public Provider<FetchActionImpl> fetchActionImplProvider;
        public Provider<DeferredShowcaseStore> deferredShowcaseStoreProvider;
        public Provider<ConsentRepositoryImpl> consentRepositoryImplProvider;
        public Provider<NorlaDorInteractor> norlaDorInteractorProvider;
        public Provider<StoreFactory> storeFactoryProvider;
        public Provider<FetchAction> fetchActionProvider;
        public Provider<DeferredShowcaseCacheImpl> deferredShowcaseCacheImplProvider;
        public Provider<ConsentRepository> consentRepositoryProvider;
        public Provider<TransferStateFetcherImpl> transferStateFetcherImplProvider;
        public Provider<MessageCacheStore> messageCacheStoreProvider;
        public Provider<SensitiveState> sensitiveStateProvider;
        public Provider<DeferredShowcaseCache> deferredShowcaseCacheProvider;
        public Provider<GetConsentImpl> getConsentImplProvider;
        public Provider<TransferStateFetcher> transferStateFetcherProvider;
        public Provider<EventQueue> eventQueueProvider;
        public Provider<GetSensitiveEnabledStateImpl> getSensitiveEnabledStateImplProvider;
        public Provider<FetchDeferredShowcaseImpl> fetchDeferredShowcaseImplProvider;
        public Provider<GetConsent> getConsentProvider;
        public Provider<BannerViewFactory> bannerViewFactoryProvider;
        public Provider<EventQueueWriterImpl> eventQueueWriterImplProvider;
        public Provider<GetSensitiveEnabledState> getSensitiveEnabledStateProvider;
        public Provider<FetchDeferredShowcase> fetchDeferredShowcaseProvider;
        public Provider<SensitiveConsentRepositoryImpl> sensitiveConsentRepositoryImplProvider;
        /**
         * Holds a bare BannerFactory_Factory, not a DoubleCheck wrapper, so each get() on it
         * builds a new BannerFactory. BannerShowerImpl is wired with this field.
         */
        public Provider<BannerFactory> bannerFactoryProvider;
        public Provider<EventQueueWriter> eventQueueWriterProvider;
        public Provider<MessagePublisherImpl> messagePublisherImplProvider;
        public Provider<DeferredShowcaseLauncher> deferredShowcaseLauncherProvider;
        public Provider<SensitiveConsentRepository> sensitiveConsentRepositoryProvider;
        public Provider<BannerShowerImpl> bannerShowerImplProvider;
        public Provider<RequestBodySerializer> requestBodySerializerProvider;
        public Provider<MessagePublisher> messagePublisherProvider;
        public Provider<SessionInfoSource> sessionInfoSourceProvider;
        public Provider<GetSensitiveConsentImpl> getSensitiveConsentImplProvider;
        public Provider<BannerShower> bannerShowerProvider;
        public Provider<RequestBodyFactoryImpl> requestBodyFactoryImplProvider;
        public Provider<WorkSchedulerImpl> workSchedulerImplProvider;
        public Provider<LifecycleOwnerSourceImpl> lifecycleOwnerSourceImplProvider;
        public Provider<GetSensitiveConsent> getSensitiveConsentProvider;
        public Provider<OfferSelectorImpl> offerSelectorImplProvider;
        public Provider<RequestBodyFactory> requestBodyFactoryProvider;
        public Provider<WorkScheduler> workSchedulerProvider;
        public Provider<LifecycleOwnerSource> lifecycleOwnerSourceProvider;
        public Provider<TransferStateMapperImpl> transferStateMapperImplProvider;
        public Provider<OfferSelector> offerSelectorProvider;
        public Provider<EventUploaderImpl> eventUploaderImplProvider;
        public Provider<MakeMessagesAvailableImpl> makeMessagesAvailableImplProvider;
        public Provider<ImpressionStore> impressionStoreProvider;
        public Provider<TransferStateMapper> transferStateMapperProvider;
        public Provider<WebBridgeFactory> webBridgeFactoryProvider;
        public Provider<EventUploader> eventUploaderProvider;
        public Provider<MakeMessagesAvailable> makeMessagesAvailableProvider;
        public Provider<ImpressionValidatorImpl> impressionValidatorImplProvider;
        public Provider<BriravikStore> briravikStoreProvider;
        /**
         * Bare factory like bannerFactoryProvider. Each get() yields a new OfferDialogFactory
         * built from the cached presenter, selector, web-bridge factory and time source.
         */
        public Provider<OfferDialogFactory> offerDialogFactoryProvider;
        public Provider<AssetDownloadClient> assetDownloadClientProvider;
        public Provider<FetchMessagesImpl> fetchMessagesImplProvider;
        public Provider<ImpressionValidator> impressionValidatorProvider;
        public Provider<BriravikRepositoryImpl> briravikRepositoryImplProvider;
        public Provider<OfferDisplayerImpl> offerDisplayerImplProvider;
        public Provider<StateStore> stateStoreProvider;
        public Provider<GalriNixRepositoryImpl> galriNixRepositoryImplProvider;
        public Provider<FetchMessages> fetchMessagesProvider;
        public Provider<ImpressionRepositoryImpl> impressionRepositoryImplProvider;
        public Provider<BriravikRepository> briravikRepositoryProvider;
        public Provider<OfferDisplayer> offerDisplayerProvider;
        public Provider<Configuration> configurationProvider;
        public Provider<GalriNixRepository> galriNixRepositoryProvider;
        public Provider<EnabledCheckImpl> enabledCheckImplProvider;
        public Provider<ImpressionRepository> impressionRepositoryProvider;
        public Provider<BriravikTransferImpl> briravikTransferImplProvider;
        public Provider<OfferTargetsRepositoryImpl> offerTargetsRepositoryImplProvider;
        public Provider<SessionConfigImpl> sessionConfigImplProvider;
        public Provider<AssetUnzipper> assetUnzipperProvider;
        public Provider<EnabledCheck> enabledCheckProvider;
        /**
         * Holds a bare TokenFetcher_Factory and is never wrapped. The MoreSitesOfferSource wiring
         * in initialize7 casts this field back to TokenFetcher_Factory. Wrapping it in DoubleCheck
         * would make that cast throw ClassCastException while the component is being constructed.
         */
        public Provider<TokenFetcher> tokenFetcherProvider;
        public Provider<BriravikTransfer> briravikTransferProvider;
        public Provider<OfferTargetsRepository> offerTargetsRepositoryProvider;
        public Provider<SessionConfig> sessionConfigProvider;
        public Provider<GetAssetManifestImpl> getAssetManifestImplProvider;
        public Provider<SafeFetchImpl> safeFetchImplProvider;
        public Provider<MoreSitesOfferSourceImpl> moreSitesOfferSourceImplProvider;
        public Provider<BuildCleaner> buildCleanerProvider;
        public Provider<JsonSerializer> jsonSerializerProvider;
        public Provider<GetAssetManifest> getAssetManifestProvider;
        public Provider<SafeFetch> safeFetchProvider;
        public Provider<MoreSitesOfferSource> moreSitesOfferSourceProvider;
        public Provider<TimeSpanControllerImpl> timeSpanControllerImplProvider;
        public Provider<TaskSchedulerImpl> taskSchedulerImplProvider;
        public Provider<AssetMetadataStore> assetMetadataStoreProvider;
        public Provider<ConfiguredFetchImpl> configuredFetchImplProvider;
        public Provider<GetCurrentOfferImpl> getCurrentOfferImplProvider;
        public Provider<TimeSpanController> timeSpanControllerProvider;
        public Provider<TaskScheduler> taskSchedulerProvider;
        public Provider<LocalAssetsRepository> localAssetsRepositoryProvider;
        public Provider<ConfiguredFetch> configuredFetchProvider;
        public Provider<GetCurrentOffer> getCurrentOfferProvider;
        public Provider<DisplayListenerImpl> displayListenerImplProvider;
        public Provider<MessageServiceImpl> messageServiceImplProvider;
        public Provider<AssetsRepositoryImpl> assetsRepositoryImplProvider;
        public Provider<FetchControllerImpl> fetchControllerImplProvider;
        public Provider<DisplayMessageImpl> displayMessageImplProvider;
        public Provider<DisplayListener> displayListenerProvider;
        public Provider<MessageService> messageServiceProvider;
        public Provider<AssetsRepository> assetsRepositoryProvider;
        public Provider<FetchController> fetchControllerProvider;
        public Provider<DisplayMessage> displayMessageProvider;
        public Provider<DecisionResolver> decisionResolverProvider;
        public Provider<CoroutineDispatchers> coroutineDispatchersProvider;
        public Provider<BuildInfo> buildInfoProvider;
        public Provider<BrandEventStore> brandEventStoreProvider;
        public Provider<DisableActionImpl> disableActionImplProvider;
        public Provider<ActionCallbacks> actionCallbacksProvider;
        public Provider<KeyValueStoreImpl> keyValueStoreImplProvider;
        /**
         * Created by InstanceFactory from the builder's Context. Each get() returns that same
         * Context object, and contextHolderProvider is built on top of it.
         */
        public Provider<Context> contextProvider;
        public Provider<TargetsRepositoryImpl> targetsRepositoryImplProvider;
        public Provider<DisableAction> disableActionProvider;
        public Provider<GetConsentStateImpl> getConsentStateImplProvider;
        public Provider<KeyValueStore> keyValueStoreProvider;
        public Provider<ContextHolder> contextHolderProvider;
        public Provider<TargetsRepository> targetsRepositoryProvider;
        public Provider<EnableActionImpl> enableActionImplProvider;
        public Provider<GetConsentState> getConsentStateProvider;
        public Provider<NetworkStatus> networkStatusProvider;
        public Provider<AppVersionSourceImpl> appVersionSourceImplProvider;
        public Provider<BuildDirectoryResolver> buildDirectoryResolverProvider;
        public Provider<EnableAction> enableActionProvider;
        public Provider<MessagePresenterImpl> messagePresenterImplProvider;
        public Provider<ConfigService> configServiceProvider;
        public Provider<AppVersionSource> appVersionSourceProvider;
        public Provider<LocalBuildRepositoryImpl> localBuildRepositoryImplProvider;
        public Provider<SetUserIdImpl> setUserIdImplProvider;
        public Provider<MessagePresenter> messagePresenterProvider;
        public Provider<HttpSettings> httpSettingsProvider;
        public Provider<UserContextRepositoryImpl> userContextRepositoryImplProvider;
        public Provider<LocalBuildRepository> localBuildRepositoryProvider;
        public Provider<SetUserId> setUserIdProvider;
        public Provider<BannerViewModelFactoryImpl> bannerViewModelFactoryImplProvider;
        public Provider<WorkSettings> workSettingsProvider;
        public Provider<UserContextRepository> userContextRepositoryProvider;
        public Provider<GetCurrentBuildImpl> getCurrentBuildImplProvider;
        public Provider<SetUserAttributesImpl> setUserAttributesImplProvider;
        public Provider<BannerViewModelFactory> bannerViewModelFactoryProvider;
        public Provider<StoreSettings> storeSettingsProvider;
        public Provider<MessageRepositoryImpl> messageRepositoryImplProvider;
        public Provider<GetCurrentBuild> getCurrentBuildProvider;
        public Provider<SetUserAttributes> setUserAttributesProvider;
        public Provider<WebViewCacheImpl> webViewCacheImplProvider;
        public Provider<IsSdkEnabledImpl> isSdkEnabledImplProvider;
        public Provider<MessageRepository> messageRepositoryProvider;
        public Provider<FetchMessagesServiceImpl> fetchMessagesServiceImplProvider;
        public Provider<ClearUserImpl> clearUserImplProvider;
        public Provider<WebViewCache> webViewCacheProvider;
        public Provider<IsSdkEnabled> isSdkEnabledProvider;
        public Provider<UserAttributesStore> userAttributesStoreProvider;
        public Provider<FetchMessagesService> fetchMessagesServiceProvider;
        public Provider<ClearUser> clearUserProvider;
        public Provider<InterstitialWebViewRegistry> interstitialWebViewRegistryProvider;
        public Provider<IsSensitiveEnabledImpl> isSensitiveEnabledImplProvider;
        public Provider<UserProfileRepositoryImpl> userProfileRepositoryImplProvider;
        public Provider<SensitiveEnableActionImpl> sensitiveEnableActionImplProvider;
        public Provider<SetLocaleImpl> setLocaleImplProvider;
        /**
         * Left bare, so InterstitialShowerImpl and InterstitialLauncherImpl share this provider
         * but not an instance: each get() builds a new InterstitialFactory.
         */
        public Provider<InterstitialFactory> interstitialFactoryProvider;
        public Provider<IsSensitiveEnabled> isSensitiveEnabledProvider;
        public Provider<UserProfileRepository> userProfileRepositoryProvider;
        public Provider<SensitiveEnableAction> sensitiveEnableActionProvider;
        public Provider<SetLocale> setLocaleProvider;
        public Provider<InterstitialShowerImpl> interstitialShowerImplProvider;
        public Provider<TimeSource> timeSourceProvider;
        public Provider<AccessTokenRepositoryImpl> accessTokenRepositoryImplProvider;
        public Provider<SensitiveDisableActionImpl> sensitiveDisableActionImplProvider;
        public Provider<ShowcaseRepositoryImpl> showcaseRepositoryImplProvider;
        public Provider<InterstitialShower> interstitialShowerProvider;
        public Provider<LoggerImpl> loggerImplProvider;
        public Provider<AccessTokenRepository> accessTokenRepositoryProvider;
        public Provider<SensitiveDisableAction> sensitiveDisableActionProvider;
        public Provider<ShowcaseRepository> showcaseRepositoryProvider;
        public Provider<InterstitialLauncherImpl> interstitialLauncherImplProvider;
        public Provider<Logger> loggerProvider;
        public Provider<FeatureFlags> featureFlagsProvider;
        public Provider<SensitiveControllerImpl> sensitiveControllerImplProvider;
        public Provider<ShowcaseFetcherImpl> showcaseFetcherImplProvider;
        public Provider<InterstitialLauncher> interstitialLauncherProvider;
        public Provider<ConnectivityChecker> connectivityCheckerProvider;
        public Provider<TokenEndpoint> tokenEndpointProvider;
        public Provider<SensitiveController> sensitiveControllerProvider;
        public Provider<ShowcaseFetcher> showcaseFetcherProvider;
        public Provider<DialogRegistry> dialogRegistryProvider;
        public final ConsentComponentImpl consentComponentImpl = this;

        /**
         * Runs the steps in numeric order, which differs from their order in the source, where
         * initialize10 and initialize11 appear right after the first step. Each step passes field
         * values as they stand at that moment into create calls, so a field read before the step
         * that assigns it would be passed as null. For example, initialize10 wraps
         * webViewCacheImplProvider, which only the end of initialize9 assigns. Likewise,
         * initialize11 wraps transferStateFetcherImplProvider, which the end of initialize10
         * assigns. No object is constructed here; only provider wiring happens.
         */
        public ConsentComponentImpl(Context context) {
            initialize(context);
            initialize2(context);
            initialize3(context);
            initialize4(context);
            initialize5(context);
            initialize6(context);
            initialize7(context);
            initialize8(context);
            initialize9(context);
            initialize10(context);
            initialize11(context);
        }

        /**
         * Fills the members of an SdkHost that the caller created.
         */
        @Override
        public void inject(SdkHost sdkHost) {
            // All the work is in injectSdkHost. Its return value, the same SdkHost, is dropped
            // because the interface method returns void.
            injectSdkHost(sdkHost);
        }

        /**
         * Builds a new MessagingSdk on every call. The cached dependencies resolve to the same
         * instances across calls. clientContextFactory() and sessionContextFactory(), however,
         * construct fresh factory objects each time. The first call is where most of the graph is
         * actually instantiated. For example, messageServiceProvider.get() first builds
         * StateStore, then SessionConfig, which builds Configuration, then TaskScheduler, which
         * builds JsonSerializer.
         */
        @Override
        public MessagingSdk messagingSdk() {
            // The arguments are positional and follow the MessagingSdk constructor's parameter
            // order, so adding a dependency means changing both places in the same order. Forty
            // values are resolved here, and each get() may construct a whole chain of objects on
            // first use.
            return new MessagingSdk(messageServiceProvider.get(), configServiceProvider.get(),
                    httpSettingsProvider.get(), workSettingsProvider.get(), storeSettingsProvider.get(),
                    fetchMessagesServiceProvider.get(), sensitiveControllerProvider.get(),
                    resetControllerProvider.get(), appScopeProvider.get(), storageDirectoryProvider.get(),
                    clientContextFactory(), sessionContextFactory(), jsonSerializerProvider.get(),
                    lifecycleOwnerSourceProvider.get(), displayMessageProvider.get(), disableActionProvider.get(),
                    enableActionProvider.get(), setUserIdProvider.get(), setUserAttributesProvider.get(),
                    clearUserProvider.get(), setLocaleProvider.get(), showcaseRefresherProvider.get(),
                    eventTrackerProvider.get(), deviceIdSourceProvider.get(), deviceInfoProvider.get(),
                    interstitialRendererProvider.get(), requestBodySerializerProvider.get(),
                    actionCallbacksProvider.get(), showcasePromotionSourceProvider.get(),
                    norlaDorSubmitterProvider.get(), norlaDorInteractorProvider.get(),
                    messageHolderProvider.get(), bannerShowerProvider.get(), offerDisplayerProvider.get(),
                    offerHolderProvider.get(), webBridgeFactoryProvider.get(), getCurrentOfferProvider.get(),
                    offerTargetsRepositoryProvider.get(), getCurrentBuildProvider.get(),
                    localBuildRepositoryProvider.get());
        }

        /**
         * Returns a new InterstitialFactory on each call, not a cached one.
         */
        @Override
        public InterstitialFactory interstitialFactory() {
            // Uses the same six dependencies, in the same order, as the
            // InterstitialFactory_Factory wiring in initialize10. An object from here therefore
            // shares its StateStore, web-view cache and registry with the ones the interstitial
            // shower and launcher obtain. Keep the two argument lists in step when changing
            // either.
            return new InterstitialFactory(mainDispatcherProvider.get(), bannerViewModelFactoryProvider.get(),
                    webViewCacheProvider.get(), stateStoreProvider.get(), appScopeProvider.get(),
                    interstitialWebViewRegistryProvider.get());
        }

        /**
         * New BannerFactory per call, built from cached dependencies.
         */
        @Override
        public BannerFactory bannerFactory() {
            // Mirrors the BannerFactory_Factory arguments in initialize11: main dispatcher,
            // message presenter, transfer-state fetcher and banner view factory. Changing one list
            // without the other would give callers of this method a differently wired factory from
            // the one BannerShowerImpl gets.
            return new BannerFactory(mainDispatcherProvider.get(), messagePresenterProvider.get(),
                    transferStateFetcherProvider.get(), bannerViewFactoryProvider.get());
        }

        /**
         * Unlike interstitialFactory(), this returns the cached instance.
         */
        @Override
        public InterstitialWebViewRegistry interstitialWebViewRegistry() {
            // Every call returns the same registry object that each InterstitialFactory receives,
            // so callers see the web views those factories record there.
            return interstitialWebViewRegistryProvider.get();
        }

        /**
         * Cached binding from initialize11; the same view factory that BannerFactory receives.
         */
        @Override
        public BannerViewFactory bannerViewFactory() {
            // Resolving it the first time constructs it through BannerViewFactory_Factory; later
            // calls return that object.
            return bannerViewFactoryProvider.get();
        }

        /**
         * Exposes the single cached StateStore.
         */
        @Override
        public StateStore stateStore() {
            // This is the same instance that the enable, disable, set-user-id, user-attribute,
            // clear-user and locale actions receive, so state written through them is visible to
            // the caller.
            return stateStoreProvider.get();
        }

        /**
         * Not part of the component interface. It builds a new delegate per call around the cached
         * InterstitialShower, and injectSdkHost calls it once per injection.
         */
        public InterstitialDelegate interstitialDelegate() {
            return new InterstitialDelegate(interstitialShowerProvider.get());
        }

        /**
         * Builds a new ClientContextFactory per call. Its first use resolves
         * deferredShowcaseLauncherProvider, which on first get() constructs the deferred-showcase
         * cache, the fetch use case and the launcher chain wired in initialize6.
         */
        public ClientContextFactory clientContextFactory() {
            // Eight positional arguments matching the ClientContextFactory constructor;
            // contextHolderProvider supplies the holder wrapped around the builder's Context.
            return new ClientContextFactory(contextHolderProvider.get(), taskSchedulerProvider.get(),
                    jsonSerializerProvider.get(), urlLauncherProvider.get(), clientInfoSourceProvider.get(),
                    eventTrackerProvider.get(), notifyModalDisplayedProvider.get(),
                    deferredShowcaseLauncherProvider.get());
        }

        /**
         * First step. It wires the base bindings that need nothing from later steps: state store,
         * configuration, JSON serializer, task scheduler, message service, key-value store,
         * dispatchers, settings, time source, logger and connectivity checker. Several fields are
         * assigned inside argument expressions. Java evaluates such an assignment before the
         * enclosing create call, so the field is set by the time later statements read it.
         */
        public final void initialize(Context context) {
            // Created first because messageServiceProvider, a few lines down, reads it, and so do
            // many bindings in later steps.
            stateStoreProvider = DoubleCheck.provider(ProvidersModule_ProvideStateStoreFactory.create());
            // Works inside out. configurationProvider gets its cached module provider first,
            // SessionConfigImpl_Factory is built on it and stored bare in
            // sessionConfigImplProvider, and the DoubleCheck wrapper becomes
            // sessionConfigProvider. The raw (Provider) cast lets a provider of the concrete class
            // be stored in a field typed for the interface.
            sessionConfigProvider = DoubleCheck.provider((Provider) (sessionConfigImplProvider = SessionConfigImpl_Factory.create(
                    configurationProvider = DoubleCheck.provider(BootstrapModule_ProvideConfigurationFactory.create()))));
            // jsonSerializerProvider is first assigned here, inside the TaskScheduler wiring. It
            // is later passed to many stores and factories, and they share this one serializer
            // instance.
            taskSchedulerProvider = DoubleCheck.provider((Provider) (taskSchedulerImplProvider = TaskSchedulerImpl_Factory.create(
                    jsonSerializerProvider = DoubleCheck.provider(PlatformModule_ProvideJsonSerializerFactory.create()))));
            // Reads three providers assigned on the lines just above. Moving this statement before
            // them would pass nulls into MessageServiceImpl_Factory.
            messageServiceProvider = DoubleCheck.provider((Provider) (messageServiceImplProvider = MessageServiceImpl_Factory.create(
                    stateStoreProvider, sessionConfigProvider, taskSchedulerProvider)));
            // coroutineDispatchersProvider is first assigned in this nested expression. The logger
            // and connectivity-checker wiring below reuse it, so this statement must stay above
            // them.
            keyValueStoreProvider = DoubleCheck.provider((Provider) (keyValueStoreImplProvider = KeyValueStoreImpl_Factory.create(
                    coroutineDispatchersProvider = DoubleCheck.provider(PlatformModule_ProvideCoroutineDispatchersFactory.create()))));
            networkStatusProvider = DoubleCheck.provider(PlatformModule_ProvideNetworkStatusFactory.create());
            // ConfigService has no ImplProvider field; its factory goes straight into DoubleCheck.
            // networkStatusProvider must be assigned on the line before.
            configServiceProvider = DoubleCheck.provider(ConfigService_Factory.create(keyValueStoreProvider,
                    sessionConfigProvider, taskSchedulerProvider, networkStatusProvider));
            // The three settings bindings have no dependencies. Each is handed as a cached
            // instance to MessagingSdk and to consumers such as HttpEngineImpl, WorkSchedulerImpl
            // and DisplayedModalStoreImpl.
            httpSettingsProvider = DoubleCheck.provider(BootstrapModule_ProvideHttpSettingsFactory.create());
            workSettingsProvider = DoubleCheck.provider(BootstrapModule_ProvideWorkSettingsFactory.create());
            storeSettingsProvider = DoubleCheck.provider(BootstrapModule_ProvideStoreSettingsFactory.create());
            // Shares the single cached Configuration with IsSensitiveEnabled, SessionConfig,
            // ConfiguredFetch and FetchController.
            isSdkEnabledProvider = DoubleCheck.provider((Provider) (isSdkEnabledImplProvider = IsSdkEnabledImpl_Factory.create(
                    configurationProvider)));
            isSensitiveEnabledProvider = DoubleCheck.provider((Provider) (isSensitiveEnabledImplProvider = IsSensitiveEnabledImpl_Factory.create(
                    configurationProvider)));
            // timeSourceProvider is first assigned inside this call. Later steps pass it to
            // EventRecorder, OfferDialogFactory, LaunchDeferredShowcase and TimeSpanController,
            // all of which share one time source.
            loggerProvider = DoubleCheck.provider((Provider) (loggerImplProvider = LoggerImpl_Factory.create(
                    timeSourceProvider = DoubleCheck.provider(TimeModule_ProvideTimeSourceFactory.create()),
                    coroutineDispatchersProvider)));
            // The checker is consumed in initialize2, where RequestExecutorImpl receives it
            // through a raw Provider cast.
            connectivityCheckerProvider = DoubleCheck.provider(
                    NetworkModule_ProvideConnectivityCheckerFactory.create(coroutineDispatchersProvider));
        }

        /**
         * Tenth step, run after initialize9. It wires the interstitial, brand-event, promotion,
         * payload and NorlaDor bindings on top of providers from all earlier steps.
         */
        public final void initialize10(Context context) {
            // Wraps the bare WebViewCacheImpl factory assigned at the end of initialize9. If that
            // step had not run, DoubleCheck.provider would receive null here.
            webViewCacheProvider = DoubleCheck.provider((Provider) webViewCacheImplProvider);
            // Cached so that every InterstitialFactory and the interstitialWebViewRegistry()
            // method share one registry.
            interstitialWebViewRegistryProvider = DoubleCheck.provider(InterstitialWebViewRegistry_Factory.create());
            // interstitialFactoryProvider is assigned inline as a bare factory, so
            // InterstitialShowerImpl gets a provider that builds a new InterstitialFactory on each
            // get(). mainDispatcherProvider from initialize8 and bannerViewModelFactoryProvider
            // from initialize9 must already be set.
            interstitialShowerProvider = DoubleCheck.provider((Provider) (interstitialShowerImplProvider = InterstitialShowerImpl_Factory.create(
                    interstitialFactoryProvider = InterstitialFactory_Factory.create(mainDispatcherProvider,
                            bannerViewModelFactoryProvider, webViewCacheProvider, stateStoreProvider,
                            appScopeProvider, interstitialWebViewRegistryProvider))));
            // Receives the same bare interstitialFactoryProvider as the shower, not a shared
            // InterstitialFactory instance.
            interstitialLauncherProvider = DoubleCheck.provider((Provider) (interstitialLauncherImplProvider = InterstitialLauncherImpl_Factory.create(
                    interstitialFactoryProvider)));
            dialogRegistryProvider = DoubleCheck.provider(UiModule_ProvideDialogRegistryFactory.create());
            // Combines the cached shower, launcher, dialog registry and state store. MessagingSdk
            // receives this single renderer.
            interstitialRendererProvider = DoubleCheck.provider((Provider) (interstitialRendererImplProvider = InterstitialRendererImpl_Factory.create(
                    interstitialShowerProvider, interstitialLauncherProvider, dialogRegistryProvider,
                    stateStoreProvider)));
            // The retry-policy factory is passed without DoubleCheck here, and again in
            // BrandEventDeliverer and BriravikRepository. Each consumer calls get() on its
            // own, so the graph does not hold one shared retry policy.
            brandEventRepositoryProvider = DoubleCheck.provider((Provider) (brandEventRepositoryImplProvider = BrandEventRepositoryImpl_Factory.create(
                    brandEventStoreProvider, appScopeProvider, assetsRepositoryProvider,
                    UseCaseModule_ProvideRetryPolicyFactory.create())));
            // Reads brandEventRepositoryProvider from the statement just above and
            // workSchedulerProvider from initialize5, so it must stay below both.
            showcasePromotionSourceProvider = DoubleCheck.provider((Provider) (showcasePromotionSourceImplProvider = ShowcasePromotionSourceImpl_Factory.create(
                    loggerProvider, apiClientProvider, workSchedulerProvider, brandEventRepositoryProvider,
                    appScopeProvider)));
            // storeFactoryProvider comes from initialize2. The resulting store is read by
            // BriravikSynchronizerImpl below, which is why this statement comes first.
            briravikPayloadStoreProvider = DoubleCheck.provider(
                    StorageModule_ProvideBriravikPayloadStoreFactory.create(jsonSerializerProvider,
                            storeFactoryProvider));
            // eventUploaderProvider is the DoubleCheck wrapper created at the start of
            // initialize3, so this uploader shares the event uploader used by MessageRepository
            // and ImpressionValidator.
            briravikUploaderProvider = DoubleCheck.provider((Provider) (briravikUploaderImplProvider = BriravikUploaderImpl_Factory.create(
                    eventUploaderProvider)));
            // Assigned just before the synchronizer, which is its one consumer in this graph.
            payloadEncoderProvider = DoubleCheck.provider(MediaModule_ProvidePayloadEncoderFactory.create());
            // Nine dependencies gathered from initialize2, initialize3, initialize5 and the two
            // statements above. payloadEncoderProvider must already be assigned, or the factory
            // would capture null.
            briravikSynchronizerProvider = DoubleCheck.provider((Provider) (briravikSynchronizerImplProvider = BriravikSynchronizerImpl_Factory.create(
                    briravikPayloadStoreProvider, appScopeProvider, briravikUploaderProvider,
                    assetsRepositoryProvider, buildInfoProvider, appVersionSourceProvider,
                    userContextRepositoryProvider, eventQueueProvider, payloadEncoderProvider)));
            // tokenFetcherProvider is the bare TokenFetcher_Factory from initialize7.
            // messageHolderProvider, userProfileRepositoryProvider and
            // userContextRepositoryProvider are cached instances shared with other bindings.
            norlaDorSubmitterProvider = DoubleCheck.provider((Provider) (norlaDorSubmitterImplProvider = NorlaDorSubmitterImpl_Factory.create(
                    loggerProvider, apiClientProvider, workSchedulerProvider, briravikSynchronizerProvider,
                    messageHolderProvider, userProfileRepositoryProvider, userContextRepositoryProvider,
                    tokenFetcherProvider)));
            // Shares the logger, API client, work scheduler, synchronizer and message holder with
            // the submitter above. Unlike the submitter, it takes the access-token repository
            // directly instead of a token fetcher.
            norlaDorInteractorProvider = DoubleCheck.provider((Provider) (norlaDorInteractorImplProvider = NorlaDorInteractorImpl_Factory.create(
                    loggerProvider, apiClientProvider, workSchedulerProvider, briravikSynchronizerProvider,
                    messageHolderProvider, accessTokenRepositoryProvider)));
            // Left bare at the end of this step. initialize11 wraps it in DoubleCheck as its first
            // statement, before BannerFactory_Factory reads the wrapped field.
            transferStateFetcherImplProvider = TransferStateFetcherImpl_Factory.create(messageHolderProvider,
                    loggerProvider, accessTokenRepositoryProvider);
        }

        /**
         * Last step. It wires the banner, offer-selection, web-bridge, offer-dialog and
         * offer-target bindings that the UI and MessagingSdk use.
         */
        public final void initialize11(Context context) {
            // Must come before the banner wiring below, which reads transferStateFetcherProvider.
            transferStateFetcherProvider = DoubleCheck.provider((Provider) transferStateFetcherImplProvider);
            // Cached; bannerViewFactory() and each BannerFactory see this same instance.
            bannerViewFactoryProvider = DoubleCheck.provider(BannerViewFactory_Factory.create());
            // bannerFactoryProvider is assigned inline as a bare factory and handed to
            // BannerShowerImpl, so each get() by the shower builds a new BannerFactory.
            // messagePresenterProvider comes from initialize9.
            bannerShowerProvider = DoubleCheck.provider((Provider) (bannerShowerImplProvider = BannerShowerImpl_Factory.create(
                    bannerFactoryProvider = BannerFactory_Factory.create(mainDispatcherProvider,
                            messagePresenterProvider, transferStateFetcherProvider, bannerViewFactoryProvider))));
            // Shares offerHolderProvider with GetCurrentOffer, MoreSitesOfferSource,
            // DisplayMessage and ResetAction, so they all act on one offer holder.
            offerSelectorProvider = DoubleCheck.provider((Provider) (offerSelectorImplProvider = OfferSelectorImpl_Factory.create(
                    offerHolderProvider, accessTokenRepositoryProvider, loggerProvider)));
            // Cached, and MessagingSdk receives this same instance; OfferDialogFactory also gets
            // it through its provider.
            webBridgeFactoryProvider = DoubleCheck.provider(WebBridgeFactory_Factory.create(jsonSerializerProvider));
            // offerDialogFactoryProvider is a bare factory inside the displayer's wiring. It needs
            // offerSelectorProvider and webBridgeFactoryProvider, which the two statements above
            // assign.
            offerDisplayerProvider = DoubleCheck.provider((Provider) (offerDisplayerImplProvider = OfferDisplayerImpl_Factory.create(
                    offerDialogFactoryProvider = OfferDialogFactory_Factory.create(mainDispatcherProvider,
                            messagePresenterProvider, offerSelectorProvider, webBridgeFactoryProvider,
                            timeSourceProvider))));
            // targetsRepositoryProvider was assigned in initialize5. This repository and
            // LocalBuildRepository therefore read the same targets repository.
            offerTargetsRepositoryProvider = DoubleCheck.provider((Provider) (offerTargetsRepositoryImplProvider = OfferTargetsRepositoryImpl_Factory.create(
                    loggerProvider, apiClientProvider, targetsRepositoryProvider)));
        }

        /**
         * Second step. It wires device and session identity, the app scope, event recording,
         * device info, the HTTP stack, storage, the event queue and the request-body pipeline.
         */
        public final void initialize2(Context context) {
            // deviceIdSourceProvider is first assigned here. MessagingSdk later receives the same
            // cached device-id source that SessionIdProviderImpl is built on.
            sessionIdProviderProvider = DoubleCheck.provider((Provider) (sessionIdProviderImplProvider = SessionIdProviderImpl_Factory.create(
                    deviceIdSourceProvider = DoubleCheck.provider(PlatformModule_ProvideDeviceIdSourceFactory.create()))));
            // One cached AppScope for the whole component; a large share of the later bindings
            // receive it.
            appScopeProvider = DoubleCheck.provider(AppModule_ProvideAppScopeFactory.create());
            // Uses loggerProvider and timeSourceProvider from initialize, together with the
            // session-id provider and app scope from just above.
            eventRecorderProvider = DoubleCheck.provider((Provider) (eventRecorderImplProvider = EventRecorderImpl_Factory.create(
                    coroutineDispatchersProvider, sessionIdProviderProvider, appScopeProvider, loggerProvider,
                    timeSourceProvider)));
            // A module method rather than an Impl factory. It combines the task scheduler, the
            // event recorder and the key-value store, and many bindings in later steps take the
            // resulting tracker.
            eventTrackerProvider = DoubleCheck.provider(PlatformModule_ProvideEventTrackerFactory.create(
                    taskSchedulerProvider, eventRecorderProvider, keyValueStoreProvider));
            deviceInfoProvider = DoubleCheck.provider((Provider) (deviceInfoImplProvider = DeviceInfoImpl_Factory.create(
                    coroutineDispatchersProvider)));
            // Reads eventTrackerProvider and deviceInfoProvider, assigned on the preceding
            // statements, so the order of these three statements matters.
            httpEngineProvider = DoubleCheck.provider((Provider) (httpEngineImplProvider = HttpEngineImpl_Factory.create(
                    httpSettingsProvider, coroutineDispatchersProvider, eventTrackerProvider, deviceInfoProvider)));
            // Assigns requestExecutorProvider inline. The executor sits on
            // connectivityCheckerProvider, raw-cast to fit the factory's parameter type, and on
            // httpEngineProvider. The cached ApiClient built on it is shared by a large share of
            // the repositories and use cases.
            apiClientProvider = DoubleCheck.provider((Provider) (apiClientImplProvider = ApiClientImpl_Factory.create(
                    requestExecutorProvider = DoubleCheck.provider((Provider) (requestExecutorImplProvider = RequestExecutorImpl_Factory.create(
                            (Provider) connectivityCheckerProvider, httpEngineProvider))),
                    coroutineDispatchersProvider)));
            // storageDirectoryProvider is first assigned inline. Every store created later through
            // storeFactoryProvider sits on this one StoreFactory.
            storeFactoryProvider = DoubleCheck.provider(StorageModule_ProvideStoreFactoryFactory.create(
                    storageDirectoryProvider = DoubleCheck.provider(AppModule_ProvideStorageDirectoryFactory.create())));
            // Shared by MessageRepository and ShowcaseRepository, which both read and write this
            // one message cache store.
            messageCacheStoreProvider = DoubleCheck.provider(
                    StorageModule_ProvideMessageCacheStoreFactory.create(jsonSerializerProvider, storeFactoryProvider));
            // eventQueueProvider is first assigned inside the writer's wiring.
            // BriravikSynchronizer in initialize10 reads the same cached queue.
            eventQueueWriterProvider = DoubleCheck.provider((Provider) (eventQueueWriterImplProvider = EventQueueWriterImpl_Factory.create(
                    eventQueueProvider = DoubleCheck.provider(QueueModule_ProvideEventQueueFactory.create()))));
            // Left bare; initialize3 wraps it first thing. requestBodyFactoryProvider and
            // requestBodySerializerProvider are assigned inline, and MessagingSdk later receives
            // that same cached serializer.
            eventUploaderImplProvider = EventUploaderImpl_Factory.create(
                    requestBodyFactoryProvider = DoubleCheck.provider((Provider) (requestBodyFactoryImplProvider = RequestBodyFactoryImpl_Factory.create(
                            requestBodySerializerProvider = DoubleCheck.provider(
                                    SerializationModule_ProvideRequestBodySerializerFactory.create())))));
        }

        /**
         * Third step. It wires asset download, unzip and metadata, the assets repository, the
         * Context-based bindings and the user and token repositories.
         */
        public final void initialize3(Context context) {
            // Wraps the bare uploader factory from the end of initialize2. MessageRepository,
            // ImpressionValidator and BriravikUploader receive this wrapped field and so share one
            // uploader.
            eventUploaderProvider = DoubleCheck.provider((Provider) eventUploaderImplProvider);
            // assetDownloadClientProvider is assigned inline. Its one consumer in this graph is
            // the GalriNix repository.
            galriNixRepositoryProvider = DoubleCheck.provider((Provider) (galriNixRepositoryImplProvider = GalriNixRepositoryImpl_Factory.create(
                    assetDownloadClientProvider = DoubleCheck.provider(AssetsModule_ProvideAssetDownloadClientFactory.create()))));
            assetUnzipperProvider = DoubleCheck.provider(AssetsModule_ProvideAssetUnzipperFactory.create());
            getAssetManifestProvider = DoubleCheck.provider((Provider) (getAssetManifestImplProvider = GetAssetManifestImpl_Factory.create(
                    loggerProvider, apiClientProvider)));
            // Takes getAssetManifestProvider from the statement just above, so the manifest use
            // case must be wired first.
            assetMetadataStoreProvider = DoubleCheck.provider(StorageModule_ProvideAssetMetadataStoreFactory.create(
                    jsonSerializerProvider, storeFactoryProvider, getAssetManifestProvider));
            // Combines dispatchers from initialize, the metadata store above and the app scope.
            localAssetsRepositoryProvider = DoubleCheck.provider(AssetsModule_ProvideLocalAssetsRepositoryFactory.create(
                    coroutineDispatchersProvider, assetMetadataStoreProvider, appScopeProvider));
            // A single assets repository assembled from the three asset bindings above. Later
            // steps pass assetsRepositoryProvider to brand-event, target, impression, showcase,
            // deferred-showcase and Briravik bindings.
            assetsRepositoryProvider = DoubleCheck.provider((Provider) (assetsRepositoryImplProvider = AssetsRepositoryImpl_Factory.create(
                    galriNixRepositoryProvider, assetUnzipperProvider, localAssetsRepositoryProvider,
                    appScopeProvider)));
            buildInfoProvider = DoubleCheck.provider(PlatformModule_ProvideBuildInfoFactory.create());
            // The one place the constructor's Context is used. InstanceFactory wraps it in
            // contextProvider, contextHolderProvider is cached around that, and the version source
            // is built on the holder.
            appVersionSourceProvider = DoubleCheck.provider((Provider) (appVersionSourceImplProvider = AppVersionSourceImpl_Factory.create(
                    contextHolderProvider = DoubleCheck.provider(AppModule_ProvideContextHolderFactory.create(
                            contextProvider = InstanceFactory.create(context))))));
            userContextRepositoryProvider = DoubleCheck.provider((Provider) (userContextRepositoryImplProvider = UserContextRepositoryImpl_Factory.create(
                    contextHolderProvider)));
            // Eight dependencies, including eventQueueWriterProvider and eventUploaderProvider.
            // All of them are already assigned at this point, in initialize2 or earlier in this
            // step.
            messageRepositoryProvider = DoubleCheck.provider((Provider) (messageRepositoryImplProvider = MessageRepositoryImpl_Factory.create(
                    messageCacheStoreProvider, appScopeProvider, eventQueueWriterProvider, eventUploaderProvider,
                    assetsRepositoryProvider, buildInfoProvider, appVersionSourceProvider,
                    userContextRepositoryProvider)));
            // userAttributesStoreProvider is assigned inline from the store factory.
            // UserProfileStep, AccessTokenStep, TokenFetcher and NorlaDorSubmitter later receive
            // this one user-profile repository.
            userProfileRepositoryProvider = DoubleCheck.provider((Provider) (userProfileRepositoryImplProvider = UserProfileRepositoryImpl_Factory.create(
                    userAttributesStoreProvider = DoubleCheck.provider(
                            StorageModule_ProvideUserAttributesStoreFactory.create(storeFactoryProvider)),
                    userContextRepositoryProvider)));
            // Shared by the access-token step, token fetcher, consent repositories, offer selector
            // and NorlaDor bindings.
            accessTokenRepositoryProvider = DoubleCheck.provider((Provider) (accessTokenRepositoryImplProvider = AccessTokenRepositoryImpl_Factory.create(
                    contextHolderProvider)));
        }

        /**
         * Fourth step. It builds the settings bindings and the chain of message-fetch steps, from
         * FetchAction down to EnabledStep, plus the publisher and the bare work scheduler.
         */
        public final void initialize4(Context context) {
            // Feature flags, token endpoint and refresh policy have no dependencies. They are
            // created first because AccessTokenStep below needs all three.
            featureFlagsProvider = DoubleCheck.provider(SettingsModule_ProvideFeatureFlagsFactory.create());
            tokenEndpointProvider = DoubleCheck.provider(SettingsModule_ProvideTokenEndpointFactory.create());
            tokenRefreshPolicyProvider = DoubleCheck.provider(SettingsModule_ProvideTokenRefreshPolicyFactory.create());
            // Cached, so PriorityPhase and SensitiveFactorsStep below receive the same
            // UserProfileStep instance.
            userProfileStepProvider = DoubleCheck.provider((Provider) (userProfileStepImplProvider = UserProfileStepImpl_Factory.create(
                    userProfileRepositoryProvider, userContextRepositoryProvider)));
            // enabledStepProvider is assigned inline, then reused by PriorityPhase, so one
            // EnabledStep serves both ContextStep and PriorityPhase.
            contextStepProvider = DoubleCheck.provider((Provider) (contextStepImplProvider = ContextStepImpl_Factory.create(
                    enabledStepProvider = DoubleCheck.provider((Provider) (enabledStepImplProvider = EnabledStepImpl_Factory.create(
                            stateStoreProvider))),
                    userContextRepositoryProvider, eventTrackerProvider)));
            sensitiveFactorsStepProvider = DoubleCheck.provider((Provider) (sensitiveFactorsStepImplProvider = SensitiveFactorsStepImpl_Factory.create(
                    userProfileStepProvider, contextStepProvider)));
            // Traced from the top, FetchAction holds AccessTokenStep, which holds AssetStep, which
            // holds PriorityPhase. PriorityPhase holds UserProfileStep, EnabledStep and
            // SensitiveFactorsStep, and the last of these holds UserProfileStep and ContextStep.
            // Each step therefore has to be wired before the step that wraps it.
            priorityPhaseProvider = DoubleCheck.provider((Provider) (priorityPhaseImplProvider = PriorityPhaseImpl_Factory.create(
                    userProfileStepProvider, enabledStepProvider, eventTrackerProvider, sensitiveFactorsStepProvider)));
            assetStepProvider = DoubleCheck.provider((Provider) (assetStepImplProvider = AssetStepImpl_Factory.create(
                    userContextRepositoryProvider, priorityPhaseProvider)));
            // Needs the three settings providers from the top of this step and assetStepProvider
            // from the statement before.
            accessTokenStepProvider = DoubleCheck.provider((Provider) (accessTokenStepImplProvider = AccessTokenStepImpl_Factory.create(
                    userProfileRepositoryProvider, accessTokenRepositoryProvider, featureFlagsProvider,
                    tokenEndpointProvider, tokenRefreshPolicyProvider, assetStepProvider)));
            // Combines the message repository from initialize3 with the head of the step chain.
            fetchActionProvider = DoubleCheck.provider((Provider) (fetchActionImplProvider = FetchActionImpl_Factory.create(
                    messageRepositoryProvider, accessTokenStepProvider)));
            // sensitiveStateProvider is assigned inline. The sensitive enable and disable actions
            // in initialize5 and initialize6 share this one state object.
            getSensitiveEnabledStateProvider = DoubleCheck.provider((Provider) (getSensitiveEnabledStateImplProvider = GetSensitiveEnabledStateImpl_Factory.create(
                    sensitiveStateProvider = DoubleCheck.provider(BootstrapModule_ProvideSensitiveStateFactory.create()))));
            // Built on FetchAction and the sensitive-enabled state, so both must already be wired.
            messagePublisherProvider = DoubleCheck.provider((Provider) (messagePublisherImplProvider = MessagePublisherImpl_Factory.create(
                    fetchActionProvider, getSensitiveEnabledStateProvider, eventTrackerProvider, deviceInfoProvider)));
            // Left bare; initialize5 wraps it in DoubleCheck before any statement reads
            // workSchedulerProvider.
            workSchedulerImplProvider = WorkSchedulerImpl_Factory.create(workSettingsProvider, eventTrackerProvider,
                    deviceInfoProvider);
        }

        /**
         * Fifth step. It completes the fetch pipeline up to FetchController and
         * FetchMessagesService and wires the targets, local-build and current-build bindings.
         */
        public final void initialize5(Context context) {
            // Must be the first statement, because MakeMessagesAvailable just below and many later
            // bindings read workSchedulerProvider.
            workSchedulerProvider = DoubleCheck.provider((Provider) workSchedulerImplProvider);
            // Together with the next three statements this forms a chain: SafeFetch wraps
            // EnabledCheck, which wraps FetchMessages, which wraps MakeMessagesAvailable, which
            // wraps the MessagePublisher from initialize4.
            makeMessagesAvailableProvider = DoubleCheck.provider((Provider) (makeMessagesAvailableImplProvider = MakeMessagesAvailableImpl_Factory.create(
                    messagePublisherProvider, workSchedulerProvider)));
            fetchMessagesProvider = DoubleCheck.provider((Provider) (fetchMessagesImplProvider = FetchMessagesImpl_Factory.create(
                    apiClientProvider, makeMessagesAvailableProvider)));
            enabledCheckProvider = DoubleCheck.provider((Provider) (enabledCheckImplProvider = EnabledCheckImpl_Factory.create(
                    stateStoreProvider, fetchMessagesProvider)));
            safeFetchProvider = DoubleCheck.provider((Provider) (safeFetchImplProvider = SafeFetchImpl_Factory.create(
                    loggerProvider, enabledCheckProvider)));
            // configuredFetchProvider is assigned inline on top of SafeFetch.
            // configurationProvider is passed both to ConfiguredFetchImpl and to
            // FetchControllerImpl, and both get the same cached Configuration.
            fetchControllerProvider = DoubleCheck.provider((Provider) (fetchControllerImplProvider = FetchControllerImpl_Factory.create(
                    configuredFetchProvider = DoubleCheck.provider((Provider) (configuredFetchImplProvider = ConfiguredFetchImpl_Factory.create(
                            configurationProvider, safeFetchProvider))),
                    configurationProvider, stateStoreProvider, eventTrackerProvider, deviceInfoProvider,
                    jsonSerializerProvider)));
            // brandEventStoreProvider is first assigned inside this call. BrandEventDeliverer and
            // DeliverImpressions in initialize8 and BrandEventRepository in initialize10 reuse it.
            targetsRepositoryProvider = DoubleCheck.provider((Provider) (targetsRepositoryImplProvider = TargetsRepositoryImpl_Factory.create(
                    brandEventStoreProvider = DoubleCheck.provider(
                            StorageModule_ProvideBrandEventStoreFactory.create(jsonSerializerProvider, storeFactoryProvider)),
                    appScopeProvider, assetsRepositoryProvider)));
            // Shared by LocalBuildRepository below and BuildCleaner in initialize9, so both
            // resolve build directories the same way.
            buildDirectoryResolverProvider = DoubleCheck.provider(
                    DiagnosticsModule_ProvideBuildDirectoryResolverFactory.create());
            // Depends on targetsRepositoryProvider, assigned just above, and on
            // contextHolderProvider from initialize3.
            localBuildRepositoryProvider = DoubleCheck.provider((Provider) (localBuildRepositoryImplProvider = LocalBuildRepositoryImpl_Factory.create(
                    targetsRepositoryProvider, contextHolderProvider, jsonSerializerProvider,
                    coroutineDispatchersProvider, buildDirectoryResolverProvider)));
            getCurrentBuildProvider = DoubleCheck.provider((Provider) (getCurrentBuildImplProvider = GetCurrentBuildImpl_Factory.create(
                    loggerProvider, apiClientProvider, localBuildRepositoryProvider, taskSchedulerProvider)));
            // Gathers eight bindings from initialize and this step. configServiceProvider is
            // raw-cast to fit the factory's parameter type.
            fetchMessagesServiceProvider = DoubleCheck.provider((Provider) (fetchMessagesServiceImplProvider = FetchMessagesServiceImpl_Factory.create(
                    taskSchedulerProvider, isSdkEnabledProvider, isSensitiveEnabledProvider, sessionConfigProvider,
                    fetchControllerProvider, getCurrentBuildProvider, messageServiceProvider,
                    (Provider) configServiceProvider)));
            // Shares sensitiveStateProvider with the disable action and the enabled-state reader.
            sensitiveEnableActionProvider = DoubleCheck.provider((Provider) (sensitiveEnableActionImplProvider = SensitiveEnableActionImpl_Factory.create(
                    sensitiveStateProvider, loggerProvider)));
        }

        /**
         * Sixth step. It wires the sensitive controller, enabled state, holders, the reset chain,
         * the modal-display notifier and the deferred-showcase launcher.
         */
        public final void initialize6(Context context) {
            sensitiveDisableActionProvider = DoubleCheck.provider((Provider) (sensitiveDisableActionImplProvider = SensitiveDisableActionImpl_Factory.create(
                    sensitiveStateProvider, loggerProvider)));
            // Combines the sensitive enable and disable actions, the sensitive enabled-state
            // reader, FetchController and SessionConfig.
            sensitiveControllerProvider = DoubleCheck.provider((Provider) (sensitiveControllerImplProvider = SensitiveControllerImpl_Factory.create(
                    sensitiveEnableActionProvider, sensitiveDisableActionProvider, getSensitiveEnabledStateProvider,
                    fetchControllerProvider, sessionConfigProvider)));
            // A separate binding from appScopeProvider, of a different type. IsEnabledState and
            // ShowcaseFetcher receive this one, while most bindings in this graph receive
            // AppScope.
            applicationScopeProvider = DoubleCheck.provider(UseCaseModule_ProvideApplicationScopeFactory.create());
            isEnabledStateProvider = DoubleCheck.provider((Provider) (isEnabledStateImplProvider = IsEnabledStateImpl_Factory.create(
                    loggerProvider, stateStoreProvider, keyValueStoreProvider, applicationScopeProvider)));
            // Cached, so ResetAction, DisplayMessage, both NorlaDor bindings, the transfer-state
            // fetcher and mapper, and BriravikTransfer all share one message holder.
            messageHolderProvider = DoubleCheck.provider(BriravikModule_ProvideMessageHolderFactory.create());
            // Cached for the same reason. ResetAction, DisplayMessage, GetCurrentOffer,
            // OfferSelector and MoreSitesOfferSource all act on the same offer holder.
            offerHolderProvider = DoubleCheck.provider(ListenersModule_ProvideOfferHolderFactory.create());
            // resetActionProvider is assigned inline with nine dependencies. The controller also
            // takes localBuildRepositoryProvider and isEnabledStateProvider directly, so the
            // action and the controller share those instances. Both holders must be wired on the
            // lines above.
            resetControllerProvider = DoubleCheck.provider((Provider) (resetControllerImplProvider = ResetControllerImpl_Factory.create(
                    resetActionProvider = DoubleCheck.provider((Provider) (resetActionImplProvider = ResetActionImpl_Factory.create(
                            stateStoreProvider, workSchedulerProvider, isEnabledStateProvider, featureFlagsProvider,
                            appScopeProvider, fetchControllerProvider, messageHolderProvider, offerHolderProvider,
                            localBuildRepositoryProvider))),
                    taskSchedulerProvider, loggerProvider, localBuildRepositoryProvider, isEnabledStateProvider)));
            urlLauncherProvider = DoubleCheck.provider(PlatformModule_ProvideUrlLauncherFactory.create());
            clientInfoSourceProvider = DoubleCheck.provider(AnalyticsModule_ProvideClientInfoSourceFactory.create());
            // displayedModalStoreProvider is assigned inline. The notifier, which
            // ClientContextFactory receives, is built on top of that store.
            notifyModalDisplayedProvider = DoubleCheck.provider((Provider) (notifyModalDisplayedImplProvider = NotifyModalDisplayedImpl_Factory.create(
                    displayedModalStoreProvider = DoubleCheck.provider((Provider) (displayedModalStoreImplProvider = DisplayedModalStoreImpl_Factory.create(
                            storeSettingsProvider, eventTrackerProvider, deviceInfoProvider))))));
            deferredShowcaseStoreProvider = DoubleCheck.provider(
                    StorageModule_ProvideDeferredShowcaseStoreFactory.create(jsonSerializerProvider, storeFactoryProvider));
            // Three levels deep: the deferred-showcase cache feeds FetchDeferredShowcase, which
            // feeds the launcher module method. keyValueStoreProvider and apiClientProvider are
            // passed both to the fetch use case and to the launcher.
            deferredShowcaseLauncherProvider = DoubleCheck.provider(UseCaseModule_ProvideDeferredShowcaseLauncherFactory.create(
                    fetchDeferredShowcaseProvider = DoubleCheck.provider((Provider) (fetchDeferredShowcaseImplProvider = FetchDeferredShowcaseImpl_Factory.create(
                            deferredShowcaseCacheProvider = DoubleCheck.provider((Provider) (deferredShowcaseCacheImplProvider = DeferredShowcaseCacheImpl_Factory.create(
                                    appScopeProvider, deferredShowcaseStoreProvider, assetsRepositoryProvider,
                                    jsonSerializerProvider))),
                            apiClientProvider, loggerProvider, coroutineDispatchersProvider, keyValueStoreProvider))),
                    keyValueStoreProvider, apiClientProvider));
        }

        /**
         * Seventh step. It wires session info, lifecycle owners, impressions, token fetching,
         * offers, DisplayMessage and the simple state actions.
         */
        public final void initialize7(Context context) {
            // Read only by sessionContextFactory().
            sessionInfoSourceProvider = DoubleCheck.provider(AnalyticsModule_ProvideSessionInfoSourceFactory.create());
            lifecycleOwnerSourceProvider = DoubleCheck.provider((Provider) (lifecycleOwnerSourceImplProvider = LifecycleOwnerSourceImpl_Factory.create(
                    contextHolderProvider)));
            // The impression store feeds ImpressionRepository below, together with the validator
            // on the next statement.
            impressionStoreProvider = DoubleCheck.provider(
                    StorageModule_ProvideImpressionStoreFactory.create(jsonSerializerProvider, storeFactoryProvider));
            impressionValidatorProvider = DoubleCheck.provider((Provider) (impressionValidatorImplProvider = ImpressionValidatorImpl_Factory.create(
                    eventUploaderProvider)));
            impressionRepositoryProvider = DoubleCheck.provider((Provider) (impressionRepositoryImplProvider = ImpressionRepositoryImpl_Factory.create(
                    impressionStoreProvider, appScopeProvider, impressionValidatorProvider, assetsRepositoryProvider,
                    buildInfoProvider, appVersionSourceProvider)));
            // Deliberately left without DoubleCheck; NorlaDorSubmitter in initialize10 also
            // receives this bare field.
            tokenFetcherProvider = TokenFetcher_Factory.create(userProfileRepositoryProvider,
                    accessTokenRepositoryProvider, tokenEndpointProvider, tokenRefreshPolicyProvider);
            // The cast to TokenFetcher_Factory only succeeds because the previous statement stored
            // that factory unwrapped. offerHolderProvider must already be assigned, which it is,
            // in initialize6.
            moreSitesOfferSourceProvider = DoubleCheck.provider((Provider) (moreSitesOfferSourceImplProvider = MoreSitesOfferSourceImpl_Factory.create(
                    loggerProvider, apiClientProvider, workSchedulerProvider, impressionRepositoryProvider,
                    appScopeProvider, offerHolderProvider, (TokenFetcher_Factory) tokenFetcherProvider)));
            // Reads moreSitesOfferSourceProvider from the statement above; MessagingSdk,
            // DisplayMessage and MessagePresenter receive the resulting instance.
            getCurrentOfferProvider = DoubleCheck.provider((Provider) (getCurrentOfferImplProvider = GetCurrentOfferImpl_Factory.create(
                    loggerProvider, offerHolderProvider, moreSitesOfferSourceProvider, jsonSerializerProvider)));
            // Ten dependencies, including fetchControllerProvider and localBuildRepositoryProvider
            // from initialize5 and getCurrentOfferProvider from just above.
            displayMessageProvider = DoubleCheck.provider((Provider) (displayMessageImplProvider = DisplayMessageImpl_Factory.create(
                    workSchedulerProvider, stateStoreProvider, keyValueStoreProvider, apiClientProvider,
                    featureFlagsProvider, messageHolderProvider, offerHolderProvider, localBuildRepositoryProvider,
                    fetchControllerProvider, getCurrentOfferProvider)));
            // This action and the four below each take only stateStoreProvider. They all operate
            // on the one cached StateStore that stateStore() also returns.
            disableActionProvider = DoubleCheck.provider((Provider) (disableActionImplProvider = DisableActionImpl_Factory.create(
                    stateStoreProvider)));
            enableActionProvider = DoubleCheck.provider((Provider) (enableActionImplProvider = EnableActionImpl_Factory.create(
                    stateStoreProvider)));
            setUserIdProvider = DoubleCheck.provider((Provider) (setUserIdImplProvider = SetUserIdImpl_Factory.create(
                    stateStoreProvider)));
            setUserAttributesProvider = DoubleCheck.provider((Provider) (setUserAttributesImplProvider = SetUserAttributesImpl_Factory.create(
                    stateStoreProvider)));
            clearUserProvider = DoubleCheck.provider((Provider) (clearUserImplProvider = ClearUserImpl_Factory.create(
                    stateStoreProvider)));
        }

        /**
         * Eighth step. It wires locale, showcase fetching and refreshing, the main dispatcher,
         * delivery use cases, the deferred-showcase launch and consent.
         */
        public final void initialize8(Context context) {
            setLocaleProvider = DoubleCheck.provider((Provider) (setLocaleImplProvider = SetLocaleImpl_Factory.create(
                    stateStoreProvider, appScopeProvider)));
            // showcaseRepositoryProvider is assigned inline with the message cache store and
            // assets repository. The fetcher also takes applicationScopeProvider rather than
            // appScopeProvider.
            showcaseFetcherProvider = DoubleCheck.provider((Provider) (showcaseFetcherImplProvider = ShowcaseFetcherImpl_Factory.create(
                    showcaseRepositoryProvider = DoubleCheck.provider((Provider) (showcaseRepositoryImplProvider = ShowcaseRepositoryImpl_Factory.create(
                            loggerProvider, apiClientProvider, messageCacheStoreProvider, appScopeProvider,
                            assetsRepositoryProvider, coroutineDispatchersProvider))),
                    applicationScopeProvider)));
            sessionClearerProvider = DoubleCheck.provider((Provider) (sessionClearerImplProvider = SessionClearerImpl_Factory.create(
                    stateStoreProvider, eventTrackerProvider)));
            // Needs sessionClearerProvider from the statement above and isEnabledStateProvider
            // from initialize6.
            showcaseRefresherProvider = DoubleCheck.provider((Provider) (showcaseRefresherImplProvider = ShowcaseRefresherImpl_Factory.create(
                    stateStoreProvider, showcaseFetcherProvider, isEnabledStateProvider, sessionClearerProvider)));
            // Must be assigned before initialize10 and initialize11, which pass it to the
            // interstitial, banner and offer-dialog factories.
            mainDispatcherProvider = DoubleCheck.provider(PresentationModule_ProvideMainDispatcherFactory.create());
            scheduleWorkProvider = DoubleCheck.provider((Provider) (scheduleWorkImplProvider = ScheduleWorkImpl_Factory.create(
                    appScopeProvider, workSchedulerProvider, loggerProvider)));
            // Shares brandEventStoreProvider and assetsRepositoryProvider with the other
            // brand-event bindings; MessagePresenter and GetSensitiveConsent receive this
            // deliverer.
            brandEventDelivererProvider = DoubleCheck.provider((Provider) (brandEventDelivererImplProvider = BrandEventDelivererImpl_Factory.create(
                    brandEventStoreProvider, apiClientProvider, loggerProvider, workSchedulerProvider,
                    appScopeProvider, assetsRepositoryProvider, UseCaseModule_ProvideRetryPolicyFactory.create())));
            // Receives the same brand-event store provider as BrandEventDeliverer above.
            deliverImpressionsProvider = DoubleCheck.provider((Provider) (deliverImpressionsImplProvider = DeliverImpressionsImpl_Factory.create(
                    brandEventStoreProvider, apiClientProvider, loggerProvider, appScopeProvider,
                    assetsRepositoryProvider)));
            activityTrackerProvider = DoubleCheck.provider((Provider) (activityTrackerImplProvider = ActivityTrackerImpl_Factory.create(
                    coroutineDispatchersProvider)));
            // Reuses deferredShowcaseCacheProvider from initialize6, so launching and fetching
            // deferred showcases work on one cache; SdkHost and MessagePresenter get this
            // instance.
            launchDeferredShowcaseProvider = DoubleCheck.provider((Provider) (launchDeferredShowcaseImplProvider = LaunchDeferredShowcaseImpl_Factory.create(
                    deferredShowcaseCacheProvider, apiClientProvider, loggerProvider, workSchedulerProvider,
                    appScopeProvider, activityTrackerProvider, timeSourceProvider, coroutineDispatchersProvider,
                    urlLauncherProvider)));
            // consentRepositoryProvider is assigned inline; GetConsentState in initialize9 reads
            // the same repository.
            getConsentProvider = DoubleCheck.provider((Provider) (getConsentImplProvider = GetConsentImpl_Factory.create(
                    consentRepositoryProvider = DoubleCheck.provider((Provider) (consentRepositoryImplProvider = ConsentRepositoryImpl_Factory.create(
                            stateStoreProvider, accessTokenRepositoryProvider, appScopeProvider))))));
        }

        /**
         * Ninth step. It wires sensitive consent, transfer state, the Briravik repository and
         * transfer, diagnostics, and finally the message presenter and banner view-model factory.
         */
        public final void initialize9(Context context) {
            // sensitiveConsentRepositoryProvider is assigned inline. The use case also takes
            // brandEventDelivererProvider from initialize8.
            getSensitiveConsentProvider = DoubleCheck.provider((Provider) (getSensitiveConsentImplProvider = GetSensitiveConsentImpl_Factory.create(
                    sensitiveConsentRepositoryProvider = DoubleCheck.provider((Provider) (sensitiveConsentRepositoryImplProvider = SensitiveConsentRepositoryImpl_Factory.create(
                            stateStoreProvider, accessTokenRepositoryProvider, appScopeProvider))),
                    brandEventDelivererProvider)));
            // Shares messageHolderProvider with the transfer-state fetcher wired in initialize10.
            transferStateMapperProvider = DoubleCheck.provider((Provider) (transferStateMapperImplProvider = TransferStateMapperImpl_Factory.create(
                    messageHolderProvider, loggerProvider)));
            // briravikStoreProvider is first assigned inside this call.
            briravikRepositoryProvider = DoubleCheck.provider((Provider) (briravikRepositoryImplProvider = BriravikRepositoryImpl_Factory.create(
                    briravikStoreProvider = DoubleCheck.provider(
                            StorageModule_ProvideBriravikStoreFactory.create(jsonSerializerProvider, storeFactoryProvider)),
                    appScopeProvider, assetsRepositoryProvider, UseCaseModule_ProvideRetryPolicyFactory.create())));
            // Reads briravikRepositoryProvider from the statement above; MessagePresenter below
            // receives the resulting transfer.
            briravikTransferProvider = DoubleCheck.provider((Provider) (briravikTransferImplProvider = BriravikTransferImpl_Factory.create(
                    loggerProvider, apiClientProvider, workSchedulerProvider, briravikRepositoryProvider,
                    messageHolderProvider, appScopeProvider)));
            // Uses the build-directory resolver from initialize5.
            buildCleanerProvider = DoubleCheck.provider(
                    DiagnosticsModule_ProvideBuildCleanerFactory.create(buildDirectoryResolverProvider));
            timeSpanControllerProvider = DoubleCheck.provider((Provider) (timeSpanControllerImplProvider = TimeSpanControllerImpl_Factory.create(
                    timeSourceProvider, coroutineDispatchersProvider, jsonSerializerProvider)));
            displayListenerProvider = DoubleCheck.provider((Provider) (displayListenerImplProvider = DisplayListenerImpl_Factory.create(
                    eventTrackerProvider)));
            decisionResolverProvider = DoubleCheck.provider(PresentationModule_ProvideDecisionResolverFactory.create());
            actionCallbacksProvider = DoubleCheck.provider(ActionCallbacks_Factory.create());
            // Reuses consentRepositoryProvider from initialize8 instead of creating another
            // repository.
            getConsentStateProvider = DoubleCheck.provider((Provider) (getConsentStateImplProvider = GetConsentStateImpl_Factory.create(
                    consentRepositoryProvider)));
            // messagePresenterProvider is assigned inline with twenty dependencies spread over
            // every earlier step. actionCallbacksProvider is raw-cast to fit the factory's
            // parameter type. BannerFactory and OfferDialogFactory in initialize11 read this
            // presenter field, so this step must finish before that one.
            bannerViewModelFactoryProvider = DoubleCheck.provider((Provider) (bannerViewModelFactoryImplProvider = BannerViewModelFactoryImpl_Factory.create(
                    messagePresenterProvider = DoubleCheck.provider((Provider) (messagePresenterImplProvider = MessagePresenterImpl_Factory.create(
                            scheduleWorkProvider, getAssetManifestProvider, brandEventDelivererProvider,
                            deliverImpressionsProvider, fetchControllerProvider, getCurrentOfferProvider,
                            isEnabledStateProvider, showcaseFetcherProvider, launchDeferredShowcaseProvider,
                            getConsentProvider, getSensitiveConsentProvider, transferStateMapperProvider,
                            briravikTransferProvider, buildCleanerProvider, timeSpanControllerProvider,
                            displayListenerProvider, eventTrackerProvider, decisionResolverProvider,
                            (Provider) actionCallbacksProvider, getConsentStateProvider))))));
            // Left bare as the last statement; initialize10 wraps it in DoubleCheck before
            // InterstitialFactory_Factory reads webViewCacheProvider.
            webViewCacheImplProvider = WebViewCacheImpl_Factory.create(eventTrackerProvider);
        }

        /**
         * Sets five SdkHost members through SdkHost_MembersInjector and returns the same object.
         */
        public final SdkHost injectSdkHost(SdkHost sdkHost) {
            // The first four values come from cached providers, so repeated injections hand out
            // the same instances.
            SdkHost_MembersInjector.injectShowcaseFetcher(sdkHost, showcaseFetcherProvider.get());
            SdkHost_MembersInjector.injectIsEnabledState(sdkHost, isEnabledStateProvider.get());
            SdkHost_MembersInjector.injectSessionClearer(sdkHost, sessionClearerProvider.get());
            // interstitialDelegate() builds a new delegate here, so each injected SdkHost gets its
            // own delegate around the shared InterstitialShower.
            SdkHost_MembersInjector.injectInterstitialDelegate(sdkHost, interstitialDelegate());
            SdkHost_MembersInjector.injectLaunchDeferredShowcase(sdkHost, launchDeferredShowcaseProvider.get());
            return sdkHost;
        }

        /**
         * Builds a new SessionContextFactory on each call; messagingSdk() calls it once per SDK
         * instance.
         */
        public SessionContextFactory sessionContextFactory() {
            // Seven positional arguments. sessionInfoSourceProvider is resolved nowhere else in
            // this component.
            return new SessionContextFactory(taskSchedulerProvider.get(), urlLauncherProvider.get(),
                    jsonSerializerProvider.get(), sessionInfoSourceProvider.get(), fetchControllerProvider.get(),
                    getCurrentBuildProvider.get(), appScopeProvider.get());
        }
    }
}

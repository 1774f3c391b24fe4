/*
 * Builds the InterstitialManager by calling provideMercuryFacade on a held PierToPierNetworkModule
 * instance with six dependencies: a ScopeHolder, a PerformanceSettingsSource, a
 * PiertopierConsentRepository, an AccessGate, a ConsentRepository and an EventTrackingManager.
 * Unlike the factories that use a module's INSTANCE, this one keeps the module object and passes
 * it into create(). get() resolves the six providers eagerly, and create() turns a null module
 * result into a NullPointerException.
 */
package app.di.piertopier;

import app.contracts.AccessGate;
import app.contracts.ConsentRepository;
import app.contracts.PerformanceSettingsSource;
import app.scope.ScopeHolder;

import com.aa.swipe.analytics.domain.EventTrackingManager;
import com.aa.swipe.piertopier.domain.InterstitialManager;
import com.app.swipe.piertopier.repos.piertopier.PiertopierConsentRepository;

public final class MercuryFacadeFactory implements dagger.internal.Factory<InterstitialManager> {
    /**
     * This is the module whose provideMercuryFacade method is called. create() takes it as an
     * explicit argument so the static path works without a factory object.
     */
    private final PierToPierNetworkModule module;
    private final dagger.internal.Provider<ScopeHolder> scopeFactoryProvider;
    private final dagger.internal.Provider<PerformanceSettingsSource> configRepoProvider;
    private final dagger.internal.Provider<PiertopierConsentRepository> pierToPierRepositoryProvider;
    private final dagger.internal.Provider<AccessGate> profileRepoProvider;
    private final dagger.internal.Provider<ConsentRepository> consentsRepoProvider;
    private final dagger.internal.Provider<EventTrackingManager> eventTrackingManagerProvider;

    private MercuryFacadeFactory(PierToPierNetworkModule module,
                                 dagger.internal.Provider<ScopeHolder> scopeFactoryProvider,
                                 dagger.internal.Provider<PerformanceSettingsSource> configRepoProvider,
                                 dagger.internal.Provider<PiertopierConsentRepository> pierToPierRepositoryProvider,
                                 dagger.internal.Provider<AccessGate> profileRepoProvider,
                                 dagger.internal.Provider<ConsentRepository> consentsRepoProvider,
                                 dagger.internal.Provider<EventTrackingManager> eventTrackingManagerProvider) {
        this.module = module;
        this.scopeFactoryProvider = scopeFactoryProvider;
        this.configRepoProvider = configRepoProvider;
        this.pierToPierRepositoryProvider = pierToPierRepositoryProvider;
        this.profileRepoProvider = profileRepoProvider;
        this.consentsRepoProvider = consentsRepoProvider;
        this.eventTrackingManagerProvider = eventTrackingManagerProvider;
    }

    public static InterstitialManager create(PierToPierNetworkModule module,
                                             ScopeHolder scopeFactory,
                                             PerformanceSettingsSource configRepo,
                                             PiertopierConsentRepository pierToPierRepository,
                                             AccessGate profileRepo,
                                             ConsentRepository consentsRepo,
                                             EventTrackingManager eventTrackingManager) {
        // The module method receives the dependencies in this order: scope holder, config source,
        // pier-to-pier repository, access gate, consents repository, event tracking manager.
        return dagger.internal.Preconditions.checkNotNull(module.provideMercuryFacade(scopeFactory, configRepo, pierToPierRepository,
                profileRepo, consentsRepo, eventTrackingManager));
    }

    @Override
    public InterstitialManager get() {
        // The same module instance is used on every call. Only the six dependencies are
        // re-resolved each time get() runs, left to right.
        return create(module, scopeFactoryProvider.get(), configRepoProvider.get(), pierToPierRepositoryProvider.get(),
                profileRepoProvider.get(), consentsRepoProvider.get(), eventTrackingManagerProvider.get());
    }
}

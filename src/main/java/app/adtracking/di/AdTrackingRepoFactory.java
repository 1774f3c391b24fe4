/*
 * Builds an AdTrackingRepository by resolving a CoroutineScopeProvider and an AdTrackingService
 * from their providers and passing both to AdTrackingRepositoryModule; the static method holds the
 * construction so it can also be called with ready-made arguments.
 */
package app.adtracking.di;

import app.coroutine.scope.CoroutineScopeProvider;

import com.aa.swipe.network.domains.adtracking.repo.AdTrackingRepository;
import com.aa.swipe.network.domains.adtracking.service.AdTrackingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AdTrackingRepoFactory implements Factory<AdTrackingRepository> {
    private final Provider<CoroutineScopeProvider> coroutineScopeManagerProvider;
    private final Provider<AdTrackingService> adTrackingServiceProvider;

    private AdTrackingRepoFactory(Provider<CoroutineScopeProvider> coroutineScopeManagerProvider,
                                  Provider<AdTrackingService> adTrackingServiceProvider) {
        this.coroutineScopeManagerProvider = coroutineScopeManagerProvider;
        this.adTrackingServiceProvider = adTrackingServiceProvider;
    }

    @Override
    public AdTrackingRepository get() {
        // Each call resolves both providers again, so any reuse of instances comes from those
        // providers, not from this factory.
        return provideAdTrackingRepo(coroutineScopeManagerProvider.get(), adTrackingServiceProvider.get());
    }

    public static AdTrackingRepository provideAdTrackingRepo(CoroutineScopeProvider coroutineScopeManager,
                                                             AdTrackingService adTrackingService) {
        // A null result from the module fails here with a NullPointerException instead of reaching
        // the caller.
        return Preconditions.checkNotNullFromProvides(AdTrackingRepositoryModule.INSTANCE.createAdTrackingRepository(coroutineScopeManager, adTrackingService));
    }
}

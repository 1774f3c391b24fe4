package app.adtracking.di;

import app.coroutine.scope.CoroutineScopeProvider;

import com.aa.swipe.network.domains.adtracking.repo.AdTrackingRepository;
import com.aa.swipe.network.domains.adtracking.service.AdTrackingService;

import vt.c_2;
import vt.f_2;
import vt.g_2;

public final class AdTrackingRepoFactory implements c_2<AdTrackingRepository> {
    private final g_2<CoroutineScopeProvider> coroutineScopeManagerProvider;
    private final g_2<AdTrackingService> adTrackingServiceProvider;

    private AdTrackingRepoFactory(g_2<CoroutineScopeProvider> coroutineScopeManagerProvider,
                                  g_2<AdTrackingService> adTrackingServiceProvider) {
        this.coroutineScopeManagerProvider = coroutineScopeManagerProvider;
        this.adTrackingServiceProvider = adTrackingServiceProvider;
    }

    @Override
    public AdTrackingRepository get() {
        // Both providers are resolved on every get(), scope first, then service; nothing is cached
        // here.
        return provideAdTrackingRepo(coroutineScopeManagerProvider.get(), adTrackingServiceProvider.get());
    }

    /**
     * Takes resolved dependencies directly; the repository is built by
     * AdTrackingRepositoryModule.INSTANCE from the scope and service.
     */
    public static AdTrackingRepository provideAdTrackingRepo(CoroutineScopeProvider coroutineScopeManager,
                                                             AdTrackingService adTrackingService) {
        return f_2.d(AdTrackingRepositoryModule.INSTANCE.createAdTrackingRepository(coroutineScopeManager, adTrackingService));
    }
}

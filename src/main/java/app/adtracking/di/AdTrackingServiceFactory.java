package app.adtracking.di;

import app.network.ApiRegistry;

import com.aa.swipe.network.domains.adtracking.service.AdTrackingService;

import vt.c_2;
import vt.f_2;
import vt.g_2;

public final class AdTrackingServiceFactory implements c_2<AdTrackingService> {
    private final g_2<ApiRegistry> networkClientProvider;

    private AdTrackingServiceFactory(g_2<ApiRegistry> networkClientProvider) {
        this.networkClientProvider = networkClientProvider;
    }

    @Override
    public AdTrackingService get() {
        // Resolves the ApiRegistry on every call; unlike ApiServiceFactory, the module receives a
        // value, not a provider.
        return provideAdTrackingService(networkClientProvider.get());
    }

    /**
     * Static entry for callers already holding an ApiRegistry.
     */
    public static AdTrackingService provideAdTrackingService(ApiRegistry networkClient) {
        return f_2.d(AdTrackingServiceModule.INSTANCE.getAdTrackingService(networkClient));
    }
}

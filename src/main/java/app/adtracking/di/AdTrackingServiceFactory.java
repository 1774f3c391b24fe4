/*
 * Supplies an AdTrackingService by resolving the ApiRegistry provider and asking
 * AdTrackingServiceModule to build the service from it.
 */
package app.adtracking.di;

import app.network.ApiRegistry;

import com.aa.swipe.network.domains.adtracking.service.AdTrackingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AdTrackingServiceFactory implements Factory<AdTrackingService> {
    private final Provider<ApiRegistry> networkClientProvider;

    private AdTrackingServiceFactory(Provider<ApiRegistry> networkClientProvider) {
        this.networkClientProvider = networkClientProvider;
    }

    @Override
    public AdTrackingService get() {
        // The registry is resolved again on every call.
        return provideAdTrackingService(networkClientProvider.get());
    }

    public static AdTrackingService provideAdTrackingService(ApiRegistry networkClient) {
        // Throws NullPointerException if the module returns null, so callers never receive a null
        // service.
        return Preconditions.checkNotNullFromProvides(AdTrackingServiceModule.INSTANCE.getAdTrackingService(networkClient));
    }
}

/*
 * Supplies a ServiceProvider built by AdTrackingServiceModule from Retrofit, with a null result
 * rejected by a NullPointerException.
 */
package app.adtracking.di;


import retrofit2.Retrofit;

import service.ServiceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApiServiceFactory implements Factory<ServiceProvider<?>> {
    private final Provider<Retrofit> retrofitProvider;

    private ApiServiceFactory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public ServiceProvider<?> get() {
        // Passes the provider itself rather than a resolved Retrofit, so when Retrofit is obtained
        // is left to the module.
        return provideApiService(retrofitProvider);
    }

    public static ServiceProvider<?> provideApiService(javax.inject.Provider<Retrofit> retrofit) {
        return Preconditions.checkNotNullFromProvides(AdTrackingServiceModule.INSTANCE.createRetrofitService(retrofit));
    }
}

/*
 * Supplies a ServiceProvider<?> by giving the Retrofit provider, unresolved, to
 * provideRetrofitPierToPierApi on the held PierToPierNetworkModule.
 */
package app.di.piertopier;

import retrofit2.Retrofit;

import service.ServiceProvider;

public final class RetrofitServiceFactory implements dagger.internal.Factory<ServiceProvider<?>> {
    private final PierToPierNetworkModule module;
    private final dagger.internal.Provider<Retrofit> retrofitProvider;

    private RetrofitServiceFactory(PierToPierNetworkModule module, dagger.internal.Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static ServiceProvider<?> create(PierToPierNetworkModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
        return dagger.internal.Preconditions.checkNotNull(module.provideRetrofitPierToPierApi(retrofitProvider));
    }

    @Override
    public ServiceProvider<?> get() {
        // retrofitProvider is not resolved here, so no Retrofit instance is built until the module
        // asks for one. The module's result is still null-checked.
        return create(module, retrofitProvider);
    }
}

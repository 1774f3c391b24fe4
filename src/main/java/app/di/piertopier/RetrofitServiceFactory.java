package app.di.piertopier;

import nv.Retrofit;

import service.ServiceProvider;

public final class RetrofitServiceFactory implements vt.Factory<ServiceProvider<?>> {
    private final PierToPierNetworkModule module;
    private final vt.Provider<Retrofit> retrofitProvider;

    private RetrofitServiceFactory(PierToPierNetworkModule module, vt.Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static ServiceProvider<?> create(PierToPierNetworkModule module, au.Provider<Retrofit> retrofitProvider) {
        return vt.Preconditions.checkNotNull(module.provideRetrofitPierToPierApi(retrofitProvider));
    }

    @Override
    public ServiceProvider<?> get() {
        // Retrofit is passed on as a provider, not resolved, so building the service provider does
        // not build Retrofit at this call.
        return create(module, retrofitProvider);
    }
}

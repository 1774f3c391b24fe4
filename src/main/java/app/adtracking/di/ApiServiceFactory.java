package app.adtracking.di;

import au.a_2;

import nv.x_2;

import service.ServiceProvider;

import vt.c_2;
import vt.f_2;
import vt.g_2;

public final class ApiServiceFactory implements c_2<ServiceProvider<?>> {
    private final g_2<x_2> retrofitProvider;

    private ApiServiceFactory(g_2<x_2> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public ServiceProvider<?> get() {
        // Hands over the provider itself, not a resolved value, so retrofitProvider.get() is never
        // called by this factory.
        return provideApiService(retrofitProvider);
    }

    public static ServiceProvider<?> provideApiService(a_2<x_2> retrofit) {
        return f_2.d(AdTrackingServiceModule.INSTANCE.createRetrofitService(retrofit));
    }
}

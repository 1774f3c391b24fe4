package app.identifier.di;

import android.content.Context;

import app.advertising.AdvertisingIdProvider;
import app.coroutine.scope.CoroutineScopeProvider;
import app.deviceid.DeviceIdProvider;

import com.elvodex.network.id.SessionProvider;

import vt.c_2;
import vt.f_2;
import vt.g_2;

public final class NetworkIdFactory implements c_2<SessionProvider> {
    private final g_2<Context> contextProvider;
    private final g_2<CoroutineScopeProvider> scopeManagerProvider;
    private final g_2<AdvertisingIdProvider> adIdFetcherProvider;
    private final g_2<DeviceIdProvider> deviceIdFetcherProvider;

    /**
     * The constructor is private, so instances cannot be created outside this class.
     */
    private NetworkIdFactory(g_2<Context> contextProvider, g_2<CoroutineScopeProvider> scopeManagerProvider,
                             g_2<AdvertisingIdProvider> adIdFetcherProvider, g_2<DeviceIdProvider> deviceIdFetcherProvider) {
        this.contextProvider = contextProvider;
        this.scopeManagerProvider = scopeManagerProvider;
        this.adIdFetcherProvider = adIdFetcherProvider;
        this.deviceIdFetcherProvider = deviceIdFetcherProvider;
    }

    @Override
    public SessionProvider get() {
        // Providers are queried on every get() call, in argument order: context, scope, ad id,
        // device id.
        return provideNetworkId(contextProvider.get(), scopeManagerProvider.get(), adIdFetcherProvider.get(), deviceIdFetcherProvider.get());
    }

    /**
     * Takes already-resolved values, so callers need no providers; creation still goes through
     * DeviceIdentifierModule.INSTANCE.
     */
    public static SessionProvider provideNetworkId(Context context, CoroutineScopeProvider scopeManager,
                                                   AdvertisingIdProvider adIdFetcher, DeviceIdProvider deviceIdFetcher) {
        return f_2.d(DeviceIdentifierModule.INSTANCE.createIdentifierProvider(context, scopeManager, adIdFetcher, deviceIdFetcher));
    }
}

/*
 * Builds a SessionProvider from a Context, a CoroutineScopeProvider, an AdvertisingIdProvider and
 * a DeviceIdProvider by resolving each from its provider and passing them to
 * DeviceIdentifierModule. get() only resolves the four dependencies, while the static method does
 * the construction, so it can also be called with ready-made arguments.
 */
package app.identifier.di;

import android.content.Context;

import app.advertising.AdvertisingIdProvider;
import app.coroutine.scope.CoroutineScopeProvider;
import app.deviceid.DeviceIdProvider;

import com.elvodex.network.id.SessionProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkIdFactory implements Factory<SessionProvider> {
    private final Provider<Context> contextProvider;
    private final Provider<CoroutineScopeProvider> scopeManagerProvider;
    private final Provider<AdvertisingIdProvider> adIdFetcherProvider;
    private final Provider<DeviceIdProvider> deviceIdFetcherProvider;

    private NetworkIdFactory(Provider<Context> contextProvider, Provider<CoroutineScopeProvider> scopeManagerProvider,
                             Provider<AdvertisingIdProvider> adIdFetcherProvider, Provider<DeviceIdProvider> deviceIdFetcherProvider) {
        this.contextProvider = contextProvider;
        this.scopeManagerProvider = scopeManagerProvider;
        this.adIdFetcherProvider = adIdFetcherProvider;
        this.deviceIdFetcherProvider = deviceIdFetcherProvider;
    }

    @Override
    public SessionProvider get() {
        // Arguments are resolved left to right in declaration order, and every call resolves all
        // four again, so instances are reused only if the providers themselves reuse them.
        return provideNetworkId(contextProvider.get(), scopeManagerProvider.get(), adIdFetcherProvider.get(), deviceIdFetcherProvider.get());
    }

    public static SessionProvider provideNetworkId(Context context, CoroutineScopeProvider scopeManager,
                                                   AdvertisingIdProvider adIdFetcher, DeviceIdProvider deviceIdFetcher) {
        // A null result from the module throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(DeviceIdentifierModule.INSTANCE.createIdentifierProvider(context, scopeManager, adIdFetcher, deviceIdFetcher));
    }
}

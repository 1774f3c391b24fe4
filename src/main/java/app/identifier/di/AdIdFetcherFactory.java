/*
 * Supplies an AdvertisingIdProvider from DeviceIdentifierModule, needing no dependencies; each
 * get() creates through the module again and a null result throws NullPointerException.
 */
package app.identifier.di;

import app.advertising.AdvertisingIdProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdIdFetcherFactory implements Factory<AdvertisingIdProvider> {
    public static AdvertisingIdProvider provideAdIdFetcher() {
        return Preconditions.checkNotNullFromProvides(DeviceIdentifierModule.INSTANCE.createAdIdFetcher());
    }

    @Override
    public AdvertisingIdProvider get() {
        return provideAdIdFetcher();
    }
}

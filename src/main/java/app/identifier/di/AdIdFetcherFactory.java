package app.identifier.di;

import app.advertising.AdvertisingIdProvider;

import vt.c_2;
import vt.f_2;

public final class AdIdFetcherFactory implements c_2<AdvertisingIdProvider> {
    /**
     * This uses the shared DeviceIdentifierModule.INSTANCE, so the factory needs no constructor
     * arguments or state.
     */
    public static AdvertisingIdProvider provideAdIdFetcher() {
        return f_2.d(DeviceIdentifierModule.INSTANCE.createAdIdFetcher());
    }

    @Override
    public AdvertisingIdProvider get() {
        return provideAdIdFetcher();
    }
}

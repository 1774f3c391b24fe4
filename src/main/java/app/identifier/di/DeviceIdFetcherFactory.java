/*
 * Supplies a DeviceIdProvider from DeviceIdentifierModule with no dependencies; every get() asks
 * the module anew, and a null result throws NullPointerException.
 */
package app.identifier.di;

import app.deviceid.DeviceIdProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceIdFetcherFactory implements Factory<DeviceIdProvider> {
    public static DeviceIdProvider provideDeviceIdFetcher() {
        return Preconditions.checkNotNullFromProvides(DeviceIdentifierModule.INSTANCE.createDeviceIdFetcher());
    }

    @Override
    public DeviceIdProvider get() {
        return provideDeviceIdFetcher();
    }
}

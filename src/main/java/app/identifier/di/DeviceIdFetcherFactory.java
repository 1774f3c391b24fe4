package app.identifier.di;

import app.deviceid.DeviceIdProvider;

import vt.c_2;
import vt.f_2;

public final class DeviceIdFetcherFactory implements c_2<DeviceIdProvider> {
    /**
     * Holds no state; every call invokes createDeviceIdFetcher on the shared module instance.
     */
    public static DeviceIdProvider provideDeviceIdFetcher() {
        return f_2.d(DeviceIdentifierModule.INSTANCE.createDeviceIdFetcher());
    }

    @Override
    public DeviceIdProvider get() {
        return provideDeviceIdFetcher();
    }
}

package launcher

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.security.ProviderInstaller
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.UUID

/*
 * The host's stand-ins for the device's Google Play services app, in the calls the start makes of it. This host has
 * no such app, so the libraries' own code would report it missing.
 */

/** The security provider install, which on a device updates the TLS provider from Play services: the JVM's own provider stands, so it succeeds. */
@Implements(ProviderInstaller::class)
class ShadowProviderInstaller {
    companion object {
        @JvmStatic
        @Implementation
        fun installIfNeededAsync(context: Context, listener: ProviderInstaller.ProviderInstallListener) {
            listener.onProviderInstalled()
        }
    }
}

/** The device's advertising id: one per process, with ad tracking not limited. */
@Implements(AdvertisingIdClient::class)
class ShadowAdvertisingIdClient {
    companion object {
        private val deviceId = UUID.randomUUID().toString()

        @JvmStatic
        @Implementation
        fun getAdvertisingIdInfo(context: Context): AdvertisingIdClient.Info = AdvertisingIdClient.Info(deviceId, false)
    }
}

/*
 * Creates the identifier components: a Google advertising ID fetcher, an Android device ID
 * fetcher, and an AppIdProvider that combines them. The provider also gets the context, a
 * coroutine scope provider and a private shared preferences file.
 */
package app.identifier.di

import android.content.Context
import android.content.SharedPreferences
import app.advertising.AdvertisingIdProvider
import app.advertising.GoogleAdvertisingIdProvider
import app.coroutine.scope.CoroutineScopeProvider
import app.deviceid.AndroidDeviceIdProvider
import app.deviceid.DeviceIdProvider
import com.aa.swipe.identifier.provider.AppIdProvider
import com.elvodex.network.id.SessionProvider

object DeviceIdentifierModule {
    fun createAdIdFetcher(): AdvertisingIdProvider = GoogleAdvertisingIdProvider()

    fun createDeviceIdFetcher(): DeviceIdProvider = AndroidDeviceIdProvider()

    fun createIdentifierProvider(
        context: Context,
        scopeManager: CoroutineScopeProvider,
        adIdFetcher: AdvertisingIdProvider,
        deviceIdFetcher: DeviceIdProvider,
    ): SessionProvider {
        // Android returns the same preferences for the same name, so every provider built here
        // shares the "device_preferences" store. MODE_PRIVATE keeps it to this app.
        val sharedPreferences: SharedPreferences = context.getSharedPreferences("device_preferences", Context.MODE_PRIVATE)
        return AppIdProvider(
            context = context,
            scopeManager = scopeManager,
            preferences = sharedPreferences,
            adIdFetcher = adIdFetcher,
            deviceIdFetcher = deviceIdFetcher,
        )
    }
}

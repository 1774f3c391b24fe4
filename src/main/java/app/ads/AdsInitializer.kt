/*
 * Starts the Google Mobile Ads SDK as soon as an instance is built and exposes its progress as a
 * read-only StateFlow of AdStatus. The value moves from NotReady to Loading inside init, then to
 * Ready or Error when the SDK's completion callback runs. After that, the state of every adapter
 * in the status map is logged.
 */
package app.ads

import android.content.Context
import app.ads2.AdStatus
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.AdapterStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import logging.Logger

class AdsInitializer(context: Context) {
    companion object {
        private const val ADMOB_KEY = "com.google.android.gms.ads.MobileAds"
    }

    private val _adsInitialized = MutableStateFlow<AdStatus>(AdStatus.NotReady)
    val adsInitalized = _adsInitialized.asStateFlow()

    init {
        // Set before initialize is called, so once the constructor returns, collectors see
        // Loading, Ready or Error but not NotReady.
        _adsInitialized.value = AdStatus.Loading
        MobileAds.initialize(context) { initStatus ->
            // Ready only when the AdMob adapter itself reports READY; a missing entry counts as an error
            _adsInitialized.value = if (initStatus.adapterStatusMap[ADMOB_KEY]?.initializationState == AdapterStatus.State.READY) AdStatus.Ready else AdStatus.Error
            for (adapter in initStatus.adapterStatusMap) {
                Logger.log("Ads", "DblClick AdInitialization Status [${adapter.key}][${adapter.value.initializationState.name}]")
            }
        }
    }
}

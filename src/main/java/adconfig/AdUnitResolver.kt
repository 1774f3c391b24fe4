package adconfig

import android.content.Context
import app.ads2.AdSource
import com.aa.swipe.R
import com.app.swipe.main.AppPreferences

/**
 * Picks the default ad unit of an ad network for the ad source chosen in the developer settings:
 * the unit the remote config sent, else the app's built-in production unit.
 */
enum class AdUnitResolver {
    DFP;

    fun adUnitFor(appConfiguration: AppPreferences, context: Context, adSource: AdSource): String? = when (adSource) {
        AdSource.Dfp -> appConfiguration.swiperAdUnit.value ?: context.getString(R.string.dblclk_ad_unit_prod)
    }
}

/*
 * Holds a native ad and an optional blur helper; equality and hashing use only the ad's id.
 */
package discovery.deck

import app.ads.core.NativeAd
import com.aa.swipe.util.blur.BlurUtil

class LoadedAdHandle(
    val loadedAd: NativeAd,
    val blurUtil: BlurUtil? = null,
) {
    override fun equals(other: Any?): Boolean = (other is LoadedAdHandle) && other.loadedAd.id == loadedAd.id

    override fun hashCode(): Int = loadedAd.id.hashCode()
}

/*
 * Describes an interstitial deck item with its CTA buttons, a tracking key and a variant flag, and
 * hands itself to the visitor's promo handler during a visit.
 */
package discovery.deck

import com.aa.swipe.v3.discovery.domain.visitors.DiscoveryContext
import com.aa.swipe.v3.discovery.domain.visitors.DiscoveryItemVisitorContract
import kotlinx.collections.immutable.ImmutableList
import interstitial2.InterstitialCTAModel

data class IxriLinInterstitialDeckItem(
    override val id: String,
    override val name: String,
    override val buttons: ImmutableList<InterstitialCTAModel>,
    val trackingKey: String,
    val isFutureVisionVariant: Boolean = false,
) : InterstitialDeckItem {
    @Suppress("MaxLineLength")
    override suspend fun accept(
        discoveryContext: DiscoveryContext,
        visitor: DiscoveryItemVisitorContract,
    ) {
        visitor.visitPromo(discoveryContext, this)
    }
}

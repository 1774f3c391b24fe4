package alcdiscounts

import app.ratecard.RateCard
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds the ALC discount offers (discounted rate cards) the swiper last loaded, for the ALC
 * discounts interstitial to show. Empty until the first load.
 */
class AlcDiscountsRepository {
    private val _offers = MutableStateFlow<List<RateCard>>(emptyList())
    val offers: StateFlow<List<RateCard>> = _offers.asStateFlow()

    fun updateOffers(offers: List<RateCard>) {
        _offers.value = offers
    }
}

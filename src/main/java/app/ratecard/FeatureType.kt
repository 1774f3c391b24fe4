package app.ratecard

import com.aa.swipe.R
import com.aa.swipe.network.domains.ratecard.dto.FeatureTypeDto

/**
 * A rate card feature and its icon. The entries follow FeatureTypeDto (fromDto matches by name).
 * tierOneRes is the Premium (tier one) icon, defaultTierTwoRes/flaggedTierTwoRes the Elite ones,
 * defaultRes/flaggedRes the icon of the other cards; the flagged pair is used while the Phoenix
 * feature is on. Sizes are in dp. Features without an icon of their own have 0.
 * No file held it; written from its callers (RateCardStateProvider, the rate card mappers).
 */
enum class FeatureType(
    val tierOneRes: Int,
    val defaultTierTwoRes: Int,
    val flaggedTierTwoRes: Int,
    val defaultRes: Int,
    val flaggedRes: Int,
    val defaultSize: Int = 40,
    val flaggedSize: Int = 32,
) {
    Undefined(0, 0, 0, 0, 0),
    Super(R.drawable.ic_sub_superlike, R.drawable.ic_sub_superlike, R.drawable.ic_sub_superlike, R.drawable.ic_sub_superlike, R.drawable.ic_sub_superlike),
    Boost(R.drawable.ic_sub_boost, R.drawable.ic_sub_boost_elite, R.drawable.ic_sub_boost_elite, R.drawable.ic_sub_boost, R.drawable.ic_sub_boost),
    Rewind(R.drawable.ic_sub_rewind, R.drawable.ic_sub_rewind_elite, R.drawable.ic_sub_rewind_elite, R.drawable.ic_sub_rewind, R.drawable.ic_sub_rewind),
    AdFree(R.drawable.ic_sub_no_ads, R.drawable.ic_sub_no_ads_elite, R.drawable.ic_sub_no_ads_elite, R.drawable.ic_sub_no_ads, R.drawable.ic_sub_no_ads),
    UnlimitedLikes(R.drawable.ic_sub_unlimited, R.drawable.ic_sub_unlimited_likes_elite, R.drawable.ic_sub_unlimited_likes_elite, R.drawable.ic_sub_unlimited, R.drawable.ic_sub_unlimited),
    LikesReceived(0, 0, 0, 0, 0),
    Notes(0, 0, 0, 0, 0),
    ReadReceipt(0, 0, 0, 0, 0),
    AdvancedFiltering(0, 0, 0, 0, 0),
    PriorityLikes(0, 0, 0, 0, 0),
    PrivateMode(0, 0, 0, 0, 0),
    Sort(0, 0, 0, 0, 0),
    EmailCommunication(0, 0, 0, 0, 0),
    ;

    companion object {
        /** The entry of the same name; a null or unknown DTO gives Undefined. */
        fun fromDto(dto: FeatureTypeDto?): FeatureType = entries.firstOrNull { it.name == dto?.name } ?: Undefined
    }
}

/*
 * Subscription types identified by integer ids, mapped to and from serialized form through a
 * dedicated serializer.
 */
package com.aa.swipe.network.domains.config.model

import kotlinx.serialization.Serializable

@Serializable(with = FeaturesStatusSubscriptionTypeSerializer::class)
enum class FeaturesStatusSubscriptionType(val id: Int) {
    None(0),
    SalamsGold(1),
    /**
     * Ids are sparse and not in declaration order, so an entry's ordinal differs from its id.
     */
    SalamsDiamond(18),
    AffinityPremium(10),
    AffinityElite(11),
    AffinityTierThree(16),
    ;

    companion object {
        // Unknown ids fall back to None
        fun getType(id: Int) = entries.firstOrNull { it.id == id } ?: None
    }
}

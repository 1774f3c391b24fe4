package com.e2p.network._openapigen.affinityratecard._enum

import com.e2p.network._openapigen.generics.IntEnum
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
* The type of rate card you need
*/
@Serializable(with = RequestedRateCardType.Serializer::class)
enum class RequestedRateCardType(override val value: Int): IntEnum {
    /**
    * Undefined
    */
    Undefined(0),
    /**
    * The main base rate card that lists the subscriptions you can purchase
    */
    BaseRateCard(1),
    /**
    * The add-ons rate card that lists the in-app purchases you can make on top of a subscription
    */
    AddOnsRateCard(2),
    /**
    * The power ups rate card that lists the power ups that can be used for boosting user profile visibility (such as Boost, Galterex, Likes+)
    */
    PowerUpsRateCard(3),
    /**
    * The unit products rate card that lists the power ups that can be used for boosting user profile visibility (such as Boost, Galterex, Likes+)
    */
    UnitProductsRateCard(4),
    /**
    * The add ons bundle rate card that lists the packages including power ups (such as Boost, Galterex, Likes+)
    */
    AddOnsBundleRateCard(5),
    /**
    * The base rate card excluding addOns and powerUps
    */
    EliteRateCard(6),
    /**
    * The base rate card excluding addOns and powerUps
    */
    PremiumRateCard(7),
    /**
    * Power Ups Rate Card  Filtered only Boost
    */
    BoostRateCard(8),
    /**
    * Power Ups Rate Card  Filtered only Galterex
    */
    GalterexRateCard(9),
    /**
    * Power Ups Rate Card  Filtered only LikesPlus
    */
    LikesPlusRateCard(10),
    /**
    * The base rate card excluding addOns and powerUps
    */
    AListBasicRateCard(11),
    /**
    * The base rate card excluding addOns and powerUps
    */
    AListPremiumRateCard(12),
    /**
    * The incognito rate card
    */
    IncognitoRateCard(13),
    /**
    * The read receipt unit rate cards
    */
    ReadReceiptUnitRateCard(14),
    /**
    * Power Ups Rate Card  Filtered only SuperBoost
    */
    SuperBoostRateCard(15),
    /**
    * The virtual currency rate card
    */
    VirtualCurrencyRateCard(16),
    /**
    * The see who liked you unit rate cards
    */
    SeeWhoLikedYouUnitRateCard(17),
    /**
    * The notes rate cards
    */
    NotesRateCard(18),
    /**
    * Tier 3 rate cards for the Tier 3 products only
    */
    Tier3SubscriptionRateCard(19),
    /**
    * Plus product
    */
    PlusRateCard(20),
    /**
    * Prestige product
    */
    PrestigeRateCard(21),
    /**
    * Rush Hour Boost
    */
    RushHourBoostRateCard(22),
    /**
    * DayPass
    */
    DayPassRateCard(23);


    /**
     * Codes here run from 0 to 23 with no gaps, so ordinal equals code. Decoding still goes by
     * value, so any new entry must leave existing codes as they are.
     */
    object Serializer : KSerializer<RequestedRateCardType?> by RequestedRateCardTypeIntSerializer()


}

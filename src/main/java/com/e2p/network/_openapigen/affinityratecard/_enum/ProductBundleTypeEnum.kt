/*
 * Lists product bundle kinds with fixed integer codes and serializes them by code through
 * ProductBundleTypeEnumIntSerializer.
 */
package com.e2p.network._openapigen.affinityratecard._enum

import com.e2p.network._openapigen.generics.IntEnum
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
* Enum Of ProductBundle Types
*/
@Serializable(with = ProductBundleTypeEnum.Serializer::class)
enum class ProductBundleTypeEnum(override val value: Int): IntEnum {
    None(0),
    Premium(1),
    Elite(2),
    LatamGold(3),
    LatamPlatinum(4),
    Standard(5),
    Bronze(6),
    Silver(7),
    Platinum(8),
    Diamond(9),
    AffinityPremium(10),
    AffinityElite(11),
    OkcBasic(12),
    OkcPremium(13),
    OkcIncognito(14),
    OkcAutoBoostBundle(15),
    AffinityTier3(16),
    /**
     * Codes jump from 16 to 19 here, so ordinal and code differ from this entry on: PofPlus has
     * ordinal 17 but code 19. Use value, not ordinal.
     */
    PofPlus(19),
    PofPremium(20),
    PofPrestige(21),
    OkcTier3(22),
    MatchIncognito(23);


    object Serializer : KSerializer<ProductBundleTypeEnum?> by ProductBundleTypeEnumIntSerializer()


}

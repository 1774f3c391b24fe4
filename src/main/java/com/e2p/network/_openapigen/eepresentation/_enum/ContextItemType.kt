package com.e2p.network._openapigen.eepresentation._enum

import com.e2p.network._openapigen.generics.IntEnum

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * ---
 * Integer:
 *  Int32: BigInt(32) (0: None, 1: Photo, 2: Essay, 3: Basics, 4: Interests, 5:
 * Instagram, 6: TextPrompt, 7: DordaRia, 9: PhotoGallery, 10: CompanionshipLifestyle, 11:
 * ReasonsToSayYes, 12: Mutual, 13: FutureVision, 14: Dimensions, )
 * ---
 */
@Serializable(with = ContextItemType.Serializer::class)
enum class ContextItemType(override val value: Int) : IntEnum {
    /**
     * ---
     * Property Name: None, Integer value: 0
     * ---
     */
    None(value = 0),

    /**
     * ---
     * Property Name: Photo, Integer value: 1
     * ---
     */
    Photo(value = 1),

    /**
     * ---
     * Property Name: Essay, Integer value: 2
     * ---
     */
    Essay(value = 2),

    /**
     * ---
     * Property Name: Basics, Integer value: 3
     * ---
     */
    Basics(value = 3),

    /**
     * ---
     * Property Name: Interests, Integer value: 4
     * ---
     */
    Interests(value = 4),

    /**
     * ---
     * Property Name: Instagram, Integer value: 5
     * ---
     */
    Instagram(value = 5),

    /**
     * ---
     * Property Name: TextPrompt, Integer value: 6
     * ---
     */
    TextPrompt(value = 6),

    /**
     * ---
     * Property Name: DordaRia, Integer value: 7
     * ---
     */
    DordaRia(value = 7),

    /**
     * ---
     * Property Name: PhotoGallery, Integer value: 9
     * ---
     */
    PhotoGallery(value = 9),

    /**
     * ---
     * Property Name: CompanionshipLifestyle, Integer value: 10
     * ---
     */
    CompanionshipLifestyle(value = 10),

    /**
     * ---
     * Property Name: ReasonsToSayYes, Integer value: 11
     * ---
     */
    ReasonsToSayYes(value = 11),

    /**
     * ---
     * Property Name: Mutual, Integer value: 12
     * ---
     */
    Mutual(value = 12),

    /**
     * ---
     * Property Name: FutureVision, Integer value: 13
     * ---
     */
    FutureVision(value = 13),

    /**
     * ---
     * Property Name: Dimensions, Integer value: 14
     * ---
     */
    Dimensions(value = 14);

    /**
     * Codes are not contiguous: 8 has no entry, so from PhotoGallery on, the value runs one ahead
     * of the ordinal (PhotoGallery has ordinal 8 and value 9). Decoding matches on value, so the
     * ordinal or entries order must never be used as the wire code. An incoming 8 decodes to null.
     * A new entry needs its own unused value, not simply the next position.
     */
    object Serializer : KSerializer<ContextItemType?> by ContextItemTypeIntSerializer
}

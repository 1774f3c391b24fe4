/*
 * Enum of photo uri types that is serialized as each entry's integer code through
 * PhotoUriTypeIntSerializer rather than by entry name.
 */
package com.e2p.network._openapigen.eepresentation._enum

import com.e2p.network._openapigen.generics.IntEnum
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Type of uri
 *
 * Codes:
 * -
 * Universal = 1
 * -
 * Silhouette = 2
 */
@Serializable(with = PhotoUriType.Serializer::class)
enum class PhotoUriType(override val value: Int): IntEnum {
    /**
     * Codes must stay unique, because decoding returns the first entry whose code matches.
     */
    Universal(value = 1),
    Silhouette(value = 2)
    ;

    /**
     * A [kotlinx.serialization.KSerializer] for [PhotoUriType].
     */
    object Serializer: KSerializer<PhotoUriType?> by PhotoUriTypeIntSerializer()
}

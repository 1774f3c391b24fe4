/*
 * Lists three sticker search kinds with integer values 1 to 3, serialized through the nested
 * Serializer, which delegates to IntEnumSerializer and is typed for a nullable StickerSearchType.
 */
package com.e2p.network._openapigen.affinitypresentation._enum

import com.e2p.network._openapigen.generics.IntEnum
import com.e2p.network._openapigen.generics.IntEnumSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(StickerSearchType.Serializer::class)
enum class StickerSearchType(override val value: Int) : IntEnum {
  DatingSearch(1),
  SocialSearch(2),
  DatingSearchV2(3),
  ;

  internal object Serializer : KSerializer<StickerSearchType?> by IntEnumSerializer.serializer<StickerSearchType>()
}

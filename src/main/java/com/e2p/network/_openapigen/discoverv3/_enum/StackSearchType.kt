/*
 * Maps each search type to a fixed integer code and binds the enum to a custom serializer, so it
 * is written and read as that bare integer.
 */
package com.e2p.network._openapigen.discoverv3._enum

import com.e2p.network._openapigen.generics.IntEnum

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Search types
 */
@Serializable(StackSearchType.Serializer::class)
public enum class StackSearchType(public override val `value`: Int) : IntEnum {
  DatingSearch(1),
  SocialSearch(2),
  DatingSearchV2(3),
  DramerenSearch(4),
  ;

  public object Serializer : KSerializer<StackSearchType?> by StackSearchTypeIntSerializer()
}

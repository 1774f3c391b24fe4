/*
 * Holds an interstitial title's optional primary and secondary text, image URI and icon as a
 * serializable model. Each property defaults to null, so missing fields on decoding and omitted
 * Java arguments give null.
 */
package com.e2p.network._openapigen.affinityratecard._api

import kotlinx.serialization.Serializable

@Serializable
public class InterstitialTitleResponse @JvmOverloads constructor(
  public val primary: kotlin.String? = null,
  public val secondary: kotlin.String? = null,
  public val imageUri: kotlin.String? = null,
  @Serializable(with = com.e2p.network._openapigen.affinityratecard._enum.IconName.Serializer::class)
  public val icon: com.e2p.network._openapigen.affinityratecard._enum.IconName? = null,
) {
  /**
   * Two instances are equal only when all four properties match, nulls included.
   */
  public override fun equals(other: kotlin.Any?): kotlin.Boolean {
    if (this === other) return true
    if (other !is InterstitialTitleResponse) return false
    if (this.primary != other.primary) return false
    if (this.secondary != other.secondary) return false
    if (this.imageUri != other.imageUri) return false
    if (this.icon != other.icon) return false
    return true
  }

  /**
   * Combines the same four properties as equals, with multiplier 31 and 0 for null, so equal
   * objects get equal hashes.
   */
  public override fun hashCode(): kotlin.Int {
    var result = primary?.hashCode() ?: 0
    result = 31 * result + (secondary?.hashCode() ?: 0)
    result = 31 * result + (imageUri?.hashCode() ?: 0)
    result = 31 * result + (icon?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): kotlin.String {
    return "InterstitialTitleResponse(primary=$primary, secondary=$secondary, imageUri=$imageUri, " +
        "icon=$icon)"
  }
}

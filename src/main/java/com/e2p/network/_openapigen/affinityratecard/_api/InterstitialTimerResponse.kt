/*
 * Holds an interstitial timer's optional text, display template, end instant and icon as a
 * kotlinx.serialization model. Every property defaults to null, so absent fields decode as null
 * and, through @JvmOverloads, Java callers can omit trailing arguments. Equality, hashing and
 * toString work on all five properties by value.
 */
package com.e2p.network._openapigen.affinityratecard._api

import kotlinx.serialization.Serializable

/**
 * The two enum properties and endsAt each name their own serializer, so those classes set their
 * wire form.
 */
@Serializable
public class InterstitialTimerResponse @JvmOverloads constructor(
  public val primary: kotlin.String? = null,
  public val secondary: kotlin.String? = null,
  @Serializable(with = com.e2p.network._openapigen.affinityratecard._enum.TimerDisplayType.Serializer::class)
  public val displayTemplate: com.e2p.network._openapigen.affinityratecard._enum.TimerDisplayType? =
      null,
  @Serializable(with = com.e2p.network._openapigen.generics.InstantSerializer::class)
  public val endsAt: kotlin.time.Instant? = null,
  @Serializable(with = com.e2p.network._openapigen.affinityratecard._enum.IconName.Serializer::class)
  public val icon: com.e2p.network._openapigen.affinityratecard._enum.IconName? = null,
) {
  public override fun equals(other: kotlin.Any?): kotlin.Boolean {
    if (this === other) return true
    if (other !is InterstitialTimerResponse) return false
    if (this.primary != other.primary) return false
    if (this.secondary != other.secondary) return false
    if (this.displayTemplate != other.displayTemplate) return false
    if (this.endsAt != other.endsAt) return false
    if (this.icon != other.icon) return false
    return true
  }

  /**
   * Folds each property in declaration order as 31 * result + hash, with 0 for null. With all five
   * null the result is 0. It matches equals, so equal objects hash alike.
   */
  public override fun hashCode(): kotlin.Int {
    var result = primary?.hashCode() ?: 0
    result = 31 * result + (secondary?.hashCode() ?: 0)
    result = 31 * result + (displayTemplate?.hashCode() ?: 0)
    result = 31 * result + (endsAt?.hashCode() ?: 0)
    result = 31 * result + (icon?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): kotlin.String {
    return "InterstitialTimerResponse(primary=$primary, secondary=$secondary, " +
        "displayTemplate=$displayTemplate, endsAt=$endsAt, icon=$icon)"
  }
}

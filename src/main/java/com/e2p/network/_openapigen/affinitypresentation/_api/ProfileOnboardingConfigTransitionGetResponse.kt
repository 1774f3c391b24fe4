/*
 * Holds the data of one onboarding transition as a serializable value: an optional transition
 * type, headline, body and two call-to-action texts, plus a required flag for showing a
 * push-notification prompt. Equality, hashing and the text form all cover the same six fields, so
 * instances behave as plain values.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.affinitypresentation._enum.OnboardingTransitionType
import kotlinx.serialization.Serializable

@Serializable
public class ProfileOnboardingConfigTransitionGetResponse @JvmOverloads constructor(
  public val transitionType: OnboardingTransitionType? = null,
  public val headline: String? = null,
  public val body: String? = null,
  public val ctaText: String? = null,
  public val secondaryCtaText: String? = null,
  public val showPushNotificationPrompt: Boolean,
) {
  /**
   * Compares all six fields by value, so two separately built responses with the same content are
   * equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ProfileOnboardingConfigTransitionGetResponse) return false

    if (transitionType != other.transitionType) return false
    if (headline != other.headline) return false
    if (body != other.body) return false
    if (ctaText != other.ctaText) return false
    if (secondaryCtaText != other.secondaryCtaText) return false
    if (showPushNotificationPrompt != other.showPushNotificationPrompt) return false

    return true
  }

  override fun hashCode(): Int {
    // A null field adds 0, and each step multiplies the running result by 31 before adding the
    // next hash, so the same values in a different field order give a different hash.
    var result = transitionType?.hashCode() ?: 0
    result = 31 * result + (headline?.hashCode() ?: 0)
    result = 31 * result + (body?.hashCode() ?: 0)
    result = 31 * result + (ctaText?.hashCode() ?: 0)
    result = 31 * result + (secondaryCtaText?.hashCode() ?: 0)
    result = 31 * result + (showPushNotificationPrompt.hashCode())
    return result
  }

  override fun toString(): String = """ProfileOnboardingConfigTransitionGetResponse(transitionType=$transitionType, headline=$headline, body=$body, ctaText=$ctaText, secondaryCtaText=$secondaryCtaText, showPushNotificationPrompt=$showPushNotificationPrompt)""".trimMargin()}

package com.e2p.network._openapigen.marketing._api

import kotlinx.serialization.Serializable

/**
 * @param consentId Id of the consent.
 * @param selectedValue `true` if the consent is accepted, `false` if not.
 */
@Serializable
data class PrivacyConsentsPostRequestConsent @JvmOverloads constructor(
  val consentId: String? = null,
  val selectedValue: Boolean,
)

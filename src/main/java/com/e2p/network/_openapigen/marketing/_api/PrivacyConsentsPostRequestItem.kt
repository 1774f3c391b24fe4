package com.e2p.network._openapigen.marketing._api

import kotlinx.serialization.Serializable

/**
 * One category of a consent save: the category's default and chosen value, with the chosen value
 * of each consent under it.
 */
@Serializable
data class PrivacyConsentsPostRequestItem @JvmOverloads constructor(
  val categoryId: String? = null,
  val defaultValue: Boolean,
  val selectedValue: Boolean,
  val consents: List<PrivacyConsentsPostRequestConsent>? = null,
)

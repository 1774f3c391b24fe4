package com.e2p.network._openapigen.marketing._api

import kotlinx.serialization.Serializable

/**
 * @param categoryId Id of the consent category.
 * @param defaultValue The category's default choice.
 * @param selectedValue `true` if the category is accepted, `false` if not.
 * @param consents The category's consents to save.
 */
@Serializable
data class PrivacyConsentsPostRequestItem @JvmOverloads constructor(
  val categoryId: String? = null,
  val defaultValue: Boolean,
  val selectedValue: Boolean,
  val consents: List<PrivacyConsentsPostRequestConsent>? = null,
)

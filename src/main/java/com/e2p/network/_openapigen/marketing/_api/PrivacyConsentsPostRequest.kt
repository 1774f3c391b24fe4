package com.e2p.network._openapigen.marketing._api

import kotlinx.serialization.Serializable

/**
 * @param maxResults Maximum number of matching items.
 * @param items Consents to save.
 */
@Serializable
data class PrivacyConsentsPostRequest @JvmOverloads constructor(
  val maxResults: Int? = null,
  val items: List<PrivacyConsentsPostRequestItem>? = null,
)

/*
 * Body for the first-name POST; both fields default to null.
 */
package com.e2p.network._openapigen.account._api

import kotlinx.serialization.Serializable

@Serializable
internal data class UsersValidateFirstNamePostRequest @JvmOverloads constructor(
	val firstName: String?=null,
	val siteCode: Int?=null,
)

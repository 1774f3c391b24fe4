/*
 * Holds the first-name rules from the validation GET.
 */
package com.e2p.network._openapigen.account._api

import kotlinx.serialization.Serializable

/**
 * Fields without defaults must be present in the JSON, while the nullable ones may be absent.
 */
@Serializable
internal data class UsersValidateFirstNameGetResponse @JvmOverloads constructor(
	val minLength: Int,
	val maxLength: Int,
	val characterAllowedRegex: String?=null,
	val hintText: String?=null,
	val shouldChangeCaseRegex: String?=null,
	val shouldChangeCaseExpectedResult: Boolean,
)

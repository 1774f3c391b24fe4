/*
 * Carries an optional visibility status that defaults to null, so serialized input without that
 * field still decodes.
 */
package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.presentation._enum.SelfProfileVisibilityStatusType

import kotlinx.serialization.Serializable

@Serializable
public data class UserProfileNavigationServiceProfileVisibilityResponse @JvmOverloads constructor(
  public val status: SelfProfileVisibilityStatusType? = null,
)

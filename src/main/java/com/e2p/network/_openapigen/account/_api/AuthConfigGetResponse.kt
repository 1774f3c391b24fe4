package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.account._enum.AuthType
import kotlinx.serialization.Serializable

/**
 * Get auth config REST api response
 */
@Serializable
public data class AuthConfigGetResponse @JvmOverloads constructor(
  val phoneNumberAuthConfig: PhoneNumberAuthConfigResponse? = null,
  val allowedLoginMethods: List<AuthType?>? = null,
)

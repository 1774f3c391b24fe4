package com.e2p.network._openapigen.account._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Статусы валидации полей. Отсутствующее поле равно `null`.
 */
@Serializable
public data class UsersValidateCredentialsGetResponse @JvmOverloads constructor(
  @SerialName(value = "handle")
  val handle: UsersValidateCredentialsCredentialsStatus? = null,
  @SerialName(value = "email")
  val email: UsersValidateCredentialsCredentialsStatus? = null,
  @SerialName(value = "password")
  val password: UsersValidateCredentialsCredentialsStatus? = null,
  @SerialName(value = "username")
  val username: UsersValidateCredentialsCredentialsStatus? = null,
)

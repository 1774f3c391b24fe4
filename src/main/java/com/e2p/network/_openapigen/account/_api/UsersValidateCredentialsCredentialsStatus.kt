package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.account._enum.ErrorCode
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Общий статус валидации конкретного поля.
 */
@Serializable
public data class UsersValidateCredentialsCredentialsStatus @JvmOverloads constructor(
  /**
   * boolean, isValid
   */
  @SerialName(value = "isValid")
  val isValid: Boolean,
  /**
   * Список всех актуальных ошибок для этого поля. Опционально.
   */
  @SerialName(value = "errors")
  val errors: List<String>? = null,
  @SerialName(value = "errorCodes")
  val errorCodes: List<ErrorCode?>? = null,
)

/*
 * Carries a 2FA verification submission (confirmation id, entered code and code source type), each
 * optional and null by default, serialized through kotlinx.serialization and compared by value
 * over all three fields.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.account._enum.AuthTwoFactorSourceType
import kotlinx.serialization.Serializable

@Serializable
public class AuthTwoFactorPutRequest @JvmOverloads constructor(
  /**
   * Идентификатор подтверждения
   */
  public val id: String? = null,
  /**
   * Код для 2FA верификации
   */
  public val verifyCode: String? = null,
  /**
   * Тип источника 2FA-кода
   */
  public val sourceType: AuthTwoFactorSourceType? = null,
) {
  /**
   * Two requests are equal only when every field matches, with null matching null.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AuthTwoFactorPutRequest) return false

    if (id != other.id) return false
    if (verifyCode != other.verifyCode) return false
    if (sourceType != other.sourceType) return false
    return true
  }

  public override fun hashCode(): Int {
    // Null fields hash as 0, so an all-null request hashes to 31*(31*0+0)+0 = 0.
    var result = id?.hashCode() ?: 0
    result = 31 * result + (verifyCode?.hashCode() ?: 0)
    result = 31 * result + (sourceType?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String =
      "AuthTwoFactorPutRequest(id=$id, verifyCode=$verifyCode, sourceType=$sourceType)"
}

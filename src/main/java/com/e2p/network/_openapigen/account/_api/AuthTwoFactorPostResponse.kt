package com.e2p.network._openapigen.account._api

import kotlinx.serialization.Serializable

/**
 * Ответ на запрос на проверку 2FA-кода
 */
@Serializable
public class AuthTwoFactorPostResponse @JvmOverloads constructor(
  /**
   * Количество секунд до expire кода
   */
  public val secondsToExpire: Int,
  /**
   * Замасканный логин для получения кода. например для телеграмма: t.me/XXXXXX123 или +7904XXX1234
   */
  public val maskedCredential: String? = null,
  /**
   * Количество цифр в коде верификации
   */
  public val verificationCodeLength: Int,
) {
  /**
   * Equality is by value over all three fields, not by identity.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AuthTwoFactorPostResponse) return false

    if (secondsToExpire != other.secondsToExpire) return false
    if (maskedCredential != other.maskedCredential) return false
    if (verificationCodeLength != other.verificationCodeLength) return false
    return true
  }

  /**
   * The hash mixes the same three fields that equals compares, so equal responses hash alike. For
   * example, (60, null, 6) gives (60*31+0)*31+6 = 57666.
   */
  public override fun hashCode(): Int {
    var result = secondsToExpire.hashCode()
    // A null maskedCredential counts as 0.
    result = 31 * result + (maskedCredential?.hashCode() ?: 0)
    result = 31 * result + verificationCodeLength.hashCode()
    return result
  }

  public override fun toString(): String =
      "AuthTwoFactorPostResponse(secondsToExpire=$secondsToExpire, maskedCredential=$maskedCredential, verificationCodeLength=$verificationCodeLength)"
}

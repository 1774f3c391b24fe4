/*
 * Holds a boost's remaining and total duration, both in milliseconds.
 */
package account.model

data class BoostProgressModel(
  val remainingMillis: Long,
  val totalMillis: Long
)

/*
 * Holds one key/value string pair that is tied to an analytic event through eventId.
 */
package app.analytics2

class AdditionalInfoEntity(
  val id: Long,
  var eventId: Long,
  val key: String,
  val value: String,
)

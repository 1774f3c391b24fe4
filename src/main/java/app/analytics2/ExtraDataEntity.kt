/*
 * Holds one key/value string pair tied to an event by a mutable eventId.
 */
package app.analytics2

class ExtraDataEntity(
  val id: Long,
  var eventId: Long,
  val key: String,
  val value: String,
)

/*
 * Carries one analytic event's type, source, creation time, notification flag and optional
 * other-user id.
 */
package app.analytics2

class AnalyticEvent(
  val eventId: Long,
  val eventType: String,
  val source: String,
  val createdAt: String,
  val isNotificationEvent: Boolean,
  val otherUserId: String?
) {
  companion object {
    /**
     * Builds a placeholder that keeps only eventId, with empty strings, false and a null
     * otherUserId.
     */
    fun create(
      eventId: Long,
    ): AnalyticEvent {
      return AnalyticEvent(
        eventId = eventId,
        eventType = "",
        source = "",
        createdAt = "",
        isNotificationEvent = false,
        otherUserId = null
      )
    }
  }
}

package messages

/**
 * Outcome of sending impressions: Success, or Failure carrying the error the request ended with.
 */
sealed class ImpressionResult {
    object Success : ImpressionResult()

    data class Failure(val error: Exception) : ImpressionResult()
}

package app.session

/**
 * Notifies that a modal was displayed.
 */
interface NotifyModalDisplayed {
  /**
   * Ids arrive as raw strings. The implementation returns false whenever nothing is published.
   */
  operator fun invoke(messageId: String, displayId: String, displayLocation: String?): Boolean
}

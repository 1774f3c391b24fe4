package app.session

/**
 * A single-method command, so callers can invoke an instance like a function.
 */
interface DisplayMoreSitesMessage {
  /**
   * Display the more sites message.
   *
   * @param displayLocation Optional display location.
   * @return `true` if the command was executed successfully, `false` otherwise
   */
  operator fun invoke(displayLocation: String?): Boolean
}

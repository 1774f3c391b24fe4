package app.session

import app.model.CoregAction

/**
 * Returns the current sensitive opt-in status.
 */
internal interface GetSensitiveEnabledState {
  /**
   * Reports the opt-in status as a CoregAction rather than a plain boolean.
   */
  operator fun invoke(): CoregAction
}

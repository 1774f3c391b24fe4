package app.session

import app.model.CoregAction
import app.repository.ScreenStateHolder

/**
 * Returns the current sensitive opt-in status, based on the [sensitiveEnabledStateRepository].
 */
class SensitiveEnabledStateGetter(
    private val sensitiveEnabledStateRepository: ScreenStateHolder,
) : GetSensitiveEnabledState {
  /**
   * Reads the holder's state on every call. Nothing is cached here.
   */
  override operator fun invoke(): CoregAction =
      sensitiveEnabledStateRepository.state
}

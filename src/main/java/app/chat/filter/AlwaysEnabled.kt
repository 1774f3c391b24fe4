package app.chat.filter

import app.chat.messaging.FeatureFlag

/**
 * [FeatureFlag] that is always enabled.
 */
class AlwaysEnabled : FeatureFlag {
  /**
   * Fixed at construction; nothing can switch this flag off later.
   */
  override val isEnabled: Boolean = true
}

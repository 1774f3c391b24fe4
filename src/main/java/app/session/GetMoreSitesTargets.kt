package app.session

import app.model.ImpressionTarget
import app.mercury2.MercuryMessage

/**
 * Gets the message hub and the list of targets to notify as candidate impressions for a more sites
 * message display attempt.
 */
interface GetMoreSitesTargets {
  /**
   * The result is nullable, so callers must handle the case where no targets are available.
   */
  operator fun invoke(): Targets?

  /**
   * Targets of a more sites message display attempt.
   *
   * @property hub The more sites message hub.
   * @property candidateImpressions The list of [ImpressionTarget] belonging to the message.
   */
  data class Targets(
      val hub: MercuryMessage,
      val candidateImpressions: List<ImpressionTarget>,
  )
}

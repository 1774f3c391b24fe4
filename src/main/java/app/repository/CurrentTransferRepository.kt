package app.repository

import app.mercury2.MercuryMessage
import app.model.ImpressionTarget

/**
 * Holds the current more-sites transfer in memory (nothing in the tree writes it yet).
 */
class CurrentTransferRepository {
    var state: State = State.Idle

    sealed interface State {
        object Idle : State

        object Finished : State

        data class Active(val transfer: Transfer) : State
    }

    data class Transfer(val decision: Decision)

    data class Decision(
        val hub: MercuryMessage,
        val promotedBrands: List<ImpressionTarget>,
    )
}

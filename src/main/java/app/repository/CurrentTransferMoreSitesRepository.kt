package app.repository

import app.model.ChildSite

/**
 * Holds the more-sites transfer state in memory (nothing in the tree writes it yet).
 */
class CurrentTransferMoreSitesRepository {
    var state: State = State.Idle

    sealed interface State {
        object Idle : State

        object Done : State

        data class Active(val transfer: Transfer) : State
    }

    data class Transfer(val result: Result)

    data class Result(val brands: List<ChildSite>)
}

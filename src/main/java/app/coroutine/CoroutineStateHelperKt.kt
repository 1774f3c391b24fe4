package app.coroutine

import state.ObservableState

/**
 * Runs [block] with the state of the current value inside [ObservableState.withValue].
 */
suspend fun ObservableState<AdCard>.withState(block: suspend (AdState) -> Unit): AdCard = withValue { ad ->
    val state = ad.state()
    // The state is returned only after block completes.
    block(state)
    state
}

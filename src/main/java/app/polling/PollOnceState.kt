package app.polling

/** Tracks whether a first poll has already happened. */
class PollOnceState {
    private var hasPolledOnce = false

    fun markPolled() {
        hasPolledOnce = true
    }

    fun clearPolled() {
        hasPolledOnce = false
    }

    fun needsFirstPoll(): Boolean = !hasPolledOnce
}

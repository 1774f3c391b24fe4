package io.wondrous.sns

/**
 * A source whose failed load can be run again; retry() does nothing when no load has failed.
 */
interface Retryable {
    fun retry()
}

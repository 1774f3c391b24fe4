package io.wondrous.sns.util.extensions.data

/**
 * Told when a press on a view has been held long enough, and when such a hold ends.
 */
interface LongClickAndHoldCallback {

    fun onHoldStart()

    fun onHoldFinished()
}

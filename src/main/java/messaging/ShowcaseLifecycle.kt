/*
 * Declares the start and stop pair that DefaultShowcaseLifecycle implements.
 */
package messaging

interface ShowcaseLifecycle {
    fun start()
    fun stop()
}

/*
 * Functional interface for a no-argument, no-result callback that lambdas can implement.
 */
package app.session

fun interface ActionCallback {
    fun invoke()
}

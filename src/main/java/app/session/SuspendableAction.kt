package app.session

/**
 * A single-method interface, so suspending implementations can be passed as lambdas.
 */
fun interface SuspendableAction {
    suspend fun run()
}

/*
 * A suspending unit of work whose result becomes the stored data.
 */
package app.scope2

fun interface Work {
    suspend fun run(): Any?
}

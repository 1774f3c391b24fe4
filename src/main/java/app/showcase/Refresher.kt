/*
 * Declares one suspending refresh operation for implementers to provide.
 */
package app.showcase

interface Refresher {
    suspend fun refresh()
}

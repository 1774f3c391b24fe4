/*
 * Models load states as ten singleton objects and one Redirect case that carries a string id.
 */
package app.interstitial.model

sealed class LoadStatus {
    object Started:   LoadStatus()
    object Paused:    LoadStatus()
    object Stopped:   LoadStatus()
    object Completed: LoadStatus()
    object Failed:    LoadStatus()
    object Cancelled: LoadStatus()
    object Pending:   LoadStatus()
    object Ready:     LoadStatus()
    object Skipped:   LoadStatus()
    object Dismissed: LoadStatus()
    /**
     * The id is private and cannot be read from outside the class.
     */
    class  Redirect(private val id : String):LoadStatus()
}

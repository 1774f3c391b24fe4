package pagination

import io.reactivex.ObservableEmitter

/**
 * Asked for the next page when a list nears its end. Returns true when a page load was started;
 * the load completes [emitter] once it is done. False means there is nothing more to load.
 */
fun interface PaginationCallback {
    fun onPaginate(emitter: ObservableEmitter<*>): Boolean
}

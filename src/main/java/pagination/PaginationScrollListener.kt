package pagination

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * Asks [callback] for the next page once the last row of a linear list is shown. While a page is
 * loading (its emitter not yet completed) no further page is asked for.
 */
class PaginationScrollListener(private val callback: PaginationCallback) : RecyclerView.OnScrollListener() {

    private var pageLoad: Disposable? = null

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (pageLoad?.isDisposed == false) return
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val itemCount = layoutManager.itemCount
        if (itemCount == 0 || layoutManager.findLastVisibleItemPosition() < itemCount - 1) return

        pageLoad = Observable.create<Any> { emitter ->
            if (!callback.onPaginate(emitter)) emitter.onComplete()
        }.subscribe()
    }
}

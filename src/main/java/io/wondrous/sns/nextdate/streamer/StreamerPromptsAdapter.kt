/*
 * Shows prompt strings as a looping carousel by padding the list with one copy at each end. With
 * three or more items at positions 1..n, position 0 repeats the last item and n+1 repeats the
 * first. toDataPosition maps adapter positions back to items. A scroll listener added on attach
 * waits for the list to settle on a copy, then jumps to the matching real item. The idle flag it
 * sets is passed to each holder's bind.
 */
package io.wondrous.sns.nextdate.streamer

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.wondrous.sns.ui.adapters.BaseRecyclerAdapter

class StreamerPromptsAdapter(
        val items: List<String>,
        val clickListener: OnItemClickListener)
    : BaseRecyclerAdapter<String, View, PromptViewHolder>(items) {

    companion object

    /**
     * Assigned only in onAttachedToRecyclerView, so a detach before any attach would throw.
     */
    private lateinit var endlessScrollListener: EndlessScrollListener
    /**
     * Starts false and becomes true at the first idle scroll state. Nothing here resets it, so
     * holders bound before the first settle get true from !idle and later ones get false.
     */
    private var idle = false

    override fun onBindViewHolder(holder: PromptViewHolder, position: Int) {
        holder.bind(items[toDataPosition(position)], position, !idle)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromptViewHolder {
        return PromptViewHolder(parent, clickListener)
    }

    /**
     * A single item gets no copies. For ["A","B","C"] the count is 5: positions 0..4 show C, A, B,
     * C, A.
     */
    override fun getItemCount() = when {
        items.isEmpty() -> 0
        items.size == 1 -> 1
        else -> items.size + 2
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Starting at position 1 puts the first real item in view, with the copy of the last item
        // ready on its left.
        if (items.size > 1) recyclerView.layoutManager?.scrollToPosition(1)

        endlessScrollListener = EndlessScrollListener()
        recyclerView.addOnScrollListener(endlessScrollListener)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerView.removeOnScrollListener(endlessScrollListener)
    }

    inner class EndlessScrollListener : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // The cast requires a LinearLayoutManager or a subclass; any other manager throws
                // ClassCastException.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()

                // On the first settle with position 2 leading, item 1 is rebound. That rebind
                // happens on a later layout pass, after idle is set below.
                if (!idle && firstVisiblePosition == 2) {
                    notifyItemChanged(1)
                }

                idle = true

                // Wrap around: jump from the leading copy to the end and from the trailing copy to the start
                recyclerView.adapter?.apply {
                    when {
                        // For ["A","B","C"], settling on position 0 (the copy of C) jumps to 3
                        // (the real C), and settling on 4 or beyond jumps to 1 (the real A).
                        firstVisiblePosition == 0 -> recyclerView.scrollToPosition(itemCount - 2)
                        firstVisiblePosition >= itemCount - 1 -> recyclerView.scrollToPosition(1)
                    }
                }
            }
        }
    }

    /**
     * For three items: 0 gives 2 (last), 4 gives 0 (first), and 1..3 give 0..2.
     */
    private fun toDataPosition(adapterPosition: Int): Int {
        return when {
            adapterPosition == 0 -> items.size - 1
            adapterPosition > items.size -> 0
            else -> adapterPosition - 1
        }
    }
}

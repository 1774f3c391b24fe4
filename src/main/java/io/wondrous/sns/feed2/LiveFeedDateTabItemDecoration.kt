package io.wondrous.sns.feed2

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import io.wondrous.sns.ui.decorations.DrawDecorationStrategyFactory
import com.meetme.util.android.recyclerview.adapter.merge.MergeAdapter

class LiveFeedDateTabItemDecoration(
    factory: DrawDecorationStrategyFactory
) : LiveFeedItemDecoration(factory) {

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The feed adapter may be wrapped in a MergeAdapter. If it isn't, the RecyclerView's
        // own adapter is used.
        val compositeAdapter = parent.adapter as? MergeAdapter
        val adapter = compositeAdapter?.getWrappedAdapter() ?: parent.adapter
        // Any other adapter gets no decoration.
        if (adapter !is LiveFeedAdapter) {
            return
        }
        // Subtracting the offset gives the wrapped adapter's position. For example, offset 2 and
        // position 5 give 3.
        val compositePos = compositeAdapter?.positionOffset() ?: 0
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            // positions before the wrapped adapter map to NO_POSITION
            val adapterPos = parent.getChildAdapterPosition(child).let {
                if (it == RecyclerView.NO_POSITION) RecyclerView.NO_POSITION
                else (it - compositePos).takeIf { pos -> pos >= 0 } ?: RecyclerView.NO_POSITION
            }
            drawItemDecoration(adapterPos, adapter, child, canvas)
        }
    }
}

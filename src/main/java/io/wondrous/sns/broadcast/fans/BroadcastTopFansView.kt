/*
 * Shows a vertical list of top fans that stays hidden until it is both enabled and asked to be
 * visible. initAdapter must run first, because the lateinit adapter is used by every other method;
 * adapter clicks pass through callbackForwarder to the public callback. Visibility requests are
 * stored and applied only while the view is enabled, so disabling hides the list and enabling
 * restores the last request.
 */
package io.wondrous.sns.broadcast.fans

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import animation.ListItemAnimator
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.TopFansAdapter
import io.wondrous.sns.TopFansItemAnimator
import io.wondrous.sns.data.model.SnsTopFan
import io.wondrous.sns.data.model.SnsUserDetails

class BroadcastTopFansView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : RecyclerView(context, attributeSet) {

    var callback: TopFansAdapter.TopFansCallback? = null
    private lateinit var adapter: TopFansAdapter

    private var storedVisibility: Int = visibility
    private var items: List<SnsTopFan> = listOf()

    /**
     * Starts hidden and disabled: the setVisibility override stores GONE, so enabling alone keeps
     * the list hidden until something requests VISIBLE.
     */
    init {
        visibility = View.GONE
        isEnabled = false
    }

    fun setItems(items: List<SnsTopFan>) {
        this.items = items
        adapter.setItems(items)
    }

    fun updateItems(items: List<SnsTopFan>) {
        // Only a longer list replaces the stored list and the adapter's full list; an equal or
        // shorter list goes through submitFans alone.
        if (this.items.size < items.size) {
            this.items = items
            adapter.setItems(items)
        }

        if (this.items.containsAll(items)) {
            itemAnimator = TopFansItemAnimator()
        } else {
            itemAnimator = ListItemAnimator()
        }

        adapter.submitFans(items)
        // Takes effect only while enabled; otherwise it is stored for the next enable.
        visibility = View.VISIBLE
        itemAnimator = TopFansItemAnimator()
    }

    fun initAdapter(imageLoader: SnsImageLoader) {
        adapter = TopFansAdapter(context, callbackForwarder, imageLoader)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = adapter
        recyclerView.itemAnimator = ListItemAnimator()
    }

    fun refresh() {
        adapter.clearFans()
    }

    fun updateVisibility() {
        visibility = if (adapter.itemCount > 0) View.VISIBLE else View.GONE
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (enabled) {
            visibility = storedVisibility
        } else {
            // Calls the super method directly, skipping the override, so storedVisibility survives
            // and re-enabling can restore it.
            super.setVisibility(View.GONE)
        }
    }

    // Remembers the requested visibility so it can be restored once the view is enabled again
    override fun setVisibility(visibility: Int) {
        storedVisibility = visibility
        if (isEnabled) {
            super.setVisibility(visibility)
        }
    }

    /**
     * Reads callback at click time, so it can be set or changed after initAdapter.
     */
    private val callbackForwarder = object : TopFansAdapter.TopFansCallback {
        override fun onTopFanItemClicked(user: SnsUserDetails) {
            callback?.onTopFanItemClicked(user)
        }
    }

    private val recyclerView: RecyclerView = this
}

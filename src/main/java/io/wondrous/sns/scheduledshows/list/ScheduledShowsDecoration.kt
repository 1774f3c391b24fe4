package io.wondrous.sns.scheduledshows.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R
import com.meetme.util.android.HeaderItemDecoration

internal class ScheduledShowsDecoration(headerHeight: Int, sticky: Boolean, private val callback: Callback) : HeaderItemDecoration(headerHeight, sticky, callback, R.layout.sns_scheduled_shows_item_date, R.id.sns_scheduled_show_item_date) {

    /**
     * Set only in inflateHeader; bindHeader throws if it runs before a header has been
     * inflated.
     */
    lateinit var  attendingIcon: View

    override fun bindHeader(title: CharSequence, child: View, headerView: View, recyclerView: RecyclerView) {
        super.bindHeader(title, child, headerView, recyclerView)
        // The bell shows only when the callback reports attending for this child's header.
        attendingIcon.visibility =  if (callback.isAttending(recyclerView.getChildAdapterPosition(child))) View.VISIBLE else View.GONE
    }

    override fun inflateHeader(parent: RecyclerView): View {
        return super.inflateHeader(parent).also {
            attendingIcon = it.findViewById<View>(R.id.sns_scheduled_show_item_date_bell)!!
        }
    }

    /**
     * The section callback, also telling whether the user attends the show at a position.
     */
    interface Callback : HeaderItemDecoration.HeaderCallback {
        fun isAttending(position: Int): Boolean
    }
}

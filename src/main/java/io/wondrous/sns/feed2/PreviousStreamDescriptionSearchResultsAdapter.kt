/*
 * Lists previous stream description strings, one text row each, and passes a tapped string to
 * clickListener. Items live in DelegateRecyclerListAdapter and are read through getItem. The
 * ViewHolder looks up the item at its current adapter position when clicked, not a value saved at
 * bind time.
 */
package io.wondrous.sns.feed2

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R
import io.wondrous.sns.util.extensions.inflate
import app.ui.res.ViewUtils
import com.meetme.util.androidx.recyclerview.DelegateRecyclerListAdapter

class PreviousStreamDescriptionSearchResultsAdapter(private val clickListener: (String) -> Unit) : DelegateRecyclerListAdapter<String, PreviousStreamDescriptionSearchResultsAdapter.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bindDescription(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent)
    }

    /**
     * Inner so the click handler can call the adapter's getItem.
     */
    inner class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.sns_previous_stream_description_search_result_item, false)) {

        /**
         * The `!!` makes holder creation throw if the layout lacks this view id.
         */
        val titleView = itemView.findViewById<TextView>(R.id.sns_previous_stream_description_search_title)!!;

        init {
            ViewUtils.setOnClickListener(itemView) {
                // adapterPosition is NO_POSITION while the holder is being removed or its position
                // is pending, so such taps are ignored instead of calling getItem with -1.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    clickListener(getItem(adapterPosition))
                }
            }
        }


        fun bindDescription(description: String) {
            titleView.text = description
        }

    }
}

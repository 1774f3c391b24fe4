/*
 * Shows user search results as rows with avatar, name and a details line. The details line is
 * built from the current render config. Tapping a row passes that user to the click listener. A
 * new render config rebinds all rows, but only when it differs from the current one.
 */
package io.wondrous.sns.blockedusers.adapter

import com.meetme.util.androidx.recyclerview.DelegateRecyclerListAdapter
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.model.UserRenderConfig
import io.wondrous.sns.util.Users
import io.wondrous.sns.util.extensions.inflate
import com.aa.swipe.R
import app.ui.res.ViewUtils

class PreviousStreamerSearchResultsAdapter(
    private val imageLoader: SnsImageLoader,
    private var renderConfig: UserRenderConfig,
    private val clickListener: (SnsUserDetails) -> Unit
) : DelegateRecyclerListAdapter<SnsUserDetails, PreviousStreamerSearchResultsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(parent)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    fun updateRenderConfig(config: UserRenderConfig) {
        // The equality check skips a full rebind when the config has not changed; otherwise
        // notifyDataSetChanged() redraws every row because each details line depends on the
        // config.
        if (renderConfig != config) {
            renderConfig = config
            notifyDataSetChanged()
        }
    }

    inner class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
            parent.inflate(R.layout.sns_previous_stremaer_search_result_item, false)) {

        /**
         * These views are looked up once per holder; if the layout lacks one of these ids,
         * creating the holder throws.
         */
        val photoView: ImageView = itemView.findViewById(R.id.sns_previous_streamer_search_photo)!!
        val nameView: TextView = itemView.findViewById(R.id.sns_previous_streamer_search_name)!!
        val detailsView: TextView = itemView.findViewById(R.id.sns_previous_streamer_search_details)!!

        init {
            ViewUtils.setClickListener(itemView, View.OnClickListener {
                // Clicks that arrive while the row has no valid adapter position are ignored.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    clickListener(getItem(adapterPosition))
                }
            })
        }

        fun bind(item: SnsUserDetails) {
            imageLoader.loadVideoProfileAvatar(item.profilePicSquare, photoView, SnsImageLoader.ImageOptions.CIRCLE_CROSS_FADE)
            nameView.text = item.fullName
            // The config's gender, location and age flags, plus hideIfNotEnoughData, decide what
            // Users.formatUserDetails puts into the details line.
            detailsView.text = Users.formatUserDetails(
                    itemView.context,
                    item,
                    renderConfig.showGender,
                    renderConfig.showLocation,
                    renderConfig.showAge,
                    renderConfig.hideIfNotEnoughData)
        }
    }
}

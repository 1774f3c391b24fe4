/*
 * Displays a paged list of user rows in a RecyclerView, each with an avatar, a name, a selected
 * marker and an optional date and description. PagedListAdapter uses the given DiffUtil callback
 * to work out item changes. onCreateViewHolder inflates one row layout, and onBindViewHolder
 * passes the item at a position to the holder's bind. The render config is adapter-wide state that
 * bind hands to the description formatter. updateRenderConfig replaces it and rebinds every row,
 * but only when the new config differs. Click and long-click handlers are attached once per holder
 * and look up the current item by adapter position when they fire.
 */
package io.wondrous.sns.userslist.adapter

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.aa.swipe.R

import com.meetme.util.android.bindRecyclerViewId

import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.data.model.userslist.AbsUserListItem
import io.wondrous.sns.model.UserRenderConfig
import io.wondrous.sns.util.extensions.inflate

import java.util.Date

import app.ui.res.ViewUtils

/**
 * A null dateFormatter or descriptionFormatter hides that view in every row. The default render
 * config has all four flags false.
 */
class UsersAdapter<U : AbsUserListItem>(
    private val imageLoader: SnsImageLoader,
    private val clickListener: (U, Int) -> (Unit),
    private val dateFormatter: ((Date) -> String?)?,
    private val descriptionFormatter: ((U, UserRenderConfig, Int) -> String?)?,
    private val longClickListener: ((U, Int) -> (Unit))?,
    diffCallback: DiffUtil.ItemCallback<U>,
    renderConfig: UserRenderConfig = UserRenderConfig(false, false, false, false)
) : PagedListAdapter<U, UsersAdapter<U>.UserViewHolder>(diffCallback) {

    /**
     * Mutable so updateRenderConfig can swap it without recreating the adapter.
     */
    private var renderConfig = renderConfig

    companion object {
        /**
         * Shared by all rows. It loads a circular cross-faded avatar and shows the empty round
         * avatar until the image arrives.
         */
        private val defaultAvatarOptions: SnsImageLoader.ImageOptions = SnsImageLoader.ImageOptions.CIRCLE_CROSS_FADE.toBuilder()
            .placeholderRes(R.drawable.sns_empty_avatar_round)
            .build()
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        // getItem returns null for a position not yet loaded when the paged list uses
        // placeholders. Such a row is not bound.
        getItem(position)?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = UserViewHolder(parent)

    fun updateRenderConfig(config: UserRenderConfig) {
        // Compared with equals, so an equal config causes no redraw. notifyDataSetChanged rebinds
        // all rows so descriptions are formatted again with the new config.
        if (renderConfig != config) {
            renderConfig = config
            notifyDataSetChanged()
        }
    }

    inner class UserViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.sns_users_list_item, false)) {
        private val dateView by bindRecyclerViewId<TextView>(R.id.sns_user_in_list_date)
        private val descriptionView by bindRecyclerViewId<TextView>(R.id.sns_user_in_list_description)
        private val photoView by bindRecyclerViewId<ImageView>(R.id.sns_user_in_list_photo)
        private val usernameView by bindRecyclerViewId<TextView>(R.id.sns_user_in_list_name)
        private val selectedView by bindRecyclerViewId<View>(R.id.sns_user_in_list_selected)

        /**
         * Both colors are resolved once per holder from the row's theme, not on every bind.
         */
        @ColorInt
        val selectedBackgroundColor: Int = resolveSelectedBackgroundColor()

        @ColorInt
        val defaultBackgroundColor: Int = resolveBackgroundColor()


        init {
            // Visibility is set only here because whether a formatter exists is fixed for the
            // adapter's lifetime.
            if (dateFormatter == null) {
                dateView.visibility = View.GONE
            }

            if (descriptionFormatter == null) {
                descriptionView.visibility = View.GONE
            }

            longClickListener?.let { listener ->
                itemView.setOnLongClickListener {
                    // adapterPosition is NO_POSITION while the holder is being removed or a data
                    // change awaits layout, and such presses are ignored. Returning true consumes
                    // the long press.
                    adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { position ->
                        getItem(position)?.let { item -> listener.invoke(item, position) }
                    }
                    true
                }
            }

            ViewUtils.setClickListener(itemView) {
                adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { position ->
                    getItem(position)?.let { clickListener.invoke(it, position) }
                }
            }
        }

        fun bind(item: U) {
            // Holders are recycled, so every branch below sets its view again. A null or empty
            // image skips the loader and shows the placeholder directly.
            if (item.image.isNullOrEmpty()) {
                photoView.setImageResource(R.drawable.sns_empty_avatar_round)
            } else {
                imageLoader.loadVideoProfileAvatar(item.image, photoView, defaultAvatarOptions)
            }

            usernameView.text = item.name
            // Both branches reset the marker and the background, because this holder may last have
            // shown a selected item.
            if (item.isSelected) {
                selectedView.visibility = View.VISIBLE
                itemView.setBackgroundColor(selectedBackgroundColor)
            } else {
                selectedView.visibility = View.GONE
                itemView.setBackgroundColor(defaultBackgroundColor)
            }
            dateView.text = dateFormatter?.invoke(item.date)
            // The formatter receives the current render config and the holder's adapter position
            // at bind time.
            descriptionView.text = descriptionFormatter?.invoke(item, renderConfig, adapterPosition)
        }

        @ColorInt
        private fun resolveSelectedBackgroundColor(): Int {
            val value = TypedValue()
            itemView.context.theme.resolveAttribute(R.attr.snsListItemSelectedBackground, value, true)
            // With resolveRefs true, value.data holds the resolved color. If the attribute is not
            // in the theme, data keeps its default of 0.
            return value.data
        }

        @ColorInt
        private fun resolveBackgroundColor(): Int {
            val value = TypedValue()
            itemView.context.theme.resolveAttribute(R.attr.backgroundColor, value, true)
            return value.data
        }
    }
}

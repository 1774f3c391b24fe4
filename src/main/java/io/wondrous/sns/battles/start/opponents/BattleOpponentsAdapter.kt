/*
 * Binds a list of user details to opponent rows, showing the first name with a default, the square
 * profile picture or a default drawable, and a badge controlled by one shared flag. A click is
 * turned into a list position through the RecyclerView held since attach, and the item at that
 * position goes to the listener. The adapter keeps the RecyclerView only while attached. onDestroy
 * drops both it and the listener, so later clicks do nothing.
 */
package io.wondrous.sns.battles.start.opponents

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import res.DrawableRes
import resources.LayoutRes

import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.data.model.Profiles
import io.wondrous.sns.data.model.SnsUserDetails

import com.meetme.util.androidx.recyclerview.DelegateRecyclerListAdapter

import app.ui.res.ViewUtils

class BattleOpponentsAdapter(private val mImageLoader: SnsImageLoader, private var mListener: MutualFollowersListener?) : DelegateRecyclerListAdapter<SnsUserDetails, BattleOpponentViewHolder>() {
    interface MutualFollowersListener {
        fun onMutualFollowerSelected(details: SnsUserDetails)
    }

    private var recyclerView: RecyclerView? = null

    /**
     * Read at bind time, so a change shows only on rows bound afterwards unless the list is
     * rebound.
     */
    var showBadge: Boolean = true

    override fun onBindViewHolder(holder: BattleOpponentViewHolder, position: Int) {
        getItem(position).apply {
            holder.name.text = Profiles.withDefaultName(firstName)

            // Copied to a local val so the null check smart-casts it for loadImage.
            val profilePicSquare = profilePicSquare
            if (profilePicSquare == null) {
                holder.avatar.setImageResource(DrawableRes.sns_ic_default_profile_50)
            } else {
                mImageLoader.loadImage(profilePicSquare, holder.avatar, SnsImageLoader.ImageOptions(false, true, true))
            }
            holder.favoriteBadge.visibility = if (!showBadge) View.GONE else View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BattleOpponentViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(LayoutRes.sns_battles_opponent, parent, false)
        return BattleOpponentViewHolder(view).apply {
            ViewUtils.setClickListener(itemView) {
                // The position is looked up when the click happens rather than captured at
                // creation, because a holder is reused for different items. A missing RecyclerView
                // or a NO_POSITION result, such as during a removal, skips the callback.
                recyclerView?.getChildAdapterPosition(it)?.takeIf { it != RecyclerView.NO_POSITION }?.let { position ->
                    mListener?.onMutualFollowerSelected(getItem(position))
                }
            }
        }
    }

    override fun onDestroy() {
        mListener = null
        recyclerView = null
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }
}

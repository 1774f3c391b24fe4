/*
 * Shows last week's three top fans as a single header row of gold, silver and bronze slots.
 * setFans stores exactly three viewers, and binding assigns them to the slots in list order.
 * Binding also keeps each user's details on the holder so that a tap on a slot reports that user.
 */
package io.wondrous.sns.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.data.model.BotwRank
import io.wondrous.sns.data.model.SnsTopFansLeaderboardViewer
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.util.Users
import app.ui.res.ViewUtils

class LastWeeksTopFansAdapter(
    private val imageLoader: SnsImageLoader,
    private val onTopFanClickListener: OnTopFanClickListener
) : RecyclerView.Adapter<LastWeeksTopFansAdapter.LastWeeksTopFansViewHolder>() {

    /**
     * The order of this list decides the ranks: the first entry is gold, the second silver and the
     * third bronze.
     */
    private val fans = ArrayList<SnsTopFansLeaderboardViewer>()
    /**
     * Avatars load with a circular cross-fade and use the default profile image as a placeholder.
     */
    private val imageOptions = SnsImageLoader.ImageOptions.CIRCLE_CROSS_FADE.toBuilder()
        .placeholder(R.drawable.sns_ic_default_profile_50)
        .build()

    /**
     * The position is ignored. Rank steps GOLD to SILVER to BRONZE to NONE as fans are walked, so
     * [A, B, C] puts A in gold, B in silver and C in bronze. A fourth entry would throw, but
     * setFans never allows one. An empty list binds nothing.
     */
    override fun onBindViewHolder(holder: LastWeeksTopFansViewHolder, position: Int) {

        var rank = BotwRank.GOLD
        fans.forEach {
            val userDetails = it.userDetails
            when (rank) {
                BotwRank.GOLD -> {
                    holder.userGold = userDetails
                    Users.loadAvatar(it.userDetails.profilePicSquare, imageLoader, holder.goldAvatarView, imageOptions)
                    holder.goldNameView.text = it.userDetails.fullName
                    rank = BotwRank.SILVER
                }
                BotwRank.SILVER -> {
                    holder.userSilver = userDetails
                    Users.loadAvatar(it.userDetails.profilePicSquare, imageLoader, holder.silverAvatarView, imageOptions)
                    holder.silverNameView.text = it.userDetails.fullName
                    rank = BotwRank.BRONZE
                }
                BotwRank.BRONZE -> {
                    holder.userBronze = userDetails
                    Users.loadAvatar(it.userDetails.profilePicSquare, imageLoader, holder.bronzeAvatarView, imageOptions)
                    holder.bronzeNameView.text = it.userDetails.fullName
                    rank = BotwRank.NONE
                }
                else -> throw IllegalStateException("Unexpected rank: $rank")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LastWeeksTopFansViewHolder {
        return LastWeeksTopFansViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.sns_last_weeks_top_fans_header, parent, false),
                onTopFanClickListener)
    }

    fun setFans(fans: List<SnsTopFansLeaderboardViewer>) {
        // The size check runs before clear, so a rejected list leaves the previous fans in place.
        if (fans.size != 3) throw IllegalArgumentException("Last weeks top fans must contain exactly 3 items")
        this.fans.clear()
        this.fans.addAll(fans)
    }

    /**
     * The adapter always shows exactly one row, which holds all three fans.
     */
    override fun getItemCount() = 1

    class LastWeeksTopFansViewHolder(view: View, onTopFanClickListener: OnTopFanClickListener) : RecyclerView.ViewHolder(view) {
        val goldItemView: View = view.findViewById(R.id.sns_item_gold)
        val goldAvatarView: ImageView = view.findViewById(R.id.sns_avatar_gold)
        val goldNameView: TextView = view.findViewById(R.id.sns_name_gold)
        val silverItemView: View = view.findViewById(R.id.sns_item_silver)
        val silverAvatarView: ImageView = view.findViewById(R.id.sns_avatar_silver)
        val silverNameView: TextView = view.findViewById(R.id.sns_name_silver)
        val bronzeItemView: View = view.findViewById(R.id.sns_item_bronze)
        val bronzeAvatarView: ImageView = view.findViewById(R.id.sns_avatar_bronze)
        val bronzeNameView: TextView = view.findViewById(R.id.sns_name_bronze)
        /**
         * These are set only in onBindViewHolder. A tap before a bind with fans would throw
         * UninitializedPropertyAccessException.
         */
        lateinit var userGold: SnsUserDetails
        lateinit var userSilver: SnsUserDetails
        lateinit var userBronze: SnsUserDetails

        init {
            // The lambdas read the fields at tap time, so rebinding changes the reported user
            // without registering new listeners.
            ViewUtils.setClickListener(goldItemView) { onTopFanClickListener.onTopFanClick(userGold) }
            ViewUtils.setClickListener(silverItemView) { onTopFanClickListener.onTopFanClick(userSilver) }
            ViewUtils.setClickListener(bronzeItemView) { onTopFanClickListener.onTopFanClick(userBronze) }
        }
    }

    interface OnTopFanClickListener {
        fun onTopFanClick(userDetails: SnsUserDetails)
    }
}

/*
 * Feeds a spinner that picks a leaderboard from global categories and contests, split by section
 * headers and empty placeholders. The closed spinner shows only the chosen item's icon and label
 * through bindItem. Each drop-down row goes through bindSpinnerItem, which shows the item
 * container, the header text or the empty view depending on the item kind. Assigning a different
 * items list or selectedPosition calls notifyDataSetChanged. Assigning items also recomputes
 * hasHeaders, which sets row padding. Header and empty rows are disabled so they cannot be picked.
 */
package io.wondrous.sns.leaderboard.main

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.meetme.util.android.DisplayUtils
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.data.contests.SnsContest
import io.wondrous.sns.data.model.LeaderboardSortType
import io.wondrous.sns.leaderboard.LeaderboardSpinnerItem
import io.wondrous.sns.leaderboard.LeaderboardSpinnerItem.Contest
import io.wondrous.sns.leaderboard.LeaderboardSpinnerItem.EmptyView
import io.wondrous.sns.leaderboard.LeaderboardSpinnerItem.Global
import io.wondrous.sns.leaderboard.LeaderboardSpinnerItem.Header
import io.wondrous.sns.util.extensions.inflate
import io.wondrous.sns.util.extensions.setVisible
import kotlin.properties.Delegates
import res.IdRes
import com.aa.swipe.R

class LeaderboardTypeAdapter(private val context: Context, private val imageLoader: SnsImageLoader) :
        BaseAdapter() {

    /**
     * Cached from items so applyPadding does not scan the list for every row. It stays false until
     * a list containing a Header is assigned.
     */
    private var hasHeaders = false
    /**
     * Index into items of the chosen row. Drop-down rows at this index use the checked text view
     * and the selection image. Assigning the same index does nothing.
     */
    var selectedPosition by Delegates.observable(0) { _, oldValue, newValue ->
        if (oldValue != newValue) notifyDataSetChanged()
    }
    var items by Delegates.observable(listOf<LeaderboardSpinnerItem>()) { _, oldValue, newValue ->
        if (oldValue != newValue) notifyDataSetChanged()
        // Recomputed on every assignment, even when the new list equals the old one.
        hasHeaders = newValue.any { it is Header }
    }

    /**
     * Sets the contest name and icon. A non-null logo URL is loaded through the image loader with
     * the error drawable as placeholder. A null URL shows the trophy drawable instead.
     */
    fun bindContest(itemView: TextView, imageView: ImageView, contest: SnsContest) {
        itemView.text = contest.name
        val options = SnsImageLoader.ImageOptions.builder()
                .placeholderRes(R.drawable.sns_ic_leaderboard_contest_icon_error)
                .build()

        val imageUrl = contest.style.logoImageUrl
        if (imageUrl != null) {
            imageLoader.loadImage(imageUrl, imageView, options)
        } else {
            imageView.setImageResource(R.drawable.sns_ic_contest_trophy)
        }
    }

    fun bindSpinnerItem(spinnnerItem: LeaderboardSpinnerItem, position: Int, itemContainer: View,
                        itemView: TextView, itemViewChecked: TextView, sectionHeaderView: TextView, imageView: ImageView, emptyView: View,
                        selectionImage: ImageView) {
        when (spinnnerItem) {
            is Global, is Contest -> {
                // Exactly one of the two text views is visible. For example, with selectedPosition
                // 2, row 2 binds its label into itemViewChecked and shows the selection image,
                // while row 0 binds into itemView.
                itemView.visibility = if (position != selectedPosition) View.VISIBLE else View.GONE
                itemViewChecked.visibility = if (position == selectedPosition) View.VISIBLE else View.GONE
                selectionImage.visibility = if (position == selectedPosition) View.VISIBLE else View.GONE
                bindItem(if (position == selectedPosition) itemViewChecked else itemView, imageView, spinnnerItem)
                // Other sections are hidden explicitly because a recycled view may last have shown
                // a header or an empty row.
                emptyView.setVisible(false)
                sectionHeaderView.setVisible(false)
                itemContainer.setVisible(true)
                applyPadding(itemContainer)

            }
            is Header -> {
                emptyView.setVisible(false)
                itemContainer.setVisible(false)
                sectionHeaderView.setVisible(true)
                // The header text comes from the item's string resource. Views inside the hidden
                // container keep whatever they last showed.
                sectionHeaderView.setText(spinnnerItem.stringResId)
            }
            is EmptyView -> {
                emptyView.setVisible(true)
                sectionHeaderView.setVisible(false)
                itemContainer.setVisible(false)
            }
        }
    }

    /**
     * Only POPULAR and DIAMONDS set an icon and label. Any other sort type leaves both views
     * untouched, so a recycled view keeps its previous content.
     */
    fun bindCategory(imageView: ImageView, itemView: TextView, contestType: LeaderboardSortType) {
        when (contestType) {
            LeaderboardSortType.POPULAR -> {
                imageView.setImageResource(R.drawable.sns_ic_leader_popular)
                itemView.setText(R.string.sns_leaderboard_tab_most_popular)
            }
            LeaderboardSortType.DIAMONDS -> {
                imageView.setImageResource(R.drawable.sns_ic_leader_diamond)
                itemView.setText(R.string.sns_leaderboard_tab_top_diamonds)
            }
            else -> {
            }
        }
    }

    /**
     * Header and EmptyView items bind nothing here.
     */
    fun bindItem(itemView: TextView, imageView: ImageView, type: LeaderboardSpinnerItem) {
        when (type) {
            is Contest -> bindContest(itemView, imageView, type.snsContest)
            is Global -> bindCategory(imageView, itemView, type.leaderboardType)
            else -> Unit
        }
    }

    override fun getItem(position: Int): LeaderboardSpinnerItem {
        return items[position]
    }

    /**
     * Ids are list positions, so they are not stable when items changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return items.size
    }

    /**
     * Reuses convertView when one is given, otherwise inflates the expanded layout. Each lookup is
     * asserted non-null, so the layout must contain all seven ids.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup) = (convertView
            ?: parent.inflate(R.layout.sns_leaderboard_type_expanded, false)).apply {
        bindSpinnerItem(getItem(position), position,
                findViewById<View>(IdRes.leaderboard_type_expanded_details)!!,
                findViewById<TextView>(IdRes.sns_leaderboard_type_expanded_text)!!,
                findViewById<TextView>(IdRes.sns_leaderboard_type_expanded_selected_textview)!!,
                findViewById<TextView>(IdRes.leaderboard_type_header)!!,
                findViewById<ImageView>(IdRes.sns_leaderboard_expanded_leaderboard_image)!!,
                findViewById<View>(IdRes.leaderboard_type_empty_view)!!,
                findViewById<ImageView>(IdRes.sns_leaderboard_expanded_selection_image)!!)
    }!!

    /**
     * The closed spinner has only one text view and one image view. A Header or EmptyView item
     * binds nothing, leaving a recycled view unchanged.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup) = (convertView
            ?: parent.inflate(R.layout.sns_leaderboard_type_collapsed, false)).apply {
        bindItem(findViewById<TextView>(IdRes.sns_leaderboard_collapsed_checkedtextview)!!,
                findViewById<ImageView>(IdRes.sns_leaderboard_collapsed_image)!!, getItem(position))
    }!!

    /**
     * Header and empty rows are disabled so the drop-down cannot select them. Global and Contest
     * rows stay enabled.
     */
    override fun isEnabled(position: Int) = items[position].let { it !is Header && it !is EmptyView }

    // Items get a wider horizontal inset when the list contains section headers.
    private fun applyPadding(view: View) {
        // Uses 20dp per side when headers are present, otherwise 16dp. The value is converted to
        // pixels for the screen density and truncated to an Int. Top and bottom padding are kept.
        val padding = DisplayUtils.dpToPx(context, if (hasHeaders) 20 else 16).toInt()
        view.setPadding(padding, view.paddingTop, padding, view.paddingBottom)
    }
}

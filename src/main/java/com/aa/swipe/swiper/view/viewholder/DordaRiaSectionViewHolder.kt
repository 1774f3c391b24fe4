/*
 * Binds a section listing a viewed user's current interests, with a blurred variant, a bottom
 * banner and an add button. bind stores the view model, then calls updateVisibility to choose
 * between the plain list, the blurred view and the banner. That choice depends on a feature flag,
 * the hosting activity, animation state and whether the viewed user is the logged-in user. The
 * banner colour follows the search mode, and a nested DordaRiaAdapter fills the grid.
 * hideSections, and resetSections through it, restore the plain list with the blur and banner
 * hidden.
 */
package com.aa.swipe.swiper.view.viewholder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.fullscreen.DordaRiaItem
import com.aa.swipe.R
import com.app.swipe.main.AppPreferences
import com.aa.swipe.databinding.ItemDordaRiaBinding
import com.aa.swipe.image.ImageLoader
import com.aa.swipe.swipe.SessionPrefs
import com.aa.swipe.swiper.model.SwiperAction
import com.aa.swipe.swiper.toggle.model.SearchMode
import com.aa.swipe.swiper.view.single.SingleUserActivity
import com.aa.swipe.swiper.viewmodel.SwiperViewModel
import com.elvodex.util.setVisibleOrHide

internal class DordaRiaSectionViewHolder(
    private val itemDordaRiaBinding: ItemDordaRiaBinding,
    private val imageLoader: ImageLoader,
    private val currentSearchMode: SearchMode?,
    private val context: Context,
    private val appConfiguration: AppPreferences,
) : RecyclerView.ViewHolder(itemDordaRiaBinding.root) {

    private var dordaRiaAdapter: DordaRiaAdapter? = null

    /**
     * Assigned in bind before updateVisibility reads selfUser and sourceOriginOverride from it.
     */
    lateinit var viewModel: SwiperViewModel

    private fun onAddClick(viewModel: SwiperViewModel) {
        viewModel.dispatchAction(SwiperAction.AddCurrentInterestTapped())
    }

    /**
     * Undoes the blurred state set by updateVisibility, which itself never hides the blur.
     */
    fun hideSections() {
        itemDordaRiaBinding.bottomBanner.visibility = View.GONE
        itemDordaRiaBinding.blurredDordaRia.visibility = View.GONE
        itemDordaRiaBinding.dordaRia.visibility = View.VISIBLE
    }

    fun bind(dordaRiaItem: DordaRiaItem, viewModel: SwiperViewModel) {
        this.viewModel = viewModel
        updateVisibility(dordaRiaItem)
        // Social mode gives the banner the social tertiary colour. Any other mode, including a
        // null one, uses neutral_0.
        if (currentSearchMode == SearchMode.Social) {
            itemDordaRiaBinding.bottomBanner.setBackgroundColor(
                context.getResources().getColor(R.color.social_tertiary)
            )
        } else {
            itemDordaRiaBinding.bottomBanner.setBackgroundColor(
                context.getResources().getColor(R.color.neutral_0)
            )
        }
        // The grid has three vertical columns. The adapter is set up only on the holder's first
        // bind; its items are replaced on every bind, so a recycled holder shows this item's list.
        if (dordaRiaAdapter == null) {
            itemDordaRiaBinding.dordaRiaSwipeRecycler.setLayoutManager(
                GridLayoutManager(
                    itemDordaRiaBinding.dordaRiaSwipeRecycler.getContext(),
                    3,
                    RecyclerView.VERTICAL,
                    false
                )
            )
            // The adapter keeps the view model passed on this first bind, even if later binds pass
            // a different one.
            dordaRiaAdapter = DordaRiaAdapter(imageLoader, viewModel)
            itemDordaRiaBinding.dordaRiaSwipeRecycler.adapter = dordaRiaAdapter
        }
        // The non-null assertion holds because the block above creates the adapter whenever it is
        // null.
        dordaRiaAdapter!!.replaceItems(dordaRiaItem.usersDordaRiaCategories.toMutableList())
        // The listener is replaced on each bind, so taps go to the view model passed in this call.
        itemDordaRiaBinding.addDordaRiaBtn.setOnClickListener { view: View? ->
            onAddClick(viewModel)
        }
    }

    fun resetSections() {
        hideSections()
    }

    private fun updateVisibility(item: DordaRiaItem) {
        val animationInProgress = SessionPrefs.isAnimationInProgress()
        val isSelfUser = item.viewedUserId == viewModel.selfUser.id
        val activityIsSingleUser = context is SingleUserActivity
        // Example: with the feature on, outside SingleUserActivity, no animation running and
        // another user being viewed, a self user with two interests sees the blur. With three or
        // more interests, the plain list stays.
        val userDordaRiaLessThanThree: Boolean = viewModel.selfUser.dordaRia.size < 3
        val shouldDisplayBlur =
            isFeatureEnabled() &&
                !activityIsSingleUser &&
                userDordaRiaLessThanThree &&
                !animationInProgress &&
                !isSelfUser
        // Only the blurred state is applied here. Leaving it is done by hideSections or
        // resetSections.
        if (shouldDisplayBlur) {
            itemDordaRiaBinding.blurredDordaRia.visibility = View.VISIBLE
            itemDordaRiaBinding.blurredDordaRia
                .setSwiperViewModel(viewModel)
            itemDordaRiaBinding.dordaRia.visibility = View.GONE
        }

        // The banner is only shown while the logged-in user has nothing in currently into
        val loggedInUserHasAddedToDordaRia: Boolean =
            viewModel.selfUser.dordaRia.isNotEmpty()
        // Example: the self user has no interests, no animation is running, there is no blur and
        // sourceOriginOverride is null, so the banner shows. If any one of these conditions
        // changes, the banner is hidden.
        val shouldDisplayAnyOfTheViews =
            animationInProgress || shouldDisplayBlur || loggedInUserHasAddedToDordaRia ||
                viewModel.sourceOriginOverride != null
        itemDordaRiaBinding.bottomBanner
            .setVisibleOrHide(!shouldDisplayAnyOfTheViews)
    }

    private fun isFeatureEnabled(): Boolean = appConfiguration.blurredDordaRiaEnabled.value
}

/*
 * Shows one profile's photos in a pager and lets the user move through them only by tapping, not
 * by swiping. bind restores the photo last shown for this adapter position from the shared
 * viewPagerPosition map, fills the pager, and draws one indicator dot per photo. Each tap that
 * changes the photo writes the new index back to that map. It also stores the current photo's
 * tracking id in the reaction drawer view model, so both stay in step with currentImageIndex. The
 * expand icons dispatch the current photo's url to the swiper view model.
 */
package com.aa.swipe.swiper.view.viewholder

import android.annotation.SuppressLint
import android.content.Context
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.fullscreen.PhotoPagerItem
import com.aa.swipe.R
import com.aa.swipe.databinding.ItemPhotoPagerBinding
import com.aa.swipe.image.ImageLoader
import com.aa.swipe.reactions.component.presentation.ReactionDrawerViewModel
import com.aa.swipe.swiper.model.SwiperAction
import com.aa.swipe.swiper.viewmodel.SwiperViewModel

class PhotoPagerViewHolder(
    private val context: Context,
    private val itemPhotoPagerBinding: ItemPhotoPagerBinding,
    private val imageLoader: ImageLoader,
    private val useFacePhotoUrl: Boolean,
) : RecyclerView.ViewHolder(itemPhotoPagerBinding.root) {

    /**
     * Built on first use and reused on every later bind of this holder; each bind only submits a
     * new photo list to it.
     */
    private val adapter: ProfileCarouselAdapter by lazy {
        ProfileCarouselAdapter(context, imageLoader, useFacePhotoUrl)
    }
    /**
     * Dots in the same order as the photos, so index i in this list belongs to photo i.
     */
    private var indicatorBar: MutableList<ImageView> = mutableListOf()
    /**
     * Index of the photo on screen. getContextTrackingId2 and onExpandPhotoTapped read it, so it
     * must be set before they run.
     */
    private var currentImageIndex = 0

    @SuppressLint("ClickableViewAccessibility")
    fun bind(photoPagerItem: PhotoPagerItem, adapterPosition: Int, viewPagerPosition: MutableMap<Int, Int>, viewModel: SwiperViewModel, reactionDrawerViewModel: ReactionDrawerViewModel) {
        // A position with no saved entry starts at the first photo.
        currentImageIndex = viewPagerPosition[adapterPosition] ?: 0
        itemPhotoPagerBinding.photoPagerItem = photoPagerItem
        itemPhotoPagerBinding.viewModel = viewModel
        itemPhotoPagerBinding.reactionDrawerViewModel = reactionDrawerViewModel
        itemPhotoPagerBinding.profilePhotosPager.adapter = adapter.apply {
            submitList(photoPagerItem.photos)
        }
        // Swiping is turned off, so the pager moves only through the setCurrentItem calls made
        // from taps.
        itemPhotoPagerBinding.profilePhotosPager.isUserInputEnabled = false
        // With zero or one photo there is no paging, tracking id or dots; the pager keeps its
        // default page.
        if (photoPagerItem.photos.size > 1) {
            itemPhotoPagerBinding.profilePhotosPager.setCurrentItem(currentImageIndex, true)
            // The entry is keyed by the item's string form and is written only when the photo has
            // a non-null tracking id.
            getContextTrackingId2(photoPagerItem)?.let {
                reactionDrawerViewModel.photoUrls[photoPagerItem.toString()] = it
            }
            addIndicators(photoPagerItem.photos.size)
            updateIndicators(currentImageIndex)
        }

        itemPhotoPagerBinding.expandPhotoIcon.setOnClickListener {
            onExpandPhotoTapped(photoPagerItem, viewModel)
        }

        itemPhotoPagerBinding.expandPhotoIcon2.setOnClickListener {
            onExpandPhotoTapped(photoPagerItem, viewModel)
        }

        // A tap on the left half shows the previous photo, on the right half the next one
        itemPhotoPagerBinding.profilePhotosPagerRoot.setOnTouchListener { view: View, event: MotionEvent ->
            if (photoPagerItem.photos.size != 1 && event.action == MotionEvent.ACTION_UP) {
                // A tap exactly on the middle pixel matches neither branch and changes nothing.
                if (event.x < view.width / 2) {
                    // Example with three photos at index 1: a left tap moves to 0 and gives a
                    // tick, then the check below also gives a reject. A further left tap at 0
                    // skips this block and gives only the reject.
                    if (currentImageIndex > 0) {
                        currentImageIndex--
                        viewPagerPosition[adapterPosition] = currentImageIndex
                        itemPhotoPagerBinding.profilePhotosPager.setCurrentItem(currentImageIndex, true)
                        getContextTrackingId2(photoPagerItem)?.let {
                            reactionDrawerViewModel.photoUrls[photoPagerItem.toString()] = it
                        }
                        itemPhotoPagerBinding.root.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                        updateIndicators(currentImageIndex)
                    }
                    // Signals that the user is at the first photo, whether they just arrived there
                    // or were already there.
                    if (currentImageIndex == 0) {
                        itemPhotoPagerBinding.root.performHapticFeedback(HapticFeedbackConstants.REJECT)
                    }
                } else if (event.x > (view.width / 2)) {
                    // Mirrors the left branch. With three photos the index stops at 2, and a tap
                    // there only gives the reject feedback.
                    if (currentImageIndex < photoPagerItem.photos.size - 1) {
                        currentImageIndex++
                        viewPagerPosition[adapterPosition] = currentImageIndex
                        itemPhotoPagerBinding.profilePhotosPager.setCurrentItem(currentImageIndex, true)
                        getContextTrackingId2(photoPagerItem)?.let {
                            reactionDrawerViewModel.photoUrls[photoPagerItem.toString()] = it
                        }
                        itemPhotoPagerBinding.root.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                        updateIndicators(currentImageIndex)
                    }
                    if (currentImageIndex == photoPagerItem.photos.size - 1) {
                        itemPhotoPagerBinding.root.performHapticFeedback(HapticFeedbackConstants.REJECT)
                    }
                }
            }
            // Every touch is reported as handled, including single-photo taps that do nothing, so
            // the touch does not pass on to other views.
            return@setOnTouchListener true
        }
    }

    /**
     * Indexes the list directly, so the caller must make sure currentImageIndex is a valid index
     * into photos.
     */
    private fun getContextTrackingId2(item: PhotoPagerItem): String? {
        return item.photos[currentImageIndex].contextTrackingId
    }

    private fun onExpandPhotoTapped(photoPagerItem: PhotoPagerItem, viewModel: SwiperViewModel) {
        // getOrNull makes this do nothing on an empty list or an out-of-range index, and also when
        // the url is null.
        photoPagerItem.photos.getOrNull(currentImageIndex)?.url?.let {
            viewModel.dispatchAction(SwiperAction.SocialProfileExpandPhotoIconTapped(it))
        }
    }

    private fun addIndicators(count: Int) {
        // Clears dots from an earlier bind first, so a recycled holder shows exactly count dots.
        itemPhotoPagerBinding.indicatorLayout.removeAllViews()
        indicatorBar.clear()
        for (i in 0 until count) {
            val indicator = ImageView(context)
            indicator.setImageResource(R.drawable.circle_outline_dark)
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT)
            params.weight = 1f
            // The margins are raw pixels, not dp. Equal weights make the dots share the bar width
            // evenly.
            params.setMargins(5, 0, 5, 0)
            indicator.layoutParams = params
            indicatorBar.add(indicator)
            itemPhotoPagerBinding.indicatorLayout.addView(indicator)
        }
    }

    private fun updateIndicators(position: Int) {
        for (index in indicatorBar.indices) {
            indicatorBar[index].setImageResource(R.drawable.circle_outline_dark)
            // The result is that every dot is outlined except the one at position, which is
            // filled. A position outside the list leaves all dots outlined.
            if (position in 0 until indicatorBar.size) {
                indicatorBar[position].setImageResource(R.drawable.circle_dark)
            }
        }
    }
}

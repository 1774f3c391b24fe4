/*
 * Binds a list of images into a ViewPager2 through a UserPhotoAdapter, optionally appending an
 * extra page whose id is EXTENDED_PROFILE_ID. Null or empty lists leave the pager untouched. An
 * existing adapter is reused, with the pager reset to page 0 before its photos are replaced.
 * Without the extra page, taps open the photo screen with the tapped image's URL. A sibling view
 * with id indicator, if present, is attached, and its flag is true exactly when there is no extra
 * page.
 */
package com.aa.swipe.user.bindingadapters

import android.view.View
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import androidx.viewpager2.widget.ViewPager2
import com.aa.swipe.image.PicassoImageLoader
import com.aa.swipe.model.Image
import android.content.Intent
import com.aa.swipe.ui.UserPhotoAdapter
import com.aa.swipe.ui.pager.CircleIndicator
import com.aa.swipe.ui.pager.ViewPager2Wrapper
import com.aa.swipe.R
import javax.inject.Inject

class UserPhotosBindingAdapter @Inject constructor(
    private val imageLoader: PicassoImageLoader
) {
    companion object {
        const val EXTENDED_PROFILE_ID = "EXTENDED_PROFILE_ID"
    }

    // Extra page appended after the photos that leads to the expanded profile
    fun createExpandedProfileImage(): Image {
        return Image(EXTENDED_PROFILE_ID)
    }

    @BindingAdapter("bind:userPhotos", "bind:showSwipeToExpandedProfile")
    fun setUserPhotos(
        viewPager: ViewPager2,
        images: List<Image>?,
        swipeToExpandedProfile: Boolean
    ) {
        images?.let {
            if (it.isNotEmpty()) {
                val adapter = viewPager.adapter as UserPhotoAdapter?

                val allImages = it.toMutableList()
                if (swipeToExpandedProfile) {
                    allImages.add(createExpandedProfileImage())
                }

                if(adapter == null) {
                    viewPager.adapter = UserPhotoAdapter(viewPager.context, allImages, imageLoader)
                } else {
                    // Jumping to the first page without animation makes the replaced set start
                    // from its first photo.
                    viewPager.setCurrentItem(0, false)
                    adapter.setPhotos(allImages)
                }

                // The click handler is set only when no extra page is shown. It is applied to the
                // pager's current adapter, whether that adapter was newly created or reused.
                if(!swipeToExpandedProfile) {
                    (viewPager.adapter as UserPhotoAdapter).setOnItemClick { image ->
                        val context = viewPager.context
                        // PhotoActivity.createIntent by name: the photo screen is opened without linking to it.
                        context.startActivity(Intent().setClassName(context, "com.aa.swipe.photo.PhotoActivity").putExtra("photoUrl", image.url))
                    }
                }

                (viewPager.parent as ViewGroup).findViewById<View?>(R.id.indicator)?.let { view ->
                    (view as CircleIndicator).attach(ViewPager2Wrapper(viewPager), !swipeToExpandedProfile)
                }
            }
        }
    }
}

/*
 * Feeds a ViewPager with launch images, reporting LOOP_COUNT times as many pages as images and
 * mapping each page back to an image by modulo so swiping seems endless; each page is a data-bound
 * layout added to the container and removed again by its view.
 */
package com.aa.swipe.auth.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.aa.swipe.auth.model.launchmedia.LaunchImage
import com.aa.swipe.image.PicassoImageLoader
import com.aa.swipe.R
import androidx.viewpager.widget.PagerAdapter
import databinding.ItemLaunchMediaBinding

public class LaunchMediaAdapter(
    private val images: List<LaunchImage>,
    private val imageLoader: PicassoImageLoader
) : PagerAdapter() {

    override fun b(container: ViewGroup, position: Int, itemView: Any) {
        container.removeView(itemView as View)
    }

    // The images are repeated so the pager appears to loop.
    override fun e(): Int = images.size * LOOP_COUNT

    /**
     * Pages are keyed by their root view, since j returns that view.
     */
    override fun k(view: View, itemView: Any): Boolean = view == itemView as View

    /**
     * With 5 images, page 2503 shows image 3, since 2503 % 5 = 3.
     */
    public fun getImageAt(position: Int): LaunchImage = images[position % images.size]

    override fun j(container: ViewGroup, position: Int): View {
        val binding: ItemLaunchMediaBinding = DataBindingUtil.inflate(
                LayoutInflater.from(container.context),
                R.layout.item_launch_media,
                container,
                false
        )

        binding.image = getImageAt(position)

        container.addView(binding.root)
        return binding.root
    }

    public companion object {
        public const val LOOP_COUNT: Int = 1000
    }
}

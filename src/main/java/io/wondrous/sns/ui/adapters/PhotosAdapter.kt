package io.wondrous.sns.ui.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.data.model.ProfilePhoto

/**
 * Pages of profile photos, one ImageView each. With [loop] and more than one photo the last photo
 * is put before the first and the first after the last, so a pager (PhotoPageChangeListener) can
 * jump from either end to the real photo and scroll round.
 */
class PhotosAdapter(private val imageLoader: SnsImageLoader, private val loop: Boolean) : PagerAdapter() {

    private var photos: List<ProfilePhoto> = emptyList()

    fun setPhotos(photos: List<ProfilePhoto>) {
        this.photos = if (loop && photos.size > 1) listOf(photos.last()) + photos + photos.first() else photos
        notifyDataSetChanged()
    }

    override fun getCount(): Int = photos.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val image = ImageView(container.context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        val photo = photos[position]
        imageLoader.loadImage(photo.large ?: photo.square, image)
        container.addView(image)
        return image
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`
}

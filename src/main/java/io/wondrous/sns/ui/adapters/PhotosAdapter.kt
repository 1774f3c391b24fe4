package io.wondrous.sns.ui.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.data.model.ProfilePhoto

/**
 * Pages of a user's profile photos. When looping, with more than one photo the last photo is put
 * again before the first page and the first again after the last one (PhotoPageChangeListener
 * jumps from those copies to the real pages).
 */
class PhotosAdapter(private val imageLoader: SnsImageLoader, private val isLooping: Boolean) : PagerAdapter() {

    private val photos = ArrayList<ProfilePhoto>()

    fun setPhotos(photos: List<ProfilePhoto>?) {
        this.photos.clear()
        photos?.let { this.photos.addAll(it) }
        notifyDataSetChanged()
    }

    private fun isWrapped() = isLooping && photos.size > 1

    private fun photoAt(position: Int): ProfilePhoto = when {
        !isWrapped() -> photos[position]
        position == 0 -> photos[photos.size - 1]
        position == photos.size + 1 -> photos[0]
        else -> photos[position - 1]
    }

    override fun getCount(): Int = if (isWrapped()) photos.size + 2 else photos.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val image = ImageView(container.context)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        val photo = photoAt(position)
        imageLoader.loadImage(photo.large ?: photo.square, image)
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return image
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getItemPosition(`object`: Any): Int = POSITION_NONE
}

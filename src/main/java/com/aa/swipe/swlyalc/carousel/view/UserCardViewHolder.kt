/*
 * Binds a user carousel item into its card: photo and sticker images, name, age, a gender label
 * and a click that reports the user to the adapter's listener. Items that are not UserItems leave
 * the card untouched, so the holder works only for TYPE_USER rows.
 */
package com.aa.swipe.swlyalc.carousel.view

import com.aa.swipe.R
import com.aa.swipe.databinding.UserCardBinding
import com.aa.swipe.image.ImageLoader
import com.aa.swipe.network.domains.profile.model.Gender
import com.app.swipe.swiper.view.SwiperUserCard
import com.aa.swipe.swlyalc.carousel.view.CarouselItems.Item
import com.aa.swipe.swlyalc.carousel.view.CarouselItems.Listener
import tracking.PhotoType

class UserCardViewHolder(
    private val binding: UserCardBinding,
    private val imageLoader: ImageLoader,
    private val listener: Listener,
    private val swiperUserUtilFactory: SwiperUserCard.Factory,
) : CarouselViewHolder(binding.root) {
    override fun bind(item: Item) {
        (item as? Item.UserItem)?.let {
            val user = it.user
            binding.apply {
                // The transition name is unique per user id, e.g. card:42, so a shared-element
                // transition can match this card.
                card.transitionName = "card:${user.id}"
                // A user with no photos passes a null url; the loader decides what that shows.
                imageLoader.loadImage(
                    imageView = ivPhoto,
                    trackingCode = "SWLY User Photo",
                    url = user.photos.firstOrNull()?.url,
                    photoType = PhotoType.FACE_PHOTO,
                )
                imageLoader.loadImage(
                    imageView = ivSticker,
                    trackingCode = "GenericImageBindingAdapterImage",
                    url = user.userStickers?.firstOrNull()?.stickerUrl,
                )
                name.text = user.name
                // The age goes in as a string argument of the formatted resource.
                age.text = itemView.context.getString(R.string.swiper_age_text, user.age.toString())
                val swiperUserCard =
                    swiperUserUtilFactory.create(user, showGamePad = true, config = listOf())
                attributeText.text = swiperUserCard.getDistanceText()
                attributeText.text =
                    if (user.gender == Gender.MALE) {
                        root.context.getString(R.string.gender_male)
                    } else {
                        root.context.getString(R.string.swiper_gender_female)
                    }
                // Replaces any listener from an earlier bind, so a recycled holder reports only
                // its current user.
                root.setOnClickListener { listener.onCardClicked(user) }
            }
        }
    }
}

package app.telmelix.defaults

import com.aa.swipe.R

/**
 * Drawable resources of the photo studio filter banner: the icon shown for duplicate photos and
 * the one shown for undersized photos.
 */
object IconResources {
    val duplicateIcon: Int = R.drawable.ic_photo_studio_banner_duplicate
    val undersizedIcon: Int = R.drawable.ic_photo_studio_banner_undersized
    val primaryIcon: Int = R.drawable.ic_photo_studio_banner_primary
    val Close: Int = R.drawable.ic_photo_studio_close
    val WELCOME_IMAGE_1: Int = R.drawable.photo_studio_welcome_card_image_1
    val WELCOME_IMAGE_2: Int = R.drawable.photo_studio_welcome_card_image_2
    val WELCOME_IMAGE_3: Int = R.drawable.photo_studio_welcome_card_image_3
    val WELCOME_IMAGE_4: Int = R.drawable.photo_studio_welcome_card_image_4
    val WELCOME_IMAGE_5: Int = R.drawable.photo_studio_welcome_card_image_5
}

/*
 * Gathers the fixed string labels that name image-loading sites and measurements in one object.
 * Each is a const val, so the compiler inlines the value at every use, and callers must be
 * recompiled after a value changes. The string value, not the constant name, is what a caller
 * passes on.
 */
package com.aa.swipe.image

/**
 * Constants related to the image loading process. These are primarily intended for the Firebase Performance tracking (see FirebasePerformance).
 */
object ImageLoaderConstants {
    const val AUTO_SWIPE_PAGER_IMAGE = "AutoSwipePagerImage"
    const val BLURRED_CONNECTION = "BlurredConnection"
    const val CONVERSATION_THUMB = "ConversationThumb"
    const val GENERIC_IMAGE_BINDING_ADAPTER_IMAGE = "GenericImageBindingAdapterImage"
    const val LOAD_PHOTO_FROM_LIST = "LoadPhotoFromList"
    const val MEDIA_BINDING_ADAPTER_IMAGE = "MediaBindingAdapterImage"
    const val PHOTO_ACTIVITY_PHOTO = "PhotoActivityPhoto"
    const val PREVIEW_CONNECTION = "PreviewConnection"
    const val RTN_SHADE_IMAGE = "RtnShadeImage"
    const val SEE_WHO_LIKED_YOU_USER_IMAGE = "SeeWhoLikedYouUserImage"
    const val SUBSCRIPTION_ADAPTER_USER_IMAGE = "SubscriptionAdapterUserImage"
    /**
     * The value ends in Image although the name does not, so match on the value and not the name.
     */
    const val SURVEY_INTERSTITIAL_EVENT = "SurveyInterstitialEventImage"
    const val USER_DETAILS_THUMBNAIL = "UserDetailsThumbnail"
    /**
     * The value adds Resource, which is not in the name.
     */
    const val USER_PLACEHOLDER_IMAGE = "UserPlaceholderResourceImage"
    const val USER_THUMBNAIL_BINDING_ADAPTER_IMAGE = "UserThumbnailBindingAdapterImage"
    const val VERTICAL_PAGER_IMAGE = "VerticalPagerImage"
    /**
     * Unlike the PascalCase values around it, this value uses an underscore and a plural, so keep
     * its exact spelling when matching.
     */
    const val PHOTO_SIZE = "Photos_Size"
    const val PICASSO_LOAD_TIME = "PicassoLoadTime"
    const val DFP_AD = "DFPAd"

    // PHOTO PICKER
    const val PHOTO_PICKER_ALBUM_IMAGE = "PhotoPickerAlbumImage"
    const val PHOTO_PICKER_FACEBOOK_IMAGE = "PhotoPickerFacebookImage"
    const val PHOTO_PICKER_DEVICE_IMAGE = "PhotoPickerDeviceImage"
}

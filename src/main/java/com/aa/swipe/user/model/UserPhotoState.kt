/*
 * Photo state for a user, holding the image list, gender, and the visibilities of the photo and
 * the silhouette.
 */
package com.aa.swipe.user.model

import android.view.View.GONE
import android.view.View.VISIBLE
import com.aa.swipe.model.Image
import com.aa.swipe.onboarding.gender.model.Gender

sealed class UserPhotoState(
    val photos: List<Image> = ArrayList(),
    val gender: Gender = Gender.UNDEFINED,
    val photoVisibility: Int = GONE,
    val silhouetteVisibility: Int = VISIBLE
) {
    /**
     * Loading uses the defaults: no photos, undefined gender, photo GONE and silhouette VISIBLE.
     */
    class Loading : UserPhotoState()
    /**
     * The loaded state takes all four values from the caller, with no defaults of its own.
     */
    class UserPhotosLoadedState(
        photos: List<Image>,
        gender: Gender,
        photoVisibility: Int,
        silhouetteVisibility: Int
    ) : UserPhotoState(
        photos = photos,
        gender = gender,
        photoVisibility = photoVisibility,
        silhouetteVisibility = silhouetteVisibility
    )
}

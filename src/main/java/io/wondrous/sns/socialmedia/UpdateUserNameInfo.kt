/*
 * Parcelable platform and user-name pair that triggers a social media reload.
 */
package io.wondrous.sns.socialmedia

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UpdateUserNameInfo(
    val platform: String,
    val userName: String
) : Parcelable

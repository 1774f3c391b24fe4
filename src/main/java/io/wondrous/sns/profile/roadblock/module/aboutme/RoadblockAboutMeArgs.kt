/*
 * Parcelable fragment arguments holding an optional trigger name plus the character and line
 * limits for the about-me input.
 */
package io.wondrous.sns.profile.roadblock.module.aboutme

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RoadblockAboutMeArgs(
        val triggerName: String? = null,
          val minLength : Int,
          val maxLength : Int,
          val minLines : Int,
          val maxLines : Int
) : Parcelable

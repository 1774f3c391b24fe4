/*
 * Copies four 80dp icon ids from the app's R.drawable into compile-time constants, so each use
 * inlines the resource id value.
 */
package io.wondrous.sns.profile.roadblock

import com.aa.swipe.R

/** The profile roadblock modules' icons. */
object RoadblockDrawables {
    const val sns_ic_birthday_80dp = R.drawable.sns_ic_birthday_80dp
    const val sns_ic_heart_sparkle_80dp = R.drawable.sns_ic_heart_sparkle_80dp
    const val sns_ic_name_80dp = R.drawable.sns_ic_name_80dp
    const val sns_ic_profile_generic_80dp = R.drawable.sns_ic_profile_generic_80dp
}

package res

import com.aa.swipe.R

/** The live module's drawables (screens that name them through this holder). */
object DrawableRes {
    const val sns_ic_default_profile_50 = R.drawable.sns_ic_default_profile_50
}

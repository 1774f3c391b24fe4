package strings

import com.aa.swipe.R

/** String resources of the evvetra onboarding screens. */
object ConnectionUiMapper {
    const val arrow_right_description = R.string.arrow_right_description
}

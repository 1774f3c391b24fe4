package app.profile.dating

import com.aa.swipe.network.domains.profile.model.Gender
import com.elvodex.v3.design.components.sheet.SheetActionItem

/**
 * Whether gender-seek options are shown, the selected gender seek and the available options.
 */
data class UserDatingStatus(
    val shouldShowGenderSeekOptions: Boolean,
    val genderSeek: Gender? = null,
    val genderSeekOptions: List<SheetActionItem> = emptyList()
)

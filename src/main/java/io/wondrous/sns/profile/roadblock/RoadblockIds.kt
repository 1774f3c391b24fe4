/*
 * Copies ten view ids from the app's R.id into compile-time constants of one object, so roadblock
 * code refers to them through its own package. Because each is a const val, a use inlines R's
 * value at the call site, and a view lookup with one of these finds exactly what the matching R.id
 * would find.
 */
package io.wondrous.sns.profile.roadblock

import com.aa.swipe.R

/** The profile roadblock modules' view ids. */
object RoadblockIds {
    const val sns_roadblock_close = R.id.sns_roadblock_close
    const val sns_roadblock_date_picker = R.id.sns_roadblock_date_picker
    const val sns_roadblock_gender_advanced = R.id.sns_roadblock_gender_advanced
    const val sns_roadblock_gender_search = R.id.sns_roadblock_gender_search
    const val sns_roadblock_gender_selected = R.id.sns_roadblock_gender_selected
    const val sns_roadblock_gender_selection = R.id.sns_roadblock_gender_selection
    const val sns_roadblock_gender_simple = R.id.sns_roadblock_gender_simple
    const val sns_roadblock_gender_switcher = R.id.sns_roadblock_gender_switcher
    const val sns_roadblock_interested = R.id.sns_roadblock_interested
    const val sns_roadblock_text_input = R.id.sns_roadblock_text_input
}

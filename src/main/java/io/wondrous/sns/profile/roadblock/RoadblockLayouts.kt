/*
 * Copies six layout ids from the app's R.layout into compile-time constants, so roadblock modules
 * can inflate their widgets and gender pages through this package. Each constant holds exactly the
 * value of the R field it names.
 */
package io.wondrous.sns.profile.roadblock

import com.aa.swipe.R

/** The profile roadblock modules' layouts. */
object RoadblockLayouts {
    const val sns_profile_roadblock_module_age_widget = R.layout.sns_profile_roadblock_module_age_widget
    const val sns_profile_roadblock_module_gender_page_other = R.layout.sns_profile_roadblock_module_gender_page_other
    const val sns_profile_roadblock_module_gender_selection = R.layout.sns_profile_roadblock_module_gender_selection
    const val sns_profile_roadblock_module_gender_widget = R.layout.sns_profile_roadblock_module_gender_widget
    const val sns_profile_roadblock_module_interested_widget = R.layout.sns_profile_roadblock_module_interested_widget
    const val sns_profile_roadblock_module_name_widget = R.layout.sns_profile_roadblock_module_name_widget
}

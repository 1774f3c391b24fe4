/*
 * Builds the fragment page that belongs to each roadblock module object. The choice depends on the
 * module's runtime type. Each page gets its own args object, which joins the trigger name from the
 * shared roadblock args with that module's settings. The factory keeps only the args given at
 * construction, and RoadblockModulePagerAdapter calls createFragment once for each page it
 * creates. A module type with no matching branch throws instead of returning a fragment.
 */
package io.wondrous.sns.profile.roadblock.adapter

import androidx.fragment.app.Fragment

import io.wondrous.sns.profile.roadblock.ProfileRoadblockArgs
import io.wondrous.sns.profile.roadblock.data.modules.ProfileRoadblockAboutMeModule
import io.wondrous.sns.profile.roadblock.data.modules.ProfileRoadblockAgeModule
import io.wondrous.sns.profile.roadblock.data.modules.ProfileRoadblockFirstNameModule
import io.wondrous.sns.profile.roadblock.data.modules.ProfileRoadblockGenderModule
import io.wondrous.sns.profile.roadblock.data.modules.ProfileRoadblockInfoModule
import io.wondrous.sns.profile.roadblock.data.modules.ProfileRoadblockInterestedModule
import io.wondrous.sns.profile.roadblock.data.modules.ProfileRoadblockLocationModule
import io.wondrous.sns.profile.roadblock.data.modules.ProfileRoadblockModule
import io.wondrous.sns.profile.roadblock.data.modules.ProfileRoadblockSearchGenderModule
import io.wondrous.sns.profile.roadblock.data.modules.ProfileRoadblockSuccessModule
import io.wondrous.sns.profile.roadblock.module.RoadblockInfoModuleFragment
import io.wondrous.sns.profile.roadblock.module.RoadblockSuccessModuleFragment
import io.wondrous.sns.profile.roadblock.module.aboutme.RoadblockAboutMeArgs
import io.wondrous.sns.profile.roadblock.module.aboutme.RoadblockAboutMeModuleFragment
import io.wondrous.sns.profile.roadblock.module.age.RoadblockAgeArgs
import io.wondrous.sns.profile.roadblock.module.age.RoadblockAgeModuleFragment
import io.wondrous.sns.profile.roadblock.module.firstname.RoadblockFirstNameArgs
import io.wondrous.sns.profile.roadblock.module.firstname.RoadblockFirstNameModuleFragment
import io.wondrous.sns.profile.roadblock.module.gender.RoadblockGenderArgs
import io.wondrous.sns.profile.roadblock.module.gender.RoadblockGenderModuleFragment
import io.wondrous.sns.profile.roadblock.module.interested.RoadblockInterestedArgs
import io.wondrous.sns.profile.roadblock.module.interested.RoadblockInterestedModuleFragment
import io.wondrous.sns.profile.roadblock.module.location.RoadblockLocationArgs
import io.wondrous.sns.profile.roadblock.module.location.RoadblockLocationModuleFragment
import io.wondrous.sns.profile.roadblock.module.searchGender.RoadblockSearchGenderArgs
import io.wondrous.sns.profile.roadblock.module.searchGender.RoadblockSearchGenderModuleFragment

/**
 * One ProfileRoadblockArgs is kept for the factory's lifetime, so every fragment it builds gets
 * the same trigger name.
 */
class RoadblockModuleFragmentFactory(mainArgs: ProfileRoadblockArgs) {
    private val args: ProfileRoadblockArgs = mainArgs

    /**
     * The info page gets the whole roadblock args and the success page gets none. Every other page
     * gets a small args object with the trigger name first, followed by fields read from the
     * module.
     */
    fun createFragment(module: ProfileRoadblockModule): Fragment {
        return when (module) {
            is ProfileRoadblockInfoModule ->
                RoadblockInfoModuleFragment.newInstance(args)
            is ProfileRoadblockSuccessModule ->
                RoadblockSuccessModuleFragment.newInstance()
            is ProfileRoadblockAgeModule -> {
                // The local val args shadows the property. Inside its own initializer the local is
                // not yet in scope, so args.triggerName still reads the factory's
                // ProfileRoadblockArgs.
                val args = RoadblockAgeArgs(args.triggerName)
                RoadblockAgeModuleFragment.newInstance(args)
            }
            is ProfileRoadblockGenderModule -> {
                // The module's gender list is passed on unchanged, so the page shows whatever
                // options the module carries.
                val args = RoadblockGenderArgs(args.triggerName, module.genders)
                RoadblockGenderModuleFragment.newInstance(args)
            }
            is ProfileRoadblockSearchGenderModule -> {
                val args = RoadblockSearchGenderArgs(args.triggerName, module.genders)
                RoadblockSearchGenderModuleFragment.newInstance(args)
            }
            is ProfileRoadblockLocationModule -> {
                // Both location flags are copied as they are from the module. This factory does
                // not check location service state itself.
                val args = RoadblockLocationArgs(args.triggerName, module.onlyShowMyCountry, module.locationServiceEnabled)
                RoadblockLocationModuleFragment.newInstance(args)
            }
            is ProfileRoadblockFirstNameModule -> {
                // First name and about-me pages take the same four limits, in the order minLength,
                // maxLength, minLines, maxLines. Swapping them would silently change validation.
                val args = RoadblockFirstNameArgs(args.triggerName, module.minLength, module.maxLength, module.minLines, module.maxLines)
                RoadblockFirstNameModuleFragment.newInstance(args)
            }
            is ProfileRoadblockAboutMeModule -> {
                val args = RoadblockAboutMeArgs(args.triggerName, module.minLength, module.maxLength, module.minLines, module.maxLines)
                RoadblockAboutMeModuleFragment.newInstance(args)
            }
            is ProfileRoadblockInterestedModule -> {
                val args = RoadblockInterestedArgs(args.triggerName)
                RoadblockInterestedModuleFragment.newInstance(args)
            }
            else -> error("Unsupported module=$module ")
        }

    }
}

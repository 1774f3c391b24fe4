/*
 * Turns a list of roadblock module descriptions into pager items, each of which yields a fragment
 * built from the module's own fields plus the shared common args. createModules keeps only enabled
 * modules and passes each to createFragment, dropping the nulls it returns. In full flow, a
 * non-empty result is bracketed by an info page first and a success page last. The
 * ProfileRoadblockArgs given at construction decide the flow mode and supply the common args to
 * every fragment.
 */
package io.wondrous.sns.profile.roadblock.adapter

import androidx.fragment.app.Fragment

import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.profile.roadblock.ProfileRoadblockArgs
import io.wondrous.sns.profile.roadblock.data.modules.ProfileRoadblockAboutMeModule
import io.wondrous.sns.profile.roadblock.data.modules.ProfileRoadblockAgeModule
import io.wondrous.sns.profile.roadblock.data.modules.ProfileRoadblockFirstNameModule
import io.wondrous.sns.profile.roadblock.data.modules.ProfileRoadblockGenderModule
import io.wondrous.sns.profile.roadblock.data.modules.ProfileRoadblockInterestedModule
import io.wondrous.sns.profile.roadblock.data.modules.ProfileRoadblockLocationModule
import io.wondrous.sns.profile.roadblock.data.modules.ProfileRoadblockModule
import io.wondrous.sns.profile.roadblock.data.modules.ProfileRoadblockSearchGenderModule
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

class ProfileRoadblockModuleFactory(
        private val mainArgs: ProfileRoadblockArgs
) {

    /**
     * Returns null when a module is skipped in full flow, or when its type has no fragment
     * mapping; createModules drops these nulls.
     */
    private fun createFragment(profile: Profile, module: ProfileRoadblockModule): Fragment? {
        // The profile applicability check runs only in full flow; otherwise every enabled module
        // of a mapped type gets a page, whatever the profile holds.
        if (mainArgs.isFullFlow && !module.isApplicableTo(profile)) {
            return null
        }
        // Each branch smart-casts the module and reads its subtype fields; a
        // ProfileRoadblockModule subtype not listed here falls to else and gets no page.
        return when (module) {
            is ProfileRoadblockAgeModule -> RoadblockAgeModuleFragment.newInstance(
                    RoadblockAgeArgs(mainArgs.commonArgs)
            )
            is ProfileRoadblockGenderModule -> RoadblockGenderModuleFragment.newInstance(
                    RoadblockGenderArgs(mainArgs.commonArgs, module.options)
            )
            is ProfileRoadblockSearchGenderModule -> RoadblockSearchGenderModuleFragment.newInstance(
                    RoadblockSearchGenderArgs(mainArgs.commonArgs, module.options)
            )
            is ProfileRoadblockLocationModule -> RoadblockLocationModuleFragment.newInstance(
                    RoadblockLocationArgs(mainArgs.commonArgs, module.title, module.description)
            )
            is ProfileRoadblockFirstNameModule -> RoadblockFirstNameModuleFragment.newInstance(
                    RoadblockFirstNameArgs(mainArgs.commonArgs, module.title, module.description, module.hint, module.buttonText)
            )
            is ProfileRoadblockAboutMeModule -> RoadblockAboutMeModuleFragment.newInstance(
                    RoadblockAboutMeArgs(mainArgs.commonArgs, module.title, module.description, module.hint, module.buttonText)
            )
            is ProfileRoadblockInterestedModule -> RoadblockInterestedModuleFragment.newInstance(
                    RoadblockInterestedArgs(mainArgs.commonArgs)
            )
            else -> null
        }
    }

    fun createModules(profile: Profile, modules: List<ProfileRoadblockModule>): List<RoadblockPageItem> {
        // Module fragments are created eagerly here, so each item's lambda hands back that same
        // instance on every call; module pages carry true, and the bracketing pages carry false.
        val items = modules
                .filter(ProfileRoadblockModule::enabled)
                .mapNotNull { module -> createFragment(profile, module) }
                .map { fragment -> RoadblockPageItem(true) { fragment } }
                .toMutableList()

        // Example: three enabled, applicable modules give five items in full flow (info, the three
        // modules, success); if no module survives, the list stays empty and gets no info or
        // success page.
        if (mainArgs.isFullFlow && items.isNotEmpty()) {
            // The info page goes in at index 0, and unlike module pages its fragment is built on
            // each lambda call from the whole mainArgs.
            items.add(
                    0,
                    RoadblockPageItem(false) { RoadblockInfoModuleFragment.newInstance(mainArgs) }
            )
            // Appended after all module pages, so success is always the last page.
            items.add(
                    RoadblockPageItem(false) { RoadblockSuccessModuleFragment.newInstance() }
            )
        }

        return items
    }
}

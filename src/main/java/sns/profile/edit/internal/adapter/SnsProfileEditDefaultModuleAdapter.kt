/*
 * Maps each profile-edit module config to the fragment that edits it. Every fragment is created
 * through the injected FragmentFactory. createFragment picks a branch by the config's runtime
 * type. Most branches pass the config itself as arguments through toDataArgs, and three take no
 * arguments. Title and subtitle instead build header arguments from the module's textKey. Gender
 * configs, and any config type not listed, yield null, which means this adapter offers no fragment
 * for that module.
 */
package sns.profile.edit.internal.adapter

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.meetme.util.android.os.toDataArgs
import javax.inject.Inject
import kotlin.reflect.KClass
import sns.profile.edit.ModuleParams
import sns.profile.edit.SnsProfileEditModuleAdapter
import sns.profile.edit.config.ProfileEditAboutMeModule
import sns.profile.edit.config.ProfileEditBodyTypeModule
import sns.profile.edit.config.ProfileEditCovidVaxStatusModule
import sns.profile.edit.config.ProfileEditEducationModule
import sns.profile.edit.config.ProfileEditEthnicityModule
import sns.profile.edit.config.ProfileEditFirstNameModule
import sns.profile.edit.config.ProfileEditGenderModule
import sns.profile.edit.config.ProfileEditHasChildrenModule
import sns.profile.edit.config.ProfileEditHeightModule
import sns.profile.edit.config.ProfileEditInterestedInModule
import sns.profile.edit.config.ProfileEditInterestsModule
import sns.profile.edit.config.ProfileEditLocationModule
import sns.profile.edit.config.ProfileEditLookingForModule
import sns.profile.edit.config.ProfileEditModuleConfig
import sns.profile.edit.config.ProfileEditReligionModule
import sns.profile.edit.config.ProfileEditSmokingModule
import sns.profile.edit.config.ProfileEditSubtitleModule
import sns.profile.edit.config.ProfileEditTitleModule
import sns.profile.edit.modules.SnsProfileEditAboutFragment
import sns.profile.edit.modules.SnsProfileEditBodyTypeFragment
import sns.profile.edit.modules.SnsProfileEditCovidVaxStatusFragment
import sns.profile.edit.modules.SnsProfileEditEducationFragment
import sns.profile.edit.modules.SnsProfileEditHeightFragment
import sns.profile.edit.modules.SnsProfileEditInterestsFragment
import sns.profile.edit.modules.SnsProfileEditLocationFragment
import sns.profile.edit.modules.SnsProfileEditLookingForFragment
import sns.profile.edit.modules.SnsProfileEditNameFragment
import sns.profile.edit.modules.SnsProfileEditReligionFragment
import sns.profile.edit.modules.SnsProfileEditSmokingFragment
import sns.profile.edit.modules.SnsProfileEthnicityFragment
import sns.profile.edit.modules.SnsProfileHasChildrenFragment
import sns.profile.edit.modules.SnsProfileInterestedInFragment
import sns.profile.edit.modules.SnsProfiledEditHeaderFragment
import sns.profile.edit.modules.SnsProfiledEditSubtitleFragment
import sns.profile.edit.modules.SnsProfiledEditTitleFragment

internal class SnsProfileEditDefaultModuleAdapter @Inject constructor(
    private val fragmentFactory: FragmentFactory
) : SnsProfileEditModuleAdapter {

    /**
     * Asks the factory to instantiate the class by its JVM name using the context's class loader.
     * It then sets arguments to args, which replaces anything the factory set and leaves null when
     * no args are given. The cast to T is not checked against clazz, so callers pass the same
     * fragment class as both the type argument and clazz.
     */
    private fun <T: Fragment> instantiateFragment(
        context: Context,
        clazz: KClass<out Fragment>,
        args: Bundle? = null
    ): T =
        fragmentFactory
            .instantiate(context.classLoader, clazz.java.name)
            .also { fragment ->
                fragment.arguments = args
            } as T

    /**
     * position, modules and params are never read here, so the result depends only on the module's
     * type and, for most branches, its content.
     */
    override fun createFragment(
        context: Context,
        module: ProfileEditModuleConfig,
        position: Int,
        modules: List<ProfileEditModuleConfig>,
        params: ModuleParams
    ): Fragment? {
        // The first matching type wins. For example, a ProfileEditHeightModule reaches the height
        // branch and returns a new SnsProfileEditHeightFragment whose arguments are that module's
        // toDataArgs bundle.
        return when (module) {
            is ProfileEditAboutMeModule ->
                instantiateFragment<SnsProfileEditAboutFragment>(context, SnsProfileEditAboutFragment::class)
            is ProfileEditFirstNameModule ->
                instantiateFragment<SnsProfileEditNameFragment>(context, SnsProfileEditNameFragment::class)
            is ProfileEditLocationModule ->
                instantiateFragment<SnsProfileEditLocationFragment>(context, SnsProfileEditLocationFragment::class)
            // Gender has no edit fragment of its own
            is ProfileEditGenderModule ->
                null
            is ProfileEditInterestedInModule ->
                instantiateFragment<SnsProfileInterestedInFragment>(context, SnsProfileInterestedInFragment::class, module.toDataArgs())
            is ProfileEditTitleModule ->
                createTitleFragment(context, module)
            is ProfileEditSubtitleModule ->
                createSubtitleFragment(context, module)
            is ProfileEditBodyTypeModule ->
                instantiateFragment<SnsProfileEditBodyTypeFragment>(context, SnsProfileEditBodyTypeFragment::class, module.toDataArgs())
            is ProfileEditCovidVaxStatusModule ->
                instantiateFragment<SnsProfileEditCovidVaxStatusFragment>(context, SnsProfileEditCovidVaxStatusFragment::class, module.toDataArgs())
            is ProfileEditReligionModule ->
                instantiateFragment<SnsProfileEditReligionFragment>(context, SnsProfileEditReligionFragment::class, module.toDataArgs())
            is ProfileEditEducationModule ->
                instantiateFragment<SnsProfileEditEducationFragment>(context, SnsProfileEditEducationFragment::class, module.toDataArgs())
            is ProfileEditHeightModule ->
                instantiateFragment<SnsProfileEditHeightFragment>(context, SnsProfileEditHeightFragment::class, module.toDataArgs())
            is ProfileEditInterestsModule ->
                instantiateFragment<SnsProfileEditInterestsFragment>(context, SnsProfileEditInterestsFragment::class, module.toDataArgs())
            is ProfileEditEthnicityModule ->
                instantiateFragment<SnsProfileEthnicityFragment>(context, SnsProfileEthnicityFragment::class, module.toDataArgs())
            is ProfileEditHasChildrenModule ->
                instantiateFragment<SnsProfileHasChildrenFragment>(context, SnsProfileHasChildrenFragment::class, module.toDataArgs())
            is ProfileEditSmokingModule ->
                instantiateFragment<SnsProfileEditSmokingFragment>(context, SnsProfileEditSmokingFragment::class, module.toDataArgs())
            is ProfileEditLookingForModule ->
                instantiateFragment<SnsProfileEditLookingForFragment>(context, SnsProfileEditLookingForFragment::class, module.toDataArgs())
            else -> null
        }
    }

    /**
     * Creates the title fragment with null arguments first, then replaces them with header
     * arguments that carry the module's textKey.
     */
    private fun createTitleFragment(
        context: Context,
        module: ProfileEditTitleModule
    ): Fragment =
        instantiateFragment<SnsProfiledEditTitleFragment>(context, SnsProfiledEditTitleFragment::class).also {
            // The header base class's createArguments builds the bundle, not toDataArgs, so the
            // title fragment receives an Args holding just textKey rather than the whole module.
            it.arguments = SnsProfiledEditHeaderFragment.createArguments(
                SnsProfiledEditHeaderFragment.Args(
                    module.textKey
                )
            )
        }

    /**
     * Same steps as createTitleFragment; only the fragment class and the module type supplying
     * textKey differ.
     */
    private fun createSubtitleFragment(
        context: Context,
        module: ProfileEditSubtitleModule
    ): Fragment =
        instantiateFragment<SnsProfiledEditSubtitleFragment>(context, SnsProfiledEditSubtitleFragment::class).also {
            // Overwrites the null arguments left by instantiateFragment with header Args holding
            // only the subtitle module's textKey.
            it.arguments = SnsProfiledEditHeaderFragment.createArguments(
                SnsProfiledEditHeaderFragment.Args(
                    module.textKey
                )
            )
        }
}

/*
 * Builds the profile roadblock modules that a named trigger should show, reading them from a
 * nested config tree. getTrigger reads the trigger's own container under the triggers path and
 * asks getModulesForTrigger for its modules. That method reads the trigger's "order" list of
 * module keys and looks up each key under "live.dataCollection.modules". It drops modules whose
 * "enabled" is false and turns each remaining "type" into a module through one of the private
 * create functions. Each create function reads its keys with defaults, so a module container with
 * few keys still yields a complete module.
 */
package io.wondrous.sns.data.config.internal

import android.annotation.SuppressLint
import io.wondrous.sns.data.api.converter.genderFromApi
import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.model.Gender
import io.wondrous.sns.data.model.SearchGender
import io.wondrous.sns.profile.roadblock.data.ProfileRoadblockTrigger
import io.wondrous.sns.profile.roadblock.data.config.ProfileRoadblockConfig
import io.wondrous.sns.profile.roadblock.data.modules.ProfileRoadblockAboutMeModule
import io.wondrous.sns.profile.roadblock.data.modules.ProfileRoadblockAgeModule
import io.wondrous.sns.profile.roadblock.data.modules.ProfileRoadblockFirstNameModule
import io.wondrous.sns.profile.roadblock.data.modules.ProfileRoadblockGenderModule
import io.wondrous.sns.profile.roadblock.data.modules.ProfileRoadblockInterestedModule
import io.wondrous.sns.profile.roadblock.data.modules.ProfileRoadblockLocationModule
import io.wondrous.sns.profile.roadblock.data.modules.ProfileRoadblockModule
import io.wondrous.sns.profile.roadblock.data.modules.ProfileRoadblockSearchGenderModule

/**
 * The triggers parameter is the config path that holds one container per trigger name, and both
 * public methods read under it; config defaults to an EmptyConfigContainer instance.
 */
internal class TmgProfileRoadblockConfig(
    private val config: ConfigContainer = EmptyConfigContainer(),
    private val triggers: String = "live.roadblock.triggers"
) : ProfileRoadblockConfig {

    companion object {
        /**
         * Fallback list for the "values" key, shared by the gender module and the search gender
         * module.
         */
        private val DEFAULT_GENDERS = listOf("male", "female", "other")
    }

    /**
     * When no keys are set, the limits are 1 to 500 characters over 5 to 8 lines; the first name
     * module below uses 1 to 30 characters on exactly one line.
     */
    private fun createAboutMeModule(container: ConfigContainer) = ProfileRoadblockAboutMeModule(
        minLength = container.getInt("minLength", 1),
        maxLength = container.getInt("maxLength", 500),
        minLines = container.getInt("minLines", 5),
        maxLines = container.getInt("maxLines", 8),
    )

    private fun createBirthDateModule(container: ConfigContainer) = ProfileRoadblockAgeModule(
        required = container.isRequired()
    )

    private fun createFirstNameModule(container: ConfigContainer) = ProfileRoadblockFirstNameModule(
        minLength = container.getInt("minLength", 1),
        maxLength = container.getInt("maxLength", 30),
        minLines = container.getInt("minLines", 1),
        maxLines = container.getInt("maxLines", 1),
    )

    private fun createGenderModule(container: ConfigContainer): ProfileRoadblockGenderModule {
        // Entries that genderFromApi maps to null or to Gender.UNKNOWN are dropped, so the
        // module's list can be shorter than the configured list, or empty.
        val genderValues = container.getStringList("values", DEFAULT_GENDERS)
            .mapNotNull { it.genderFromApi() }
            .filterNot { it == Gender.UNKNOWN }
        return ProfileRoadblockGenderModule(
            genders = genderValues,
            required = container.isRequired()
        )
    }

    private fun createInterestedModule(container: ConfigContainer) = ProfileRoadblockInterestedModule(
        required = container.isRequired()
    )

    private fun createLocationModule(container: ConfigContainer) = ProfileRoadblockLocationModule(
        onlyShowMyCountry = container.getBoolean("onlyShowMyCountryOptionEnabled", false),
        locationServiceEnabled = container.getBoolean("locationServiceEnabled", false),
        required = container.isRequired()
    )

    private fun createSearchGenderModule(container: ConfigContainer): ProfileRoadblockSearchGenderModule {
        val genderValues = container.getStringList("values", DEFAULT_GENDERS)
            .mapNotNull { it.genderFromApi() }
            .filterNot { it == Gender.UNKNOWN }
            .map {
                // Every gender other than MALE becomes SearchGender.FEMALE, and duplicates are
                // kept. If "female" and "other" both map to non-MALE genders, the default list
                // yields MALE, FEMALE, FEMALE.
                when (it) {
                    Gender.MALE -> SearchGender.MALE
                    else -> SearchGender.FEMALE
                }
            }
        return ProfileRoadblockSearchGenderModule(
            genders = genderValues,
            required = container.isRequired()
        )
    }

    /**
     * Both the key and the default are shared by every module that has a required flag, so a
     * module is required unless its container sets "required" to false.
     */
    private fun ConfigContainer.isRequired() = getBoolean("required", true)

    @SuppressLint("RestrictedApi")
    override fun getModulesForTrigger(trigger: String): List<ProfileRoadblockModule> {
        // The result follows the order of the "order" list. For example, order ["a","b","c"],
        // where "b" has enabled false and "c" has an unrecognised type, gives only the module for
        // "a". A key that appears twice in "order" yields two modules.
        return config
            .getContainer(triggers)
            .getContainer(trigger)
            .getStringList("order")
            .map { key ->
                config
                    .getContainer("live.dataCollection.modules")
                    .getContainer(key)
            }
            .filter { it.getBoolean("enabled", true) }
            .mapNotNull { moduleConfig ->
                when (moduleConfig.getString("type")) {
                    "profileFirstName" -> createFirstNameModule(moduleConfig)
                    "profileAboutMe" -> createAboutMeModule(moduleConfig)
                    "profileSearchGender" -> createSearchGenderModule(moduleConfig)
                    "profileGender" -> createGenderModule(moduleConfig)
                    "profileInterestedIn" -> createInterestedModule(moduleConfig)
                    "profileBirthDate" -> createBirthDateModule(moduleConfig)
                    "profileLocation" -> createLocationModule(moduleConfig)
                    else -> null
                }
            }
    }

    @SuppressLint("RestrictedApi")
    override fun getTrigger(name: String): ProfileRoadblockTrigger {
        // The trigger's "enabled" flag is read with no default here, unlike the module flags,
        // which default to true.
        val container = config.getContainer(triggers).getContainer(name)
        // Modules are built even when the trigger is disabled, so callers get the full list either
        // way.
        val modules = getModulesForTrigger(name)
        return ProfileRoadblockTrigger(
            name = name,
            enabled = container.getBoolean("enabled"),
            modules = modules
        )
    }
}

/*
 * Turns ConfigContainer entries into profile-edit module objects. parseProfileEditConfig picks a
 * source container, falling back to the default source, and reads its header, footer and ordered
 * module names. loadModuleConfig resolves each name to a module container, first under
 * editSharedProfile.modules and then under live.dataCollection.modules. parseModuleConfig then
 * dispatches on that container's "type" string to one per-type parser. A missing container, an
 * unknown type or a title without a text key yields null, which leaves a header or footer empty
 * and drops a content entry. Choice modules convert raw strings through TmgProfileConverter and
 * discard values it does not recognise.
 */
package io.wondrous.sns.data.config.internal

import android.annotation.SuppressLint
import io.wondrous.sns.data.api.converter.genderFromApi
import io.wondrous.sns.data.config.ConfigContainer
import io.wondrous.sns.data.model.Gender
import io.wondrous.sns.data.profile.TmgProfileConverter
import sns.profile.edit.config.ProfileEditAboutMeModule
import sns.profile.edit.config.ProfileEditBodyTypeModule
import sns.profile.edit.config.ProfileEditChoiceMultiModule
import sns.profile.edit.config.ProfileEditChoiceSingleModule
import sns.profile.edit.config.ProfileEditConfig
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
import sns.profile.edit.config.ProfileEditReligionModule
import sns.profile.edit.config.ProfileEditSmokingModule
import sns.profile.edit.config.ProfileEditSubtitleModule
import sns.profile.edit.config.ProfileEditTitleModule

@SuppressLint("RestrictedApi")
class TmgProfileEditModuleParser(private val root: ConfigContainer) {

    fun parseAboutMeModule(container: ConfigContainer) =
        ProfileEditAboutMeModule(
            minLength = container.getInt("minLength", 1),
            maxLength = container.getInt("maxLength", 500),
            minLines = container.getInt("minLines", 5),
            maxLines = container.getInt("maxLines", 8)
        )

    /**
     * Passes the whole values list to parseBodyTypes instead of mapping each entry; choiceLimit is
     * read with no fallback.
     */
    fun parseBodyTypeModule(container: ConfigContainer) =
        ProfileEditBodyTypeModule(
            true,
            ProfileEditChoiceMultiModule(
                TmgProfileConverter.parseBodyTypes(container.getStringList("values")),
                container.getInt("choiceLimit")
            )
        )

    /**
     * parseCovidVaccinationStatus is an extension inside TmgProfileConverter, so it is called
     * within with() and its nulls are dropped.
     */
    fun parseCovidVaxStatusModule(container: ConfigContainer) =
        ProfileEditCovidVaxStatusModule(
            true,
            ProfileEditChoiceSingleModule(
                container.getStringList("values").mapNotNull { with(TmgProfileConverter) { it.parseCovidVaccinationStatus() } }
            )
        )

    fun parseEducationModule(container: ConfigContainer) =
        ProfileEditEducationModule(
            true,
            ProfileEditChoiceSingleModule(
                container.getStringList("values").mapNotNull(TmgProfileConverter::parseEducation)
            )
        )

    fun parseEthnicityModule(container: ConfigContainer) =
        ProfileEditEthnicityModule(
            true,
            ProfileEditChoiceMultiModule(
                container.getStringList("values").mapNotNull(TmgProfileConverter::parseEthnicity),
                container.getInt("choiceLimit")
            )
        )

    fun parseFirstNameModule(container: ConfigContainer) =
        ProfileEditFirstNameModule(
            minLength = container.getInt("minLength", 1),
            maxLength = container.getInt("maxLength", 30),
            minLines = container.getInt("minLines", 1),
            maxLines = container.getInt("maxLines", 1)
        )

    /**
     * Uses male, female and other when no values are configured; entries that convert to null or
     * to Gender.UNKNOWN are removed, leaving only recognised genders.
     */
    fun parseGenderModule(container: ConfigContainer) =
        ProfileEditGenderModule(
            container
                .getStringList("values", defValue = defaultGenderValues)
                .mapNotNull { it.genderFromApi() }
                .filterNot { it == Gender.UNKNOWN }
        )

    fun parseHasChildrenModule(container: ConfigContainer) =
        ProfileEditHasChildrenModule(
            true,
            ProfileEditChoiceSingleModule(
                container.getStringList("values").mapNotNull(TmgProfileConverter::parseHasChildren)
            )
        )

    /**
     * None of the three heights has a fallback here, unlike the text modules.
     */
    fun parseHeightModule(container: ConfigContainer) =
        ProfileEditHeightModule(
            true,
            minHeight = container.getInt("minHeight"),
            maxHeight = container.getInt("maxHeight"),
            defaultHeight = container.getInt("defaultHeight")
        )

    fun parseInterestedInModule(container: ConfigContainer) =
        ProfileEditInterestedInModule(
            true,
            ProfileEditChoiceSingleModule(
                container.getStringList("values").mapNotNull(TmgProfileConverter::parseInterestedIn)
            )
        )

    fun parseInterestsModule(container: ConfigContainer) =
        ProfileEditInterestsModule(
            true,
            ProfileEditChoiceMultiModule(
                container.getStringList("values").mapNotNull(TmgProfileConverter::parseInterest),
                container.getInt("choiceLimit")
            )
        )

    /**
     * The config key onlyShowMyCountryOptionEnabled feeds onlyShowMyCountry; both flags fall back
     * to false.
     */
    fun parseLocationModule(container: ConfigContainer) =
        ProfileEditLocationModule(
            onlyShowMyCountry = container.getBoolean("onlyShowMyCountryOptionEnabled", defValue = false),
            locationServiceEnabled = container.getBoolean("locationServiceEnabled", defValue = false)
        )

    fun parseLookingForModule(container: ConfigContainer) =
        ProfileEditLookingForModule(
            true,
            ProfileEditChoiceMultiModule(
                container.getStringList("values").mapNotNull(TmgProfileConverter::parseLookingFor),
                container.getInt("choiceLimit")
            )
        )

    fun parseReligionModule(container: ConfigContainer) =
        ProfileEditReligionModule(
            true,
            ProfileEditChoiceSingleModule(
                container.getStringList("values").mapNotNull(TmgProfileConverter::parseReligion)
            )
        )

    fun parseSmokingModule(container: ConfigContainer) =
        ProfileEditSmokingModule(
            true,
            ProfileEditChoiceSingleModule(
                container.getStringList("values").mapNotNull(TmgProfileConverter::parseSmoker)
            )
        )

    /**
     * Returns null when textKey is absent, and that null propagates through parseModuleConfig; the
     * title parser below follows the same rule.
     */
    fun parseSubtitleModule(container: ConfigContainer) =
        container.getString("textKey")?.let {
            ProfileEditSubtitleModule(textKey = it)
        }

    fun parseTitleModule(container: ConfigContainer) =
        container.getString("textKey")?.let {
            ProfileEditTitleModule(textKey = it)
        }

    /**
     * Returns null when "type" is missing or matches no branch. For example, type "profileSmoking"
     * goes to parseSmokingModule, while an unlisted type such as "profileJob" yields null.
     */
    fun parseModuleConfig(container: ConfigContainer) =
        container.getString("type")?.let { type ->
            when (type) {
                "titleText" -> parseTitleModule(container)
                "subtitleText" -> parseSubtitleModule(container)
                "profileFirstName" -> parseFirstNameModule(container)
                "profileAboutMe" -> parseAboutMeModule(container)
                "profileInterests" -> parseInterestsModule(container)
                "profileGender" -> parseGenderModule(container)
                "profileHeight" -> parseHeightModule(container)
                "profileReligion" -> parseReligionModule(container)
                "profileInterestedIn" -> parseInterestedInModule(container)
                "profileLookingFor" -> parseLookingForModule(container)
                "profileHasChildren" -> parseHasChildrenModule(container)
                "profileEthnicity" -> parseEthnicityModule(container)
                "profileCovidVaccineStatus" -> parseCovidVaxStatusModule(container)
                "profileSmoking" -> parseSmokingModule(container)
                "profileBodyType" -> parseBodyTypeModule(container)
                "profileEducation" -> parseEducationModule(container)
                "profileLocation" -> parseLocationModule(container)
                else -> null
            }
        }

    /**
     * A null name short-circuits to null, as does a name whose container cannot be found.
     */
    fun loadModuleConfig(moduleName: String?) =
        moduleName?.let(::findModuleContainer)?.let(::parseModuleConfig)

    /**
     * A container counts as found only if it has a "type" string, so an empty shared-profile entry
     * does not hide a live.dataCollection entry of the same name.
     */
    private fun findModuleContainer(moduleName: String): ConfigContainer? =
        root.getContainer("editSharedProfile.modules.$moduleName").takeIf { c ->
            c.getString("type") != null
        } ?: root.getContainer("live.dataCollection.modules.$moduleName").takeIf { c ->
            c.getString("type") != null
        }

    // Falls back to the default source when the requested one has no order
    private fun findSourceContainer(source: String): ConfigContainer {
        val sourceContainer = root.getContainer("editSharedProfile.source.$source")
        // An empty order list is the sole test, so a source that defines a header but no order is
        // ignored entirely. The default container is returned without checking its own order.
        if (sourceContainer.getStringList("order").isEmpty()) {
            return root.getContainer("editSharedProfile.source.default")
        }
        return sourceContainer
    }

    fun parseProfileEditConfig(source: String): ProfileEditConfig {
        // The enabled flag is global and does not depend on the chosen source.
        val isEnabled = root.getBoolean("editSharedProfile.enabled")
        val sourceContainer = findSourceContainer(source)
        val header = sourceContainer.getString("header")
        val footer = sourceContainer.getString("footer")
        // Content modules keep this order; names that fail to load are dropped by mapNotNull
        // rather than left as gaps.
        val order = sourceContainer.getStringList("order")

        return ProfileEditConfig(
            isEnabled,
            headerModule = loadModuleConfig(header),
            footerModule = loadModuleConfig(footer),
            contentModules = order.mapNotNull(::loadModuleConfig)
        )
    }

    private companion object {

        /**
         * Fallback for parseGenderModule when the container has no "values" list.
         */
        val defaultGenderValues = listOf("male", "female", "other")
    }
}

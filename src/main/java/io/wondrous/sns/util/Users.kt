/*
 * Turns a user's age, gender and location into short display strings, and also resolves an address
 * to coordinates and loads avatar images. The profile formatters feed formatUserInfo, which takes
 * the location from joinLocation and the gender text from formatGender, then joins whatever is
 * left. isMissingData decides when too little is known to show anything. Gender text comes from
 * string resources: a short form for female and male, and the full name from getGenderResId for
 * every other value. The object keeps no state, so its calls share nothing and need no set order.
 */
package io.wondrous.sns.util

import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.widget.ImageView
import androidx.annotation.StringRes
import io.wondrous.sns.SnsImageLoader
import io.wondrous.sns.data.model.Gender
import io.wondrous.sns.data.model.SnsUserDetails
import java.util.Locale
import strings.StringResources

object Users {

    @JvmStatic
    fun formatUserDetails(
            context: Context,
            details: SnsUserDetails,
            showGender: Boolean = true,
            showLocation: Boolean = true,
            showAge: Boolean = true,
            hideIfNotEnoughData: Boolean = true,
            separator: String = " / "
    ): String? {
        // formatUserInfo takes separator before the show flags, so this positional call lists them
        // in a different order from this method's own parameters.
        return formatUserInfo(context, details.age, details.gender, details.city, details.state, details.country,
                separator, showGender, showLocation, showAge, hideIfNotEnoughData)
    }

    @JvmStatic
    fun formatUserInfo(
            context: Context,
            age: Int? = null,
            gender: Gender? = null,
            city: String? = null,
            state: String? = null,
            country: String? = null,
            separator: String = " / ",
            showGender: Boolean = true,
            showLocation: Boolean = true,
            showAge: Boolean = true,
            hideIfNotEnoughData: Boolean = true
    ): String? {
        // A part switched off by its show flag becomes null here, so when hiding is on it counts
        // as missing data.
        val location = if (showLocation) formatLocation(city, state, country) else null
        val gender = if (showGender) formatGender(context, gender) else null
        val age = if (showAge) age else null
        // Example: age 25 with MALE and no location is not missing, so the result is 25, the
        // separator and the male abbreviation. Age 25 alone is missing, so the result is null.
        return if (!hideIfNotEnoughData || !isMissingData(age, gender, location)) {
            // The parts always come in the order age, gender, location. Null parts are dropped
            // before joining, so no doubled separators appear. If hiding is off and every part is
            // null, the empty join becomes null.
            arrayOf(age, gender, location).asList()
                    .filterNotNull()
                    .joinToString(separator)
                    .takeIf { it.isNotEmpty() }
        } else null
    }

    @JvmStatic
    fun formatDetailsLocation(details: SnsUserDetails?): String? {
        // A null details object gives null instead of an empty string.
        return details?.run { joinLocation(city, state, country) }
    }

    @JvmStatic
    fun formatLocation(userCity: String?, userState: String?, userCountry: String?): String? {
        return joinLocation(userCity, userState, userCountry)
    }

    @JvmStatic
    fun formatGender(context: Context, gender: Gender?): String? {
        gender ?: return null
        val abbrResId = getGenderAbbrRes(gender)
        // Only FEMALE and MALE have an abbreviation. Every other value gets 0 and is shown by its
        // full name instead.
        return if (abbrResId == 0) {
            formatGenderFallback(context, gender)
        } else {
            context.getString(abbrResId)
        }
    }

    @JvmStatic
    fun formatGenderFallback(context: Context, gender: Gender?): String? {
        gender ?: return null
        // Gives null for a null gender or a 0 id, so getString is never called with 0.
        return getGenderResId(gender).takeIf { it != 0 }?.let { context.getString(it) }
    }

    @JvmStatic
    fun geocodeAddress(context: Context, address: String?): Location? {
        val geocoder = Geocoder(context)
        val location = Location("location_provider")
        if (!address.isNullOrEmpty()) {
            try {
                // Asks for at most one match and copies only its latitude and longitude into a
                // Location with a fixed provider name. The lookup runs synchronously.
                val addresses = geocoder.getFromLocationName(address, 1)
                if (addresses != null && addresses.isNotEmpty()) {
                    location.latitude = addresses[0].latitude
                    location.longitude = addresses[0].longitude
                    return location
                }
            } catch (ex: Exception) {
                // geocoding failed, no location is returned
            }
        }
        // Reached for a null or empty address, for no match, and for any exception thrown by the
        // lookup.
        return null
    }

    @JvmStatic
    fun loadAvatar(url: String?, imageLoader: SnsImageLoader, target: ImageView, options: SnsImageLoader.ImageOptions) {
        // Without a url the placeholder image is loaded if one is set, else the url is passed on as it is
        if (url.isNullOrEmpty() && options.placeholderRes != 0) {
            imageLoader.loadImage(options.placeholderRes, target)
        } else {
            imageLoader.loadVideoProfileAvatar(url, target, options)
        }
    }

    /**
     * Builds a city-first label and shows at most one of state or country. Empty strings count as
     * absent.
     */
    fun joinLocation(userCity: String?, userState: String?, userCountry: String?): String? {
        val stringBuilder = StringBuilder()
        val hasCity = !userCity.isNullOrEmpty()
        val hasState = !userState.isNullOrEmpty()
        val hasCountry = !userCountry.isNullOrEmpty()
        // True when the country equals the device locale's country code or its display name,
        // ignoring case, such as "US" or "united states" under an en_US locale. The == true turns
        // a null result into false.
        val isDefaultCountry = hasCountry && Locale.getDefault()?.let {
            userCountry.equals(it.country, true) || userCountry.equals(it.displayCountry, true)
        } == true

        if (hasCity) {
            stringBuilder.append(userCity)
            // The comma goes in only when something will follow the city. Since at most one of
            // state or country is appended, it is the only separator needed.
            if (hasState || hasCountry) {
                stringBuilder.append(", ")
            }
        }

        // When both state and country are present, the state is kept for the home country and the
        // country is kept otherwise. With an en_US locale, Austin/TX/US gives "Austin, TX" and
        // Lyon/ARA/FR gives "Lyon, FR". A state alone or a country alone is always shown.
        if (hasState && (!hasCountry || isDefaultCountry)) {
            stringBuilder.append(userState)
        }

        if (hasCountry && (!hasState || !isDefaultCountry)) {
            stringBuilder.append(userCountry)
        }

        // All parts empty gives null rather than an empty string.
        return stringBuilder.toString().takeIf { it.isNotEmpty() }
    }

    @StringRes
    fun getGenderAbbrRes(gender: Gender): Int {
        return when (gender) {
            Gender.FEMALE -> StringResources.sns_gender_female_abbr
            Gender.MALE -> StringResources.sns_gender_male_abbr
            else -> 0
        }
    }

    @StringRes
    fun getGenderResId(gender: Gender?): Int {
        gender ?: return 0
        // This when has no else branch, so as an expression it must name every Gender value, and
        // adding a value to Gender requires a branch here. UNKNOWN reuses the "other" string.
        return when (gender) {
            Gender.AGENDER -> StringResources.sns_gender_agender
            Gender.ANDROGYNE -> StringResources.sns_gender_androgyne
            Gender.ANDROGYNOUS -> StringResources.sns_gender_androgynous
            Gender.BIGENDER -> StringResources.sns_gender_bigender
            Gender.CIS -> StringResources.sns_gender_cis
            Gender.CISGENDER -> StringResources.sns_gender_cisgender
            Gender.CISGENDER_FEMALE -> StringResources.sns_gender_cisgender_female
            Gender.CISGENDER_MALE -> StringResources.sns_gender_cisgender_male
            Gender.CISGENDER_MAN -> StringResources.sns_gender_cisgender_man
            Gender.CISGENDER_WOMAN -> StringResources.sns_gender_cisgender_woman
            Gender.CIS_FEMALE -> StringResources.sns_gender_cis_female
            Gender.CIS_MALE -> StringResources.sns_gender_cis_male
            Gender.CIS_MAN -> StringResources.sns_gender_cis_man
            Gender.CIS_WOMAN -> StringResources.sns_gender_cis_woman
            Gender.DEMIMAN -> StringResources.sns_gender_demiman
            Gender.DEMIWOMAN -> StringResources.sns_gender_demiwoman
            Gender.ENBY -> StringResources.sns_gender_enby
            Gender.FEMALE -> StringResources.sns_gender_female
            Gender.FEMALE_TO_MALE -> StringResources.sns_gender_female_to_male
            Gender.FTM -> StringResources.sns_gender_ftm
            Gender.GENDERFLUID -> StringResources.sns_gender_genderfluid
            Gender.GENDERQUEER -> StringResources.sns_gender_genderqueer
            Gender.GENDER_FLUID -> StringResources.sns_gender_gender_fluid
            Gender.GENDER_NONCONFORMING -> StringResources.sns_gender_gender_nonconforming
            Gender.GENDER_QUESTIONING -> StringResources.sns_gender_gender_questioning
            Gender.GENDER_VARIANT -> StringResources.sns_gender_gender_variant
            Gender.HIJRA -> StringResources.sns_gender_hijra
            Gender.INTERSEX -> StringResources.sns_gender_intersex
            Gender.INTERSEX_MAN -> StringResources.sns_gender_intersex_man
            Gender.INTERSEX_WOMAN -> StringResources.sns_gender_intersex_woman
            Gender.MALE -> StringResources.sns_gender_male
            Gender.MALE_TO_FEMALE -> StringResources.sns_gender_male_to_female
            Gender.MTF -> StringResources.sns_gender_mtf
            Gender.NEITHER -> StringResources.sns_gender_neither
            Gender.NEUTROIS -> StringResources.sns_gender_neutrois
            Gender.NON_DASH_BINARY -> StringResources.sns_gender_non_dash_binary
            Gender.NON_DASH_GENDERED -> StringResources.sns_gender_non_dash_gendered
            Gender.OTHER -> StringResources.sns_gender_other
            Gender.PANGENDER -> StringResources.sns_gender_pangender
            Gender.POLYGENDER -> StringResources.sns_gender_polygender
            Gender.TRANS -> StringResources.sns_gender_trans
            Gender.TRANSFEMININE -> StringResources.sns_gender_transfeminine
            Gender.TRANSGENDER -> StringResources.sns_gender_transgender
            Gender.TRANSGENDER_FEMALE -> StringResources.sns_gender_transgender_female
            Gender.TRANSGENDER_MALE -> StringResources.sns_gender_transgender_male
            Gender.TRANSGENDER_MAN -> StringResources.sns_gender_transgender_man
            Gender.TRANSGENDER_PERSON -> StringResources.sns_gender_transgender_person
            Gender.TRANSGENDER_WOMAN -> StringResources.sns_gender_transgender_woman
            Gender.TRANSMASCULINE -> StringResources.sns_gender_transmasculine
            Gender.TRANSSEXUAL -> StringResources.sns_gender_transsexual
            Gender.TRANSSEXUAL_FEMALE -> StringResources.sns_gender_transsexual_female
            Gender.TRANSSEXUAL_MALE -> StringResources.sns_gender_transsexual_male
            Gender.TRANSSEXUAL_MAN -> StringResources.sns_gender_transsexual_man
            Gender.TRANSSEXUAL_PERSON -> StringResources.sns_gender_transsexual_person
            Gender.TRANSSEXUAL_WOMAN -> StringResources.sns_gender_transsexual_woman
            Gender.TRANS_FEMALE -> StringResources.sns_gender_trans_female
            Gender.TRANS_MALE -> StringResources.sns_gender_trans_male
            Gender.TRANS_MAN -> StringResources.sns_gender_trans_man
            Gender.TRANS_PERSON -> StringResources.sns_gender_trans_person
            Gender.TRANS_STAR -> StringResources.sns_gender_trans_star
            Gender.TRANS_STAR_FEMALE -> StringResources.sns_gender_trans_star_female
            Gender.TRANS_STAR_MALE -> StringResources.sns_gender_trans_star_male
            Gender.TRANS_STAR_MAN -> StringResources.sns_gender_trans_star_man
            Gender.TRANS_STAR_PERSON -> StringResources.sns_gender_trans_star_person
            Gender.TRANS_STAR_WOMAN -> StringResources.sns_gender_trans_star_woman
            Gender.TRANS_WOMAN -> StringResources.sns_gender_trans_woman
            Gender.TWO_DASH_SPIRIT -> StringResources.sns_gender_two_dash_spirit
            Gender.TWO_SPIRIT -> StringResources.sns_gender_two_spirit
            Gender.UNKNOWN -> StringResources.sns_gender_other
        }
    }

    @JvmStatic
    fun isMissingData(age: Int?, gender: String?, location: String?): Boolean {
        // Enough data means a location, or else both age and gender. Age with gender is enough and
        // a location alone is enough, but age alone or gender alone is not.
        return location == null && (age == null || gender == null)
    }
}

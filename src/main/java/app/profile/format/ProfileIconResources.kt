/*
 * Maps profile attribute ids and config icon values to drawable resource ids, which become the
 * icon of a profile card item. The builder in this package tries the icon mapping first. It falls
 * back to the attribute-id mapping only when a config item names no icon. So whether the icon is
 * set in config decides which of the two mappings picks a card's drawable.
 */
package app.profile.format

import com.aa.swipe.R
import com.aa.swipe.swiper.model.config.CallaRoSectionItemIcon
import profile.format.FutureVisionAttribute

/**
 * Converts the receiver through FutureVisionAttribute.fromValue and returns null at once for an id
 * it does not recognise. A card with no config icon then has no icon, and the builder drops it.
 * The when has no else branch, so every entry of the attribute type must appear here or the code
 * does not compile. Example: an id that fromValue maps to HEIGHT gives R.drawable.ic_height.
 */
fun Int.iconForAttributeId(): Int? = when (FutureVisionAttribute.fromValue(this) ?: return null) {
    FutureVisionAttribute.AGE -> R.drawable.ic_age
    // Ethnicity reuses the gender drawable, as the Ethnicity branch of the icon mapping below also
    // does.
    FutureVisionAttribute.GENDER, FutureVisionAttribute.ETHNICITY -> R.drawable.ic_gender
    FutureVisionAttribute.SEXUALITY -> R.drawable.ic_sexuality
    FutureVisionAttribute.HEIGHT -> R.drawable.ic_height
    FutureVisionAttribute.EXERCISE -> R.drawable.ic_exercise
    FutureVisionAttribute.KIDS -> R.drawable.ic_children
    FutureVisionAttribute.STAR_SIGN -> R.drawable.ic_astrologicalsign
    FutureVisionAttribute.DRINKING -> R.drawable.ic_drink
    FutureVisionAttribute.SMOKING -> R.drawable.ic_smoke
    FutureVisionAttribute.WEED -> R.drawable.ic_marijuana
    FutureVisionAttribute.DRUGS -> R.drawable.ic_drug
    // Several attributes share one drawable, so a card's icon alone does not tell which attribute
    // it shows.
    FutureVisionAttribute.JOB, FutureVisionAttribute.COMPANY, FutureVisionAttribute.JOB_TITLE -> R.drawable.ic_occupation
    FutureVisionAttribute.EDUCATION, FutureVisionAttribute.EDUCATION_LEVEL -> R.drawable.ic_education
    FutureVisionAttribute.POLITICS -> R.drawable.ic_politics
    FutureVisionAttribute.ROOTS -> R.drawable.ic_roots
    FutureVisionAttribute.LANGUAGE -> R.drawable.ic_languages
    FutureVisionAttribute.RELIGION, FutureVisionAttribute.FLAVOR, FutureVisionAttribute.DENOMINATION,
    FutureVisionAttribute.CORE_VALUES -> R.drawable.ic_religion
    FutureVisionAttribute.RELIGIOSITY -> R.drawable.ic_religiosity
    FutureVisionAttribute.PRAYER -> R.drawable.ic_prayer_level
    FutureVisionAttribute.RELATIONSHIP_TYPE -> R.drawable.ic_relationship_type
    FutureVisionAttribute.SEEKING -> R.drawable.ic_intent
    FutureVisionAttribute.MARITAL_HISTORY -> R.drawable.ic_marital_status
    FutureVisionAttribute.MARITAL_TIMING -> R.drawable.ic_marital_timing
    FutureVisionAttribute.RELOCATION -> R.drawable.ic_relocation_willingness
    FutureVisionAttribute.PERSONALITY -> R.drawable.ic_personal_traits
    FutureVisionAttribute.PETS -> R.drawable.ic_pets
    FutureVisionAttribute.PRONOUN -> R.drawable.ic_pronoun
    FutureVisionAttribute.HOUSE -> R.drawable.ic_house
    FutureVisionAttribute.FAMILY -> R.drawable.ic_family
    FutureVisionAttribute.KID -> R.drawable.ic_kid
}

/**
 * Maps each config icon value to its drawable. Unlike the attribute-id mapping, it covers
 * Hometown, Globe, Distance and Rings. Cards for those concepts get an icon only when their config
 * item names it.
 */
fun CallaRoSectionItemIcon.iconForIcon(): Int? = when (this) {
    CallaRoSectionItemIcon.Age -> R.drawable.ic_age
    CallaRoSectionItemIcon.Gender -> R.drawable.ic_gender
    CallaRoSectionItemIcon.Sexuality -> R.drawable.ic_sexuality
    CallaRoSectionItemIcon.Height -> R.drawable.ic_height
    CallaRoSectionItemIcon.Exercise -> R.drawable.ic_exercise
    CallaRoSectionItemIcon.Children -> R.drawable.ic_children
    CallaRoSectionItemIcon.AstrologicalSign -> R.drawable.ic_astrologicalsign
    CallaRoSectionItemIcon.Drink -> R.drawable.ic_drink
    CallaRoSectionItemIcon.Smoke -> R.drawable.ic_smoke
    CallaRoSectionItemIcon.Marijuana -> R.drawable.ic_marijuana
    CallaRoSectionItemIcon.Drugs -> R.drawable.ic_drug
    CallaRoSectionItemIcon.Occupation -> R.drawable.ic_occupation
    CallaRoSectionItemIcon.Education -> R.drawable.ic_education
    CallaRoSectionItemIcon.Hometown -> R.drawable.ic_hometown
    CallaRoSectionItemIcon.Religion -> R.drawable.ic_religion
    CallaRoSectionItemIcon.Politics -> R.drawable.ic_politics
    CallaRoSectionItemIcon.Roots -> R.drawable.ic_roots
    CallaRoSectionItemIcon.Globe -> R.drawable.ic_globe
    CallaRoSectionItemIcon.Ethnicity -> R.drawable.ic_gender
    CallaRoSectionItemIcon.Languages -> R.drawable.ic_languages
    CallaRoSectionItemIcon.Intent -> R.drawable.ic_intent
    CallaRoSectionItemIcon.RelationshipType -> R.drawable.ic_relationship_type
    CallaRoSectionItemIcon.MaritalTiming -> R.drawable.ic_marital_timing
    CallaRoSectionItemIcon.MaritalStatus -> R.drawable.ic_marital_status
    CallaRoSectionItemIcon.RelocationWillingness -> R.drawable.ic_relocation_willingness
    CallaRoSectionItemIcon.Religiosity -> R.drawable.ic_religiosity
    CallaRoSectionItemIcon.PrayerLevel -> R.drawable.ic_prayer_level
    CallaRoSectionItemIcon.PersonalTraits -> R.drawable.ic_personal_traits
    CallaRoSectionItemIcon.Pets -> R.drawable.ic_pets
    CallaRoSectionItemIcon.Pronoun -> R.drawable.ic_pronoun
    CallaRoSectionItemIcon.House -> R.drawable.ic_house
    CallaRoSectionItemIcon.Family -> R.drawable.ic_family
    CallaRoSectionItemIcon.Kid -> R.drawable.ic_kid
    CallaRoSectionItemIcon.Distance -> R.drawable.ic_distance
    CallaRoSectionItemIcon.Rings -> R.drawable.ic_rings
}

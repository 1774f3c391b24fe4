/*
 * Maps icon strings from config to a fixed set of enum entries; the serializer named on the enum
 * handles encoding, and getFrom resolves a raw string to an entry.
 */
package com.aa.swipe.swiper.model.config

import kotlinx.serialization.Serializable

@Serializable(with = CallaRoSectionItemIconSerializer::class)
enum class CallaRoSectionItemIcon(val value: String) {
    Age(value = "age"),
    Height(value = "height"),
    Gender(value = "gender"),
    Sexuality(value = "sexuality"),
    Distance(value = "distance"),
    Exercise(value = "exercise"),
    /**
     * Constant names often differ from their strings, e.g. Children is "kids" while Kid is "kid",
     * so lookups must match on value, not name.
     */
    Children(value = "kids"),
    AstrologicalSign(value = "star_sign"),
    Drink(value = "drinking"),
    Smoke(value = "smoking"),
    Marijuana(value = "weed"),
    Drugs(value = "drugs"),
    Occupation(value = "job"),
    Education(value = "education"),
    Religion(value = "religion"),
    Politics(value = "politics"),
    Roots(value = "roots"),
    Globe(value = "globe"),
    Hometown(value = "home"),
    Ethnicity(value = "ethnicity"),
    Languages(value = "language"),
    Intent(value = "seeking"),
    RelationshipType(value = "relationship_type"),
    MaritalTiming(value = "marital_timing"),
    MaritalStatus(value = "marital_history"),
    RelocationWillingness(value = "relocate"),
    Religiosity(value = "religiosity"),
    PrayerLevel(value = "prayer"),
    PersonalTraits(value = "personality"),
    Pets(value = "pets"),
    Pronoun(value = "pronoun"),
    Rings(value = "rings"),
    Kid(value = "kid"),
    House(value = "house"),
    Family(value = "family");

    companion object {
        // Case-insensitive lookup by value; unknown values fall back to Age
        @JvmStatic
        fun getFrom(value: String?): CallaRoSectionItemIcon {
            // A null value equals no entry and also yields Age; for example "AGE" matches Age and
            // "Kids" matches Children.
            return entries.firstOrNull { it.value.equals(value, ignoreCase = true) } ?: Age
        }
    }
}

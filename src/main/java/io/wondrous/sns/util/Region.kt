package io.wondrous.sns.util

/**
 * The regions the live filters offer by a profile's country (no file held this class; written from
 * LiveFiltersSource, which gives US and CA profiles their country's region by default).
 */
enum class Region(private val countryCode: String) {
    US("US"),
    CA("CA");

    fun regionName(): String = name.lowercase()

    companion object {
        @JvmStatic
        fun fromCountry(country: String?): Region? = entries.firstOrNull { it.countryCode.equals(country, true) }
    }
}

/*
 * Describes one member profile row for Room: each constructor property is bound by @ColumnInfo to
 * a named column, and userId is marked as the primary key. Only userId and network are non-null;
 * every other column may be missing and reads back as null. Properties of types such as Gender,
 * TmgLocation or the lists can only be stored if matching Room type converters are registered.
 */
package io.wondrous.sns.data.common

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey
import io.wondrous.sns.api.tmg.profile.model.TmgLocation
import io.wondrous.sns.api.tmg.profile.model.TmgProfilePhoto
import io.wondrous.sns.api.tmg.profile.model.TmgVerificationBadge
import io.wondrous.sns.data.model.Gender
import io.wondrous.sns.data.model.SearchGender
import java.util.Locale

/**
 * Column names mix snake_case and camelCase (searchGender, hasChildren, lookingFor), and
 * showLocation reads privacy_show_location. Each name string must match the table exactly, so a
 * property can be renamed freely but changing a name string breaks the mapping.
 */
data class TmgMemberExtPartial(
    @ColumnInfo(name = "user_id")
    @PrimaryKey val userId: String,
    @ColumnInfo(name = "network") val network: String,
    @ColumnInfo(name = "first_name") val firstName: String?,
    @ColumnInfo(name = "last_name") val lastName: String?,
    @ColumnInfo(name = "display_name") val displayName: String?,
    @ColumnInfo(name = "age") val age: Int?,
    @ColumnInfo(name = "height") val height: Int?,
    @ColumnInfo(name = "birthdate") val birthDate: Long?,
    @ColumnInfo(name = "gender") val gender: Gender?,
    @ColumnInfo(name = "searchGender") val searchGender: SearchGender?,
    @ColumnInfo(name = "about") val about: String?,
    @ColumnInfo(name = "interested_in") val interestedIn: String?,
    @ColumnInfo(name = "location") val location: TmgLocation?,
    @ColumnInfo(name = "profile_photos") val profilePhotos: List<TmgProfilePhoto>?,
    @ColumnInfo(name = "verification_badges") val verificationBadges: List<TmgVerificationBadge>?,
    @ColumnInfo(name = "privacy_show_location") val showLocation: Boolean?,
    @ColumnInfo(name = "languages") val languages: List<Locale>?,
    @ColumnInfo(name = "last_seen") val lastSeen: Long?,
    @ColumnInfo(name = "covid_vax_status") val covidVaccinationStatus: String?,
    @ColumnInfo(name = "religion") val religion: String?,
    @ColumnInfo(name = "hasChildren") val hasChildren: String?,
    @ColumnInfo(name = "smoker") val smoker: String?,
    @ColumnInfo(name = "education") val education: String?,
    @ColumnInfo(name = "body_types") val bodyTypes: List<String>?,
    @ColumnInfo(name = "ethnicity") val ethnicity: List<String>?,
    @ColumnInfo(name = "lookingFor") val lookingFor: List<String>?,
    @ColumnInfo(name = "interests") val interests: List<String>?
)

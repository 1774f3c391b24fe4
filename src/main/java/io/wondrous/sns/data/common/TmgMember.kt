/*
 * Defines the Room entity for one member profile, stored as one row in the member_profiles table.
 * Most fields are nullable, so a row can hold a partly filled profile. Room cannot store the list,
 * Locale and TmgLocation fields directly, so the database must register type converters for them.
 */
package io.wondrous.sns.data.common

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import io.wondrous.sns.api.tmg.profile.model.TmgLocation
import io.wondrous.sns.api.tmg.profile.model.TmgProfilePhoto
import io.wondrous.sns.api.tmg.profile.model.TmgVerificationBadge
import io.wondrous.sns.data.model.Gender
import io.wondrous.sns.data.model.SearchGender
import java.util.Locale

/**
 * Column names mix snake_case and camelCase, such as searchGender, hasChildren and lookingFor.
 * Renaming any of them changes the table schema and needs a migration.
 */
@Entity(
    tableName = "member_profiles"
)
/**
 * userId alone is the primary key. Two rows can never share a user ID, even when their network
 * values differ. The data class equals compares every field, including the lists.
 */
data class TmgMember(
    @ColumnInfo(name = "user_id")
    @PrimaryKey
    val userId: String,
    @ColumnInfo(name = "network")
    val network: String,
    @ColumnInfo(name = "first_name")
    val firstName: String?,
    @ColumnInfo(name = "last_name")
    val lastName: String?,
    @ColumnInfo(name = "display_name")
    val displayName: String?,
    @ColumnInfo(name = "age")
    val age: Int?,
    @ColumnInfo(name = "height")
    val height: Int?,
    @ColumnInfo(name = "birthdate")
    val birthDate: Long?,
    @ColumnInfo(name = "gender")
    val gender: Gender?,
    @ColumnInfo(name = "searchGender")
    val searchGender: SearchGender?,
    @ColumnInfo(name = "about")
    val about: String?,
    @ColumnInfo(name = "interested_in")
    val interestedIn: String?,
    @ColumnInfo(name = "location")
    val location: TmgLocation?,
    @ColumnInfo(name = "profile_photos")
    val profilePhotos: List<TmgProfilePhoto>?,
    @ColumnInfo(name = "verification_badges")
    val verificationBadges: List<TmgVerificationBadge>?,
    @ColumnInfo(name = "privacy_show_location")
    val showLocation: Boolean?,
    @ColumnInfo(name = "languages")
    val languages: List<Locale>?,
    @ColumnInfo(name = "last_seen")
    val lastSeen: Long?,
    @ColumnInfo(name = "covid_vax_status")
    val covidVaccinationStatus: String?,
    @ColumnInfo(name = "religion")
    val religion: String?,
    @ColumnInfo(name = "hasChildren")
    val hasChildren: String?,
    @ColumnInfo(name = "smoker")
    val smoker: String?,
    @ColumnInfo(name = "education")
    val education: String?,
    @ColumnInfo(name = "body_types")
    val bodyTypes: List<String>?,
    @ColumnInfo(name = "ethnicity")
    val ethnicity: List<String>?,
    @ColumnInfo(name = "lookingFor")
    val lookingFor: List<String>?,
    @ColumnInfo(name = "interests")
    val interests: List<String>?
)

/*
 * Holds a narrower member row for Room. It uses the same column names and types as
 * TmgMemberExtPartial but keeps only the identity, age, gender, location, photo, badge, language
 * and last-seen columns.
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
 * userId is the primary key and, with network, the only non-null column; a column left out here is
 * not mapped through this class.
 */
data class TmgMemberPartial(
    @ColumnInfo(name = "user_id")
    @PrimaryKey val userId: String,
    @ColumnInfo(name = "network") val network: String,
    @ColumnInfo(name = "first_name") val firstName: String?,
    @ColumnInfo(name = "last_name") val lastName: String?,
    @ColumnInfo(name = "age") val age: Int?,
    @ColumnInfo(name = "gender") val gender: Gender?,
    @ColumnInfo(name = "searchGender") val searchGender: SearchGender?,
    @ColumnInfo(name = "location") val location: TmgLocation?,
    @ColumnInfo(name = "profile_photos") val profilePhotos: List<TmgProfilePhoto>?,
    @ColumnInfo(name = "verification_badges") val verificationBadges: List<TmgVerificationBadge>?,
    @ColumnInfo(name = "languages") val languages: List<Locale>?,
    @ColumnInfo(name = "last_seen") val lastSeen: Long?
)

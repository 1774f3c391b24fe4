/*
 * Room data access for the member_profiles table, covering two write shapes: a partial member (12
 * columns) and an extended member (27 columns). For each shape there is an INSERT OR IGNORE
 * adapter and an UPDATE-by-user_id adapter. Their SQL is built from the column lists in the
 * companion, and values() lists each entity's fields in the same order. Each write runs inside
 * inTransaction, including the superclass's upsert logic. Reads go through findByUserId, which
 * watches the table through observeQuery and maps a row with readMember.
 */
package io.wondrous.sns.data.profile

import android.database.Cursor
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import io.reactivex.Observable
import io.wondrous.sns.api.tmg.profile.model.TmgLocation
import io.wondrous.sns.api.tmg.profile.model.TmgProfilePhoto
import io.wondrous.sns.api.tmg.profile.model.TmgVerificationBadge
import io.wondrous.sns.data.common.TmgMember
import io.wondrous.sns.data.common.TmgMemberExtPartial
import io.wondrous.sns.data.common.TmgMemberPartial
import io.wondrous.sns.data.db.SnsDbConverters
import io.wondrous.sns.data.db.bindAll
import io.wondrous.sns.data.db.intOrNull
import io.wondrous.sns.data.db.longOrNull
import io.wondrous.sns.data.db.observeQuery
import io.wondrous.sns.data.db.stringOrNull
import io.wondrous.sns.data.model.Gender
import io.wondrous.sns.data.model.SearchGender

/** TmgMemberDao on room-runtime, written the way Room generates it (room-rxjava2 isn't served). */
class TmgMemberDaoImpl(private val db: RoomDatabase) : TmgMemberDao() {

    /**
     * Because of OR IGNORE, a row whose key already exists is left unchanged, and in that case
     * insertAndReturnId gives -1 instead of a row id.
     */
    private val insertExt = object : EntityInsertionAdapter<TmgMemberExtPartial>(db) {
        override fun createQuery() = insertSql("IGNORE", EXT_COLUMNS)
        override fun bind(statement: SupportSQLiteStatement, entity: TmgMemberExtPartial) =
            statement.bindAll(values(entity))
    }

    /**
     * The 27 SET placeholders come first and the WHERE placeholder last, so userId is appended
     * after the values to make 28 arguments.
     */
    private val updateExt = object : EntityDeletionOrUpdateAdapter<TmgMemberExtPartial>(db) {
        override fun createQuery() = updateSql(EXT_COLUMNS)
        override fun bind(statement: SupportSQLiteStatement, entity: TmgMemberExtPartial) =
            statement.bindAll(values(entity) + entity.userId)
    }

    private val insertPartial = object : EntityInsertionAdapter<TmgMemberPartial>(db) {
        override fun createQuery() = insertSql("IGNORE", PARTIAL_COLUMNS)
        override fun bind(statement: SupportSQLiteStatement, entity: TmgMemberPartial) =
            statement.bindAll(values(entity))
    }

    private val updatePartial = object : EntityDeletionOrUpdateAdapter<TmgMemberPartial>(db) {
        override fun createQuery() = updateSql(PARTIAL_COLUMNS)
        override fun bind(statement: SupportSQLiteStatement, entity: TmgMemberPartial) =
            statement.bindAll(values(entity) + entity.userId)
    }

    /**
     * One compiled DELETE is shared; acquire and release in deleteAll must stay paired.
     */
    private val deleteAllStatement = object : SharedSQLiteStatement(db) {
        override fun createQuery() = "DELETE FROM member_profiles"
    }

    /**
     * The count of changed rows from handle is discarded.
     */
    override fun update(item: TmgMemberExtPartial) = inTransaction { updateExt.handle(item); Unit }

    override fun insert(item: TmgMemberExtPartial): Long = inTransaction { insertExt.insertAndReturnId(item) }

    /**
     * Runs the superclass's upsert inside one transaction, so its writes commit or roll back
     * together.
     */
    override fun upsert(items: TmgMemberExtPartial) = inTransaction { super.upsert(items) }

    /**
     * Each item in the list is updated by its own user_id, and all of them share one transaction.
     */
    override fun updateAll(items: List<TmgMemberPartial>) = inTransaction { updatePartial.handleMultiple(items); Unit }

    override fun insertAll(item: List<TmgMemberPartial>): List<Long> =
        inTransaction { insertPartial.insertAndReturnIdsList(item) }

    override fun upsertAll(items: List<TmgMemberPartial>) = inTransaction { super.upsertAll(items) }

    /**
     * Nothing runs until the Completable is subscribed. The finally block returns the statement
     * even when the delete throws.
     */
    override fun deleteAll(): Completable = Completable.fromAction {
        val statement = deleteAllStatement.acquire()
        try {
            inTransaction { statement.executeUpdateDelete() }
        } finally {
            deleteAllStatement.release(statement)
        }
    }

    /**
     * Passes observeQuery the table name to watch. The block returns null when no row has this id.
     */
    override fun findByUserId(userId: String): Observable<TmgMember> =
        db.observeQuery(arrayOf("member_profiles")) {
            // The query object is pooled, with one bind argument. It is released together with the
            // cursor in the finally block, whether or not reading succeeds.
            val query = RoomSQLiteQuery.acquire("SELECT * FROM member_profiles WHERE user_id = ?", 1)
            query.bindString(1, userId)
            val cursor = db.query(query, null)
            try {
                if (cursor.moveToFirst()) readMember(cursor) else null
            } finally {
                cursor.close()
                query.release()
            }
        }

    /**
     * setTransactionSuccessful runs only when block() returns normally. If block() throws,
     * endTransaction rolls the changes back and the exception propagates.
     */
    private fun <T> inTransaction(block: () -> T): T {
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            return block().also { db.setTransactionSuccessful() }
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Holds one value per EXT_COLUMNS entry, in the same order, with 27 in all. Enums are stored
     * by name, structured fields as JSON, and languages through localesToText.
     */
    private fun values(m: TmgMemberExtPartial): List<Any?> = listOf(
        m.userId, m.network, m.firstName, m.lastName, m.displayName, m.age, m.height, m.birthDate,
        m.gender?.name, m.searchGender?.name, m.about, m.interestedIn, SnsDbConverters.toJson(m.location),
        SnsDbConverters.toJson(m.profilePhotos), SnsDbConverters.toJson(m.verificationBadges), m.showLocation,
        SnsDbConverters.localesToText(m.languages), m.lastSeen, m.covidVaccinationStatus, m.religion,
        m.hasChildren, m.smoker, m.education, SnsDbConverters.toJson(m.bodyTypes),
        SnsDbConverters.toJson(m.ethnicity), SnsDbConverters.toJson(m.lookingFor), SnsDbConverters.toJson(m.interests)
    )

    /**
     * Lists the 12 PARTIAL_COLUMNS values in order; display name, about and the other extended
     * fields are not written by this shape.
     */
    private fun values(m: TmgMemberPartial): List<Any?> = listOf(
        m.userId, m.network, m.firstName, m.lastName, m.age, m.gender?.name, m.searchGender?.name,
        SnsDbConverters.toJson(m.location), SnsDbConverters.toJson(m.profilePhotos),
        SnsDbConverters.toJson(m.verificationBadges), SnsDbConverters.localesToText(m.languages), m.lastSeen
    )

    companion object {
        /** The member on the cursor's current row (all member_profiles columns). */
        @JvmStatic
        internal fun readMember(c: Cursor): TmgMember {
            // getColumnIndexOrThrow throws IllegalArgumentException when the cursor lacks the
            // named column.
            fun text(column: String) = c.stringOrNull(c.getColumnIndexOrThrow(column))
            fun strings(column: String) = SnsDbConverters.fromJson(text(column), object : TypeToken<List<String>>() {})
            // user_id and network are required: a null in either makes the !! throw
            // NullPointerException.
            return TmgMember(
                userId = text("user_id")!!,
                network = text("network")!!,
                firstName = text("first_name"),
                lastName = text("last_name"),
                displayName = text("display_name"),
                age = c.intOrNull(c.getColumnIndexOrThrow("age")),
                height = c.intOrNull(c.getColumnIndexOrThrow("height")),
                birthDate = c.longOrNull(c.getColumnIndexOrThrow("birthdate")),
                gender = SnsDbConverters.textToEnum<Gender>(text("gender")),
                searchGender = SnsDbConverters.textToEnum<SearchGender>(text("searchGender")),
                about = text("about"),
                interestedIn = text("interested_in"),
                location = SnsDbConverters.fromJson(text("location"), object : TypeToken<TmgLocation>() {}),
                profilePhotos = SnsDbConverters.fromJson(text("profile_photos"), object : TypeToken<List<TmgProfilePhoto>>() {}),
                verificationBadges = SnsDbConverters.fromJson(
                    text("verification_badges"), object : TypeToken<List<TmgVerificationBadge>>() {}
                ),
                showLocation = c.intOrNull(c.getColumnIndexOrThrow("privacy_show_location"))?.let { it != 0 },
                languages = SnsDbConverters.textToLocales(text("languages")),
                lastSeen = c.longOrNull(c.getColumnIndexOrThrow("last_seen")),
                covidVaccinationStatus = text("covid_vax_status"),
                religion = text("religion"),
                hasChildren = text("hasChildren"),
                smoker = text("smoker"),
                education = text("education"),
                bodyTypes = strings("body_types"),
                ethnicity = strings("ethnicity"),
                lookingFor = strings("lookingFor"),
                interests = strings("interests")
            )
        }

        // The order here must match values(TmgMemberPartial), because each position fills the
        // placeholder at the same index.
        private val PARTIAL_COLUMNS = listOf(
            "user_id", "network", "first_name", "last_name", "age", "gender", "searchGender", "location",
            "profile_photos", "verification_badges", "languages", "last_seen"
        )
        // The order here must match values(TmgMemberExtPartial), which is how the bind values line
        // up with their columns.
        private val EXT_COLUMNS = listOf(
            "user_id", "network", "first_name", "last_name", "display_name", "age", "height", "birthdate",
            "gender", "searchGender", "about", "interested_in", "location", "profile_photos",
            "verification_badges", "privacy_show_location", "languages", "last_seen", "covid_vax_status",
            "religion", "hasChildren", "smoker", "education", "body_types", "ethnicity", "lookingFor", "interests"
        )

        // For example, insertSql("IGNORE", listOf("a", "b")) gives INSERT OR IGNORE INTO
        // `member_profiles` (`a`,`b`) VALUES (?,?).
        private fun insertSql(conflict: String, columns: List<String>) =
            "INSERT OR $conflict INTO `member_profiles` (${columns.joinToString(",") { "`$it`" }}) VALUES (" +
                columns.joinToString(",") { "?" } + ")"

        // For example, updateSql(listOf("a", "b")) gives UPDATE OR ABORT `member_profiles` SET `a`
        // = ?,`b` = ? WHERE `user_id` = ?.
        private fun updateSql(columns: List<String>) =
            "UPDATE OR ABORT `member_profiles` SET ${columns.joinToString(",") { "`$it` = ?" }} WHERE `user_id` = ?"

        // The table needs no Room type converters of its own; conversions here call
        // SnsDbConverters directly.
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}

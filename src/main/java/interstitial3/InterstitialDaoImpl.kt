/*
 * Stores and reads one user's interstitial config and its survey interstitials in two SQLite
 * tables through Room adapters. Each write method wraps its adapter call in inTransaction, so a
 * failure rolls back the whole batch. getInterstitials reads the first config row and then loads
 * the surveys whose publicUserId matches it, pairing them into an InterstitialsEntity. Nullable
 * columns pass through the bindNullable overloads on write and the stringOrNull and longOrNull
 * cursor helpers on read, so SQL NULL and Kotlin null map to each other.
 */
package interstitial3

import android.database.Cursor
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import com.aa.swipe.interstitial.database.dao.InterstitialsDao
import com.aa.swipe.interstitial.database.entity.InterstitialConfigEntity
import com.aa.swipe.interstitial.database.entity.InterstitialsEntity
import com.aa.swipe.interstitial.database.entity.SurveyInterstitialEntity

/**
 * Room's generated implementation of [InterstitialsDao] (Room 2.6 style). The DAO's methods are
 * blocking; callers run them off the main thread.
 */
class InterstitialDaoImpl(
    private val __db: RoomDatabase,
) : InterstitialsDao {
    // OR REPLACE overwrites a row that conflicts on its key instead of failing the insert.
    private val __insertionAdapterOfInterstitialConfigEntity: EntityInsertionAdapter<InterstitialConfigEntity> =
        object : EntityInsertionAdapter<InterstitialConfigEntity>(__db) {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `interstitial_config` (`publicUserId`,`timeToLiveInMinutes`,`lastModifiedInMilli`) VALUES (?,?,?)"

            // Parameter indexes are 1-based and follow the column order in createQuery's list.
            override fun bind(statement: SupportSQLiteStatement, entity: InterstitialConfigEntity) {
                statement.bindString(1, entity.publicUserId)
                statement.bindLong(2, entity.timeToLiveInMinutes)
                statement.bindLong(3, entity.lastModifiedInMilli)
            }
        }

    // nullif(?, 0) turns an id of 0 into NULL, so SQLite generates the key for a new survey.
    private val __insertionAdapterOfSurveyInterstitialEntity: EntityInsertionAdapter<SurveyInterstitialEntity> =
        object : EntityInsertionAdapter<SurveyInterstitialEntity>(__db) {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `survey_interstitials` (`id`,`publicUserId`,`surveyId`,`header`,`subtext`,`ctaText`,`imageUrl`,`ctaUrl`,`type`,`startDate`,`endDate`,`ctaType`,`templateId`,`swipeInterval`,`backgroundColor`,`surfaceColor`,`headerColor`,`subtextColor`,`ctaButtonColor`,`ctaTextColor`,`negativeTextColor`,`frequencyType`,`startHour`,`endHour`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            // Indexes 1 to 24 must match the column list in createQuery one for one, so adding a
            // column means changing the query, this binder and the reader in
            // __fetchRelationshipsurveyInterstitials together.
            override fun bind(statement: SupportSQLiteStatement, entity: SurveyInterstitialEntity) {
                // An id of 0 inserts a new row with a generated key, while an id of 5 replaces the
                // row whose id is 5, because OR REPLACE removes the conflicting row first.
                statement.bindLong(1, entity.id.toLong())
                statement.bindString(2, entity.publicUserId)
                statement.bindString(3, entity.surveyId)
                statement.bindString(4, entity.header)
                statement.bindString(5, entity.subtext)
                statement.bindString(6, entity.ctaText)
                bindNullable(statement, 7, entity.imageUrl)
                bindNullable(statement, 8, entity.ctaUrl)
                statement.bindString(9, entity.type)
                bindNullable(statement, 10, entity.startDate)
                bindNullable(statement, 11, entity.endDate)
                statement.bindString(12, entity.ctaType)
                bindNullable(statement, 13, entity.templateId)
                // Int columns are widened to Long because the statement binds integers only as
                // Long.
                bindNullable(statement, 14, entity.swipeInterval?.toLong())
                bindNullable(statement, 15, entity.backgroundColor)
                bindNullable(statement, 16, entity.surfaceColor)
                bindNullable(statement, 17, entity.headerColor)
                bindNullable(statement, 18, entity.subtextColor)
                bindNullable(statement, 19, entity.ctaButtonColor)
                bindNullable(statement, 20, entity.ctaTextColor)
                bindNullable(statement, 21, entity.negativeTextColor)
                bindNullable(statement, 22, entity.frequencyType)
                bindNullable(statement, 23, entity.startHour?.toLong())
                bindNullable(statement, 24, entity.endHour?.toLong())
            }
        }

    /**
     * Matches rows by id alone, so the entity's other fields are ignored, and an entity with no
     * matching row deletes nothing.
     */
    private val __deletionAdapterOfSurveyInterstitialEntity: EntityDeletionOrUpdateAdapter<SurveyInterstitialEntity> =
        object : EntityDeletionOrUpdateAdapter<SurveyInterstitialEntity>(__db) {
            override fun createQuery(): String = "DELETE FROM `survey_interstitials` WHERE `id` = ?"

            override fun bind(statement: SupportSQLiteStatement, entity: SurveyInterstitialEntity) {
                statement.bindLong(1, entity.id.toLong())
            }
        }

    /**
     * Deletes by publicUserId alone; survey rows with the same publicUserId are not touched by
     * this statement.
     */
    private val __deletionAdapterOfInterstitialConfigEntity: EntityDeletionOrUpdateAdapter<InterstitialConfigEntity> =
        object : EntityDeletionOrUpdateAdapter<InterstitialConfigEntity>(__db) {
            override fun createQuery(): String = "DELETE FROM `interstitial_config` WHERE `publicUserId` = ?"

            override fun bind(statement: SupportSQLiteStatement, entity: InterstitialConfigEntity) {
                statement.bindString(1, entity.publicUserId)
            }
        }

    /**
     * An empty list inserts nothing, and the empty transaction still commits.
     */
    override fun insertAllSurveys(surveys: List<SurveyInterstitialEntity>) = inTransaction {
        __insertionAdapterOfSurveyInterstitialEntity.insert(surveys)
    }

    override fun insertConfig(config: InterstitialConfigEntity) = inTransaction {
        __insertionAdapterOfInterstitialConfigEntity.insert(config)
    }

    override fun deleteAllSurveys(surveys: List<SurveyInterstitialEntity>) = inTransaction {
        // handleMultiple runs the DELETE once per entity, and all of those deletions commit or
        // roll back together.
        __deletionAdapterOfSurveyInterstitialEntity.handleMultiple(surveys)
    }

    override fun deleteConfig(config: InterstitialConfigEntity) = inTransaction {
        __deletionAdapterOfInterstitialConfigEntity.handle(config)
    }

    /**
     * Runs the interface's own implementation inside a transaction, so whatever writes it makes
     * succeed or fail as one unit.
     */
    override fun insertInterstitials(interstitials: InterstitialsEntity) = inTransaction {
        super.insertInterstitials(interstitials)
    }

    override fun deleteInterstitials(interstitials: InterstitialsEntity) = inTransaction {
        super.deleteInterstitials(interstitials)
    }

    /**
     * @Transaction with @Relation: reads the first config row, then its surveys by publicUserId, in
     * one transaction so the two reads see the same data.
     */
    override fun getInterstitials(): InterstitialsEntity? {
        // The query has no parameters, hence the argument count of 0.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM interstitial_config", 0)
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            val _cursor: Cursor = __db.query(_statement, null)
            try {
                val _result: InterstitialsEntity?
                if (_cursor.moveToFirst()) {
                    val _config = InterstitialConfigEntity(
                        _cursor.getString(_cursor.getColumnIndexOrThrow("publicUserId")),
                        _cursor.getLong(_cursor.getColumnIndexOrThrow("timeToLiveInMinutes")),
                        _cursor.getLong(_cursor.getColumnIndexOrThrow("lastModifiedInMilli")),
                    )
                    _result = InterstitialsEntity(_config, __fetchRelationshipsurveyInterstitials(_config.publicUserId))
                } else {
                    _result = null
                }
                // Marked successful before returning. The inner finally then closes the cursor and
                // releases the statement, and only after that does the outer finally end the
                // transaction, which commits only if this line ran.
                __db.setTransactionSuccessful()
                return _result
            } finally {
                _cursor.close()
                _statement.release()
            }
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Opens no transaction itself and relies on the caller's. IN with a single bound value acts as
     * an equality test on publicUserId, and when no rows match the result is an empty list.
     */
    private fun __fetchRelationshipsurveyInterstitials(publicUserId: String): List<SurveyInterstitialEntity> {
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM `survey_interstitials` WHERE `publicUserId` IN (?)", 1)
        _statement.bindString(1, publicUserId)
        val _cursor: Cursor = __db.query(_statement, null)
        try {
            // Presized to the row count so the list doesn't grow while reading.
            val _result = ArrayList<SurveyInterstitialEntity>(_cursor.count)
            // The cursor starts before the first row, so moveToNext visits every row.
            while (_cursor.moveToNext()) {
                // Columns are read by name through getColumnIndexOrThrow, so a missing column
                // throws IllegalArgumentException. toInt on swipeInterval, startHour and endHour
                // keeps the low 32 bits of the stored Long.
                _result.add(
                    SurveyInterstitialEntity(
                        _cursor.getInt(_cursor.getColumnIndexOrThrow("id")),
                        _cursor.getString(_cursor.getColumnIndexOrThrow("publicUserId")),
                        _cursor.getString(_cursor.getColumnIndexOrThrow("surveyId")),
                        _cursor.getString(_cursor.getColumnIndexOrThrow("header")),
                        _cursor.getString(_cursor.getColumnIndexOrThrow("subtext")),
                        _cursor.getString(_cursor.getColumnIndexOrThrow("ctaText")),
                        _cursor.stringOrNull("imageUrl"),
                        _cursor.stringOrNull("ctaUrl"),
                        _cursor.getString(_cursor.getColumnIndexOrThrow("type")),
                        _cursor.longOrNull("startDate"),
                        _cursor.longOrNull("endDate"),
                        _cursor.getString(_cursor.getColumnIndexOrThrow("ctaType")),
                        _cursor.stringOrNull("templateId"),
                        _cursor.longOrNull("swipeInterval")?.toInt(),
                        _cursor.stringOrNull("backgroundColor"),
                        _cursor.stringOrNull("surfaceColor"),
                        _cursor.stringOrNull("headerColor"),
                        _cursor.stringOrNull("subtextColor"),
                        _cursor.stringOrNull("ctaButtonColor"),
                        _cursor.stringOrNull("ctaTextColor"),
                        _cursor.stringOrNull("negativeTextColor"),
                        _cursor.stringOrNull("frequencyType"),
                        _cursor.longOrNull("startHour")?.toInt(),
                        _cursor.longOrNull("endHour")?.toInt(),
                    )
                )
            }
            return _result
        } finally {
            // Closing the cursor and releasing the pooled statement happen even if reading throws.
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Inline, so the block runs in the caller's frame without allocating a lambda. If block
     * throws, setTransactionSuccessful is skipped and endTransaction rolls back every write made
     * in it.
     */
    private inline fun inTransaction(block: () -> Unit) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            block()
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Needed because bindString takes a non-null String; a null value becomes SQL NULL.
     */
    private fun bindNullable(statement: SupportSQLiteStatement, index: Int, value: String?) {
        if (value == null) statement.bindNull(index) else statement.bindString(index, value)
    }

    /**
     * Same for integers, used by the Int? columns after widening to Long.
     */
    private fun bindNullable(statement: SupportSQLiteStatement, index: Int, value: Long?) {
        if (value == null) statement.bindNull(index) else statement.bindLong(index, value)
    }

    /**
     * Checks isNull first, so a NULL column comes back as Kotlin null instead of relying on what
     * getString does with NULL.
     */
    private fun Cursor.stringOrNull(column: String): String? =
        getColumnIndexOrThrow(column).let { if (isNull(it)) null else getString(it) }

    /**
     * For numbers this keeps a NULL column distinct from any stored value.
     */
    private fun Cursor.longOrNull(column: String): Long? =
        getColumnIndexOrThrow(column).let { if (isNull(it)) null else getLong(it) }

    /**
     * Lists no type converters, since every column maps directly to String, Long or Int.
     */
    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}

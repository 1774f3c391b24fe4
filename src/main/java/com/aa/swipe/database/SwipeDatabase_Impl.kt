/*
 * Implements the Room database: one SQLite file holding fourteen entity tables plus Room's
 * room_master_table, and DAO objects bound to this instance. Room calls createOpenHelper while
 * building the database. The helper it returns runs the delegate's hooks: it creates tables on a
 * fresh file, checks them against the expected schema when migrations run, and on open stores the
 * connection and starts the invalidation tracker. createInvalidationTracker watches the same
 * fourteen table names, so observers learn when those tables change. clearAllTables empties every
 * table in one transaction, and each DAO accessor lazily builds a single implementation per
 * database object.
 */
package com.aa.swipe.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.push.dao.PushHistoryDao
import com.aa.swipe.consent.db.ConsentCategoryDao
import com.aa.swipe.consent.db.ConsentCategoryDaoImpl
import com.aa.swipe.consent.db.ConsentPartnerDao
import com.aa.swipe.consent.db.ConsentPartnerDaoImpl
import app.push.dao.PushHistoryDaoImpl
import com.aa.swipe.database.settings.dao.SettingsDao
import com.aa.swipe.interstitial.database.dao.InterstitialsDao
import interstitial3.InterstitialDaoImpl
import com.aa.swipe.ratecard.database.dao.RateCardAreaIdDao
import com.aa.swipe.ratecard.database.dao.RateCardAreaIdDaoImpl
import com.aa.swipe.ratecard.database.dao.RateCardDiscountTimerDao
import com.aa.swipe.ratecard.database.dao.RateCardDiscountTimerDaoImpl
import com.aa.swipe.database.settings.dao.SettingsDao_Impl
import com.aa.swipe.database.settings.dao.UserSettingsDao
import com.aa.swipe.database.settings.dao.UserSettingsDao_Impl

/**
 * Concrete subclass that fills in RoomDatabase's abstract hooks. The schema is written out several
 * times below: the CREATE statements, the DROP list, the validation entries, the tracker's table
 * list, the DELETE list and the identity hash. They must change together, or opening an existing
 * file fails validation or the identity check.
 */
class SwipeDatabase_Impl() : SwipeDatabase() {
    /**
     * Kotlin's lazy uses synchronized initialization by default, so concurrent first calls to
     * settingsDao() still build only one SettingsDao_Impl. Passing this binds that DAO to this
     * database instance, not to any other.
     */
    private val _settingsDao: Lazy<SettingsDao> = lazy { SettingsDao_Impl(this) }

    /**
     * Same pattern as the field above. Only userSettingsDao() reads it, so nothing is built until
     * that accessor is first called.
     */
    private val _userSettingsDao: Lazy<UserSettingsDao> = lazy { UserSettingsDao_Impl(this) }

    /**
     * The rate card DAOs are two independent lazy values. Asking for one does not construct the
     * other.
     */
    private val _rateCardAreaIdDao: Lazy<RateCardAreaIdDao> = lazy { RateCardAreaIdDaoImpl(this) }

    private val _rateCardDiscountTimerDao: Lazy<RateCardDiscountTimerDao> = lazy { RateCardDiscountTimerDaoImpl(this) }

    /**
     * Typed as InterstitialsDao but built from InterstitialDaoImpl from another package.
     * interstitialsDao() hands out this single instance for the life of the database object.
     */
    private val _interstitialsDao: Lazy<InterstitialsDao> = lazy { InterstitialDaoImpl(this) }

    /**
     * Built from PushHistoryDaoImpl, which lives in a package apart from this database. It is
     * created only when pushHistoryDao() is first called.
     */
    private val _pushHistoryDao: Lazy<PushHistoryDao> = lazy { PushHistoryDaoImpl(this) }

    /**
     * The consent category and consent partner DAOs are separate lazy values. Each is built on its
     * own first access and reused afterwards.
     */
    private val _consentCategoryDao: Lazy<ConsentCategoryDao> = lazy { ConsentCategoryDaoImpl(this) }

    private val _consentPartnerDao: Lazy<ConsentPartnerDao> = lazy { ConsentPartnerDaoImpl(this) }

    /**
     * Room calls this once while initializing the database. It wraps the delegate below in a
     * RoomOpenHelper, sets that as the callback of a SupportSQLiteOpenHelper configuration, and
     * lets the configured factory build the helper. No file is opened here; the delegate hooks run
     * later, when a readable or writable database is first requested.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // 26 is the schema version handed to RoomOpenHelper. A file stored with a lower version
        // goes through migrations, then onValidateSchema. Raising it needs matching table changes,
        // validation entries and new hashes in this method.
        val _openCallback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(26) {
        // Runs on a fresh file, and again after a destructive fallback has dropped the tables. IF
        // NOT EXISTS lets each statement run against a file where some tables already exist
        // without failing.
        override fun createAllTables(db: SupportSQLiteDatabase) {
            // key alone is the primary key, so the table holds at most one row per setting key,
            // whatever valueType says.
            db.execSQL("CREATE TABLE IF NOT EXISTS `Settings` (`key` TEXT NOT NULL, `valueType` INTEGER NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`key`))")
            // Composite key: the same key for two users gives two rows, for example ("u1",
            // "theme") and ("u2", "theme"). A second row with an identical (userId, key) pair
            // collides with the first.
            db.execSQL("CREATE TABLE IF NOT EXISTS `UserSettings` (`userId` TEXT NOT NULL, `key` TEXT NOT NULL, `valueType` INTEGER NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`userId`, `key`))")
            db.execSQL("CREATE TABLE IF NOT EXISTS `ConsentCategories` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `required` INTEGER NOT NULL, `editable` INTEGER NOT NULL, `allowNewTrackers` INTEGER NOT NULL, `allowNewTrackersEditable` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE IF NOT EXISTS `ConsentPartners` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `required` INTEGER NOT NULL, `editable` INTEGER NOT NULL, `userConsent` INTEGER NOT NULL, `enabled` INTEGER, PRIMARY KEY(`id`))")
            // AUTOINCREMENT makes SQLite hand out ids that keep rising and are not reused after
            // deletes, tracked in its sqlite_sequence table.
            db.execSQL("CREATE TABLE IF NOT EXISTS `ConsentPartnersMetadataEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `partnerId` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `url` TEXT NOT NULL)")
            // This index must also appear in the validation set built for this table, with the
            // same name, column and ASC order, or validation reports a mismatch.
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_ConsentPartnersMetadataEntity_partnerId` ON `ConsentPartnersMetadataEntity` (`partnerId`)")
            db.execSQL("CREATE TABLE IF NOT EXISTS `interstitial_config` (`publicUserId` TEXT NOT NULL, `timeToLiveInMinutes` INTEGER NOT NULL, `lastModifiedInMilli` INTEGER NOT NULL, PRIMARY KEY(`publicUserId`))")
            // Eighteen of these columns are nullable. Validation marks each one notNull false, and
            // adding or dropping NOT NULL here without matching it there fails the schema check.
            db.execSQL("CREATE TABLE IF NOT EXISTS `survey_interstitials` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `publicUserId` TEXT NOT NULL, `surveyId` TEXT NOT NULL, `header` TEXT NOT NULL, `subtext` TEXT NOT NULL, `ctaText` TEXT NOT NULL, `imageUrl` TEXT, `ctaUrl` TEXT, `type` TEXT NOT NULL, `startDate` INTEGER, `endDate` INTEGER, `ctaType` TEXT NOT NULL, `templateId` TEXT, `swipeInterval` INTEGER, `backgroundColor` TEXT, `surfaceColor` TEXT, `headerColor` TEXT, `subtextColor` TEXT, `ctaButtonColor` TEXT, `ctaTextColor` TEXT, `negativeTextColor` TEXT, `frequencyType` TEXT, `startHour` INTEGER, `endHour` INTEGER)")
            // order is quoted with backticks because it is an SQL keyword. As the sole primary key
            // it allows one row per order value.
            db.execSQL("CREATE TABLE IF NOT EXISTS `CallaRoItems` (`order` INTEGER NOT NULL, `layoutId` INTEGER NOT NULL, `id` INTEGER NOT NULL, `type` TEXT NOT NULL, `title` TEXT, `fieldTypes` TEXT NOT NULL, `attributes` TEXT NOT NULL, `excludeAttributes` TEXT NOT NULL, `sections` TEXT NOT NULL, PRIMARY KEY(`order`))")
            db.execSQL("CREATE TABLE IF NOT EXISTS `EmojiCategoryEntity` (`categoryId` INTEGER NOT NULL, `key` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`categoryId`))")
            db.execSQL("CREATE TABLE IF NOT EXISTS `EmojiEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `key` TEXT NOT NULL, `publicUserId` TEXT NOT NULL, `source` INTEGER NOT NULL, `type` INTEGER NOT NULL, `usage` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `skinToneVariance` INTEGER NOT NULL, `timestampInMilli` INTEGER NOT NULL)")
            // One row per userId, since userId is the whole primary key.
            db.execSQL("CREATE TABLE IF NOT EXISTS `ConsentResults` (`userId` TEXT NOT NULL, `requiresInput` INTEGER NOT NULL, `currentAppVersion` TEXT NOT NULL, `responseHash` TEXT NOT NULL, `showRejectAll` INTEGER NOT NULL, PRIMARY KEY(`userId`))")
            db.execSQL("CREATE TABLE IF NOT EXISTS `RateCardAreaId` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `areaId` INTEGER NOT NULL, `event` TEXT NOT NULL, `origin` TEXT NOT NULL)")
            // Both indices on RateCardAreaId are listed again in validation, and each must match
            // by name, column and uniqueness.
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_RateCardAreaId_event` ON `RateCardAreaId` (`event`)")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_RateCardAreaId_origin` ON `RateCardAreaId` (`origin`)")
            db.execSQL("CREATE TABLE IF NOT EXISTS `RateCardDiscountTimer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `rateCardName` TEXT NOT NULL, `sourceEvent` TEXT NOT NULL, `sourceOrigin` TEXT NOT NULL, `endAtMilli` INTEGER NOT NULL)")
            db.execSQL("CREATE TABLE IF NOT EXISTS `PushHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `timestampMilli` INTEGER NOT NULL, `wasAppInForeground` INTEGER NOT NULL, `payload` TEXT NOT NULL)")
            // room_master_table is Room's own bookkeeping table. It is created here but left out
            // of the DROP, DELETE and tracker lists, so it survives clearAllTables.
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            // The stored string equals the identity hash passed to RoomOpenHelper after this
            // delegate. On open, Room compares the two and refuses a file whose stored hash
            // differs, so both copies must change together.
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cb6893d48050e80f6022ceb7fb994329')")
        }

        // Used when Room falls back to a destructive migration; createAllTables then rebuilds the
        // schema. Indices go away with their tables in SQLite, so none are dropped by name. The
        // list covers the same fourteen tables as createAllTables.
        override fun dropAllTables(db: SupportSQLiteDatabase) {
            db.execSQL("DROP TABLE IF EXISTS `Settings`")
            db.execSQL("DROP TABLE IF EXISTS `UserSettings`")
            db.execSQL("DROP TABLE IF EXISTS `ConsentCategories`")
            db.execSQL("DROP TABLE IF EXISTS `ConsentPartners`")
            db.execSQL("DROP TABLE IF EXISTS `ConsentPartnersMetadataEntity`")
            db.execSQL("DROP TABLE IF EXISTS `interstitial_config`")
            db.execSQL("DROP TABLE IF EXISTS `survey_interstitials`")
            db.execSQL("DROP TABLE IF EXISTS `CallaRoItems`")
            db.execSQL("DROP TABLE IF EXISTS `EmojiCategoryEntity`")
            db.execSQL("DROP TABLE IF EXISTS `EmojiEntity`")
            db.execSQL("DROP TABLE IF EXISTS `ConsentResults`")
            db.execSQL("DROP TABLE IF EXISTS `RateCardAreaId`")
            db.execSQL("DROP TABLE IF EXISTS `RateCardDiscountTimer`")
            db.execSQL("DROP TABLE IF EXISTS `PushHistory`")
        }

        // Runs after the tables exist on a new file. mCallbacks is null when no callbacks were
        // registered, and the safe call then does nothing.
        override fun onCreate(db: SupportSQLiteDatabase) {
            mCallbacks?.forEach { it.onCreate(db) }
        }

        // The order matters. mDatabase is stored first, and the invalidation tracker is set up on
        // that connection before user callbacks run. A callback that queries or observes data
        // therefore finds the tracker ready.
        override fun onOpen(db: SupportSQLiteDatabase) {
            mDatabase = db
            internalInitInvalidationTracker(db)
            mCallbacks?.forEach { it.onOpen(db) }
        }

        override fun onPreMigrate(db: SupportSQLiteDatabase) {
            // Room's generated code calls DBUtil.dropFtsSyncTriggers(db) here. The build does not yet
            // carry room-runtime's META-INF kotlin_module, so Kotlin cannot see that top-level
            // function; this schema has no FTS table, so there are no sync triggers to drop.
        }

        // Left empty, so nothing extra runs between the last migration and schema validation.
        override fun onPostMigrate(db: SupportSQLiteDatabase) {
        }

        // Builds the expected TableInfo for each table in turn and compares it with what
        // TableInfo.read finds in the file. The first table that differs returns an invalid result
        // with an expected/found message, and RoomOpenHelper then fails the open. Tables after it
        // are not checked. If every table matches, the result is valid.
        override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
            val _columnsSettings: MutableMap<String, TableInfo.Column> = mutableMapOf()
            // Column arguments are name, SQL type, notNull, primary key position, default value
            // and origin. Position 1 marks the first primary key column; 0 means the column is not
            // in the key.
            _columnsSettings.put("key", TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsSettings.put("valueType", TableInfo.Column("valueType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsSettings.put("value", TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            val _foreignKeysSettings: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
            val _indicesSettings: MutableSet<TableInfo.Index> = mutableSetOf()
            val _infoSettings: TableInfo = TableInfo("Settings", _columnsSettings, _foreignKeysSettings, _indicesSettings)
            // Reads the live table from the open file: its columns, foreign keys and indices.
            val _existingSettings: TableInfo = TableInfo.read(db, "Settings")
            // A table's name, any column's type, nullability or key position, or its index set
            // differing from the file makes equals false.
            if (!_infoSettings.equals(_existingSettings)) {
                // trimMargin strips everything up to each leading pipe. The message reads as the
                // table and entity class, then "Expected:" with the built TableInfo, a blank line,
                // then "Found:" with the one read from the file.
                return RoomOpenHelper.ValidationResult(false, """
                    |Settings(com.aa.swipe.database.settings.entity.Setting).
                    | Expected:
                    |""".trimMargin() + _infoSettings + """
                    |
                    | Found:
                    |""".trimMargin() + _existingSettings)
            }
            val _columnsUserSettings: MutableMap<String, TableInfo.Column> = mutableMapOf()
            // UserSettings has a two-column key, so userId takes position 1 and key position 2.
            // The order follows PRIMARY KEY(userId, key); swapping the positions would make
            // validation fail against a correctly created table.
            _columnsUserSettings.put("userId", TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsUserSettings.put("key", TableInfo.Column("key", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsUserSettings.put("valueType", TableInfo.Column("valueType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsUserSettings.put("value", TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            val _foreignKeysUserSettings: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
            val _indicesUserSettings: MutableSet<TableInfo.Index> = mutableSetOf()
            val _infoUserSettings: TableInfo = TableInfo("UserSettings", _columnsUserSettings, _foreignKeysUserSettings, _indicesUserSettings)
            val _existingUserSettings: TableInfo = TableInfo.read(db, "UserSettings")
            if (!_infoUserSettings.equals(_existingUserSettings)) {
                return RoomOpenHelper.ValidationResult(false, """
                    |UserSettings(com.aa.swipe.database.settings.entity.UserSetting).
                    | Expected:
                    |""".trimMargin() + _infoUserSettings + """
                    |
                    | Found:
                    |""".trimMargin() + _existingUserSettings)
            }
            val _columnsConsentCategories: MutableMap<String, TableInfo.Column> = mutableMapOf()
            _columnsConsentCategories.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsConsentCategories.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsConsentCategories.put("description", TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsConsentCategories.put("required", TableInfo.Column("required", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsConsentCategories.put("editable", TableInfo.Column("editable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsConsentCategories.put("allowNewTrackers", TableInfo.Column("allowNewTrackers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsConsentCategories.put("allowNewTrackersEditable", TableInfo.Column("allowNewTrackersEditable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            val _foreignKeysConsentCategories: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
            val _indicesConsentCategories: MutableSet<TableInfo.Index> = mutableSetOf()
            val _infoConsentCategories: TableInfo = TableInfo("ConsentCategories", _columnsConsentCategories, _foreignKeysConsentCategories, _indicesConsentCategories)
            val _existingConsentCategories: TableInfo = TableInfo.read(db, "ConsentCategories")
            if (!_infoConsentCategories.equals(_existingConsentCategories)) {
                return RoomOpenHelper.ValidationResult(false, """
                    |ConsentCategories(com.aa.swipe.consent.category.model.ConsentCategory).
                    | Expected:
                    |""".trimMargin() + _infoConsentCategories + """
                    |
                    | Found:
                    |""".trimMargin() + _existingConsentCategories)
            }
            val _columnsConsentPartners: MutableMap<String, TableInfo.Column> = mutableMapOf()
            _columnsConsentPartners.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsConsentPartners.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsConsentPartners.put("categoryId", TableInfo.Column("categoryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsConsentPartners.put("required", TableInfo.Column("required", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsConsentPartners.put("editable", TableInfo.Column("editable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsConsentPartners.put("userConsent", TableInfo.Column("userConsent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            // enabled is the only nullable column here, matching its CREATE statement, which lacks
            // NOT NULL for it.
            _columnsConsentPartners.put("enabled", TableInfo.Column("enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            val _foreignKeysConsentPartners: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
            val _indicesConsentPartners: MutableSet<TableInfo.Index> = mutableSetOf()
            val _infoConsentPartners: TableInfo = TableInfo("ConsentPartners", _columnsConsentPartners, _foreignKeysConsentPartners, _indicesConsentPartners)
            val _existingConsentPartners: TableInfo = TableInfo.read(db, "ConsentPartners")
            if (!_infoConsentPartners.equals(_existingConsentPartners)) {
                return RoomOpenHelper.ValidationResult(false, """
                    |ConsentPartners(com.aa.swipe.consent.partner.model.ConsentPartner).
                    | Expected:
                    |""".trimMargin() + _infoConsentPartners + """
                    |
                    | Found:
                    |""".trimMargin() + _existingConsentPartners)
            }
            val _columnsConsentPartnersMetadataEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
            // The AUTOINCREMENT id column appears as an INTEGER, notNull, key position 1 column.
            // AUTOINCREMENT itself is not part of this comparison.
            _columnsConsentPartnersMetadataEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsConsentPartnersMetadataEntity.put("partnerId", TableInfo.Column("partnerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsConsentPartnersMetadataEntity.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsConsentPartnersMetadataEntity.put("description", TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsConsentPartnersMetadataEntity.put("url", TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            val _foreignKeysConsentPartnersMetadataEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
            val _indicesConsentPartnersMetadataEntity: MutableSet<TableInfo.Index> = mutableSetOf()
            // Index arguments are name, unique flag, column list and sort orders. false with ASC
            // matches the plain CREATE INDEX statement on partnerId.
            _indicesConsentPartnersMetadataEntity.add(TableInfo.Index("index_ConsentPartnersMetadataEntity_partnerId", false, listOf("partnerId"), listOf("ASC")))
            val _infoConsentPartnersMetadataEntity: TableInfo = TableInfo("ConsentPartnersMetadataEntity", _columnsConsentPartnersMetadataEntity, _foreignKeysConsentPartnersMetadataEntity, _indicesConsentPartnersMetadataEntity)
            val _existingConsentPartnersMetadataEntity: TableInfo = TableInfo.read(db, "ConsentPartnersMetadataEntity")
            if (!_infoConsentPartnersMetadataEntity.equals(_existingConsentPartnersMetadataEntity)) {
                return RoomOpenHelper.ValidationResult(false, """
                    |ConsentPartnersMetadataEntity(com.aa.swipe.consent.partner.model.ConsentPartnersMetadataEntity).
                    | Expected:
                    |""".trimMargin() + _infoConsentPartnersMetadataEntity + """
                    |
                    | Found:
                    |""".trimMargin() + _existingConsentPartnersMetadataEntity)
            }
            // The table name interstitial_config differs from the entity class name. The lookup
            // and the message use the table name, and the class name appears only in the text.
            val _columnsInterstitialConfig: MutableMap<String, TableInfo.Column> = mutableMapOf()
            _columnsInterstitialConfig.put("publicUserId", TableInfo.Column("publicUserId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsInterstitialConfig.put("timeToLiveInMinutes", TableInfo.Column("timeToLiveInMinutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsInterstitialConfig.put("lastModifiedInMilli", TableInfo.Column("lastModifiedInMilli", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            val _foreignKeysInterstitialConfig: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
            val _indicesInterstitialConfig: MutableSet<TableInfo.Index> = mutableSetOf()
            val _infoInterstitialConfig: TableInfo = TableInfo("interstitial_config", _columnsInterstitialConfig, _foreignKeysInterstitialConfig, _indicesInterstitialConfig)
            val _existingInterstitialConfig: TableInfo = TableInfo.read(db, "interstitial_config")
            if (!_infoInterstitialConfig.equals(_existingInterstitialConfig)) {
                return RoomOpenHelper.ValidationResult(false, """
                    |interstitial_config(com.aa.swipe.interstitial.database.entity.InterstitialConfigEntity).
                    | Expected:
                    |""".trimMargin() + _infoInterstitialConfig + """
                    |
                    | Found:
                    |""".trimMargin() + _existingInterstitialConfig)
            }
            val _columnsSurveyInterstitials: MutableMap<String, TableInfo.Column> = mutableMapOf()
            _columnsSurveyInterstitials.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsSurveyInterstitials.put("publicUserId", TableInfo.Column("publicUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsSurveyInterstitials.put("surveyId", TableInfo.Column("surveyId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsSurveyInterstitials.put("header", TableInfo.Column("header", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsSurveyInterstitials.put("subtext", TableInfo.Column("subtext", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsSurveyInterstitials.put("ctaText", TableInfo.Column("ctaText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            // imageUrl and ctaUrl pass notNull false because their CREATE statement allows NULL.
            _columnsSurveyInterstitials.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsSurveyInterstitials.put("ctaUrl", TableInfo.Column("ctaUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsSurveyInterstitials.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            // startDate and endDate are nullable INTEGER columns, matching their column
            // definitions in the CREATE statement for survey_interstitials.
            _columnsSurveyInterstitials.put("startDate", TableInfo.Column("startDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsSurveyInterstitials.put("endDate", TableInfo.Column("endDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsSurveyInterstitials.put("ctaType", TableInfo.Column("ctaType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsSurveyInterstitials.put("templateId", TableInfo.Column("templateId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsSurveyInterstitials.put("swipeInterval", TableInfo.Column("swipeInterval", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsSurveyInterstitials.put("backgroundColor", TableInfo.Column("backgroundColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsSurveyInterstitials.put("surfaceColor", TableInfo.Column("surfaceColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsSurveyInterstitials.put("headerColor", TableInfo.Column("headerColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsSurveyInterstitials.put("subtextColor", TableInfo.Column("subtextColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsSurveyInterstitials.put("ctaButtonColor", TableInfo.Column("ctaButtonColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsSurveyInterstitials.put("ctaTextColor", TableInfo.Column("ctaTextColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsSurveyInterstitials.put("negativeTextColor", TableInfo.Column("negativeTextColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsSurveyInterstitials.put("frequencyType", TableInfo.Column("frequencyType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            // startHour and endHour close the survey_interstitials list and are nullable like the
            // other optional fields.
            _columnsSurveyInterstitials.put("startHour", TableInfo.Column("startHour", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsSurveyInterstitials.put("endHour", TableInfo.Column("endHour", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            val _foreignKeysSurveyInterstitials: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
            val _indicesSurveyInterstitials: MutableSet<TableInfo.Index> = mutableSetOf()
            val _infoSurveyInterstitials: TableInfo = TableInfo("survey_interstitials", _columnsSurveyInterstitials, _foreignKeysSurveyInterstitials, _indicesSurveyInterstitials)
            val _existingSurveyInterstitials: TableInfo = TableInfo.read(db, "survey_interstitials")
            if (!_infoSurveyInterstitials.equals(_existingSurveyInterstitials)) {
                return RoomOpenHelper.ValidationResult(false, """
                    |survey_interstitials(com.aa.swipe.interstitial.database.entity.SurveyInterstitialEntity).
                    | Expected:
                    |""".trimMargin() + _infoSurveyInterstitials + """
                    |
                    | Found:
                    |""".trimMargin() + _existingSurveyInterstitials)
            }
            val _columnsCallaRoItems: MutableMap<String, TableInfo.Column> = mutableMapOf()
            // The column named order is the primary key here. Its TableInfo entry uses the bare
            // name, since the backticks in the CREATE statement only quote it.
            _columnsCallaRoItems.put("order", TableInfo.Column("order", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsCallaRoItems.put("layoutId", TableInfo.Column("layoutId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsCallaRoItems.put("id", TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsCallaRoItems.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsCallaRoItems.put("title", TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsCallaRoItems.put("fieldTypes", TableInfo.Column("fieldTypes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsCallaRoItems.put("attributes", TableInfo.Column("attributes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsCallaRoItems.put("excludeAttributes", TableInfo.Column("excludeAttributes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsCallaRoItems.put("sections", TableInfo.Column("sections", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            val _foreignKeysCallaRoItems: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
            val _indicesCallaRoItems: MutableSet<TableInfo.Index> = mutableSetOf()
            val _infoCallaRoItems: TableInfo = TableInfo("CallaRoItems", _columnsCallaRoItems, _foreignKeysCallaRoItems, _indicesCallaRoItems)
            val _existingCallaRoItems: TableInfo = TableInfo.read(db, "CallaRoItems")
            if (!_infoCallaRoItems.equals(_existingCallaRoItems)) {
                return RoomOpenHelper.ValidationResult(false, """
                    |CallaRoItems(com.aa.swipe.swiper.model.config.CallaRoItem).
                    | Expected:
                    |""".trimMargin() + _infoCallaRoItems + """
                    |
                    | Found:
                    |""".trimMargin() + _existingCallaRoItems)
            }
            val _columnsEmojiCategoryEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
            // categoryId alone is the key, so each category id maps to one row.
            _columnsEmojiCategoryEntity.put("categoryId", TableInfo.Column("categoryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsEmojiCategoryEntity.put("key", TableInfo.Column("key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsEmojiCategoryEntity.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            val _foreignKeysEmojiCategoryEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
            val _indicesEmojiCategoryEntity: MutableSet<TableInfo.Index> = mutableSetOf()
            val _infoEmojiCategoryEntity: TableInfo = TableInfo("EmojiCategoryEntity", _columnsEmojiCategoryEntity, _foreignKeysEmojiCategoryEntity, _indicesEmojiCategoryEntity)
            val _existingEmojiCategoryEntity: TableInfo = TableInfo.read(db, "EmojiCategoryEntity")
            if (!_infoEmojiCategoryEntity.equals(_existingEmojiCategoryEntity)) {
                return RoomOpenHelper.ValidationResult(false, """
                    |EmojiCategoryEntity(com.aa.swipe.emoji.repository.models.EmojiCategoryEntity).
                    | Expected:
                    |""".trimMargin() + _infoEmojiCategoryEntity + """
                    |
                    | Found:
                    |""".trimMargin() + _existingEmojiCategoryEntity)
            }
            val _columnsEmojiEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
            // EmojiEntity keeps categoryId as a plain notNull column. No foreign key or index is
            // declared, so its validation sets stay empty.
            _columnsEmojiEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsEmojiEntity.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsEmojiEntity.put("key", TableInfo.Column("key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsEmojiEntity.put("publicUserId", TableInfo.Column("publicUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsEmojiEntity.put("source", TableInfo.Column("source", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsEmojiEntity.put("type", TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsEmojiEntity.put("usage", TableInfo.Column("usage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsEmojiEntity.put("categoryId", TableInfo.Column("categoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsEmojiEntity.put("skinToneVariance", TableInfo.Column("skinToneVariance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsEmojiEntity.put("timestampInMilli", TableInfo.Column("timestampInMilli", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            val _foreignKeysEmojiEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
            val _indicesEmojiEntity: MutableSet<TableInfo.Index> = mutableSetOf()
            val _infoEmojiEntity: TableInfo = TableInfo("EmojiEntity", _columnsEmojiEntity, _foreignKeysEmojiEntity, _indicesEmojiEntity)
            val _existingEmojiEntity: TableInfo = TableInfo.read(db, "EmojiEntity")
            if (!_infoEmojiEntity.equals(_existingEmojiEntity)) {
                return RoomOpenHelper.ValidationResult(false, """
                    |EmojiEntity(com.aa.swipe.emoji.repository.models.EmojiEntity).
                    | Expected:
                    |""".trimMargin() + _infoEmojiEntity + """
                    |
                    | Found:
                    |""".trimMargin() + _existingEmojiEntity)
            }
            val _columnsConsentResults: MutableMap<String, TableInfo.Column> = mutableMapOf()
            // userId is ConsentResults' only key column, with position 1, as in the UserSettings
            // comparison above.
            _columnsConsentResults.put("userId", TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsConsentResults.put("requiresInput", TableInfo.Column("requiresInput", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsConsentResults.put("currentAppVersion", TableInfo.Column("currentAppVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsConsentResults.put("responseHash", TableInfo.Column("responseHash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsConsentResults.put("showRejectAll", TableInfo.Column("showRejectAll", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            val _foreignKeysConsentResults: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
            val _indicesConsentResults: MutableSet<TableInfo.Index> = mutableSetOf()
            val _infoConsentResults: TableInfo = TableInfo("ConsentResults", _columnsConsentResults, _foreignKeysConsentResults, _indicesConsentResults)
            val _existingConsentResults: TableInfo = TableInfo.read(db, "ConsentResults")
            if (!_infoConsentResults.equals(_existingConsentResults)) {
                return RoomOpenHelper.ValidationResult(false, """
                    |ConsentResults(com.aa.swipe.consent.repo.ConsentResult).
                    | Expected:
                    |""".trimMargin() + _infoConsentResults + """
                    |
                    | Found:
                    |""".trimMargin() + _existingConsentResults)
            }
            val _columnsRateCardAreaId: MutableMap<String, TableInfo.Column> = mutableMapOf()
            _columnsRateCardAreaId.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsRateCardAreaId.put("areaId", TableInfo.Column("areaId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsRateCardAreaId.put("event", TableInfo.Column("event", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsRateCardAreaId.put("origin", TableInfo.Column("origin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            val _foreignKeysRateCardAreaId: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
            val _indicesRateCardAreaId: MutableSet<TableInfo.Index> = mutableSetOf()
            // RateCardAreaId is the only table here with two indices, one on event and one on
            // origin. Both must be present in the file for equals to hold.
            _indicesRateCardAreaId.add(TableInfo.Index("index_RateCardAreaId_event", false, listOf("event"), listOf("ASC")))
            _indicesRateCardAreaId.add(TableInfo.Index("index_RateCardAreaId_origin", false, listOf("origin"), listOf("ASC")))
            val _infoRateCardAreaId: TableInfo = TableInfo("RateCardAreaId", _columnsRateCardAreaId, _foreignKeysRateCardAreaId, _indicesRateCardAreaId)
            val _existingRateCardAreaId: TableInfo = TableInfo.read(db, "RateCardAreaId")
            if (!_infoRateCardAreaId.equals(_existingRateCardAreaId)) {
                return RoomOpenHelper.ValidationResult(false, """
                    |RateCardAreaId(com.aa.swipe.ratecard.database.entities.RateCardAreaIdEntity).
                    | Expected:
                    |""".trimMargin() + _infoRateCardAreaId + """
                    |
                    | Found:
                    |""".trimMargin() + _existingRateCardAreaId)
            }
            val _columnsRateCardDiscountTimer: MutableMap<String, TableInfo.Column> = mutableMapOf()
            // RateCardDiscountTimer has an AUTOINCREMENT id and four notNull columns, so every
            // entry below passes true for notNull.
            _columnsRateCardDiscountTimer.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsRateCardDiscountTimer.put("rateCardName", TableInfo.Column("rateCardName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsRateCardDiscountTimer.put("sourceEvent", TableInfo.Column("sourceEvent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsRateCardDiscountTimer.put("sourceOrigin", TableInfo.Column("sourceOrigin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsRateCardDiscountTimer.put("endAtMilli", TableInfo.Column("endAtMilli", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            val _foreignKeysRateCardDiscountTimer: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
            val _indicesRateCardDiscountTimer: MutableSet<TableInfo.Index> = mutableSetOf()
            val _infoRateCardDiscountTimer: TableInfo = TableInfo("RateCardDiscountTimer", _columnsRateCardDiscountTimer, _foreignKeysRateCardDiscountTimer, _indicesRateCardDiscountTimer)
            val _existingRateCardDiscountTimer: TableInfo = TableInfo.read(db, "RateCardDiscountTimer")
            if (!_infoRateCardDiscountTimer.equals(_existingRateCardDiscountTimer)) {
                return RoomOpenHelper.ValidationResult(false, """
                    |RateCardDiscountTimer(com.aa.swipe.ratecard.database.entities.RateCardDiscountTimerEntity).
                    | Expected:
                    |""".trimMargin() + _infoRateCardDiscountTimer + """
                    |
                    | Found:
                    |""".trimMargin() + _existingRateCardDiscountTimer)
            }
            val _columnsPushHistory: MutableMap<String, TableInfo.Column> = mutableMapOf()
            // PushHistory is the last table checked. A mismatch here is reported only after all
            // thirteen earlier tables matched.
            _columnsPushHistory.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsPushHistory.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsPushHistory.put("timestampMilli", TableInfo.Column("timestampMilli", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsPushHistory.put("wasAppInForeground", TableInfo.Column("wasAppInForeground", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            _columnsPushHistory.put("payload", TableInfo.Column("payload", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
            val _foreignKeysPushHistory: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
            val _indicesPushHistory: MutableSet<TableInfo.Index> = mutableSetOf()
            val _infoPushHistory: TableInfo = TableInfo("PushHistory", _columnsPushHistory, _foreignKeysPushHistory, _indicesPushHistory)
            val _existingPushHistory: TableInfo = TableInfo.read(db, "PushHistory")
            if (!_infoPushHistory.equals(_existingPushHistory)) {
                return RoomOpenHelper.ValidationResult(false, """
                    |PushHistory(com.aa.swipe.push.db.PushHistoryItem).
                    | Expected:
                    |""".trimMargin() + _infoPushHistory + """
                    |
                    | Found:
                    |""".trimMargin() + _existingPushHistory)
            }
            // Reached only when all fourteen tables matched, so the result is valid and carries no
            // message.
            return RoomOpenHelper.ValidationResult(true, null)
        }
    }, "cb6893d48050e80f6022ceb7fb994329", "a833b593c028b62a97c5227e0d7685b8")
        // config.name is the file name given when the database was built. Room passes null for an
        // in-memory database, and the open helper then keeps no file.
        val _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name).callback(_openCallback).build()
        // Uses the factory chosen when the database was built, so the helper type can be swapped
        // there without touching this class.
        return config.sqliteOpenHelperFactory.create(_sqliteConfig)
    }

    /**
     * Empty shadow table and view maps: the schema has no FTS tables and no views. The fourteen
     * names listed are the tables whose changes notify observers, so a table left out would change
     * without telling them.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        val viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        return InvalidationTracker(this, shadowTablesMap, viewTables, "Settings", "UserSettings", "ConsentCategories", "ConsentPartners", "ConsentPartnersMetadataEntity", "interstitial_config", "survey_interstitials", "CallaRoItems", "EmojiCategoryEntity", "EmojiEntity", "ConsentResults", "RateCardAreaId", "RateCardDiscountTimer", "PushHistory")
    }

    /**
     * Deletes rows from each listed table but keeps the schema, the version and room_master_table.
     * No foreign keys are declared, so no foreign-key handling is needed.
     */
    override fun clearAllTables() {
        // Room's check throws when called on the main thread unless main-thread queries were
        // allowed at build time.
        super.assertNotMainThread()
        // Requesting the writable database opens the file if needed, running the open helper
        // hooks.
        val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
        // The deletes share one transaction. A failure partway rolls them all back, so tables are
        // never left half cleared.
        try {
            super.beginTransaction()
            // An unconditional DELETE removes every row but keeps the table, its indices and
            // room_master_table.
            _db.execSQL("DELETE FROM `Settings`")
            _db.execSQL("DELETE FROM `UserSettings`")
            _db.execSQL("DELETE FROM `ConsentCategories`")
            _db.execSQL("DELETE FROM `ConsentPartners`")
            _db.execSQL("DELETE FROM `ConsentPartnersMetadataEntity`")
            _db.execSQL("DELETE FROM `interstitial_config`")
            _db.execSQL("DELETE FROM `survey_interstitials`")
            _db.execSQL("DELETE FROM `CallaRoItems`")
            _db.execSQL("DELETE FROM `EmojiCategoryEntity`")
            _db.execSQL("DELETE FROM `EmojiEntity`")
            _db.execSQL("DELETE FROM `ConsentResults`")
            _db.execSQL("DELETE FROM `RateCardAreaId`")
            _db.execSQL("DELETE FROM `RateCardDiscountTimer`")
            _db.execSQL("DELETE FROM `PushHistory`")
            // Without this mark, endTransaction rolls back and every delete is undone.
            super.setTransactionSuccessful()
        } finally {
            // Commits, or rolls back after an exception, and ends the transaction begun above. It
            // runs even if a delete threw.
            super.endTransaction()
            // A full WAL checkpoint copies pending write-ahead log pages into the main file. query
            // returns a cursor, which is closed right away.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // SQLite rejects VACUUM inside a transaction. When the caller holds an outer
            // transaction, this step is skipped and the freed space stays in the file.
            if (!_db.inTransaction()) {
                // VACUUM rebuilds the file so space freed by the deletes is given back.
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * Maps each DAO to the converter classes it needs.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> = mutableMapOf<Class<*>, List<Class<*>>>().apply {
        // Room reads this map at initialization to check that each converter class a DAO lists was
        // supplied to the builder. Each DAO implementation reports its own list through
        // getRequiredConverters.
        put(SettingsDao::class.java, SettingsDao_Impl.getRequiredConverters())
        put(UserSettingsDao::class.java, UserSettingsDao_Impl.getRequiredConverters())
        put(RateCardAreaIdDao::class.java, RateCardAreaIdDaoImpl.getRequiredConverters())
        put(RateCardDiscountTimerDao::class.java, RateCardDiscountTimerDaoImpl.getRequiredConverters())
        put(InterstitialsDao::class.java, InterstitialDaoImpl.getRequiredConverters())
        put(PushHistoryDao::class.java, PushHistoryDaoImpl.getRequiredConverters())
        put(ConsentCategoryDao::class.java, ConsentCategoryDaoImpl.getRequiredConverters())
        put(ConsentPartnerDao::class.java, ConsentPartnerDaoImpl.getRequiredConverters())
    }

    /**
     * No auto-migration specs are declared, so Room expects none from the builder.
     */
    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = mutableSetOf()

    /**
     * Returns no auto migrations. Any migration to version 26 comes from those given to the
     * builder, or the destructive fallback if one was allowed.
     */
    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = mutableListOf()

    /**
     * Each accessor returns the same lazily built instance every time for this database object.
     * The first call constructs it.
     */
    override fun settingsDao(): SettingsDao = _settingsDao.value

    override fun rateCardAreaIdDao(): RateCardAreaIdDao = _rateCardAreaIdDao.value

    override fun rateCardDiscountTimerDao(): RateCardDiscountTimerDao = _rateCardDiscountTimerDao.value

    override fun interstitialsDao(): InterstitialsDao = _interstitialsDao.value

    override fun pushHistoryDao(): PushHistoryDao = _pushHistoryDao.value

    /**
     * Reads its own lazy field, like the other accessors, so calling it does not build the other
     * DAOs.
     */
    override fun userSettingsDao(): UserSettingsDao = _userSettingsDao.value

    override fun consentCategoryDao(): ConsentCategoryDao = _consentCategoryDao.value

    /**
     * The consent partner DAO shares nothing with the category DAO except this database instance.
     */
    override fun consentPartnerDao(): ConsentPartnerDao = _consentPartnerDao.value
}

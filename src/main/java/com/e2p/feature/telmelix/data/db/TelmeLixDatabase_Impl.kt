/*
 * Provides the concrete Room database for the upload queue, managed photos, onboarding upload
 * batches and upload results. createOpenHelper wires a RoomOpenHelper delegate that creates the
 * five tables and a room_master_table identity row on first open, checks on later opens that each
 * table on disk matches the expected columns, and hands the open connection to the invalidation
 * tracker. The three DAO getters each return one lazily built DAO bound to this database, and
 * getRequiredTypeConverters reports converters keyed by the same DAO interfaces. clearAllTables
 * empties the five tables in one transaction and then compacts the file.
 */
package com.e2p.feature.telmelix.data.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.upload.ManagePhotoDao
import app.upload.OnboardingDao_Impl
import app.upload.OnboardingUploadDao
import app.upload.PhotoDao_Impl
import app.upload.UploadBatchDao
import app.upload.UploadDao_Impl

/**
 * Table names must agree in four places: createAllTables, dropAllTables, onValidateSchema and
 * createInvalidationTracker; clearAllTables lists them a fifth time, so adding or renaming a table
 * means editing all of them.
 */
public class TelmeLixDatabase_Impl : TelmeLixDatabase() {
  /**
   * SYNCHRONIZED lazy means the DAO is built once, on the first getAssetDao call, even when
   * several threads race; every later call returns that same instance, which holds a reference to
   * this database.
   */
  private val uploadDao = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { UploadDao_Impl(this) }


  /**
   * Backs getProjectDao; same one-instance, first-use construction as uploadDao.
   */
  private val photoDao = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { PhotoDao_Impl(this) }


  /**
   * Backs getPresetDao; same one-instance, first-use construction as uploadDao.
   */
  private val onboardingDao = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { OnboardingDao_Impl(this) }


  /**
   * No auto-migration specs are needed because getAutoMigrations also returns an empty list.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = mutableSetOf()

  /**
   * Each key is a DAO interface and its value comes from the implementation that the matching
   * getter returns: OnboardingUploadDao pairs with UploadDao_Impl, ManagePhotoDao with
   * PhotoDao_Impl and UploadBatchDao with OnboardingDao_Impl. Changing which impl a getter returns
   * without changing this pairing would report converters for the wrong DAO.
   */
  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> = buildMap {
    put(OnboardingUploadDao::class.java, UploadDao_Impl.getRequiredConverters())
    put(ManagePhotoDao::class.java, PhotoDao_Impl.getRequiredConverters())
    put(UploadBatchDao::class.java, OnboardingDao_Impl.getRequiredConverters())
  }

  public override fun getProjectDao(): ManagePhotoDao = photoDao.value

  public override fun getPresetDao(): UploadBatchDao = onboardingDao.value

  public override fun getAssetDao(): OnboardingUploadDao = uploadDao.value

  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The 5 passed to Delegate is the schema version. The first hash argument must equal the
    // identity string that createAllTables writes into room_master_table, so a change to one must
    // be made to the other.
    val _openCallback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(5) {
      public override fun createAllTables(connection: SupportSQLiteDatabase) {
        // IF NOT EXISTS lets this run against a file that already has some tables without failing;
        // the column lists here must match the TableInfo maps in onValidateSchema column for
        // column, including NOT NULL and the primary key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `upload_queue` (`id` TEXT NOT NULL, `fileName` TEXT NOT NULL, `fileSize` INTEGER NOT NULL, `contentType` TEXT NOT NULL, `status` TEXT NOT NULL, `progress` REAL NOT NULL, `attempts` INTEGER NOT NULL, `lastAttempt` INTEGER, `error` TEXT, `createdAt` INTEGER NOT NULL, `cdnUrl` TEXT, `serverPhotoId` TEXT, `localPath` TEXT NOT NULL, `cropSpecHeight` REAL, `cropSpecLeft` REAL, `cropSpecTop` REAL, `cropSpecWidth` REAL, `cropSpecSquareHeight` REAL, `cropSpecSquareLeft` REAL, `cropSpecSquareTop` REAL, `cropSpecSquareWidth` REAL, `caption` TEXT, `isPrimary` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `manage_photos` (`id` TEXT NOT NULL, `cdnUrl` TEXT NOT NULL, `localPath` TEXT, `caption` TEXT, `userId` TEXT NOT NULL, `thumbnailUri` TEXT, `isPrimary` INTEGER NOT NULL, `isPrimaryCapable` INTEGER NOT NULL, `isSelfieVerified` INTEGER, `ordinal` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `lastModified` INTEGER, `approvalStatus` TEXT, `captionApprovalStatus` TEXT, `contextTrackingId` TEXT, `heightPx` INTEGER, `widthPx` INTEGER, `aspectRatio` TEXT, `cropSpecHeight` REAL, `cropSpecLeft` REAL, `cropSpecTop` REAL, `cropSpecWidth` REAL, `tileImageUri` TEXT, `downloadStatus` TEXT NOT NULL, `fetchedAt` INTEGER NOT NULL, `lastModifiedAt` INTEGER, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `onboarding_upload_batch` (`batchId` TEXT NOT NULL, `userId` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `numberOfPhotos` INTEGER NOT NULL, `skippedCount` INTEGER NOT NULL, PRIMARY KEY(`batchId`))")
        // The composite key makes each (batchId, uploadId) pair unique, so the same upload can
        // belong to several batches but only once per batch.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `onboarding_upload_batch_item` (`batchId` TEXT NOT NULL, `uploadId` TEXT NOT NULL, PRIMARY KEY(`batchId`, `uploadId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `upload_result` (`uploadId` TEXT NOT NULL, `result` TEXT NOT NULL, `reason` TEXT, `resolvedAt` INTEGER NOT NULL, PRIMARY KEY(`uploadId`))")
        // room_master_table is not among the five tables dropped, cleared or tracked elsewhere in
        // this class.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE with a fixed id keeps exactly one identity row, so running
        // createAllTables again after dropAllTables overwrites the row instead of adding a second
        // one.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '169f8cd079ae61300a326c7b41cb90b8')")
      }

      // Drops only the five data tables; room_master_table survives, and a later createAllTables
      // replaces its row.
      public override fun dropAllTables(connection: SupportSQLiteDatabase) {
        connection.execSQL("DROP TABLE IF EXISTS `upload_queue`")
        connection.execSQL("DROP TABLE IF EXISTS `manage_photos`")
        connection.execSQL("DROP TABLE IF EXISTS `onboarding_upload_batch`")
        connection.execSQL("DROP TABLE IF EXISTS `onboarding_upload_batch_item`")
        connection.execSQL("DROP TABLE IF EXISTS `upload_result`")
      }

      // Runs after the tables exist; mCallbacks may be null, in which case nothing is called.
      public override fun onCreate(connection: SupportSQLiteDatabase) {
        mCallbacks?.forEach { it.onCreate(connection) }
      }

      // mDatabase is assigned before the tracker is initialised and before user callbacks run, so
      // both the tracker and any onOpen callback see a database that already has its connection.
      public override fun onOpen(connection: SupportSQLiteDatabase) {
        mDatabase = connection
        internalInitInvalidationTracker(connection)
        mCallbacks?.forEach { it.onOpen(connection) }
      }

      public override fun onPreMigrate(connection: SupportSQLiteDatabase) {
        // Room's generated code calls DBUtil.dropFtsSyncTriggers(db) here; Kotlin cannot see that
        // top-level function while the build leaves room-runtime's kotlin_module out (as in
        // SwipeDatabase_Impl). No FTS table is declared, so there are no sync triggers to drop.
      }

      // Nothing runs after a migration; schema correctness is then left to onValidateSchema.
      public override fun onPostMigrate(connection: SupportSQLiteDatabase) {
      }

      // Tables are checked in a fixed order and the first mismatch returns at once, so a fault in
      // upload_queue hides any fault in later tables. TableInfo.equals compares columns, foreign
      // keys and indices together.
      public override fun onValidateSchema(connection: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsUploadQueue = buildMap<String, TableInfo.Column> {
          // Column arguments are name, SQLite type, NOT NULL flag, position in the primary key (0
          // means not part of it), default value and origin; id is the sole key column, so it gets
          // position 1.
          put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          put("fileName", TableInfo.Column("fileName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          put("fileSize", TableInfo.Column("fileSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          put("contentType", TableInfo.Column("contentType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          put("status", TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          put("progress", TableInfo.Column("progress", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          put("attempts", TableInfo.Column("attempts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          put("lastAttempt", TableInfo.Column("lastAttempt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          put("error", TableInfo.Column("error", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          put("cdnUrl", TableInfo.Column("cdnUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          put("serverPhotoId", TableInfo.Column("serverPhotoId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          put("localPath", TableInfo.Column("localPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          put("cropSpecHeight", TableInfo.Column("cropSpecHeight", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          put("cropSpecLeft", TableInfo.Column("cropSpecLeft", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          put("cropSpecTop", TableInfo.Column("cropSpecTop", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          put("cropSpecWidth", TableInfo.Column("cropSpecWidth", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          put("cropSpecSquareHeight", TableInfo.Column("cropSpecSquareHeight", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          put("cropSpecSquareLeft", TableInfo.Column("cropSpecSquareLeft", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          put("cropSpecSquareTop", TableInfo.Column("cropSpecSquareTop", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          put("cropSpecSquareWidth", TableInfo.Column("cropSpecSquareWidth", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          put("caption", TableInfo.Column("caption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          put("isPrimary", TableInfo.Column("isPrimary", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        }
        // Empty sets mean the table on disk must also have no foreign keys and no indices; an
        // index added by hand would fail validation.
        val _foreignKeysUploadQueue = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesUploadQueue = mutableSetOf<TableInfo.Index>()
        val _infoUploadQueue = TableInfo("upload_queue", _columnsUploadQueue, _foreignKeysUploadQueue, _indicesUploadQueue)
        // Reads the live table's columns, keys and indices from the open connection for
        // comparison.
        val _existingUploadQueue = TableInfo.read(connection, "upload_queue")
        if (!_infoUploadQueue.equals(_existingUploadQueue)) {
          // The message shows both descriptions; trimMargin strips the leading bars so the text
          // reads as "table(entity). Expected: ... Found: ...".
          return RoomOpenHelper.ValidationResult(false, """
              |upload_queue(com.e2p.feature.telmelix.data.db.telmelix.UploadQueueItemEntity).
              | Expected:
              |""".trimMargin() + _infoUploadQueue + """
              |
              | Found:
              |""".trimMargin() + _existingUploadQueue)
        }
        // Despite the variable prefix, these describe the manage_photos table; every column
        // besides the primary key is position 0.
        val _columnsNorvaRel = buildMap<String, TableInfo.Column> {
          put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          put("cdnUrl", TableInfo.Column("cdnUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          put("localPath", TableInfo.Column("localPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          put("caption", TableInfo.Column("caption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          put("thumbnailUri", TableInfo.Column("thumbnailUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          put("isPrimary", TableInfo.Column("isPrimary", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          put("isPrimaryCapable", TableInfo.Column("isPrimaryCapable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          put("isSelfieVerified", TableInfo.Column("isSelfieVerified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          put("ordinal", TableInfo.Column("ordinal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          put("sortOrder", TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          put("lastModified", TableInfo.Column("lastModified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          put("approvalStatus", TableInfo.Column("approvalStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          put("captionApprovalStatus", TableInfo.Column("captionApprovalStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          put("contextTrackingId", TableInfo.Column("contextTrackingId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          put("heightPx", TableInfo.Column("heightPx", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          put("widthPx", TableInfo.Column("widthPx", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          put("aspectRatio", TableInfo.Column("aspectRatio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          put("cropSpecHeight", TableInfo.Column("cropSpecHeight", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          put("cropSpecLeft", TableInfo.Column("cropSpecLeft", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          put("cropSpecTop", TableInfo.Column("cropSpecTop", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          put("cropSpecWidth", TableInfo.Column("cropSpecWidth", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          put("tileImageUri", TableInfo.Column("tileImageUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          put("downloadStatus", TableInfo.Column("downloadStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          put("fetchedAt", TableInfo.Column("fetchedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          put("lastModifiedAt", TableInfo.Column("lastModifiedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        }
        val _foreignKeysNorvaRel = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesNorvaRel = mutableSetOf<TableInfo.Index>()
        val _infoNorvaRel = TableInfo("manage_photos", _columnsNorvaRel, _foreignKeysNorvaRel, _indicesNorvaRel)
        val _existingNorvaRel = TableInfo.read(connection, "manage_photos")
        if (!_infoNorvaRel.equals(_existingNorvaRel)) {
          return RoomOpenHelper.ValidationResult(false, """
              |manage_photos(com.e2p.feature.telmelix.data.db.telmelix.ManagePhotoEntity).
              | Expected:
              |""".trimMargin() + _infoNorvaRel + """
              |
              | Found:
              |""".trimMargin() + _existingNorvaRel)
        }
        // batchId is the only key column; the four other fields are all NOT NULL.
        val _columnsOnboardingUploadBatch = buildMap<String, TableInfo.Column> {
          put("batchId", TableInfo.Column("batchId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          put("numberOfPhotos", TableInfo.Column("numberOfPhotos", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          put("skippedCount", TableInfo.Column("skippedCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        }
        val _foreignKeysOnboardingUploadBatch = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesOnboardingUploadBatch = mutableSetOf<TableInfo.Index>()
        val _infoOnboardingUploadBatch = TableInfo("onboarding_upload_batch", _columnsOnboardingUploadBatch, _foreignKeysOnboardingUploadBatch, _indicesOnboardingUploadBatch)
        val _existingOnboardingUploadBatch = TableInfo.read(connection, "onboarding_upload_batch")
        if (!_infoOnboardingUploadBatch.equals(_existingOnboardingUploadBatch)) {
          return RoomOpenHelper.ValidationResult(false, """
              |onboarding_upload_batch(com.e2p.feature.telmelix.data.db.telmelix.OnboardingUploadBatchEntity).
              | Expected:
              |""".trimMargin() + _infoOnboardingUploadBatch + """
              |
              | Found:
              |""".trimMargin() + _existingOnboardingUploadBatch)
        }
        // Positions 1 and 2 encode the order in PRIMARY KEY(`batchId`, `uploadId`); swapping them
        // here would no longer match the created table.
        val _columnsOnboardingUploadBatchItem = buildMap<String, TableInfo.Column> {
          put("batchId", TableInfo.Column("batchId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          put("uploadId", TableInfo.Column("uploadId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        }
        val _foreignKeysOnboardingUploadBatchItem = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesOnboardingUploadBatchItem = mutableSetOf<TableInfo.Index>()
        val _infoOnboardingUploadBatchItem = TableInfo("onboarding_upload_batch_item", _columnsOnboardingUploadBatchItem, _foreignKeysOnboardingUploadBatchItem, _indicesOnboardingUploadBatchItem)
        val _existingOnboardingUploadBatchItem = TableInfo.read(connection, "onboarding_upload_batch_item")
        if (!_infoOnboardingUploadBatchItem.equals(_existingOnboardingUploadBatchItem)) {
          return RoomOpenHelper.ValidationResult(false, """
              |onboarding_upload_batch_item(com.e2p.feature.telmelix.data.db.telmelix.OnboardingUploadBatchItemEntity).
              | Expected:
              |""".trimMargin() + _infoOnboardingUploadBatchItem + """
              |
              | Found:
              |""".trimMargin() + _existingOnboardingUploadBatchItem)
        }
        // uploadId is the key, so each upload has at most one stored result row.
        val _columnsUploadResult = buildMap<String, TableInfo.Column> {
          put("uploadId", TableInfo.Column("uploadId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          put("result", TableInfo.Column("result", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          put("reason", TableInfo.Column("reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          put("resolvedAt", TableInfo.Column("resolvedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        }
        val _foreignKeysUploadResult = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesUploadResult = mutableSetOf<TableInfo.Index>()
        val _infoUploadResult = TableInfo("upload_result", _columnsUploadResult, _foreignKeysUploadResult, _indicesUploadResult)
        val _existingUploadResult = TableInfo.read(connection, "upload_result")
        if (!_infoUploadResult.equals(_existingUploadResult)) {
          return RoomOpenHelper.ValidationResult(false, """
              |upload_result(com.e2p.feature.telmelix.data.db.telmelix.UploadResultEntity).
              | Expected:
              |""".trimMargin() + _infoUploadResult + """
              |
              | Found:
              |""".trimMargin() + _existingUploadResult)
        }
        // Reached only when all five tables matched; null because there is no error message.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "169f8cd079ae61300a326c7b41cb90b8", "6f733155168d24613fb72a50af0eaec5")
    // The file name comes straight from the Room configuration; a null name gives an in-memory
    // database under SupportSQLiteOpenHelper.
    val _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(_openCallback).build()
    // The factory supplied in the configuration builds the helper, so the actual SQLite driver is
    // chosen outside this class.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig)
  }

  /**
   * Empty because no automatic migrations are declared.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = mutableListOf()

  /**
   * The empty maps mean no FTS shadow tables and no views; the listed names are the tables whose
   * writes notify observers, and they must match the names created above.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap = mutableMapOf<String, String>()
    val _viewTables = mutableMapOf<String, Set<String>>()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "upload_queue", "manage_photos", "onboarding_upload_batch", "onboarding_upload_batch_item", "upload_result")
  }

  /**
   * Deletes every row of the five tables but keeps the schema, the version and room_master_table.
   */
  public override fun clearAllTables() {
    // Refuses to run on the main thread, since the deletes and VACUUM block until done.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // The transaction goes through the database, not the raw connection, so Room's own
      // transaction bookkeeping stays in step; if any delete throws, setTransactionSuccessful is
      // skipped and all five deletes roll back together.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `upload_queue`")
      _db.execSQL("DELETE FROM `manage_photos`")
      _db.execSQL("DELETE FROM `onboarding_upload_batch`")
      _db.execSQL("DELETE FROM `onboarding_upload_batch_item`")
      _db.execSQL("DELETE FROM `upload_result`")
      super.setTransactionSuccessful()
    } finally {
      // Runs whether or not the deletes succeeded, so the checkpoint and VACUUM below also run
      // after a rollback.
      super.endTransaction()
      // A FULL checkpoint copies write-ahead-log pages back into the main file so that VACUUM
      // works on current contents; the returned cursor is closed immediately because only the side
      // effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite rejects VACUUM inside a transaction, so it is skipped when an enclosing transaction
      // is still open, for example when clearAllTables is called from inside another transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }
}

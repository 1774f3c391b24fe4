/*
 * Provides the concrete Room database behind SnsDatabase, with five tables: client events, member
 * profiles, and three shared-chat tables. It also hands out one lazily built DAO per DAO
 * interface. createOpenHelper wraps a RoomOpenHelper delegate in the platform SQLite open helper,
 * so table creation, destructive migration, opening and schema validation all run through that
 * delegate when the database is first opened. The DAO accessors and clearAllTables reach the
 * database through that same open helper. The invalidation tracker watches the same five table
 * names, so observers learn of writes to any of them.
 */
package io.wondrous.sns.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import io.wondrous.sns.data.events.store.EventsDao;
import io.wondrous.sns.data.events.store.EventsDaoImpl;
import io.wondrous.sns.data.profile.TmgMemberDao;
import io.wondrous.sns.data.sharedchat.store.SharedChatDao;
import io.wondrous.sns.data.sharedchat.store.SharedChatDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.wondrous.sns.data.profile.TmgMemberDaoImpl;

public final class SnsDatabase_Impl extends SnsDatabase {
    /**
     * Cached DAO, null until the first eventsDao() call. It is volatile so the lock-free read in
     * the accessor sees a fully built object, or null, never a half-built one.
     */
    public volatile EventsDao eventsDao;

    /**
     * Cached member DAO, filled at most once per database instance by tmgMemberDao() under the
     * same locking scheme.
     */
    public volatile TmgMemberDao tmgMemberDao;

    /**
     * Cached shared-chat DAO, filled at most once per database instance by sharedChatDao().
     */
    public volatile SharedChatDao sharedChatDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate carries schema version 21, and the two hash strings after it go to
        // RoomOpenHelper. On open, RoomOpenHelper compares the hash stored in room_master_table
        // with the first string. If the CREATE statements here change without a new version and
        // matching hash, Room refuses to open an existing database.
        final RoomOpenHelper cb = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(21) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Runs for a new database and again after dropAllTables. IF NOT EXISTS keeps a
                // table that is already present from causing an error. uuid is the only key
                // column, so two events can share user_id and timestamp but not uuid.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `client_events` (`user_id` TEXT NOT NULL, `body` TEXT NOT NULL, `timestamp` TEXT NOT NULL, `uuid` TEXT NOT NULL, `schema_name` TEXT NOT NULL, `schema_version` INTEGER NOT NULL, `is_ongoing` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `member_profiles` (`user_id` TEXT NOT NULL, `network` TEXT NOT NULL, `first_name` TEXT, `last_name` TEXT, `display_name` TEXT, `age` INTEGER, `height` INTEGER, `birthdate` INTEGER, `gender` TEXT, `searchGender` TEXT, `about` TEXT, `interested_in` TEXT, `location` TEXT, `profile_photos` TEXT, `verification_badges` TEXT, `privacy_show_location` INTEGER, `languages` TEXT, `last_seen` INTEGER, `covid_vax_status` TEXT, `religion` TEXT, `hasChildren` TEXT, `smoker` TEXT, `education` TEXT, `body_types` TEXT, `ethnicity` TEXT, `lookingFor` TEXT, `interests` TEXT, PRIMARY KEY(`user_id`))");
                // Once foreign keys are switched on in onOpen, sender_id must match an existing
                // member_profiles.user_id. A message from a sender with no profile row is
                // therefore rejected.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `shared_chat_messages` (`message_id` TEXT NOT NULL, `conversation_id` TEXT NOT NULL, `sender_id` TEXT NOT NULL, `type` TEXT NOT NULL, `time_stamp` TEXT NOT NULL, `body` TEXT NOT NULL, PRIMARY KEY(`message_id`), FOREIGN KEY(`sender_id`) REFERENCES `member_profiles`(`user_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                // ON DELETE CASCADE means that deleting the message named by last_message_id also
                // deletes every conversation row whose last_message_id points at it.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `shared_chat_conversations` (`id` TEXT NOT NULL, `name` TEXT, `last_message_id` TEXT NOT NULL, `timestamp` TEXT NOT NULL, `is_request` INTEGER NOT NULL, `is_read` INTEGER NOT NULL, `top_pick` TEXT NOT NULL, `matched` TEXT NOT NULL, `message_count` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`last_message_id`) REFERENCES `shared_chat_messages`(`message_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // The key spans both columns. One user may belong to many conversations and one
                // conversation may hold many users, but each pair is stored only once.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `shared_chat_user_ref` (`conversation_id` TEXT NOT NULL, `user_id` TEXT NOT NULL, PRIMARY KEY(`conversation_id`, `user_id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the identity hash that RoomOpenHelper checks on later opens. INSERT OR
                // REPLACE keeps a single row under the same id when the schema is created again.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a0dfef8f6b720344aba7f12ef2909c28')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Room calls this when it falls back to a destructive migration. Every table is
                // dropped, then the registered callbacks are told, and Room rebuilds the schema
                // through createAllTables.
                _db.execSQL("DROP TABLE IF EXISTS `client_events`");
                _db.execSQL("DROP TABLE IF EXISTS `member_profiles`");
                _db.execSQL("DROP TABLE IF EXISTS `shared_chat_messages`");
                _db.execSQL("DROP TABLE IF EXISTS `shared_chat_conversations`");
                _db.execSQL("DROP TABLE IF EXISTS `shared_chat_user_ref`");
                // mCallbacks is null when no callbacks were added to the database builder, so each
                // loop is guarded.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // Runs only after createAllTables on a freshly created database. It forwards to
                // callbacks, for example so they can seed rows.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Stores the connection as this database's live handle first, so the tracker setup
                // and the callbacks below work on an open database.
                mDatabase = _db;
                // SQLite leaves foreign keys off on each new connection, so this must run on every
                // open. Without it, the sender_id and last_message_id references are not checked
                // and the cascade on shared_chat_conversations never fires.
                _db.execSQL("PRAGMA foreign_keys = ON");
                // Creates the tracking structures the InvalidationTracker from
                // createInvalidationTracker needs on this connection.
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes any FTS sync triggers before migration steps run, so those steps can
                // alter tables without the triggers firing.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // No work is needed after migrations; the schema check follows in onValidateSchema.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Compares the expected schema of each table with the one found in the database.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(
                    SupportSQLiteDatabase _db) {
                // Each Column takes the name, SQL type, not-null flag, position in the primary key
                // (0 means not in the key), default value (none here) and a source flag.
                // TableInfo.read loads the same details from the live database for comparison.
                final HashMap<String, TableInfo.Column> _columnsClientEvents = new HashMap<String, TableInfo.Column>(7);
                _columnsClientEvents.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, 1));
                _columnsClientEvents.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, 1));
                _columnsClientEvents.put("timestamp", new TableInfo.Column("timestamp", "TEXT", true, 0, null, 1));
                _columnsClientEvents.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, 1));
                _columnsClientEvents.put("schema_name", new TableInfo.Column("schema_name", "TEXT", true, 0, null, 1));
                _columnsClientEvents.put("schema_version", new TableInfo.Column("schema_version", "INTEGER", true, 0, null, 1));
                _columnsClientEvents.put("is_ongoing", new TableInfo.Column("is_ongoing", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysClientEvents = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesClientEvents = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoClientEvents = new TableInfo("client_events", _columnsClientEvents, _foreignKeysClientEvents, _indicesClientEvents);
                final TableInfo _existingClientEvents = TableInfo.read(_db, "client_events");
                // The first mismatch returns a failure naming the table, its entity class and both
                // schemas, and the remaining tables are not checked. RoomOpenHelper then refuses
                // to open the database, so a migration that leaves a table different from this
                // description stops the app at open time.
                if (!_infoClientEvents.equals(_existingClientEvents)) {
                    return new RoomOpenHelper.ValidationResult(false, "client_events(io.wondrous.sns.data.events.store.SnsClientEventEntity).\n"
                            + " Expected:\n" + _infoClientEvents + "\n"
                            + " Found:\n" + _existingClientEvents);
                }
                final HashMap<String, TableInfo.Column> _columnsMemberProfiles = new HashMap<String, TableInfo.Column>(27);
                // user_id is the sole key column (position 1). network is the only other not-null
                // column; all remaining profile columns allow null, matching the CREATE statement.
                _columnsMemberProfiles.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, 1));
                _columnsMemberProfiles.put("network", new TableInfo.Column("network", "TEXT", true, 0, null, 1));
                _columnsMemberProfiles.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0, null, 1));
                _columnsMemberProfiles.put("last_name", new TableInfo.Column("last_name", "TEXT", false, 0, null, 1));
                _columnsMemberProfiles.put("display_name", new TableInfo.Column("display_name", "TEXT", false, 0, null, 1));
                _columnsMemberProfiles.put("age", new TableInfo.Column("age", "INTEGER", false, 0, null, 1));
                _columnsMemberProfiles.put("height", new TableInfo.Column("height", "INTEGER", false, 0, null, 1));
                _columnsMemberProfiles.put("birthdate", new TableInfo.Column("birthdate", "INTEGER", false, 0, null, 1));
                _columnsMemberProfiles.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, 1));
                _columnsMemberProfiles.put("searchGender", new TableInfo.Column("searchGender", "TEXT", false, 0, null, 1));
                _columnsMemberProfiles.put("about", new TableInfo.Column("about", "TEXT", false, 0, null, 1));
                _columnsMemberProfiles.put("interested_in", new TableInfo.Column("interested_in", "TEXT", false, 0, null, 1));
                _columnsMemberProfiles.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, 1));
                _columnsMemberProfiles.put("profile_photos", new TableInfo.Column("profile_photos", "TEXT", false, 0, null, 1));
                _columnsMemberProfiles.put("verification_badges", new TableInfo.Column("verification_badges", "TEXT", false, 0, null, 1));
                _columnsMemberProfiles.put("privacy_show_location", new TableInfo.Column("privacy_show_location", "INTEGER", false, 0, null, 1));
                _columnsMemberProfiles.put("languages", new TableInfo.Column("languages", "TEXT", false, 0, null, 1));
                _columnsMemberProfiles.put("last_seen", new TableInfo.Column("last_seen", "INTEGER", false, 0, null, 1));
                _columnsMemberProfiles.put("covid_vax_status", new TableInfo.Column("covid_vax_status", "TEXT", false, 0, null, 1));
                _columnsMemberProfiles.put("religion", new TableInfo.Column("religion", "TEXT", false, 0, null, 1));
                _columnsMemberProfiles.put("hasChildren", new TableInfo.Column("hasChildren", "TEXT", false, 0, null, 1));
                _columnsMemberProfiles.put("smoker", new TableInfo.Column("smoker", "TEXT", false, 0, null, 1));
                _columnsMemberProfiles.put("education", new TableInfo.Column("education", "TEXT", false, 0, null, 1));
                _columnsMemberProfiles.put("body_types", new TableInfo.Column("body_types", "TEXT", false, 0, null, 1));
                _columnsMemberProfiles.put("ethnicity", new TableInfo.Column("ethnicity", "TEXT", false, 0, null, 1));
                _columnsMemberProfiles.put("lookingFor", new TableInfo.Column("lookingFor", "TEXT", false, 0, null, 1));
                _columnsMemberProfiles.put("interests", new TableInfo.Column("interests", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMemberProfiles = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMemberProfiles = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMemberProfiles = new TableInfo("member_profiles", _columnsMemberProfiles, _foreignKeysMemberProfiles, _indicesMemberProfiles);
                final TableInfo _existingMemberProfiles = TableInfo.read(_db, "member_profiles");
                if (!_infoMemberProfiles.equals(_existingMemberProfiles)) {
                    return new RoomOpenHelper.ValidationResult(false, "member_profiles(io.wondrous.sns.data.common.TmgMember).\n"
                            + " Expected:\n" + _infoMemberProfiles + "\n"
                            + " Found:\n" + _existingMemberProfiles);
                }
                final HashMap<String, TableInfo.Column> _columnsSharedChatMessages = new HashMap<String, TableInfo.Column>(6);
                _columnsSharedChatMessages.put("message_id", new TableInfo.Column("message_id", "TEXT", true, 1, null, 1));
                _columnsSharedChatMessages.put("conversation_id", new TableInfo.Column("conversation_id", "TEXT", true, 0, null, 1));
                _columnsSharedChatMessages.put("sender_id", new TableInfo.Column("sender_id", "TEXT", true, 0, null, 1));
                _columnsSharedChatMessages.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                _columnsSharedChatMessages.put("time_stamp", new TableInfo.Column("time_stamp", "TEXT", true, 0, null, 1));
                _columnsSharedChatMessages.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSharedChatMessages = new HashSet<TableInfo.ForeignKey>(1);
                // ForeignKey arguments run: referenced table, ON DELETE action, ON UPDATE action,
                // local columns, referenced columns. Here sender_id points at
                // member_profiles.user_id with no action either way.
                _foreignKeysSharedChatMessages.add(new TableInfo.ForeignKey("member_profiles", "NO ACTION", "NO ACTION", Arrays.asList("sender_id"), Arrays.asList("user_id")));
                final HashSet<TableInfo.Index> _indicesSharedChatMessages = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSharedChatMessages = new TableInfo("shared_chat_messages", _columnsSharedChatMessages, _foreignKeysSharedChatMessages, _indicesSharedChatMessages);
                final TableInfo _existingSharedChatMessages = TableInfo.read(_db, "shared_chat_messages");
                if (!_infoSharedChatMessages.equals(_existingSharedChatMessages)) {
                    return new RoomOpenHelper.ValidationResult(false, "shared_chat_messages(io.wondrous.sns.data.sharedchat.store.TmgDbSharedChatMessage).\n"
                            + " Expected:\n" + _infoSharedChatMessages + "\n"
                            + " Found:\n" + _existingSharedChatMessages);
                }
                final HashMap<String, TableInfo.Column> _columnsSharedChatConversations = new HashMap<String, TableInfo.Column>(9);
                _columnsSharedChatConversations.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsSharedChatConversations.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsSharedChatConversations.put("last_message_id", new TableInfo.Column("last_message_id", "TEXT", true, 0, null, 1));
                _columnsSharedChatConversations.put("timestamp", new TableInfo.Column("timestamp", "TEXT", true, 0, null, 1));
                _columnsSharedChatConversations.put("is_request", new TableInfo.Column("is_request", "INTEGER", true, 0, null, 1));
                _columnsSharedChatConversations.put("is_read", new TableInfo.Column("is_read", "INTEGER", true, 0, null, 1));
                _columnsSharedChatConversations.put("top_pick", new TableInfo.Column("top_pick", "TEXT", true, 0, null, 1));
                _columnsSharedChatConversations.put("matched", new TableInfo.Column("matched", "TEXT", true, 0, null, 1));
                _columnsSharedChatConversations.put("message_count", new TableInfo.Column("message_count", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSharedChatConversations = new HashSet<TableInfo.ForeignKey>(1);
                // The first action is ON DELETE, so "CASCADE" here matches the ON DELETE CASCADE
                // clause in createAllTables. If the two were swapped, equals would fail and the
                // database would not open.
                _foreignKeysSharedChatConversations.add(new TableInfo.ForeignKey("shared_chat_messages", "CASCADE", "NO ACTION", Arrays.asList("last_message_id"), Arrays.asList("message_id")));
                final HashSet<TableInfo.Index> _indicesSharedChatConversations = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSharedChatConversations = new TableInfo("shared_chat_conversations", _columnsSharedChatConversations, _foreignKeysSharedChatConversations, _indicesSharedChatConversations);
                final TableInfo _existingSharedChatConversations = TableInfo.read(_db, "shared_chat_conversations");
                if (!_infoSharedChatConversations.equals(_existingSharedChatConversations)) {
                    return new RoomOpenHelper.ValidationResult(false, "shared_chat_conversations(io.wondrous.sns.data.sharedchat.store.TmgSharedChatConversation).\n"
                            + " Expected:\n" + _infoSharedChatConversations + "\n"
                            + " Found:\n" + _existingSharedChatConversations);
                }
                final HashMap<String, TableInfo.Column> _columnsSharedChatUserRef = new HashMap<String, TableInfo.Column>(2);
                _columnsSharedChatUserRef.put("conversation_id", new TableInfo.Column("conversation_id", "TEXT", true, 1, null, 1));
                // Position 2 marks user_id as the second column of the composite key;
                // conversation_id is position 1. The expected key is therefore (conversation_id,
                // user_id), the order used in the CREATE statement.
                _columnsSharedChatUserRef.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 2, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSharedChatUserRef = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSharedChatUserRef = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSharedChatUserRef = new TableInfo("shared_chat_user_ref", _columnsSharedChatUserRef, _foreignKeysSharedChatUserRef, _indicesSharedChatUserRef);
                final TableInfo _existingSharedChatUserRef = TableInfo.read(_db, "shared_chat_user_ref");
                if (!_infoSharedChatUserRef.equals(_existingSharedChatUserRef)) {
                    return new RoomOpenHelper.ValidationResult(false, "shared_chat_user_ref(io.wondrous.sns.data.sharedchat.store.TmgSharedChatUserRef).\n"
                            + " Expected:\n" + _infoSharedChatUserRef + "\n"
                            + " Found:\n" + _existingSharedChatUserRef);
                }
                // Reached only when all five tables matched their expected shape.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "a0dfef8f6b720344aba7f12ef2909c28", "6612c3f9567a148fdd28b8894ab46885");
        // configuration.name is the database file name. With a null name, the SQLite open helper
        // keeps the database in memory only.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(cb)
                .build();
        // The factory comes from the database builder, so it decides which SQLite implementation
        // actually opens the file. The callback cb is what runs the delegate above.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No FTS shadow tables and no views are declared, so both maps stay empty. Only the five
        // listed tables are tracked; a table added to the schema must also be added to this list,
        // or writes to it will not reach observers.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "client_events","member_profiles","shared_chat_messages","shared_chat_conversations","shared_chat_user_ref");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless the builder allowed main-thread queries,
        // because deleting and vacuuming can take long.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Every delete happens in one transaction, so either all five tables are emptied or
            // none is.
            super.beginTransaction();
            // Deferred, so rows referenced by a foreign key can go in any order.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            _db.execSQL("DELETE FROM `client_events`");
            // Worked case: member_profiles is emptied while shared_chat_messages still holds rows
            // whose sender_id points at it. With deferral, the check waits until commit, when both
            // tables are empty and nothing dangles.
            _db.execSQL("DELETE FROM `member_profiles`");
            _db.execSQL("DELETE FROM `shared_chat_messages`");
            // This table may already be empty here, because deleting shared_chat_messages cascades
            // to conversations whose last_message_id referenced those messages.
            _db.execSQL("DELETE FROM `shared_chat_conversations`");
            _db.execSQL("DELETE FROM `shared_chat_user_ref`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even when a delete threw. In that case the transaction was never marked
            // successful, so it is rolled back.
            super.endTransaction();
            // A full checkpoint moves the write-ahead log into the main file before VACUUM. The
            // returned cursor is closed at once because only the side effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction. If the caller had an outer transaction
            // open, endTransaction leaves it active, and the file is not compacted.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the converter classes its implementation requires. Room
        // checks these against the converters supplied to the builder, so a missing converter
        // surfaces when the database is built.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(EventsDao.class, EventsDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(SharedChatDao.class, SharedChatDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(TmgMemberDao.class, TmgMemberDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public EventsDao eventsDao() {
        // Double-checked locking. The fast path reads the volatile field without a lock; the
        // second null check inside the lock ensures that two threads racing on the first call
        // still create only one EventsDaoImpl.
        if (eventsDao != null) {
            return eventsDao;
        } else {
            synchronized(this) {
                if(eventsDao == null) {
                    eventsDao = new EventsDaoImpl(this);
                }
                return eventsDao;
            }
        }
    }

    @Override
    public TmgMemberDao tmgMemberDao() {
        // Same scheme as eventsDao(). The lock is this database object, which is shared by all
        // three accessors.
        if (tmgMemberDao != null) {
            return tmgMemberDao;
        } else {
            synchronized(this) {
                if(tmgMemberDao == null) {
                    tmgMemberDao = new TmgMemberDaoImpl(this);
                }
                return tmgMemberDao;
            }
        }
    }

    @Override
    public SharedChatDao sharedChatDao() {
        // Same scheme again; each accessor returns the one cached instance on every call after the
        // first.
        if (sharedChatDao != null) {
            return sharedChatDao;
        } else {
            synchronized(this) {
                if(sharedChatDao == null) {
                    sharedChatDao = new SharedChatDaoImpl(this);
                }
                return sharedChatDao;
            }
        }
    }
}

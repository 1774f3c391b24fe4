/*
 * Implements the messaging database: it lazily builds the two DAOs, and q returns an object whose
 * overrides create, drop and validate the obscenities and draft_messages tables. Creation writes
 * the identity hash into room_master_table. Validation rebuilds the expected column layout of each
 * table and compares it with the one read from the connection, failing on the first mismatch. The
 * remaining overrides report no auto migrations, list each DAO's dependencies and pass both table
 * names to an m_2 along with empty shadow-table and view maps.
 */
package com.e2p.feature.messaging.data.obscenity.db

import androidx.room.util.TableInfo
import androidx.room.G_2
import androidx.room.m_2
import drafts.db.DraftDao
import drafts.db.DraftMessageDaoImpl
import obscenity.ObscenityDao
import kotlin.reflect.KClass

internal class MessagingDatabase_Impl : MessagingDatabase() {
    /**
     * Built on the first read of obscenityDao and then reused; Kotlin's default lazy is
     * synchronized, so concurrent first reads still yield one instance.
     */
    private val _obscenityDao: Lazy<ObscenityDao> = 
        lazy {
            ObscenityDaoImpl(this) 
        } 

    /**
     * Same on-first-use caching for the draft DAO.
     */
    private val _draftMessageDao: Lazy<DraftDao> = 
        lazy {
            DraftMessageDaoImpl(this) 
        } 

    override fun q(): G_2 {
        // The 2 equals the target version of MIGRATION_1_2, and the first hash string is the same
        // value written into room_master_table below.
        val _openDelegate = object : G_2(2, 
                "a69a2bcd9aa000589c8e855d6518f769", 
                "6334f4872f50daed2592af32e654f08f") {
            override fun a(connection: androidx.sqlite.SQLiteConnection) {
                // These table definitions must stay identical to the column lists checked in j
                // and, for draft_messages, to the migration SQL.
                androidx.sqlite.SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `obscenities` (`id` INTEGER NOT NULL, `phrases` TEXT NOT NULL, `writtenAt` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                androidx.sqlite.SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `draft_messages` (`conversationId` TEXT NOT NULL, `text` TEXT NOT NULL, `updatedAtMs` INTEGER NOT NULL, PRIMARY KEY(`conversationId`))")
                androidx.sqlite.SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Row id 42 is the single row holding the identity hash; OR REPLACE overwrites it
                // rather than failing if it already exists.
                androidx.sqlite.SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a69a2bcd9aa000589c8e855d6518f769')")
            }

            // Drops only the two data tables; room_master_table is left in place.
            override fun b(connection: androidx.sqlite.SQLiteConnection) {
                androidx.sqlite.SQLite.execSQL(connection, "DROP TABLE IF EXISTS `obscenities`")
                androidx.sqlite.SQLite.execSQL(connection, "DROP TABLE IF EXISTS `draft_messages`")
            }

            override fun f(connection: androidx.sqlite.SQLiteConnection) {
            }

            // Forwards the connection through internalInit to the base class O.
            override fun g(connection: androidx.sqlite.SQLiteConnection) {
                internalInit(connection) 
            }

            override fun h(connection: androidx.sqlite.SQLiteConnection) {
            }

            override fun i(connection: androidx.sqlite.SQLiteConnection) {
                androidx.room.util.DBUtil.dropFtsSyncTriggers(connection) 
            }

            // Checks obscenities first and returns as soon as it differs, so draft_messages is
            // examined only when obscenities matches.
            override fun j(connection: androidx.sqlite.SQLiteConnection): G_2.a_2 {
                val _columnsObscenities = LinkedHashMap<String, TableInfo.Column>() 
                // Column arguments are name, declared type, NOT NULL and then primary-key
                // position, where 1 marks id as the first key column and 0 means the column is not
                // part of the key.
                _columnsObscenities.put("id", 
                    TableInfo.Column("id", 
                        "INTEGER", 
                        true, 
                        1, 
                        null, 
                        1)) 
                _columnsObscenities.put("phrases", 
                    TableInfo.Column("phrases", 
                        "TEXT", 
                        true, 
                        0, 
                        null, 
                        1)) 
                _columnsObscenities.put("writtenAt", 
                    TableInfo.Column("writtenAt", 
                        "INTEGER", 
                        true, 
                        0, 
                        null, 
                        1)) 
                // The expected table declares no foreign keys or indices.
                val _foreignKeysObscenities = LinkedHashSet<TableInfo.ForeignKey>() 
                val _indicesObscenities = LinkedHashSet<TableInfo.Index>() 
                val _infoObscenities =
                    TableInfo("obscenities", 
                        _columnsObscenities, 
                        _foreignKeysObscenities, 
                        _indicesObscenities) 
                val _existingObscenities =
                    TableInfo.e.a(connection,
                        "obscenities") 
                // On a mismatch the message prints the expected and found descriptions one after
                // the other for diagnosis.
                if (_infoObscenities != _existingObscenities) {
                    return G_2.a_2(false,
                        "obscenities(com.e2p.feature.messaging.data.obscenity.db.ObscenityEntity).\n Expected:\n" +
                            _infoObscenities + "\n Found:\n" + _existingObscenities) 
                }
                val _columnsDraftMessages = LinkedHashMap<String, TableInfo.Column>() 
                // conversationId is the sole primary key, so one draft row exists per conversation
                // id.
                _columnsDraftMessages.put("conversationId", 
                    TableInfo.Column("conversationId", 
                        "TEXT", 
                        true, 
                        1, 
                        null, 
                        1)) 
                _columnsDraftMessages.put("text", 
                    TableInfo.Column("text", 
                        "TEXT", 
                        true, 
                        0, 
                        null, 
                        1)) 
                _columnsDraftMessages.put("updatedAtMs", 
                    TableInfo.Column("updatedAtMs", 
                        "INTEGER", 
                        true, 
                        0, 
                        null, 
                        1)) 
                val _foreignKeysDraftMessages = LinkedHashSet<TableInfo.ForeignKey>() 
                val _indicesDraftMessages = LinkedHashSet<TableInfo.Index>() 
                val _infoDraftMessages =
                    TableInfo("draft_messages", 
                        _columnsDraftMessages, 
                        _foreignKeysDraftMessages, 
                        _indicesDraftMessages) 
                val _existingDraftMessages =
                    TableInfo.e.a(connection,
                        "draft_messages") 
                if (_infoDraftMessages != _existingDraftMessages) {
                    return G_2.a_2(false,
                        "draft_messages(com.e2p.feature.messaging.data.draft.db.DraftMessageEntity).\n Expected:\n" +
                            _infoDraftMessages + "\n Found:\n" + _existingDraftMessages) 
                }
                // Reached only when both tables match.
                return G_2.a_2(true, null)
            }
        } 
        return _openDelegate
    }

    public override fun m(autoMigrationSpecs: Map<KClass<out androidx.room.migration.AutoMigrationSpec>,
            androidx.room.migration.AutoMigrationSpec>): List<androidx.room.migration.Migration> {
        // No migrations are produced here; MIGRATION_1_2 from the base companion is not part of
        // this list.
        return ArrayList()
    }

    public override fun A(): Set<KClass<out androidx.room.migration.AutoMigrationSpec>> {
        val _autoMigrationSpecs: MutableSet<KClass<out androidx.room.migration.AutoMigrationSpec>> = mutableSetOf()
        return _autoMigrationSpecs
    }

    /**
     * Maps each DAO interface to the classes its implementation reports through getDependencies;
     * ObscenityDaoImpl reports none.
     */
    public override fun C(): Map<KClass<*>, List<KClass<*>>> {
        return buildMap {
            put(ObscenityDao::class, ObscenityDaoImpl.getDependencies())
            put(DraftDao::class, DraftMessageDaoImpl.getDependencies())
        }
    }

    override fun p(): m_2 {
        val _shadowTablesMap = mutableMapOf<String, String>()
        val _viewTables = mutableMapOf<String, Set<String>>()
        // Both the shadow-table map and the view map are empty, and the table names follow as
        // trailing arguments.
        return m_2(this,
            _shadowTablesMap,
            _viewTables,
            "obscenities",
            "draft_messages") 
    }

    public override val obscenityDao: ObscenityDao
        get() = _obscenityDao.value

    public override val draftMessageDao: DraftDao
        get() = _draftMessageDao.value

    private fun internalInit(connection: androidx.sqlite.SQLiteConnection) {
        super.O(connection)
    }
}

package com.e2p.feature.messaging.data.obscenity.db

import K4.q_2
import androidx.room.G_2
import androidx.room.m_2
import drafts.db.DraftDao
import drafts.db.DraftMessageDaoImpl
import obscenity.ObscenityDao
import kotlin.reflect.KClass

internal class MessagingDatabase_Impl : MessagingDatabase() {
    /**
     * Kotlin's default lazy is synchronized, so each DAO is created once per database instance, on
     * first property access.
     */
    private val _obscenityDao: Lazy<ObscenityDao> = 
        lazy {
            ObscenityDaoImpl(this) 
        } 

    private val _draftMessageDao: Lazy<DraftDao> = 
        lazy {
            DraftMessageDaoImpl(this) 
        } 

    override fun q(): G_2 {
        // Version 2 must equal the target of MIGRATION_1_2. The first string is also written into
        // room_master_table below, so change both together.
        val _openDelegate = object : G_2(2, 
                "a69a2bcd9aa000589c8e855d6518f769", 
                "639e93b73bda98d5f368c5e7eadc82bf") {
            override fun a(connection: Q4.b_2) {
                // These definitions must stay in step with the expected columns built in j() and
                // with the SQL in MIGRATION_1_2.
                Q4.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `obscenities` (`id` INTEGER NOT NULL, `phrases` TEXT NOT NULL, `writtenAt` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                Q4.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `draft_messages` (`conversationId` TEXT NOT NULL, `text` TEXT NOT NULL, `updatedAtMs` INTEGER NOT NULL, PRIMARY KEY(`conversationId`))")
                Q4.a_2.a(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // A fixed id with INSERT OR REPLACE keeps room_master_table at a single row that
                // is overwritten on every create.
                Q4.a_2.a(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a69a2bcd9aa000589c8e855d6518f769')")
            }

            override fun b(connection: Q4.b_2) {
                // Both foreign key sets below are empty, so the drop order does not matter.
                Q4.a_2.a(connection, "DROP TABLE IF EXISTS `obscenities`")
                Q4.a_2.a(connection, "DROP TABLE IF EXISTS `draft_messages`")
            }

            override fun f(connection: Q4.b_2) {
            }

            override fun g(connection: Q4.b_2) {
                internalInit(connection) 
            }

            override fun h(connection: Q4.b_2) {
            }

            override fun i(connection: Q4.b_2) {
                K4.a_2.a(connection) 
            }

            // Builds the expected shape of each table and compares it with what the connection
            // reports. The first mismatch returns false, so a broken obscenities table hides any
            // draft_messages problem.
            override fun j(connection: Q4.b_2): G_2.a_2 {
                val _columnsObscenities = LinkedHashMap<String, q_2.a_2>() 
                // Only the primary key columns get 1 in the fourth argument, matching PRIMARY KEY
                // in the CREATE statements.
                _columnsObscenities.put("id", 
                    q_2.a_2("id", 
                        "INTEGER", 
                        true, 
                        1, 
                        null, 
                        1)) 
                _columnsObscenities.put("phrases", 
                    q_2.a_2("phrases", 
                        "TEXT", 
                        true, 
                        0, 
                        null, 
                        1)) 
                _columnsObscenities.put("writtenAt", 
                    q_2.a_2("writtenAt", 
                        "INTEGER", 
                        true, 
                        0, 
                        null, 
                        1)) 
                val _foreignKeysObscenities = LinkedHashSet<q_2.c_2>() 
                val _indicesObscenities = LinkedHashSet<q_2.d_2>() 
                val _infoObscenities =
                    q_2("obscenities", 
                        _columnsObscenities, 
                        _foreignKeysObscenities, 
                        _indicesObscenities) 
                val _existingObscenities =
                    q_2.e.a(connection,
                        "obscenities") 
                if (_infoObscenities != _existingObscenities) {
                    // The message keeps both the Expected and Found dumps so a schema mismatch can
                    // be diagnosed from it alone.
                    return G_2.a_2(false,
                        "obscenities(com.e2p.feature.messaging.data.obscenity.db.ObscenityEntity).\n Expected:\n" +
                            _infoObscenities + "\n Found:\n" + _existingObscenities) 
                }
                val _columnsDraftMessages = LinkedHashMap<String, q_2.a_2>() 
                _columnsDraftMessages.put("conversationId", 
                    q_2.a_2("conversationId", 
                        "TEXT", 
                        true, 
                        1, 
                        null, 
                        1)) 
                _columnsDraftMessages.put("text", 
                    q_2.a_2("text", 
                        "TEXT", 
                        true, 
                        0, 
                        null, 
                        1)) 
                _columnsDraftMessages.put("updatedAtMs", 
                    q_2.a_2("updatedAtMs", 
                        "INTEGER", 
                        true, 
                        0, 
                        null, 
                        1)) 
                val _foreignKeysDraftMessages = LinkedHashSet<q_2.c_2>() 
                val _indicesDraftMessages = LinkedHashSet<q_2.d_2>() 
                val _infoDraftMessages =
                    q_2("draft_messages", 
                        _columnsDraftMessages, 
                        _foreignKeysDraftMessages, 
                        _indicesDraftMessages) 
                val _existingDraftMessages =
                    q_2.e.a(connection,
                        "draft_messages") 
                if (_infoDraftMessages != _existingDraftMessages) {
                    return G_2.a_2(false,
                        "draft_messages(com.e2p.feature.messaging.data.draft.db.DraftMessageEntity).\n Expected:\n" +
                            _infoDraftMessages + "\n Found:\n" + _existingDraftMessages) 
                }
                return G_2.a_2(true, null)
            }
        } 
        return _openDelegate
    }

    public override fun m(autoMigrationSpecs: Map<KClass<out I4.a_2>,
            I4.a_2>): List<I4.b_2> {
        // No auto-migrations exist, matching the empty set from A(), so only MIGRATION_1_2 handles
        // upgrades.
        return ArrayList()
    }

    public override fun A(): Set<KClass<out I4.a_2>> {
        val _autoMigrationSpecs: MutableSet<KClass<out I4.a_2>> = mutableSetOf()
        return _autoMigrationSpecs
    }

    public override fun C(): Map<KClass<*>, List<KClass<*>>> {
        return buildMap {
            // Every DAO exposed by this database needs an entry here.
            put(ObscenityDao::class, ObscenityDaoImpl.getDependencies())
            put(DraftDao::class, DraftMessageDaoImpl.getDependencies())
        }
    }

    override fun p(): m_2 {
        val _shadowTablesMap = mutableMapOf<String, String>()
        val _viewTables = mutableMapOf<String, Set<String>>()
        // Every table created in a() must be listed here, since these names are the only tables
        // given.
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

    private fun internalInit(connection: Q4.b_2) {
        // Called from g() once the connection is open.
        super.O(connection)
    }
}

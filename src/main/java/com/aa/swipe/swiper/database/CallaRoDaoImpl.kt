/*
 * Implements CallaRoDao on a RoomDatabase. Each suspend method runs its SQL through
 * CoroutinesRoom.execute. On insert, an adapter binds each CallaRoItem to an INSERT OR REPLACE
 * statement. getItems turns each cursor row back into an item. Both directions convert the type
 * and list columns with one shared CallaRoConverters instance, so the stored strings match what
 * the reader expects.
 */
package com.aa.swipe.swiper.database

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import com.aa.swipe.network.domains.config.dto.CallaRoSectionDto
import com.aa.swipe.swiper.model.config.CallaRoItem
import com.aa.swipe.swiper.model.config.CallaRoType
import com.aa.swipe.swiper.model.config.SwiperFieldType
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "RemoveRedundantQualifierName"])
public class CallaRoDaoImpl(
    __db: RoomDatabase,
) : CallaRoDao {
    private val __db: RoomDatabase

    init {
        this.__db = __db
    }

    /**
     * One converter instance serves every column, not only the field types, in both bind and
     * getItems.
     */
    private val __swiperFieldTypeConverter: CallaRoConverters = CallaRoConverters()

    private val __insertAdapterOfCallaRoItem: EntityInsertionAdapter<CallaRoItem>

    init {
        // The adapter compiles the statement from createQuery. Each placeholder index in bind must
        // match the column order listed in the SQL.
        this.__insertAdapterOfCallaRoItem = object : EntityInsertionAdapter<CallaRoItem>(__db) {
            public override fun createQuery(): String =
                "INSERT OR REPLACE INTO `CallaRoItems` (`order`,`layoutId`,`id`,`type`,`title`,`fieldTypes`,`attributes`,`excludeAttributes`,`sections`) VALUES (?,?,?,?,?,?,?,?,?)"

            public override fun bind(statement: SupportSQLiteStatement, entity: CallaRoItem) {
                // Int fields are widened to Long for binding. getItems narrows them back with
                // toInt.
                statement.bindLong(1, entity.order.toLong())
                statement.bindLong(2, entity.layoutId.toLong())
                statement.bindLong(3, entity.id.toLong())
                statement.bindString(4, __swiperFieldTypeConverter.typeToString(entity.type))
                // Title is the only column bound as SQL NULL. The list columns always get a
                // string, empty when there is nothing to store.
                val _tmpTitle: String? = entity.title
                if (_tmpTitle == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, _tmpTitle)
                }
                statement.bindString(6, __swiperFieldTypeConverter.joinFieldTypes(entity.fields))
                statement.bindString(7, __swiperFieldTypeConverter.joinIds(entity.attributes))
                statement.bindString(8, __swiperFieldTypeConverter.joinIds(entity.excludeAttributes))
                statement.bindString(9, __swiperFieldTypeConverter.encodeSections(entity.sections))
            }
        }
    }

    /**
     * The whole list is inserted inside one transaction. If any row throws, endTransaction runs
     * without setTransactionSuccessful, so none of the rows are committed.
     */
    public override suspend fun insertItems(callaRoItems: List<CallaRoItem>): Unit = CoroutinesRoom.execute(__db, true, Callable {
        __db.beginTransaction()
        try {
            __insertAdapterOfCallaRoItem.insert(callaRoItems)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    })

    public override suspend fun clear(): Unit = CoroutinesRoom.execute(__db, true, Callable {
        val _sql: String = "DELETE FROM CallaRoItems"
        // use closes the compiled statement after the delete has run.
        __db.compileStatement(_sql).use { _stmt ->
            _stmt.executeUpdateDelete()
        }
        Unit
    })

    /**
     * The false flag runs this read outside a transaction.
     */
    public override suspend fun getItems(): List<CallaRoItem> = CoroutinesRoom.execute(__db, false, Callable {
        val _sql: String = "SELECT * FROM CallaRoItems"
        // The query takes no bind arguments. use closes the cursor once the list is built.
        __db.query(RoomSQLiteQuery.acquire(_sql, 0), null).use { _stmt ->
            val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
            val _columnIndexOfLayoutId: Int = getColumnIndexOrThrow(_stmt, "layoutId")
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
            val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
            val _columnIndexOfFields: Int = getColumnIndexOrThrow(_stmt, "fieldTypes")
            val _columnIndexOfAttributes: Int = getColumnIndexOrThrow(_stmt, "attributes")
            val _columnIndexOfExcludeAttributes: Int = getColumnIndexOrThrow(_stmt, "excludeAttributes")
            val _columnIndexOfSections: Int = getColumnIndexOrThrow(_stmt, "sections")
            val _result: MutableList<CallaRoItem> = mutableListOf()
            while (_stmt.moveToNext()) {
                val _item: CallaRoItem
                val _tmpOrder: Int
                _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
                val _tmpLayoutId: Int
                _tmpLayoutId = _stmt.getLong(_columnIndexOfLayoutId).toInt()
                val _tmpId: Int
                _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                val _tmpType: CallaRoType
                val _tmp: String
                _tmp = _stmt.getString(_columnIndexOfType)
                _tmpType = __swiperFieldTypeConverter.parseType(_tmp)
                val _tmpTitle: String?
                if (_stmt.isNull(_columnIndexOfTitle)) {
                    _tmpTitle = null
                } else {
                    _tmpTitle = _stmt.getString(_columnIndexOfTitle)
                }
                val _tmpFields: List<SwiperFieldType>
                val _tmp_1: String
                _tmp_1 = _stmt.getString(_columnIndexOfFields)
                // An empty stored string gives an empty list here, just as it was written for an
                // empty list.
                _tmpFields = __swiperFieldTypeConverter.parseFieldTypes(_tmp_1)
                val _tmpAttributes: List<Int>
                val _tmp_2: String
                _tmp_2 = _stmt.getString(_columnIndexOfAttributes)
                _tmpAttributes = __swiperFieldTypeConverter.splitIds(_tmp_2)
                val _tmpExcludeAttributes: List<Int>
                val _tmp_3: String
                _tmp_3 = _stmt.getString(_columnIndexOfExcludeAttributes)
                _tmpExcludeAttributes = __swiperFieldTypeConverter.splitIds(_tmp_3)
                val _tmpSections: List<CallaRoSectionDto>
                val _tmp_4: String
                _tmp_4 = _stmt.getString(_columnIndexOfSections)
                _tmpSections = __swiperFieldTypeConverter.decodeSections(_tmp_4)
                // Arguments are positional, so their order must follow the CallaRoItem
                // constructor.
                _item = CallaRoItem(_tmpOrder, _tmpLayoutId, _tmpId, _tmpType, _tmpTitle, _tmpFields, _tmpAttributes, _tmpExcludeAttributes, _tmpSections)
                _result.add(_item)
            }
            _result
        }
    })

    public companion object {
        public fun getEmptyTypes(): List<KClass<*>> = emptyList()
    }
}

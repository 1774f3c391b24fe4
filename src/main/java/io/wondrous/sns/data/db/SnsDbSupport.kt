package io.wondrous.sns.data.db

import android.database.Cursor
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The column conversions of SnsDatabase's hand-written DAOs (room-rxjava2 and Room's code
 * generation aren't available): dates are stored as UTC ISO-8601 text, so ORDER BY on them is
 * chronological; objects and lists as JSON; enums by name; locales as language tags.
 */
internal object SnsDbConverters {
    private val gson = Gson()

    private fun isoFormat() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }

    fun dateToText(date: Date?): String? = date?.let { isoFormat().format(it) }

    fun textToDate(text: String?): Date? = text?.let { isoFormat().parse(it) }

    fun toJson(value: Any?): String? = value?.let { gson.toJson(it) }

    fun <T> fromJson(text: String?, type: TypeToken<T>): T? = text?.let { gson.fromJson(it, type.type) }

    fun textToJsonElement(text: String?): JsonElement? = text?.let { JsonParser.parseString(it) }

    fun localesToText(locales: List<Locale>?): String? = toJson(locales?.map { it.toLanguageTag() })

    fun textToLocales(text: String?): List<Locale>? =
        fromJson(text, object : TypeToken<List<String>>() {})?.map { Locale.forLanguageTag(it) }

    inline fun <reified E : Enum<E>> textToEnum(text: String?): E? = text?.let { enumValueOf<E>(it) }
}

internal fun Cursor.stringOrNull(index: Int): String? = if (isNull(index)) null else getString(index)

internal fun Cursor.intOrNull(index: Int): Int? = if (isNull(index)) null else getInt(index)

internal fun Cursor.longOrNull(index: Int): Long? = if (isNull(index)) null else getLong(index)

/**
 * What room-rxjava2's RxRoom.createObservable does: runs the query on the database's query
 * executor at subscription and again each time one of the tables changes; a query that finds
 * nothing (null) emits nothing.
 */
internal fun <T : Any> RoomDatabase.observeQuery(tables: Array<String>, query: () -> T?): Observable<T> =
    Observable.create<Unit> { emitter ->
        val observer = object : InvalidationTracker.Observer(tables) {
            override fun onInvalidated(tables: Set<String>) = emitter.onNext(Unit)
        }
        invalidationTracker.addObserver(observer)
        emitter.setCancellable { invalidationTracker.removeObserver(observer) }
        emitter.onNext(Unit)
    }
        .observeOn(Schedulers.from(queryExecutor))
        .concatMapMaybe { io.reactivex.Maybe.fromCallable<T> { query() } }
        .subscribeOn(Schedulers.from(queryExecutor))

/** Binds each value at its 1-based position: text, whole numbers, booleans as 0/1, null. */
internal fun androidx.sqlite.db.SupportSQLiteStatement.bindAll(values: List<Any?>, from: Int = 1) {
    values.forEachIndexed { i, value ->
        val index = from + i
        when (value) {
            null -> bindNull(index)
            is String -> bindString(index, value)
            is Boolean -> bindLong(index, if (value) 1L else 0L)
            is Number -> bindLong(index, value.toLong())
            else -> throw IllegalArgumentException("No column type for ${value.javaClass}")
        }
    }
}

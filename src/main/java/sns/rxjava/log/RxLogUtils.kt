package sns.rxjava.log

import io.reactivex.Observable

internal fun <T : Any?> Observable<T>.logOnError(tag: String, message: () -> String): Observable<T> = this
internal fun <T : Any?> Observable<T>.logOnNext(tag: String, message: (T) -> String): Observable<T> = this

/**
 * Formats the entries as ", key=value, key=value"; an empty map gives an empty string.
 */
internal fun formatMap(map: Map<String, Any>): String =
        if (map.isEmpty()) "" else map.entries.joinToString(prefix = ", ") { it.key + "=" + it.value }

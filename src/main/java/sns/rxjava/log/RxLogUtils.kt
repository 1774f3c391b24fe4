package sns.rxjava.log

import nj.f_2

internal fun <T : Any?> f_2<T>.logOnError(tag: String, message: () -> String): f_2<T> = this
internal fun <T : Any?> f_2<T>.logOnNext(tag: String, message: T.() -> String): f_2<T> = this

/**
 * Formats the entries as ", key=value, key=value"; an empty map gives an empty string.
 */
internal fun formatMap(map: Map<String, Any>): String =
        if (map.isEmpty()) "" else map.entries.joinToString(prefix = ", ") { it.key + "=" + it.value }

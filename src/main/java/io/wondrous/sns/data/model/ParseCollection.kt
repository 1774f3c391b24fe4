package io.wondrous.sns.data.model

/**
 * One page of a Parse cloud function's list answer: the items under [key] and the score of the next
 * page ("score"; null or "0" at the end). Items stay as the function sent them (already converted
 * when built from converted items).
 */
open class ParseCollection<T>(
    val itemList: MutableList<T>,
    val score: String?,
) {
    constructor(map: Map<String, Any?>, key: String) : this(
        (map[key] as List<T>?).orEmpty().toMutableList(),
        map["score"]?.toString(),
    )
}

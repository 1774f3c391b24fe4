/*
 * Reads a user warning from a map, defaulting missing or mistyped fields to 0 or an empty string.
 */
package io.wondrous.sns.api.parse.model

class ParseSnsUserWarning(map: Map<String, Any>) {
    /**
     * Any Number is accepted and converted, so 3.9 becomes 3.
     */
    val warningId: Int = (map["warning_id"] as? Number)?.toInt() ?: 0
    val title: String = map["title"] as? String ?: ""
    val body: String = map["body"] as? String ?: ""
    val source: String = map["source"] as? String ?: ""
    val referenceId: String = map["reference_id"] as? String ?: ""
    val type: String = map["type"] as? String ?: ""
}

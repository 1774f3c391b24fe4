/*
 * Collects user warnings from the list under the warnings key and parses each map entry into a
 * ParseSnsUserWarning.
 */
package io.wondrous.sns.api.parse.response

import io.wondrous.sns.api.parse.model.ParseSnsUserWarning

class ParseWarningsResponse(map: Map<String, Any>) {
    /**
     * If the warnings value is missing or not a list, the result is an empty list.
     */
    val warnings: ArrayList<ParseSnsUserWarning> = arrayListOf<ParseSnsUserWarning>().also { w ->
        (map["warnings"] as? List<*>)?.forEach {
            // Entries that are not maps are skipped
            if (it is Map<*, *>) {
                @Suppress("UNCHECKED_CAST")
                w.add(ParseSnsUserWarning(it as Map<String, Any>))
            }
        }
    }
}

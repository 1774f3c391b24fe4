/*
 * Builds broadcast permissions from a map and fails construction when a required field is absent.
 */
package io.wondrous.sns.api.parse.model

class ParseBroadcastPermissions(map: Map<String, Any>) {
    /**
     * Any value that is not an Int throws NullPointerException, including null or a Long.
     */
    val canStreamTimestamp: Int = when (val o = map["canStreamTimestamp"]) {
        is Int -> o
        else -> throw NullPointerException("canStreamTimestamp not present in map")
    }
    val guidelineUrl: String = when (val o = map["guidelineUrl"]) {
        is String -> o
        else -> throw NullPointerException("guidelineUrl not present in map")
    }
    val termsOfServiceUrl: String? = (map["termsOfServiceUrl"] as? String)
}

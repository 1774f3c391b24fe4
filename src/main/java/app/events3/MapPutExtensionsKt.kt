/*
 * Map helpers that add an entry only when its value is non-null and non-blank.
 */
package app.events3

/**
 * Delegates to putNonBlank, so both behave the same.
 */
fun MutableMap<String, String>.putOptional(key: String, value: String?) {
    putNonBlank(key, value)
}

fun MutableMap<String, String>.putNonBlank(key: String, value: String?) {
    if (value != null) {
        // A value such as "  " is skipped.
        if (value.isNotBlank()) {
            put(key, value)
        }
    }
}

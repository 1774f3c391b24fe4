package app.model

import java.net.URI

// Returns the id after "mercury-template/", up to the first '/', '?' or '#'; null when absent or empty.
fun String.extractTemplateId(): String? {
    val idx = indexOf("mercury-template/")
    if (idx == -1) return null
    val remainder = substring(idx + "mercury-template/".length)
    // "a/mercury-template/abc?x=1" gives "abc"; "a/mercury-template/?x" gives null.
    return remainder.takeWhile { it != '/' && it != '?' && it != '#' }.takeIf(String::isNotEmpty)
}

/**
 * ".png" gives "png"; only one leading dot is removed, and whitespace-only input becomes "".
 */
fun String.normalizeExtension(): String = removePrefix(".").ifBlank { "" }

fun String?.parseTransferType(): TransferType? = when (this?.lowercase()) {
    "code" -> TransferType.CODE
    "email" -> TransferType.EMAIL
    "phone" -> TransferType.PHONE
    else -> null
}

/**
 * Malformed input yields null instead of throwing.
 */
fun String?.parseUri(): URI? = this?.let { runCatching { URI.create(it) }.getOrNull() }
